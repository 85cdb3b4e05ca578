/*
 * Base Rx subscriber whose onError sends every failure to ApiErrorHelper.handleCommonError; onNext
 * and onCompleted do nothing and are left for subclasses to override.
 */
package com.dorroro.greenpic.factory;

import android.content.Context;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {
    protected Context context_;

    public BaseSubscriber(Context context) {
        context_ = context;
    }

    /**
     * Leaves context_ null, and handleCommonError then receives that null.
     */
    public BaseSubscriber() {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ApiErrorHelper.handleCommonError(context_, e);
    }

    @Override
    public void onNext(T t) {

    }

}
