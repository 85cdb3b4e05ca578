/*
 * Binds the withdrawal result screen's seven views from its layout into the activity's fields by
 * resource id, and routes clicks on withdrawBtn to the activity's click method. bind must run
 * after the layout is inflated, because findRequiredView fails with the description when an id is
 * missing. unbind later clears every field that bind filled.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class WithWaitActivity$$ViewBinder<T extends WithWaitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withwayTv, "field 'withwayTv'");
    target.withwayTv = finder.castView(view, R.id.withwayTv, "field 'withwayTv'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.sDateTv, "field 'sDateTv'");
    target.sDateTv = finder.castView(view, R.id.sDateTv, "field 'sDateTv'");
    view = finder.findRequiredView(source, R.id.eDateTv, "field 'eDateTv'");
    target.eDateTv = finder.castView(view, R.id.eDateTv, "field 'eDateTv'");
    // withdrawBtn is the only view here given a listener; the debouncing listener lets a fast
    // double tap call click once.
    view = finder.findRequiredView(source, R.id.withdrawBtn, "field 'withdrawBtn' and method 'click'");
    target.withdrawBtn = finder.castView(view, R.id.withdrawBtn, "field 'withdrawBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.textview2, "field 'textview2'");
    target.textview2 = finder.castView(view, R.id.textview2, "field 'textview2'");
    view = finder.findRequiredView(source, R.id.noticeTv, "field 'noticeTv'");
    target.noticeTv = finder.castView(view, R.id.noticeTv, "field 'noticeTv'");
  }

  /**
   * Nulls the same seven fields that bind filled, so the finished activity does not keep its
   * views.
   */
  @Override public void unbind(T target) {
    target.withwayTv = null;
    target.imageview = null;
    target.sDateTv = null;
    target.eDateTv = null;
    target.withdrawBtn = null;
    target.textview2 = null;
    target.noticeTv = null;
  }
}
