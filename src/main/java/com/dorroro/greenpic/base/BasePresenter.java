package com.dorroro.greenpic.base;

import android.os.Bundle;

/**
 * Base of the presenters. mContext is the activity the presenter works for (its waiting dialog,
 * its jumps, the context of the requests); getView() is the screen that attached itself, seen as
 * its view interface: the activity itself, or the fragment that created the presenter.
 */
public abstract class BasePresenter<V> {
    public BaseActivity mContext;
    private V mView;

    public BasePresenter(BaseActivity context) {
        mContext = context;
    }

    /** Called by BaseActivity and BaseFragment right after createPresenter(). */
    public void attachView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public void jumpToActivityForBundle(Class<?> cls, Bundle extras) {
        mContext.jumpToActivityForBundle(cls, extras);
    }
}
