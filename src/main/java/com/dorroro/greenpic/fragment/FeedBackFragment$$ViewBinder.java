/*
 * Binds the views of the feedback form layout to the fields of a FeedBackFragment, and sends
 * clicks on three of them to that fragment's click method. bind() looks up each view by id, casts
 * it to the field's type and stores it. unbind() sets the same twelve fields back to null, so bind
 * must run before the fragment touches any of them.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class FeedBackFragment$$ViewBinder<T extends com.dorroro.greenpic.fragment.FeedBackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One looked-up View serves both the field and the click listener; ButterKnife puts the
    // description string into the error it raises if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.MenuImg, "field 'MenuImg' and method 'click'");
    target.MenuImg = finder.castView(view, R.id.MenuImg, "field 'MenuImg'");
    // ButterKnife's DebouncingOnClickListener drops quick repeated clicks, then hands the view to
    // target.click, which tells the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedbacklstTv, "field 'feedbacklstTv' and method 'click'");
    target.feedbacklstTv = finder.castView(view, R.id.feedbacklstTv, "field 'feedbacklstTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.storeHeadRe = finder.castView(finder.findRequiredView(source, R.id.storeHeadRe, "field 'storeHeadRe'"), R.id.storeHeadRe, "field 'storeHeadRe'");
    target.feedbackCounts = finder.castView(finder.findRequiredView(source, R.id.feedbackCounts, "field 'feedbackCounts'"), R.id.feedbackCounts, "field 'feedbackCounts'");
    target.feedbackEt = finder.castView(finder.findRequiredView(source, R.id.feedbackEt, "field 'feedbackEt'"), R.id.feedbackEt, "field 'feedbackEt'");
    target.feedbackImgCounts = finder.castView(finder.findRequiredView(source, R.id.feedbackImgCounts, "field 'feedbackImgCounts'"), R.id.feedbackImgCounts, "field 'feedbackImgCounts'");
    target.feedbackImgRecy = finder.castView(finder.findRequiredView(source, R.id.feedbackImgRecy, "field 'feedbackImgRecy'"), R.id.feedbackImgRecy, "field 'feedbackImgRecy'");
    view = finder.findRequiredView(source, R.id.feedBackBtn, "field 'feedBackBtn' and method 'click'");
    target.feedBackBtn = finder.castView(view, R.id.feedBackBtn, "field 'feedBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.noticeTv = finder.castView(finder.findRequiredView(source, R.id.noticeTv, "field 'noticeTv'"), R.id.noticeTv, "field 'noticeTv'");
    // llPermission is declared as a plain View, so it is stored as found, with no castView.
    target.llPermission = finder.findRequiredView(source, R.id.ll_permission, "field 'llPermission'");
    target.tvPermissionName = finder.castView(finder.findRequiredView(source, R.id.tv_permission_name, "field 'tvPermissionName'"), R.id.tv_permission_name, "field 'tvPermissionName'");
    target.tvPermissionExplain = finder.castView(finder.findRequiredView(source, R.id.tv_permission_explain, "field 'tvPermissionExplain'"), R.id.tv_permission_explain, "field 'tvPermissionExplain'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views themselves.
    target.MenuImg = null;
    target.feedbacklstTv = null;
    target.storeHeadRe = null;
    target.feedbackCounts = null;
    target.feedbackEt = null;
    target.feedbackImgCounts = null;
    target.feedbackImgRecy = null;
    target.feedBackBtn = null;
    target.noticeTv = null;
    target.llPermission = null;
    target.tvPermissionName = null;
    target.tvPermissionExplain = null;
  }
}
