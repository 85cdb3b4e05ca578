/*
 * Binds the views of the profile layout to MineFragment's fields and wires their click handling,
 * following ButterKnife's ViewBinder contract. bind walks a fixed list of resource ids in the
 * given source and casts each view to the type of its target field. For views that react to taps,
 * it attaches a listener that forwards to the fragment's single click(View) method, which branches
 * on the view id. unbind clears the same fields again, so bind must run before any field is read,
 * and unbind only once the fragment stops using them.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.weights.RoundImageView;

/**
 * T is bounded by MineFragment so the binder can assign the fragment's package-private fields
 * directly, which works only because both classes share a package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are looked up in source, so one body serves any kind of source; target
   * is final because every anonymous listener below captures it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, because the
    // listener goes on the found View while the field gets the cast result.
    View view;
    // findRequiredView throws when the id is absent from source, so every id listed in this method
    // must exist in the inflated layout; the description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.mineMenuImg, "field 'mineMenuImg' and method 'click'");
    // castView checks the found view against the field's type and fails with the field description
    // if, for example, the layout puts a TextView under this id.
    target.mineMenuImg = finder.<ImageView>castView(view, R.id.mineMenuImg, "field 'mineMenuImg'");
    // A debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click lands in the same method, and MineFragment.click tells the sources
        // apart by v.getId().
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineSearchImg, "field 'mineSearchImg' and method 'click'");
    target.mineSearchImg = finder.<ImageView>castView(view, R.id.mineSearchImg, "field 'mineSearchImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views that get a field but no click handler are found and cast in one expression, so the
    // shared local is not touched.
    target.mineHeadRe = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.mineHeadRe, "field 'mineHeadRe'"), R.id.mineHeadRe, "field 'mineHeadRe'");
    view = finder.findRequiredView(source, R.id.mineHeadView, "field 'mineHeadView' and method 'click'");
    // RoundImageView is cast like any other view; the cast fails if the layout declares a
    // different widget under this id.
    target.mineHeadView = finder.<RoundImageView>castView(view, R.id.mineHeadView, "field 'mineHeadView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mineNickNameTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.mineNickNameTv, "field 'mineNickNameTv'"), R.id.mineNickNameTv, "field 'mineNickNameTv'");
    target.mineIsVIPImg = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.mineIsVIPImg, "field 'mineIsVIPImg'"), R.id.mineIsVIPImg, "field 'mineIsVIPImg'");
    target.mineNumber = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.mineNumber, "field 'mineNumber'"), R.id.mineNumber, "field 'mineNumber'");
    target.textview = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.textview, "field 'textview'"), R.id.textview, "field 'textview'");
    target.imageview = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.imageview, "field 'imageview'"), R.id.imageview, "field 'imageview'");
    target.mineMobileTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.mineMobileTv, "field 'mineMobileTv'"), R.id.mineMobileTv, "field 'mineMobileTv'");
    target.mineOpenVipTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.mineOpenVipTv, "field 'mineOpenVipTv'"), R.id.mineOpenVipTv, "field 'mineOpenVipTv'");
    view = finder.findRequiredView(source, R.id.mineOpenVipView, "field 'mineOpenVipView' and method 'click'");
    // This card and the mineVipLL row below both forward to click, where they share a single
    // branch that opens the membership screen.
    target.mineOpenVipView = finder.<CardView>castView(view, R.id.mineOpenVipView, "field 'mineOpenVipView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.relativelayout = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.relativelayout, "field 'relativelayout'"), R.id.relativelayout, "field 'relativelayout'");
    view = finder.findRequiredView(source, R.id.mineVipLL, "field 'mineVipLL' and method 'click'");
    target.mineVipLL = finder.<LinearLayout>castView(view, R.id.mineVipLL, "field 'mineVipLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineInComeLL, "field 'mineInComeLL' and method 'click'");
    target.mineInComeLL = finder.<LinearLayout>castView(view, R.id.mineInComeLL, "field 'mineInComeLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyAdLL, "field 'mineMyAdLL' and method 'click'");
    target.mineMyAdLL = finder.<LinearLayout>castView(view, R.id.mineMyAdLL, "field 'mineMyAdLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // myPlan is bound the same way as the other rows, and its click branch in the fragment opens a
    // web page rather than an activity of its own.
    view = finder.findRequiredView(source, R.id.myPlan, "field 'myPlan' and method 'click'");
    target.myPlan = finder.<LinearLayout>castView(view, R.id.myPlan, "field 'myPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineSCLL, "field 'mineSCLL' and method 'click'");
    target.mineSCLL = finder.<LinearLayout>castView(view, R.id.mineSCLL, "field 'mineSCLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyFeedBackLL, "field 'mineMyFeedBackLL' and method 'click'");
    target.mineMyFeedBackLL = finder.<LinearLayout>castView(view, R.id.mineMyFeedBackLL, "field 'mineMyFeedBackLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyCollectLL, "field 'mineMyCollectLL' and method 'click'");
    target.mineMyCollectLL = finder.<LinearLayout>castView(view, R.id.mineMyCollectLL, "field 'mineMyCollectLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineSHLL, "field 'mineSHLL' and method 'click'");
    target.mineSHLL = finder.<LinearLayout>castView(view, R.id.mineSHLL, "field 'mineSHLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyOrderLL, "field 'mineMyOrderLL' and method 'click'");
    target.mineMyOrderLL = finder.<LinearLayout>castView(view, R.id.mineMyOrderLL, "field 'mineMyOrderLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyAddressLL, "field 'mineMyAddressLL' and method 'click'");
    target.mineMyAddressLL = finder.<LinearLayout>castView(view, R.id.mineMyAddressLL, "field 'mineMyAddressLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // mineOutLL and mineLoginOutLL both end a session in click, each through a different
    // confirmation dialog.
    view = finder.findRequiredView(source, R.id.mineOutLL, "field 'mineOutLL' and method 'click'");
    target.mineOutLL = finder.<LinearLayout>castView(view, R.id.mineOutLL, "field 'mineOutLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineLoginOutLL, "field 'mineLoginOutLL' and method 'click'");
    target.mineLoginOutLL = finder.<LinearLayout>castView(view, R.id.mineLoginOutLL, "field 'mineLoginOutLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.imgVip = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img_vip, "field 'imgVip'"), R.id.img_vip, "field 'imgVip'");
    target.tvVipName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'");
    target.mineNumberTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.mineNumberTime, "field 'mineNumberTime'"), R.id.mineNumberTime, "field 'mineNumberTime'");
    // From here on, ids are bound for clicks only: the fragment keeps no field for these four
    // views, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.xieyiLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zcLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.kfLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // settingLL is the last required id, so a layout that lacks any id above makes bind throw
    // before any click can reach the fragment.
    view = finder.findRequiredView(source, R.id.settingLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Drops each field reference set in bind, one line per field, so the fragment no longer holds
   * the views; the click listeners are left on the views themselves. Any field added to bind needs
   * a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mineMenuImg = null;
    target.mineSearchImg = null;
    target.mineHeadRe = null;
    target.mineHeadView = null;
    target.mineNickNameTv = null;
    target.mineIsVIPImg = null;
    target.mineNumber = null;
    target.textview = null;
    target.imageview = null;
    target.mineMobileTv = null;
    target.mineOpenVipTv = null;
    target.mineOpenVipView = null;
    target.relativelayout = null;
    target.mineVipLL = null;
    target.mineInComeLL = null;
    target.mineMyAdLL = null;
    target.myPlan = null;
    target.mineSCLL = null;
    target.mineMyFeedBackLL = null;
    target.mineMyCollectLL = null;
    target.mineSHLL = null;
    target.mineMyOrderLL = null;
    target.mineMyAddressLL = null;
    target.mineOutLL = null;
    target.mineLoginOutLL = null;
    target.imgVip = null;
    target.tvVipName = null;
    target.mineNumberTime = null;
  }
}
