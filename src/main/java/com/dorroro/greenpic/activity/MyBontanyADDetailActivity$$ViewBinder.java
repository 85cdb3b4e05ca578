/*
 * Looks up each of the twelve views that MyBontanyADDetailActivity declares, by its layout id in
 * the given source, and stores it in the matching package-private field of the target. unbind then
 * clears those same fields. Until bind runs, and again after unbind, all twelve fields are null,
 * so the activity must not read them outside that window.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class MyBontanyADDetailActivity$$ViewBinder<T extends MyBontanyADDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds a view by id and casts it to the field's declared type. The quoted
     * text names the field in the error ButterKnife raises when the id is missing from the layout
     * or the view has another type. A layout edit that drops or retypes one of these ids therefore
     * makes bind fail instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.releaseNameEt, "field 'releaseNameEt'");
        target.releaseNameEt = finder.castView(view, R.id.releaseNameEt, "field 'releaseNameEt'");
        view = finder.findRequiredView(source, R.id.releaseChooseTv, "field 'releaseChooseTv'");
        target.releaseChooseTv = finder.castView(view, R.id.releaseChooseTv, "field 'releaseChooseTv'");
        view = finder.findRequiredView(source, R.id.releaseDetailAddressEt, "field 'releaseDetailAddressEt'");
        target.releaseDetailAddressEt = finder.castView(view, R.id.releaseDetailAddressEt, "field 'releaseDetailAddressEt'");
        view = finder.findRequiredView(source, R.id.releaseMobileEt, "field 'releaseMobileEt'");
        target.releaseMobileEt = finder.castView(view, R.id.releaseMobileEt, "field 'releaseMobileEt'");
        view = finder.findRequiredView(source, R.id.releaseContentEt, "field 'releaseContentEt'");
        target.releaseContentEt = finder.castView(view, R.id.releaseContentEt, "field 'releaseContentEt'");
        view = finder.findRequiredView(source, R.id.halfYearRB, "field 'halfYearRB'");
        target.halfYearRB = finder.castView(view, R.id.halfYearRB, "field 'halfYearRB'");
        view = finder.findRequiredView(source, R.id.YearRB, "field 'YearRB'");
        target.YearRB = finder.castView(view, R.id.YearRB, "field 'YearRB'");
        view = finder.findRequiredView(source, R.id.TwoYearRB, "field 'TwoYearRB'");
        target.TwoYearRB = finder.castView(view, R.id.TwoYearRB, "field 'TwoYearRB'");
        view = finder.findRequiredView(source, R.id.ThreeYearRB, "field 'ThreeYearRB'");
        target.ThreeYearRB = finder.castView(view, R.id.ThreeYearRB, "field 'ThreeYearRB'");
        view = finder.findRequiredView(source, R.id.releaseRG, "field 'releaseRG'");
        target.releaseRG = finder.castView(view, R.id.releaseRG, "field 'releaseRG'");
        view = finder.findRequiredView(source, R.id.bontanyNameTv, "field 'bontanyNameTv'");
        target.bontanyNameTv = finder.castView(view, R.id.bontanyNameTv, "field 'bontanyNameTv'");
        view = finder.findRequiredView(source, R.id.releaseDetailAddress3Et, "field 'releaseDetailAddress3Et'");
        target.releaseDetailAddress3Et = finder.castView(view, R.id.releaseDetailAddress3Et, "field 'releaseDetailAddress3Et'");
    }

    /**
     * Clears exactly the fields bind set, in the same order, so the activity stops holding views
     * of a layout that is going away. Code that reads these fields afterwards sees null.
     */
    @Override public void unbind(T target) {
        target.releaseNameEt = null;
        target.releaseChooseTv = null;
        target.releaseDetailAddressEt = null;
        target.releaseMobileEt = null;
        target.releaseContentEt = null;
        target.halfYearRB = null;
        target.YearRB = null;
        target.TwoYearRB = null;
        target.ThreeYearRB = null;
        target.releaseRG = null;
        target.bontanyNameTv = null;
        target.releaseDetailAddress3Et = null;
    }
}
