/*
 * Connects OpenVIPActivity's widget fields and click handler to its inflated layout through
 * ButterKnife. bind looks up each view by resource id in source, casts it into the matching field
 * of target, and attaches debounced click listeners that all route to target.click. The confirm
 * button gets both a field and a listener, while the two back images get listeners only. unbind
 * clears the thirteen fields set in bind but leaves the listeners on the views.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class OpenVIPActivity$$ViewBinder<T extends com.dorroro.greenpic.activity.OpenVIPActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when an id is absent from source; the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.headRe, "field 'headRe'");
    target.headRe = finder.castView(view, R.id.headRe, "field 'headRe'");
    view = finder.findRequiredView(source, R.id.headImg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.headImg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.vipImg, "field 'vipImg'");
    target.vipImg = finder.castView(view, R.id.vipImg, "field 'vipImg'");
    view = finder.findRequiredView(source, R.id.vipRecy, "field 'vipRecy'");
    target.vipRecy = finder.castView(view, R.id.vipRecy, "field 'vipRecy'");
    // One lookup serves both the field and the listener, so the description string mentions both.
    view = finder.findRequiredView(source, R.id.confimBtn, "field 'confimBtn' and method 'click'");
    target.confimBtn = finder.castView(view, R.id.confimBtn, "field 'confimBtn'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // re-enabled on the main thread, so a quick double tap on confirm reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.isOpenVipTv, "field 'isOpenVipTv'");
    target.isOpenVipTv = finder.castView(view, R.id.isOpenVipTv, "field 'isOpenVipTv'");
    view = finder.findRequiredView(source, R.id.textview2, "field 'textview2'");
    target.textview2 = finder.castView(view, R.id.textview2, "field 'textview2'");
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'");
    target.tvVipName = finder.castView(view, R.id.tv_vip_name, "field 'tvVipName'");
    view = finder.findRequiredView(source, R.id.tv_vip_time, "field 'tvVipTime'");
    target.tvVipTime = finder.castView(view, R.id.tv_vip_time, "field 'tvVipTime'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    // The back images are looked up only to attach listeners; no field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backImg, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.backImg2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the views keep their click listeners, which still reference
    // target.
    target.headRe = null;
    target.headImg = null;
    target.userNameTv = null;
    target.vipImg = null;
    target.vipRecy = null;
    target.confimBtn = null;
    target.isOpenVipTv = null;
    target.textview2 = null;
    target.textview = null;
    target.tvVipName = null;
    target.tvVipTime = null;
    target.llContent = null;
    target.imgVip = null;
  }
}
