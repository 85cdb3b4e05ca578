/*
 * Binds MyOrderActivity's tab strip and view pager. The pager's layout id is order_vp while its
 * field is orderVp, and the quoted name in each error message refers to the field. unbind sets
 * both fields back to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.order_vp, "field 'orderVp'");
        target.orderVp = finder.castView(view, R.id.order_vp, "field 'orderVp'");
    }

    @Override public void unbind(T target) {
        target.tablayout = null;
        target.orderVp = null;
    }
}
