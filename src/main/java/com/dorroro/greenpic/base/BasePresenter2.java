package com.dorroro.greenpic.base;

/**
 * Presenter of a BaseActivity2 screen (the consent dialog): the same as BasePresenter, built on
 * the dialog-window base.
 */
public abstract class BasePresenter2<V> extends BasePresenter<V> {

    public BasePresenter2(BaseActivity2 context) {
        super(context);
    }
}
