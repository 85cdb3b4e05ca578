package com.dorroro.greenpic.base;

/**
 * Base of a screen shown as a dialog over the previous one (the privacy consent): the same as
 * BaseActivity, but its window stays clear of the status bar, so nothing is drawn under it.
 */
public abstract class BaseActivity2<V, T extends BasePresenter2<V>> extends BaseActivity<V, T> {

    @Override
    protected void setStatusBar() {
    }
}
