/*
 * Binds the eight views of the ad preview screen. bind looks up each required id in turn, casts it
 * to the type of the target's field and stores it, with no click listeners attached. unbind sets
 * the same eight fields back to null. The target's initView and lifecycle methods dereference
 * these fields, so bind has to run before them.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import xyz.doikki.videoplayer.player.VideoView;

public class PreviewADActivity$$ViewBinder<T extends PreviewADActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks the id. castView fails
    // the same way if the view does not match the field type, for example the VideoView stored in
    // player.
    view = finder.findRequiredView(source, R.id.detailTitleTv, "field 'detailTitleTv'");
    target.detailTitleTv = finder.castView(view, R.id.detailTitleTv, "field 'detailTitleTv'");
    view = finder.findRequiredView(source, R.id.detailBanner, "field 'detailBanner'");
    target.detailBanner = finder.castView(view, R.id.detailBanner, "field 'detailBanner'");
    view = finder.findRequiredView(source, R.id.detailContentTv, "field 'detailContentTv'");
    target.detailContentTv = finder.castView(view, R.id.detailContentTv, "field 'detailContentTv'");
    view = finder.findRequiredView(source, R.id.detailCreateTimeTv, "field 'detailCreateTimeTv'");
    target.detailCreateTimeTv = finder.castView(view, R.id.detailCreateTimeTv, "field 'detailCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.detailDuringTv, "field 'detailDuringTv'");
    target.detailDuringTv = finder.castView(view, R.id.detailDuringTv, "field 'detailDuringTv'");
    view = finder.findRequiredView(source, R.id.detailCost, "field 'detailCost'");
    target.detailCost = finder.castView(view, R.id.detailCost, "field 'detailCost'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.player, "field 'player'");
    target.player = finder.castView(view, R.id.player, "field 'player'");
  }

  @Override
  public void unbind(T target) {
    target.detailTitleTv = null;
    target.detailBanner = null;
    target.detailContentTv = null;
    target.detailCreateTimeTv = null;
    target.detailDuringTv = null;
    target.detailCost = null;
    target.smartLayout = null;
    target.player = null;
  }
}
