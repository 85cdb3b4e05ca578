/*
 * Connects the confirm-order layout to the activity. Each of the nineteen widget fields is looked
 * up by id and cast to its declared type. Three views get debounced click listeners: the buy
 * button, the purchase notice and the open-VIP image. All three forward to the activity's single
 * click(View) method, which switches on the view id. unbind nulls every field that bind set, so
 * the activity drops its references to the views.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class KnowLedgeConfimOrderActivity$$ViewBinder<T extends com.dorroro.greenpic.activity.KnowLedgeConfimOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description when the id is absent from the layout.
    // castView does the same when the view is not of the field's type. So binding either completes
    // for all fields or fails loudly.
    view = finder.findRequiredView(source, R.id.orderCostTv, "field 'orderCostTv'");
    target.orderCostTv = finder.<TextView>castView(view, R.id.orderCostTv, "field 'orderCostTv'");
    view = finder.findRequiredView(source, R.id.tv_vip_free_tag, "field 'tvVipFreeTag'");
    target.tvVipFreeTag = finder.<TextView>castView(view, R.id.tv_vip_free_tag, "field 'tvVipFreeTag'");
    // The description names both the field and the click method because the same view gets a
    // listener just below.
    view = finder.findRequiredView(source, R.id.orderBuyBtn, "field 'orderBuyBtn' and method 'click'");
    target.orderBuyBtn = finder.<Button>castView(view, R.id.orderBuyBtn, "field 'orderBuyBtn'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          // target is final so that the anonymous listener can reach the activity. The clicked
          // view is passed on so that click can tell the three sources apart by their ids.
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.orderTitleTv, "field 'orderTitleTv'");
    target.orderTitleTv = finder.<TextView>castView(view, R.id.orderTitleTv, "field 'orderTitleTv'");
    view = finder.findRequiredView(source, R.id.orderTotalTv, "field 'orderTotalTv'");
    target.orderTotalTv = finder.<TextView>castView(view, R.id.orderTotalTv, "field 'orderTotalTv'");
    view = finder.findRequiredView(source, R.id.orderDeductionMoneyTv, "field 'orderDeductionMoneyTv'");
    target.orderDeductionMoneyTv = finder.<TextView>castView(view, R.id.orderDeductionMoneyTv, "field 'orderDeductionMoneyTv'");
    view = finder.findRequiredView(source, R.id.orderDeduction, "field 'orderDeduction'");
    target.orderDeduction = finder.<Switch>castView(view, R.id.orderDeduction, "field 'orderDeduction'");
    view = finder.findRequiredView(source, R.id.orderOldCostTv, "field 'orderOldCostTv'");
    target.orderOldCostTv = finder.<TextView>castView(view, R.id.orderOldCostTv, "field 'orderOldCostTv'");
    view = finder.findRequiredView(source, R.id.orderdkTv, "field 'orderdkTv'");
    target.orderdkTv = finder.<TextView>castView(view, R.id.orderdkTv, "field 'orderdkTv'");
    view = finder.findRequiredView(source, R.id.orderVIPdkTv, "field 'orderVIPdkTv'");
    target.orderVIPdkTv = finder.<TextView>castView(view, R.id.orderVIPdkTv, "field 'orderVIPdkTv'");
    // This uses the same pattern as the buy button: one lookup fills the field and attaches the
    // click listener.
    view = finder.findRequiredView(source, R.id.orderNoticeTv, "field 'orderNoticeTv' and method 'click'");
    target.orderNoticeTv = finder.<TextView>castView(view, R.id.orderNoticeTv, "field 'orderNoticeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.orderCheck, "field 'orderCheck'");
    target.orderCheck = finder.<CheckBox>castView(view, R.id.orderCheck, "field 'orderCheck'");
    // The open-VIP image is the third and last view wired to click. The remaining lookups only
    // bind fields.
    view = finder.findRequiredView(source, R.id.openVIPBtn, "field 'openVIPBtn' and method 'click'");
    target.openVIPBtn = finder.<ImageView>castView(view, R.id.openVIPBtn, "field 'openVIPBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.openVIPRe, "field 'openVIPRe'");
    target.openVIPRe = finder.<RelativeLayout>castView(view, R.id.openVIPRe, "field 'openVIPRe'");
    // LL1 to LL4 are only bound here. The activity uses them as targets for a shadow style.
    view = finder.findRequiredView(source, R.id.LL1, "field 'LL1'");
    target.LL1 = finder.<LinearLayout>castView(view, R.id.LL1, "field 'LL1'");
    view = finder.findRequiredView(source, R.id.LL2, "field 'LL2'");
    target.LL2 = finder.<LinearLayout>castView(view, R.id.LL2, "field 'LL2'");
    view = finder.findRequiredView(source, R.id.LL3, "field 'LL3'");
    target.LL3 = finder.<LinearLayout>castView(view, R.id.LL3, "field 'LL3'");
    view = finder.findRequiredView(source, R.id.LL4, "field 'LL4'");
    target.LL4 = finder.<LinearLayout>castView(view, R.id.LL4, "field 'LL4'");
    view = finder.findRequiredView(source, R.id.balancedkRe, "field 'balancedkRe'");
    target.balancedkRe = finder.<RelativeLayout>castView(view, R.id.balancedkRe, "field 'balancedkRe'");
  }

  /**
   * Resets every field that bind assigned, so the activity no longer keeps references to the
   * layout's views.
   */
  @Override
  public void unbind(T target) {
    target.orderCostTv = null;
    target.tvVipFreeTag = null;
    target.orderBuyBtn = null;
    target.orderTitleTv = null;
    target.orderTotalTv = null;
    target.orderDeductionMoneyTv = null;
    target.orderDeduction = null;
    target.orderOldCostTv = null;
    target.orderdkTv = null;
    target.orderVIPdkTv = null;
    target.orderNoticeTv = null;
    target.orderCheck = null;
    target.openVIPBtn = null;
    target.openVIPRe = null;
    target.LL1 = null;
    target.LL2 = null;
    target.LL3 = null;
    target.LL4 = null;
    target.balancedkRe = null;
  }
}
