/*
 * Binds the withdrawal screen's views from its layout into the activity's package-visible fields
 * by resource id, and sends clicks on the two action views to the activity's click method. bind
 * must run after the layout is inflated, and unbind clears every field it filled.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // each of these seven views has to exist in the withdrawal layout.
    view = finder.findRequiredView(source, R.id.withdrawRecy, "field 'withdrawRecy'");
    target.withdrawRecy = finder.castView(view, R.id.withdrawRecy, "field 'withdrawRecy'");
    view = finder.findRequiredView(source, R.id.withdrawEt, "field 'withdrawEt'");
    target.withdrawEt = finder.castView(view, R.id.withdrawEt, "field 'withdrawEt'");
    view = finder.findRequiredView(source, R.id.withdrawAllMoney, "field 'withdrawAllMoney'");
    target.withdrawAllMoney = finder.castView(view, R.id.withdrawAllMoney, "field 'withdrawAllMoney'");
    // The one lookup both fills withdrawAllTv and gets a listener, because the description names
    // the field and the click method together.
    view = finder.findRequiredView(source, R.id.withdrawAllTv, "field 'withdrawAllTv' and method 'click'");
    target.withdrawAllTv = finder.castView(view, R.id.withdrawAllTv, "field 'withdrawAllTv'");
    // ButterKnife's DebouncingOnClickListener drops a repeat click that comes in before the
    // previous one has been handled, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The view variable is reused, so the listener has to be set before the next lookup replaces
    // it.
    view = finder.findRequiredView(source, R.id.withdrawBtn, "field 'withdrawBtn' and method 'click'");
    target.withdrawBtn = finder.castView(view, R.id.withdrawBtn, "field 'withdrawBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativelayout1, "field 'relativelayout1'");
    target.relativelayout1 = finder.castView(view, R.id.relativelayout1, "field 'relativelayout1'");
    view = finder.findRequiredView(source, R.id.relativelayout2, "field 'relativelayout2'");
    target.relativelayout2 = finder.castView(view, R.id.relativelayout2, "field 'relativelayout2'");
  }

  /**
   * Nulls the same seven fields that bind filled, so the activity no longer holds these views; the
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.withdrawRecy = null;
    target.withdrawEt = null;
    target.withdrawAllMoney = null;
    target.withdrawAllTv = null;
    target.withdrawBtn = null;
    target.relativelayout1 = null;
    target.relativelayout2 = null;
  }
}
