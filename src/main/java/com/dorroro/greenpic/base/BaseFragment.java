package com.dorroro.greenpic.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorroro.greenpic.activity.WebViewActivity;
import com.dorroro.greenpic.activity.WebViewActivity2;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates provideContentViewId(), binds the fragment's X$$ViewBinder,
 * creates mPresenter (its mContext is the host activity) with the fragment attached as its view,
 * then runs initView(View). Also the jumps.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {
    protected T mPresenter;
    /** Extras for the jumps; one instance per fragment, filled again before each jump. */
    protected Bundle bundle = new Bundle();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(rootView);
        return rootView;
    }

    /** Runs once the views are bound and mPresenter is made. */
    public void initView(View rootView) {
    }

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    public void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void jumpToActivityForBundle(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /** The plain web page with the title in the title bar. */
    public void jumpToWebViewActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /** The page with the JS bridge, full screen without the title bar. */
    public void jumpToWebViewNoTitleActivity(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity2.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
