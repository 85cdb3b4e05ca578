/*
 * Binds the views of a ChooseSceneActivity to its fields and sends taps on three views to its
 * click method; unbind clears those fields again. bind finds each view by id in the source through
 * findRequiredView, casts it to the field's type and stores it on the target. backImg, areaTv and
 * sceneBtn also get a DebouncingOnClickListener that calls target.click(v). sceneBtn gets a
 * listener but no field, so unbind has nothing to reset for it.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class ChooseSceneActivity$$ViewBinder<T extends ChooseSceneActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.circle_menu_items, "field 'circleMenuItems'");
        target.circleMenuItems = finder.castView(view, R.id.circle_menu_items, "field 'circleMenuItems'");
        view = finder.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'click'");
        target.backImg = finder.castView(view, R.id.backImg, "field 'backImg'");
        // The same view v is passed on, so click can tell the three views apart by id; the
        // debouncing listener drops a quick second tap before it reaches click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.topRe, "field 'topRe'");
        target.topRe = finder.castView(view, R.id.topRe, "field 'topRe'");
        view = finder.findRequiredView(source, R.id.chooseCityTv, "field 'chooseCityTv'");
        target.chooseCityTv = finder.castView(view, R.id.chooseCityTv, "field 'chooseCityTv'");
        view = finder.findRequiredView(source, R.id.backgroundImgLL, "field 'backgroundImgLL'");
        target.backgroundImgLL = finder.castView(view, R.id.backgroundImgLL, "field 'backgroundImgLL'");
        view = finder.findRequiredView(source, R.id.circleImg, "field 'circleImg'");
        target.circleImg = finder.castView(view, R.id.circleImg, "field 'circleImg'");
        view = finder.findRequiredView(source, R.id.areaTv, "field 'areaTv' and method 'click'");
        target.areaTv = finder.castView(view, R.id.areaTv, "field 'areaTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The description names only the method, because the activity has no field for this
        // button.
        view = finder.findRequiredView(source, R.id.sceneBtn, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven fields set in bind are nulled; the click listeners stay on the views.
        target.circleMenuItems = null;
        target.backImg = null;
        target.topRe = null;
        target.chooseCityTv = null;
        target.backgroundImgLL = null;
        target.circleImg = null;
        target.areaTv = null;
    }
}
