/*
 * Connects a SearchResultActivity to its layout. bind looks up each required view by resource id
 * and casts it into the matching field of the target. For the four filter tabs it also installs a
 * click listener that forwards to target.click. unbind clears the same fields. bind needs the
 * activity's content view to exist already, because findRequiredView throws when an id is not
 * found.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'");
    target.listRecy = finder.castView(view, R.id.listRecy, "field 'listRecy'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    // The description names both the field and the click method, so an error about a missing view
    // reports both; the same view object then receives the listener.
    view = finder.findRequiredView(source, R.id.dearchTypeTv, "field 'dearchTypeTv' and method 'click'");
    target.dearchTypeTv = finder.castView(view, R.id.dearchTypeTv, "field 'dearchTypeTv'");
    // DebouncingOnClickListener ignores taps that follow too quickly after one it has just
    // accepted, so a rapid double tap on a tab opens its picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.detailApplyTv, "field 'detailApplyTv' and method 'click'");
    target.detailApplyTv = finder.castView(view, R.id.detailApplyTv, "field 'detailApplyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.searchCharacterTv, "field 'searchCharacterTv' and method 'click'");
    target.searchCharacterTv = finder.castView(view, R.id.searchCharacterTv, "field 'searchCharacterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.detailHabitTv, "field 'detailHabitTv' and method 'click'");
    target.detailHabitTv = finder.castView(view, R.id.detailHabitTv, "field 'detailHabitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.noticeTv, "field 'noticeTv'");
    target.noticeTv = finder.castView(view, R.id.noticeTv, "field 'noticeTv'");
    view = finder.findRequiredView(source, R.id.designTv, "field 'designTv'");
    target.designTv = finder.castView(view, R.id.designTv, "field 'designTv'");
    view = finder.findRequiredView(source, R.id.typeCountTv, "field 'typeCountTv'");
    target.typeCountTv = finder.castView(view, R.id.typeCountTv, "field 'typeCountTv'");
    view = finder.findRequiredView(source, R.id.characterTv, "field 'characterTv'");
    target.characterTv = finder.castView(view, R.id.characterTv, "field 'characterTv'");
    view = finder.findRequiredView(source, R.id.usualTv, "field 'usualTv'");
    target.usualTv = finder.castView(view, R.id.usualTv, "field 'usualTv'");
    view = finder.findRequiredView(source, R.id.searchContentEt, "field 'searchContentEt'");
    target.searchContentEt = finder.castView(view, R.id.searchContentEt, "field 'searchContentEt'");
    // The view with id searchClearImg is stored in the field searchDeleteImg, and the description
    // uses the field name.
    view = finder.findRequiredView(source, R.id.searchClearImg, "field 'searchDeleteImg'");
    target.searchDeleteImg = finder.castView(view, R.id.searchClearImg, "field 'searchDeleteImg'");
    // viewEmpty is a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the activity no longer holds references to the
    // released layout.
    target.listRecy = null;
    target.smartLayout = null;
    target.dearchTypeTv = null;
    target.detailApplyTv = null;
    target.searchCharacterTv = null;
    target.detailHabitTv = null;
    target.noticeTv = null;
    target.designTv = null;
    target.typeCountTv = null;
    target.characterTv = null;
    target.usualTv = null;
    target.searchContentEt = null;
    target.searchDeleteImg = null;
    target.viewEmpty = null;
  }
}
