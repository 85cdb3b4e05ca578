/*
 * Wires the change-mobile screen's views into the activity's fields through ButterKnife. bind
 * finds each required view by id in the source and casts it into the matching field. The send-code
 * text and the confirm button both get debounced click listeners that call the activity's single
 * click method, which tells them apart by view id. unbind nulls the same five fields that bind
 * filled.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class ChangeMobileActivity$$ViewBinder<T extends ChangeMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.sendVcodeTv, "field 'sendVcodeTv' and method 'click'");
    target.sendVcodeTv = finder.castView(view, R.id.sendVcodeTv, "field 'sendVcodeTv'");
    // The debouncing listener filters rapid repeated taps before they reach click, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vcodeEt, "field 'vcodeEt'");
    target.vcodeEt = finder.castView(view, R.id.vcodeEt, "field 'vcodeEt'");
    view = finder.findRequiredView(source, R.id.confimBtn, "field 'confimBtn' and method 'click'");
    target.confimBtn = finder.castView(view, R.id.confimBtn, "field 'confimBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.LL1, "field 'LL1'");
    target.LL1 = finder.castView(view, R.id.LL1, "field 'LL1'");
  }

  /**
   * Clearing the references stops the activity from holding on to views after they are released;
   * every field set in bind is reset here.
   */
  @Override public void unbind(T target) {
    target.phoneEt = null;
    target.sendVcodeTv = null;
    target.vcodeEt = null;
    target.confimBtn = null;
    target.LL1 = null;
  }
}
