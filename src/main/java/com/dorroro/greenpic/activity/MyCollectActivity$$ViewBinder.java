/*
 * Binds MyCollectActivity's tab strip and view pager by id into its collectTab and collectVp
 * fields, failing with the quoted field name if either id is missing or of the wrong type. unbind
 * sets both fields back to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collectTab, "field 'collectTab'");
        target.collectTab = finder.castView(view, R.id.collectTab, "field 'collectTab'");
        view = finder.findRequiredView(source, R.id.collectVp, "field 'collectVp'");
        target.collectVp = finder.castView(view, R.id.collectVp, "field 'collectVp'");
    }

    @Override public void unbind(T target) {
        target.collectTab = null;
        target.collectVp = null;
    }
}
