/*
 * Connects KnowLedgeDetailActivity's view fields to the inflated layout and wires up its click
 * handling. bind looks up each required view by id through the Finder, casts it to the field's
 * widget type and stores it on the target. The reduce, add and submit views also get a
 * DebouncingOnClickListener that forwards to target.click, which tells them apart by view id.
 * unbind clears the same twelve fields so the activity stops holding the views.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

/**
 * T is bounded to KnowLedgeDetailActivity, so the binder can write the activity's package-private
 * view fields and call its click method directly.
 */
public class KnowLedgeDetailActivity$$ViewBinder<T extends KnowLedgeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is not in the layout, so
    // every id used here must exist there. The description string only appears in that error
    // message.
    view = finder.findRequiredView(source, R.id.detailCostTv, "field 'detailCostTv'");
    target.detailCostTv = (TextView) finder.castView(view, R.id.detailCostTv, "field 'detailCostTv'");
    view = finder.findRequiredView(source, R.id.tv_vip_free_tag, "field 'tvVipFreeTag'");
    target.tvVipFreeTag = (TextView) finder.castView(view, R.id.tv_vip_free_tag, "field 'tvVipFreeTag'");
    view = finder.findRequiredView(source, R.id.detailBtn, "field 'detailBtn' and method 'click'");
    target.detailBtn = (Button) finder.castView(view, R.id.detailBtn, "field 'detailBtn'");
    // The debouncing listener ignores further clicks until its posted re-enable has run on the
    // main thread. A fast double tap on the submit button therefore starts one user-data request,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativelayout, "field 'relativelayout'");
    target.relativelayout = (RelativeLayout) finder.castView(view, R.id.relativelayout, "field 'relativelayout'");
    view = finder.findRequiredView(source, R.id.detailTitleTv, "field 'detailTitleTv'");
    target.detailTitleTv = (TextView) finder.castView(view, R.id.detailTitleTv, "field 'detailTitleTv'");
    view = finder.findRequiredView(source, R.id.detailContentLL, "field 'detailContentLL'");
    target.detailContentLL = (LinearLayout) finder.castView(view, R.id.detailContentLL, "field 'detailContentLL'");
    view = finder.findRequiredView(source, R.id.detailTitleLL, "field 'detailTitleLL'");
    target.detailTitleLL = (LinearLayout) finder.castView(view, R.id.detailTitleLL, "field 'detailTitleLL'");
    view = finder.findRequiredView(source, R.id.detailReduceImg, "field 'detailReduceImg' and method 'click'");
    target.detailReduceImg = (ImageView) finder.castView(view, R.id.detailReduceImg, "field 'detailReduceImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailCountTv, "field 'detailCountTv'");
    // detailCountTv is cast to EditText because the activity attaches a text watcher to it and
    // reads typed quantities from it.
    target.detailCountTv = (EditText) finder.castView(view, R.id.detailCountTv, "field 'detailCountTv'");
    view = finder.findRequiredView(source, R.id.detailAddImg, "field 'detailAddImg' and method 'click'");
    target.detailAddImg = (ImageView) finder.castView(view, R.id.detailAddImg, "field 'detailAddImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.countLL, "field 'countLL'");
    target.countLL = (LinearLayout) finder.castView(view, R.id.countLL, "field 'countLL'");
    view = finder.findRequiredView(source, R.id.detailTv, "field 'detailTv'");
    target.detailTv = (TextView) finder.castView(view, R.id.detailTv, "field 'detailTv'");
  }

  @Override
  public void unbind(T target) {
    target.detailCostTv = null;
    target.tvVipFreeTag = null;
    target.detailBtn = null;
    target.relativelayout = null;
    target.detailTitleTv = null;
    target.detailContentLL = null;
    target.detailTitleLL = null;
    target.detailReduceImg = null;
    target.detailCountTv = null;
    target.detailAddImg = null;
    target.countLL = null;
    target.detailTv = null;
  }
}
