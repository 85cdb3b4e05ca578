/*
 * Connects each view field of BotanyConfimOrderActivity to its view in the layout and sends clicks
 * from four of those views to the activity. bind finds every view by its R.id through the Finder,
 * casts it to the field's declared type and assigns it directly onto the target. orderBuyBtn,
 * orderAddressView, orderNoticeTv and addAddressView also get a listener that calls target.click
 * with the tapped view. unbind sets the same 21 fields back to null, so the activity's fields are
 * null before bind runs and again after unbind.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

/**
 * Writes the activity's fields directly, so those fields need package access and this class must
 * sit in the same package. The bound on T lets it also bind a subclass of the activity.
 */
public class BotanyConfimOrderActivity$$ViewBinder<T extends BotanyConfimOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error carrying the given description if the id is absent from
   * source. castView fails if the widget found is not the field's type. A layout change that
   * renames or retypes any of these views therefore breaks binding here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so it must be reassigned before each cast and listener
    // or a listener would land on the previous view.
    View view;
    view = finder.findRequiredView(source, R.id.orderCostTv, "field 'orderCostTv'");
    target.orderCostTv = finder.castView(view, R.id.orderCostTv, "field 'orderCostTv'");
    view = finder.findRequiredView(source, R.id.tv_vip_free_tag, "field 'tvVipFreeTag'");
    target.tvVipFreeTag = finder.castView(view, R.id.tv_vip_free_tag, "field 'tvVipFreeTag'");
    // The description names method 'click' because this view both fills a field and gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.orderBuyBtn, "field 'orderBuyBtn' and method 'click'");
    target.orderBuyBtn = finder.castView(view, R.id.orderBuyBtn, "field 'orderBuyBtn'");
    // Ignores clicks on any debounced view until the current click has been handled, so a quick
    // double tap on buy reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing p0 lets click tell the four clickable views apart by their id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderContactTv, "field 'orderContactTv'");
    target.orderContactTv = finder.castView(view, R.id.orderContactTv, "field 'orderContactTv'");
    view = finder.findRequiredView(source, R.id.orderAddressTv, "field 'orderAddressTv'");
    target.orderAddressTv = finder.castView(view, R.id.orderAddressTv, "field 'orderAddressTv'");
    view = finder.findRequiredView(source, R.id.orderAddressView, "field 'orderAddressView' and method 'click'");
    target.orderAddressView = finder.castView(view, R.id.orderAddressView, "field 'orderAddressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderConfimCostTvameTv, "field 'orderConfimCostTvameTv'");
    target.orderConfimCostTvameTv = finder.castView(view, R.id.orderConfimCostTvameTv, "field 'orderConfimCostTvameTv'");
    view = finder.findRequiredView(source, R.id.orderConfimCostTv, "field 'orderConfimCostTv'");
    target.orderConfimCostTv = finder.castView(view, R.id.orderConfimCostTv, "field 'orderConfimCostTv'");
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderCheck, "field 'orderCheck'");
    target.orderCheck = finder.castView(view, R.id.orderCheck, "field 'orderCheck'");
    view = finder.findRequiredView(source, R.id.orderCountTv, "field 'orderCountTv'");
    target.orderCountTv = finder.castView(view, R.id.orderCountTv, "field 'orderCountTv'");
    view = finder.findRequiredView(source, R.id.addAddressView, "field 'addAddressView' and method 'click'");
    target.addAddressView = finder.castView(view, R.id.addAddressView, "field 'addAddressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four LinearLayouts below are only given shadows in initView. balancedkRe is shown or
    // hidden by the deduction switch.
    view = finder.findRequiredView(source, R.id.bontantLL, "field 'bontantLL'");
    target.bontantLL = finder.castView(view, R.id.bontantLL, "field 'bontantLL'");
    view = finder.findRequiredView(source, R.id.bonatnyBnalceLL, "field 'bonatnyBnalceLL'");
    target.bonatnyBnalceLL = finder.castView(view, R.id.bonatnyBnalceLL, "field 'bonatnyBnalceLL'");
    view = finder.findRequiredView(source, R.id.bontanyLL2, "field 'bontanyLL2'");
    target.bontanyLL2 = finder.castView(view, R.id.bontanyLL2, "field 'bontanyLL2'");
    view = finder.findRequiredView(source, R.id.bontanyLL3, "field 'bontanyLL3'");
    target.bontanyLL3 = finder.castView(view, R.id.bontanyLL3, "field 'bontanyLL3'");
    view = finder.findRequiredView(source, R.id.balancedkRe, "field 'balancedkRe'");
    target.balancedkRe = finder.castView(view, R.id.balancedkRe, "field 'balancedkRe'");
  }

  /**
   * Only the activity's references are dropped, the same set that bind fills. The click listeners
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.orderCostTv = null;
    target.tvVipFreeTag = null;
    target.orderBuyBtn = null;
    target.orderContactTv = null;
    target.orderAddressTv = null;
    target.orderAddressView = null;
    target.orderConfimCostTvameTv = null;
    target.orderConfimCostTv = null;
    target.orderDeductionMoneyTv = null;
    target.orderDeduction = null;
    target.orderOldCostTv = null;
    target.orderdkTv = null;
    target.orderNoticeTv = null;
    target.orderCheck = null;
    target.orderCountTv = null;
    target.addAddressView = null;
    target.bontantLL = null;
    target.bonatnyBnalceLL = null;
    target.bontanyLL2 = null;
    target.bontanyLL3 = null;
    target.balancedkRe = null;
  }
}
