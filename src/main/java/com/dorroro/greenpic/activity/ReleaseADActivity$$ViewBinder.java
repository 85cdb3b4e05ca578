/*
 * Binds the advertisement-release screen's layout views to the activity's fields and wires its
 * clicks, then releases them. bind looks up each required view by id, casts it to the field's type
 * and stores it on the target. releaseBtn and releaseNotice also get a debouncing listener that
 * forwards to target.click. unbind sets to null the same seventeen fields that bind assigns, so
 * the activity must not touch them afterwards.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class ReleaseADActivity$$ViewBinder<T extends ReleaseADActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each listener must be attached before
    // the next findRequiredView overwrites it.
    view = finder.findRequiredView(source, R.id.releaseBtn, "field 'releaseBtn' and method 'click'");
    target.releaseBtn = finder.castView(view, R.id.releaseBtn, "field 'releaseBtn'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. Both listened views route to the one target.click, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.releaseNotice, "field 'releaseNotice' and method 'click'");
    target.releaseNotice = finder.castView(view, R.id.releaseNotice, "field 'releaseNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.releaseTitleCountTv, "field 'releaseTitleCountTv'");
    target.releaseTitleCountTv = finder.castView(view, R.id.releaseTitleCountTv, "field 'releaseTitleCountTv'");
    view = finder.findRequiredView(source, R.id.releaseTitleEt, "field 'releaseTitleEt'");
    target.releaseTitleEt = finder.castView(view, R.id.releaseTitleEt, "field 'releaseTitleEt'");
    view = finder.findRequiredView(source, R.id.releaseRecy, "field 'releaseRecy'");
    target.releaseRecy = finder.castView(view, R.id.releaseRecy, "field 'releaseRecy'");
    view = finder.findRequiredView(source, R.id.releaseContentCountTv, "field 'releaseContentCountTv'");
    target.releaseContentCountTv = finder.castView(view, R.id.releaseContentCountTv, "field 'releaseContentCountTv'");
    view = finder.findRequiredView(source, R.id.releaseContentEt, "field 'releaseContentEt'");
    target.releaseContentEt = finder.castView(view, R.id.releaseContentEt, "field 'releaseContentEt'");
    view = finder.findRequiredView(source, R.id.oneDayRB, "field 'oneDayRB'");
    target.oneDayRB = finder.castView(view, R.id.oneDayRB, "field 'oneDayRB'");
    view = finder.findRequiredView(source, R.id.threeDayRB, "field 'threeDayRB'");
    target.threeDayRB = finder.castView(view, R.id.threeDayRB, "field 'threeDayRB'");
    view = finder.findRequiredView(source, R.id.sevenDayRB, "field 'sevenDayRB'");
    target.sevenDayRB = finder.castView(view, R.id.sevenDayRB, "field 'sevenDayRB'");
    view = finder.findRequiredView(source, R.id.halfMonthRB, "field 'halfMonthRB'");
    target.halfMonthRB = finder.castView(view, R.id.halfMonthRB, "field 'halfMonthRB'");
    view = finder.findRequiredView(source, R.id.releaseRG, "field 'releaseRG'");
    target.releaseRG = finder.castView(view, R.id.releaseRG, "field 'releaseRG'");
    view = finder.findRequiredView(source, R.id.detailImgRecy, "field 'detailImgRecy'");
    target.detailImgRecy = finder.castView(view, R.id.detailImgRecy, "field 'detailImgRecy'");
    view = finder.findRequiredView(source, R.id.ll_permission, "field 'llPermission'");
    // llPermission is kept as a plain View, so no cast is needed.
    target.llPermission = view;
    view = finder.findRequiredView(source, R.id.tv_permission_name, "field 'tvPermissionName'");
    target.tvPermissionName = finder.castView(view, R.id.tv_permission_name, "field 'tvPermissionName'");
    view = finder.findRequiredView(source, R.id.tv_permission_explain, "field 'tvPermissionExplain'");
    target.tvPermissionExplain = finder.castView(view, R.id.tv_permission_explain, "field 'tvPermissionExplain'");
  }

  @Override
  public void unbind(T target) {
    target.releaseBtn = null;
    target.check = null;
    target.releaseNotice = null;
    target.releaseTitleCountTv = null;
    target.releaseTitleEt = null;
    target.releaseRecy = null;
    target.releaseContentCountTv = null;
    target.releaseContentEt = null;
    target.oneDayRB = null;
    target.threeDayRB = null;
    target.sevenDayRB = null;
    target.halfMonthRB = null;
    target.releaseRG = null;
    target.detailImgRecy = null;
    target.llPermission = null;
    target.tvPermissionName = null;
    target.tvPermissionExplain = null;
  }
}
