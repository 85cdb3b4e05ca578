/*
 * Binds the edit-profile screen's views to the activity's fields and routes taps on the profile
 * rows to one click handler. bind looks up each view by id in the source, casts it to the field's
 * type and stores it on the target. Each of the nine row layouts gets a debounced listener that
 * calls target.click, which then tells the rows apart by view id. unbind clears the same fields
 * afterwards.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

/**
 * Generic over T so that subclasses of EditUserInfoActivity can use the same binder; every field
 * it writes must stay package-visible in the activity.
 */
public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field if the id is missing from the
        // layout, so the layout and these fields must change together.
        view = (View) finder.findRequiredView(source, R.id.editHeadImg, "field 'editHeadImg'");
        // castView checks the found view against the field type, so a layout element of a
        // different class fails here at bind time rather than later at use.
        target.editHeadImg = (com.dorroro.greenpic.weights.RoundImageView) finder.castView(view, R.id.editHeadImg, "field 'editHeadImg'");
        // The description mentions the 'click' method because this view also gets a listener,
        // which shows up in the lookup error if the view is absent.
        view = (View) finder.findRequiredView(source, R.id.editHeadLL, "field 'editHeadLL' and method 'click'");
        target.editHeadLL = (android.widget.LinearLayout) finder.castView(view, R.id.editHeadLL, "field 'editHeadLL'");
        // DebouncingOnClickListener drops further clicks until its posted re-enable step runs, so
        // a quick double tap cannot open two pickers or screens.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // Every row passes the tapped view itself, and click switches on its id; a new row
                // needs both a listener here and a case there.
                target.click(p0);
            }
        });
        // The text view and its row layout are separate ids: the text view holds the shown value
        // and the row takes the tap.
        view = (View) finder.findRequiredView(source, R.id.editNickNameTv, "field 'editNickNameTv'");
        target.editNickNameTv = (android.widget.TextView) finder.castView(view, R.id.editNickNameTv, "field 'editNickNameTv'");
        view = (View) finder.findRequiredView(source, R.id.editNickNameLL, "field 'editNickNameLL' and method 'click'");
        target.editNickNameLL = (android.widget.LinearLayout) finder.castView(view, R.id.editNickNameLL, "field 'editNickNameLL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click(p0);
            }
        });
        // The ID row gets a listener like the others, but click has an empty case for it, so
        // tapping it does nothing.
        view = (View) finder.findRequiredView(source, R.id.editIDTv, "field 'editIDTv'");
        target.editIDTv = (android.widget.TextView) finder.castView(view, R.id.editIDTv, "field 'editIDTv'");
        view = (View) finder.findRequiredView(source, R.id.editIDLL, "field 'editIDLL' and method 'click'");
        target.editIDLL = (android.widget.LinearLayout) finder.castView(view, R.id.editIDLL, "field 'editIDLL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.editMobileTv, "field 'editMobileTv'");
        target.editMobileTv = (android.widget.TextView) finder.castView(view, R.id.editMobileTv, "field 'editMobileTv'");
        view = (View) finder.findRequiredView(source, R.id.editMobileLL, "field 'editMobileLL' and method 'click'");
        target.editMobileLL = (android.widget.LinearLayout) finder.castView(view, R.id.editMobileLL, "field 'editMobileLL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.editAreaTv, "field 'editAreaTv'");
        target.editAreaTv = (android.widget.TextView) finder.castView(view, R.id.editAreaTv, "field 'editAreaTv'");
        view = (View) finder.findRequiredView(source, R.id.editAreaLL, "field 'editAreaLL' and method 'click'");
        target.editAreaLL = (android.widget.LinearLayout) finder.castView(view, R.id.editAreaLL, "field 'editAreaLL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.editSexTv, "field 'editSexTv'");
        target.editSexTv = (android.widget.TextView) finder.castView(view, R.id.editSexTv, "field 'editSexTv'");
        view = (View) finder.findRequiredView(source, R.id.editSexLL, "field 'editSexLL' and method 'click'");
        target.editSexLL = (android.widget.LinearLayout) finder.castView(view, R.id.editSexLL, "field 'editSexLL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.editAgeTv, "field 'editAgeTv'");
        target.editAgeTv = (android.widget.TextView) finder.castView(view, R.id.editAgeTv, "field 'editAgeTv'");
        view = (View) finder.findRequiredView(source, R.id.editAgeLL, "field 'editAgeLL' and method 'click'");
        target.editAgeLL = (android.widget.LinearLayout) finder.castView(view, R.id.editAgeLL, "field 'editAgeLL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.editJobTv, "field 'editJobTv'");
        target.editJobTv = (android.widget.TextView) finder.castView(view, R.id.editJobTv, "field 'editJobTv'");
        view = (View) finder.findRequiredView(source, R.id.editJobLL, "field 'editJobLL' and method 'click'");
        target.editJobLL = (android.widget.LinearLayout) finder.castView(view, R.id.editJobLL, "field 'editJobLL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.editYearTv, "field 'editYearTv'");
        target.editYearTv = (android.widget.TextView) finder.castView(view, R.id.editYearTv, "field 'editYearTv'");
        view = (View) finder.findRequiredView(source, R.id.editYearLL, "field 'editYearLL' and method 'click'");
        target.editYearLL = (android.widget.LinearLayout) finder.castView(view, R.id.editYearLL, "field 'editYearLL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click(p0);
            }
        });
        // llPermission is stored as a plain View with no cast, because the activity only toggles
        // its visibility.
        view = (View) finder.findRequiredView(source, R.id.ll_permission, "field 'llPermission'");
        target.llPermission = view;
        // These two text views fill the permission banner's title and explanation before the
        // system permission request is made.
        view = (View) finder.findRequiredView(source, R.id.tv_permission_name, "field 'tvPermissionName'");
        target.tvPermissionName = (android.widget.TextView) finder.castView(view, R.id.tv_permission_name, "field 'tvPermissionName'");
        view = (View) finder.findRequiredView(source, R.id.tv_permission_explain, "field 'tvPermissionExplain'");
        target.tvPermissionExplain = (android.widget.TextView) finder.castView(view, R.id.tv_permission_explain, "field 'tvPermissionExplain'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all 21 fields assigned in bind. The click listeners stay on the views, so they
        // still call click if the views survive the unbind.
        target.editHeadImg = null;
        target.editHeadLL = null;
        target.editNickNameTv = null;
        target.editNickNameLL = null;
        target.editIDTv = null;
        target.editIDLL = null;
        target.editMobileTv = null;
        target.editMobileLL = null;
        target.editAreaTv = null;
        target.editAreaLL = null;
        target.editSexTv = null;
        target.editSexLL = null;
        target.editAgeTv = null;
        target.editAgeLL = null;
        target.editJobTv = null;
        target.editJobLL = null;
        target.editYearTv = null;
        target.editYearLL = null;
        target.llPermission = null;
        target.tvPermissionName = null;
        target.tvPermissionExplain = null;
    }
}
