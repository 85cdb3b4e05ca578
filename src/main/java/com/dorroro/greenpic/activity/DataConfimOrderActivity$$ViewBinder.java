/*
 * Connects the confirm-order screen's layout to the fields of its activity. bind looks up each
 * view id in the source, casts the view to the type of the matching field, and assigns it. On four
 * of those views it also attaches a click listener, and all four route to the target's single
 * click(View) method. unbind clears the same fields. The fields are null until bind runs and are
 * null again after unbind.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

/**
 * T is bounded by DataConfimOrderActivity so that the direct field writes and the click(View)
 * calls compile against that class's package-private members. The binder must therefore stay in
 * the same package.
 */
public class DataConfimOrderActivity$$ViewBinder<T extends DataConfimOrderActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source rather than returning null. The quoted
   * text names the field, and for four of them also the click method, in that error message. A
   * layout that lacks any of these ids stops binding at that lookup, so the remaining fields stay
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.itemRe, "field 'itemRe'");
    target.itemRe = finder.castView(view, R.id.itemRe, "field 'itemRe'");
    view = finder.findRequiredView(source, R.id.orderElectronicNoticeTv, "field 'orderElectronicNoticeTv'");
    target.orderElectronicNoticeTv = finder.castView(view, R.id.orderElectronicNoticeTv, "field 'orderElectronicNoticeTv'");
    view = finder.findRequiredView(source, R.id.orderContactTv, "field 'orderContactTv'");
    target.orderContactTv = finder.castView(view, R.id.orderContactTv, "field 'orderContactTv'");
    view = finder.findRequiredView(source, R.id.orderAddressTv, "field 'orderAddressTv'");
    target.orderAddressTv = finder.castView(view, R.id.orderAddressTv, "field 'orderAddressTv'");
    view = finder.findRequiredView(source, R.id.orderTitleTv, "field 'orderTitleTv'");
    target.orderTitleTv = finder.castView(view, R.id.orderTitleTv, "field 'orderTitleTv'");
    view = finder.findRequiredView(source, R.id.orderTotalTv, "field 'orderTotalTv'");
    target.orderTotalTv = finder.castView(view, R.id.orderTotalTv, "field 'orderTotalTv'");
    view = finder.findRequiredView(source, R.id.orderDeductionMoneyTv, "field 'orderDeductionMoneyTv'");
    target.orderDeductionMoneyTv = finder.castView(view, R.id.orderDeductionMoneyTv, "field 'orderDeductionMoneyTv'");
    view = finder.findRequiredView(source, R.id.orderDeduction, "field 'orderDeduction'");
    target.orderDeduction = finder.castView(view, R.id.orderDeduction, "field 'orderDeduction'");
    view = finder.findRequiredView(source, R.id.orderOldCostTv, "field 'orderOldCostTv'");
    target.orderOldCostTv = finder.castView(view, R.id.orderOldCostTv, "field 'orderOldCostTv'");
    view = finder.findRequiredView(source, R.id.orderdkTv, "field 'orderdkTv'");
    target.orderdkTv = finder.castView(view, R.id.orderdkTv, "field 'orderdkTv'");
    view = finder.findRequiredView(source, R.id.orderNoticeTv, "field 'orderNoticeTv' and method 'click'");
    target.orderNoticeTv = finder.castView(view, R.id.orderNoticeTv, "field 'orderNoticeTv'");
    // A tap on the purchase-notice text goes to click(View), which switches on the view id.
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderCheck, "field 'orderCheck'");
    target.orderCheck = finder.castView(view, R.id.orderCheck, "field 'orderCheck'");
    view = finder.findRequiredView(source, R.id.orderCostTv, "field 'orderCostTv'");
    target.orderCostTv = finder.castView(view, R.id.orderCostTv, "field 'orderCostTv'");
    view = finder.findRequiredView(source, R.id.tv_vip_free_tag, "field 'tvVipFreeTag'");
    target.tvVipFreeTag = finder.castView(view, R.id.tv_vip_free_tag, "field 'tvVipFreeTag'");
    // The buy button shares the same click method. Here the debounce stops a quick double tap from
    // submitting the order twice or opening the pay dialog twice.
    view = finder.findRequiredView(source, R.id.orderBuyBtn, "field 'orderBuyBtn' and method 'click'");
    target.orderBuyBtn = finder.castView(view, R.id.orderBuyBtn, "field 'orderBuyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderRG, "field 'orderRG'");
    target.orderRG = finder.castView(view, R.id.orderRG, "field 'orderRG'");
    view = finder.findRequiredView(source, R.id.orderElectronicRB, "field 'orderElectronicRB'");
    target.orderElectronicRB = finder.castView(view, R.id.orderElectronicRB, "field 'orderElectronicRB'");
    // The existing-address row also routes to click(View), where its id opens address selection
    // for a result.
    view = finder.findRequiredView(source, R.id.orderAddressView, "field 'orderAddressView' and method 'click'");
    target.orderAddressView = finder.castView(view, R.id.orderAddressView, "field 'orderAddressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The add-address row routes to click(View) as well, where its id opens the add-address screen
    // for a result.
    view = finder.findRequiredView(source, R.id.addAddressView, "field 'addAddressView' and method 'click'");
    target.addAddressView = finder.castView(view, R.id.addAddressView, "field 'addAddressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.LL1, "field 'LL1'");
    target.LL1 = finder.castView(view, R.id.LL1, "field 'LL1'");
    view = finder.findRequiredView(source, R.id.LL2, "field 'LL2'");
    target.LL2 = finder.castView(view, R.id.LL2, "field 'LL2'");
    view = finder.findRequiredView(source, R.id.LL3, "field 'LL3'");
    target.LL3 = finder.castView(view, R.id.LL3, "field 'LL3'");
    view = finder.findRequiredView(source, R.id.LL4, "field 'LL4'");
    target.LL4 = finder.castView(view, R.id.LL4, "field 'LL4'");
    view = finder.findRequiredView(source, R.id.balancedkRe, "field 'balancedkRe'");
    target.balancedkRe = finder.castView(view, R.id.balancedkRe, "field 'balancedkRe'");
    view = finder.findRequiredView(source, R.id.chooseAddressRe, "field 'chooseAddressRe'");
    target.chooseAddressRe = finder.castView(view, R.id.chooseAddressRe, "field 'chooseAddressRe'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the views. The click listeners
   * attached in bind stay on the views, and callers must not read these fields after this call.
   */
  @Override public void unbind(T target) {
    target.itemRe = null;
    target.orderElectronicNoticeTv = null;
    target.orderContactTv = null;
    target.orderAddressTv = null;
    target.orderTitleTv = null;
    target.orderTotalTv = null;
    target.orderDeductionMoneyTv = null;
    target.orderDeduction = null;
    target.orderOldCostTv = null;
    target.orderdkTv = null;
    target.orderNoticeTv = null;
    target.orderCheck = null;
    target.orderCostTv = null;
    target.tvVipFreeTag = null;
    target.orderBuyBtn = null;
    target.orderRG = null;
    target.orderElectronicRB = null;
    target.orderAddressView = null;
    target.addAddressView = null;
    target.cardView = null;
    target.LL1 = null;
    target.LL2 = null;
    target.LL3 = null;
    target.LL4 = null;
    target.balancedkRe = null;
    target.chooseAddressRe = null;
  }
}
