package com.dorroro.greenpic.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.WebViewActivity;
import com.dorroro.greenpic.activity.WebViewActivity2;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.CustomProgress;

import butterknife.ButterKnife;

/**
 * Base of the screens: the layout of provideContentViewId() goes under the base title bar (back
 * arrow, title, right text or image), the screen's X$$ViewBinder binds it, createPresenter() gives
 * mPresenter with the screen attached as its view; then init() and initView() run. The screen
 * draws under a transparent status bar: the title bar is padded by the status bar's height, and
 * screens that hide it push their own header down. Also the waiting dialog and the jumps.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {
    protected T mPresenter;
    /** Extras for the jumps; one instance per screen, filled again before each jump. */
    protected Bundle bundle = new Bundle();
    /** This screen, for code that needs it as an Activity. */
    protected Activity mActivity;
    protected Toolbar mBaseToolbar;
    private TextView mTitleTv;
    private TextView mRightTv;
    private ImageView mRightImg;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        MyApp.addActivity(this);
        init();
        setContentView(R.layout.activity_base);
        mBaseToolbar = findViewById(R.id.baseToolbar);
        mTitleTv = findViewById(R.id.baseTitleTv);
        mRightTv = findViewById(R.id.baseRightTv);
        mRightImg = findViewById(R.id.baseRightImg);
        mBaseToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        mBaseToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setStatusBar();
        ViewGroup content = findViewById(R.id.baseContent);
        LayoutInflater.from(this).inflate(provideContentViewId(), content, true);
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // init() may have closed a screen opened without the extras it needs
        if (!isFinishing()) {
            initView();
        }
    }

    /** Transparent status bar over the screen; the title bar keeps clear of it. */
    protected void setStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mBaseToolbar.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0);
    }

    /** Runs before the content view is set: reading the intent. */
    public void init() {
    }

    /** Runs once the views are bound and mPresenter is made. */
    public void initView() {
    }

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    @Override
    protected void onDestroy() {
        CustomProgress.setdismiss(this);
        MyApp.removeActivity(this);
        super.onDestroy();
    }

    public void setActivityTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setActivityTitle(String title, int colorId) {
        mTitleTv.setText(title);
        mTitleTv.setTextColor(getResources().getColor(colorId));
    }

    public void setRightTitle(String text, View.OnClickListener listener) {
        mRightTv.setText(text);
        mRightTv.setOnClickListener(listener);
        mRightTv.setVisibility(View.VISIBLE);
    }

    public void setRightTitle(String text, View.OnClickListener listener, int colorId) {
        setRightTitle(text, listener);
        mRightTv.setTextColor(getResources().getColor(colorId));
    }

    public void setRightImage(int resId, View.OnClickListener listener) {
        mRightImg.setVisibility(View.VISIBLE);
        setRightImageReset(resId, listener);
    }

    /** Swaps the image and the action of the right image already shown. */
    public void setRightImageReset(int resId, View.OnClickListener listener) {
        mRightImg.setImageResource(resId);
        mRightImg.setOnClickListener(listener);
    }

    /** Replaces the back arrow's image; it still finishes the screen. */
    public void setBackImg(int resId) {
        mBaseToolbar.setNavigationIcon(resId);
    }

    public void hideBaseToolBar() {
        mBaseToolbar.setVisibility(View.GONE);
    }

    public void showBaseToolBar() {
        mBaseToolbar.setVisibility(View.VISIBLE);
    }

    public void showWaitingDialog(String tip) {
        CustomProgress.show(this, tip);
    }

    public void hideWaitingDialog() {
        CustomProgress.setdismiss();
    }

    public void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void jumpToActivityForBundle(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void jumpToActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void jumpToActivityBundleForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
    }

    /** The plain web page with the title in the title bar (PDF links are shown in the viewer). */
    public void jumpToWebViewActivity(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /** The page with the JS bridge, full screen without the title bar. */
    public void jumpToWebViewNoTitleActivity(String url) {
        Intent intent = new Intent(this, WebViewActivity2.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /** The page with the JS bridge; extras "url" and, for reports, "bean". */
    public void jumpToWebViewNoTitleForBundleActivity(Bundle extras) {
        jumpToActivityForBundle(WebViewActivity2.class, extras);
    }
}
