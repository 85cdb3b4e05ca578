/*
 * Binds the six views MyEarnActivity uses and wires the back image and the withdraw text to the
 * activity's click method, then clears all six fields in unbind. Both listeners pass on the tapped
 * view, so click tells the two apart by view id.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class MyEarnActivity$$ViewBinder<T extends MyEarnActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'click'");
        target.backImg = finder.castView(view, R.id.backImg, "field 'backImg'");
        // DebouncingOnClickListener ignores taps that follow one another too closely, so a fast
        // double tap on back reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.headRe, "field 'headRe'");
        target.headRe = finder.castView(view, R.id.headRe, "field 'headRe'");
        view = finder.findRequiredView(source, R.id.earnTotalTv, "field 'earnTotalTv'");
        target.earnTotalTv = finder.castView(view, R.id.earnTotalTv, "field 'earnTotalTv'");
        view = finder.findRequiredView(source, R.id.withDrawTv, "field 'withDrawTv' and method 'click'");
        target.withDrawTv = finder.castView(view, R.id.withDrawTv, "field 'withDrawTv'");
        // The withdraw text gets the same debouncing, so a double tap opens WithDrawActivity only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.earnRecy, "field 'earnRecy'");
        target.earnRecy = finder.castView(view, R.id.earnRecy, "field 'earnRecy'");
        view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
        target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    }

    @Override public void unbind(T target) {
        target.backImg = null;
        target.headRe = null;
        target.earnTotalTv = null;
        target.withDrawTv = null;
        target.earnRecy = null;
        target.smartLayout = null;
    }
}
