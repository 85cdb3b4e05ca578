/*
 * Binds the six views of AuditImgDetailActivity by resource id into its fields and sends clicks on
 * the two arrow images and the two action labels to the target's click method. The pager and the
 * button bar are only assigned. unbind clears the same six fields, and bind must run before the
 * activity touches any of them.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class AuditImgDetailActivity$$ViewBinder<T extends AuditImgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.detailLeftImg, "field 'detailLeftImg' and method 'click'");
    target.detailLeftImg = finder.castView(view, R.id.detailLeftImg, "field 'detailLeftImg'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // dispatched, so a double tap triggers click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailRightImg, "field 'detailRightImg' and method 'click'");
    target.detailRightImg = finder.castView(view, R.id.detailRightImg, "field 'detailRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailRefluseTv, "field 'detailRefluseTv' and method 'click'");
    target.detailRefluseTv = finder.castView(view, R.id.detailRefluseTv, "field 'detailRefluseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailPassTv, "field 'detailPassTv' and method 'click'");
    target.detailPassTv = finder.castView(view, R.id.detailPassTv, "field 'detailPassTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The pager and the button bar are only assigned because the activity drives them itself.
    view = finder.findRequiredView(source, R.id.detailVP, "field 'detailVP'");
    target.detailVP = finder.castView(view, R.id.detailVP, "field 'detailVP'");
    view = finder.findRequiredView(source, R.id.stateLL, "field 'stateLL'");
    target.stateLL = finder.castView(view, R.id.stateLL, "field 'stateLL'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views and still
    // reference the target.
    target.detailLeftImg = null;
    target.detailRightImg = null;
    target.detailRefluseTv = null;
    target.detailPassTv = null;
    target.detailVP = null;
    target.stateLL = null;
  }
}
