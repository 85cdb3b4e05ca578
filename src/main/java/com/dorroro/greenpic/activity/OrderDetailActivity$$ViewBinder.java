/*
 * Wires OrderDetailActivity's view fields and its two action buttons to the inflated layout. bind
 * works through a fixed list of layout ids. For each id it finds the view through the ButterKnife
 * Finder on source, casts it to the type of the matching target field and assigns it. The two
 * buttons also get a click listener that forwards to the activity's click method. unbind later
 * sets the same thirty fields back to null, so the fields can be used only between bind and
 * unbind.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

/**
 * The type parameter lets one binder serve OrderDetailActivity or any subclass of it. It writes
 * the activity's package-private fields directly, which works only because both classes are in the
 * same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.dorroro.greenpic.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds a view and then casts
    // it; only the two button lookups use the local again afterwards, to attach a listener.
    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field in the error. So a layout that lacks any of these ids fails at bind time, not
    // later through a null field.
    view = finder.findRequiredView(source, R.id.detailCostTv, "field 'detailCostTv'");
    // castView casts to the declared type of the receiving field, here TextView. A view of an
    // incompatible class makes it throw with the same description.
    target.detailCostTv = finder.castView(view, R.id.detailCostTv, "field 'detailCostTv'");
    // The description names both the field and the click method, because this one view feeds both.
    view = finder.findRequiredView(source, R.id.detailBtn1, "field 'detailBtn1' and method 'click'");
    target.detailBtn1 = finder.castView(view, R.id.detailBtn1, "field 'detailBtn1'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. This keeps
    // a double tap from running click twice, for example sending two status changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons share one handler method, and click tells them apart by view id.
        target.click(clicked);
      }
    });
    // Same pattern as detailBtn1, with its own listener instance.
    view = finder.findRequiredView(source, R.id.detailBtn2, "field 'detailBtn2' and method 'click'");
    target.detailBtn2 = finder.castView(view, R.id.detailBtn2, "field 'detailBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
    target.linearlayout = finder.castView(view, R.id.linearlayout, "field 'linearlayout'");
    view = finder.findRequiredView(source, R.id.detailStateTv, "field 'detailStateTv'");
    target.detailStateTv = finder.castView(view, R.id.detailStateTv, "field 'detailStateTv'");
    view = finder.findRequiredView(source, R.id.detailContactTv, "field 'detailContactTv'");
    target.detailContactTv = finder.castView(view, R.id.detailContactTv, "field 'detailContactTv'");
    view = finder.findRequiredView(source, R.id.detailAddressTv, "field 'detailAddressTv'");
    target.detailAddressTv = finder.castView(view, R.id.detailAddressTv, "field 'detailAddressTv'");
    // detailAddressView is cast to LinearLayout rather than TextView, because the cast type
    // follows the field's declaration and not the id.
    view = finder.findRequiredView(source, R.id.detailAddressView, "field 'detailAddressView'");
    target.detailAddressView = finder.castView(view, R.id.detailAddressView, "field 'detailAddressView'");
    view = finder.findRequiredView(source, R.id.detailTitleTv, "field 'detailTitleTv'");
    target.detailTitleTv = finder.castView(view, R.id.detailTitleTv, "field 'detailTitleTv'");
    view = finder.findRequiredView(source, R.id.detailTotalTv, "field 'detailTotalTv'");
    target.detailTotalTv = finder.castView(view, R.id.detailTotalTv, "field 'detailTotalTv'");
    view = finder.findRequiredView(source, R.id.detailOldCostTv, "field 'detailOldCostTv'");
    target.detailOldCostTv = finder.castView(view, R.id.detailOldCostTv, "field 'detailOldCostTv'");
    view = finder.findRequiredView(source, R.id.detaildkTv, "field 'detaildkTv'");
    target.detaildkTv = finder.castView(view, R.id.detaildkTv, "field 'detaildkTv'");
    view = finder.findRequiredView(source, R.id.detailVIPdkTv, "field 'detailVIPdkTv'");
    target.detailVIPdkTv = finder.castView(view, R.id.detailVIPdkTv, "field 'detailVIPdkTv'");
    view = finder.findRequiredView(source, R.id.detailTotalCounts, "field 'detailTotalCounts'");
    target.detailTotalCounts = finder.castView(view, R.id.detailTotalCounts, "field 'detailTotalCounts'");
    view = finder.findRequiredView(source, R.id.detailLastCostTv, "field 'detailLastCostTv'");
    target.detailLastCostTv = finder.castView(view, R.id.detailLastCostTv, "field 'detailLastCostTv'");
    view = finder.findRequiredView(source, R.id.detailNoTv, "field 'detailNoTv'");
    target.detailNoTv = finder.castView(view, R.id.detailNoTv, "field 'detailNoTv'");
    view = finder.findRequiredView(source, R.id.detailCreateTimeTv, "field 'detailCreateTimeTv'");
    target.detailCreateTimeTv = finder.castView(view, R.id.detailCreateTimeTv, "field 'detailCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.detailPayTimeTv, "field 'detailPayTimeTv'");
    target.detailPayTimeTv = finder.castView(view, R.id.detailPayTimeTv, "field 'detailPayTimeTv'");
    // The fields ending in Re are RelativeLayout rows whose visibility the activity switches on
    // and off. Their matching Tv fields hold the text.
    view = finder.findRequiredView(source, R.id.detailPayTimeRe, "field 'detailPayTimeRe'");
    target.detailPayTimeRe = finder.castView(view, R.id.detailPayTimeRe, "field 'detailPayTimeRe'");
    view = finder.findRequiredView(source, R.id.detailCancelTimeTv, "field 'detailCancelTimeTv'");
    target.detailCancelTimeTv = finder.castView(view, R.id.detailCancelTimeTv, "field 'detailCancelTimeTv'");
    view = finder.findRequiredView(source, R.id.detailCancelTimeRe, "field 'detailCancelTimeRe'");
    target.detailCancelTimeRe = finder.castView(view, R.id.detailCancelTimeRe, "field 'detailCancelTimeRe'");
    // The field textview is bound from id textview2, so renaming either the field or the id leaves
    // this line pointing at the old name.
    view = finder.findRequiredView(source, R.id.textview2, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview2, "field 'textview'");
    view = finder.findRequiredView(source, R.id.LL1, "field 'LL1'");
    target.LL1 = finder.castView(view, R.id.LL1, "field 'LL1'");
    view = finder.findRequiredView(source, R.id.LL2, "field 'LL2'");
    target.LL2 = finder.castView(view, R.id.LL2, "field 'LL2'");
    view = finder.findRequiredView(source, R.id.LL3, "field 'LL3'");
    target.LL3 = finder.castView(view, R.id.LL3, "field 'LL3'");
    view = finder.findRequiredView(source, R.id.LL4, "field 'LL4'");
    target.LL4 = finder.castView(view, R.id.LL4, "field 'LL4'");
    view = finder.findRequiredView(source, R.id.detailKDNoRe, "field 'detailKDNoRe'");
    target.detailKDNoRe = finder.castView(view, R.id.detailKDNoRe, "field 'detailKDNoRe'");
    view = finder.findRequiredView(source, R.id.detailKDNoTv, "field 'detailKDNoTv'");
    target.detailKDNoTv = finder.castView(view, R.id.detailKDNoTv, "field 'detailKDNoTv'");
    view = finder.findRequiredView(source, R.id.detailKDCompanyRe, "field 'detailKDCompanyRe'");
    target.detailKDCompanyRe = finder.castView(view, R.id.detailKDCompanyRe, "field 'detailKDCompanyRe'");
    view = finder.findRequiredView(source, R.id.detailKDCompanyTv, "field 'detailKDCompanyTv'");
    target.detailKDCompanyTv = finder.castView(view, R.id.detailKDCompanyTv, "field 'detailKDCompanyTv'");
  }

  /**
   * Clears all thirty references set in bind. The click listeners stay attached to the views, and
   * the activity must not use these fields after this call.
   */
  @Override
  public void unbind(T target) {
    target.detailCostTv = null;
    target.detailBtn1 = null;
    target.detailBtn2 = null;
    target.linearlayout = null;
    target.detailStateTv = null;
    target.detailContactTv = null;
    target.detailAddressTv = null;
    target.detailAddressView = null;
    target.detailTitleTv = null;
    target.detailTotalTv = null;
    target.detailOldCostTv = null;
    target.detaildkTv = null;
    target.detailVIPdkTv = null;
    target.detailTotalCounts = null;
    target.detailLastCostTv = null;
    target.detailNoTv = null;
    target.detailCreateTimeTv = null;
    target.detailPayTimeTv = null;
    target.detailPayTimeRe = null;
    target.detailCancelTimeTv = null;
    target.detailCancelTimeRe = null;
    target.textview = null;
    target.LL1 = null;
    target.LL2 = null;
    target.LL3 = null;
    target.LL4 = null;
    target.detailKDNoRe = null;
    target.detailKDNoTv = null;
    target.detailKDCompanyRe = null;
    target.detailKDCompanyTv = null;
  }
}
