/*
 * Binds SearchActivity's seven widget fields to views in its layout, and hooks two of them to the
 * activity's click handler. bind looks each view up by id in the source and casts it into the
 * field's type. For the search and delete views it also installs a listener that forwards to
 * target.click. unbind clears the fields.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.searchContentEt = finder.castView(finder.findRequiredView(source, R.id.searchContentEt, "field 'searchContentEt'"), R.id.searchContentEt, "field 'searchContentEt'");
    // The description names both the field and the method, so a missing view is reported as
    // breaking both bindings. The same view then receives the listener.
    view = finder.findRequiredView(source, R.id.searchSearchTv, "field 'searchSearchTv' and method 'click'");
    target.searchSearchTv = finder.castView(view, R.id.searchSearchTv, "field 'searchSearchTv'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one; otherwise click sees every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.searchDeleteImg, "field 'searchDeleteImg' and method 'click'");
    target.searchDeleteImg = finder.castView(view, R.id.searchDeleteImg, "field 'searchDeleteImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.searchLabel = finder.castView(finder.findRequiredView(source, R.id.searchLabel, "field 'searchLabel'"), R.id.searchLabel, "field 'searchLabel'");
    target.linearlayout = finder.castView(finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'"), R.id.linearlayout, "field 'linearlayout'");
    target.searchClearImg = finder.castView(finder.findRequiredView(source, R.id.searchClearImg, "field 'searchClearImg'"), R.id.searchClearImg, "field 'searchClearImg'");
    target.mainLinearLayout = finder.castView(finder.findRequiredView(source, R.id.mainLinearLayout, "field 'mainLinearLayout'"), R.id.mainLinearLayout, "field 'mainLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.searchContentEt = null;
    target.searchSearchTv = null;
    target.searchDeleteImg = null;
    target.searchLabel = null;
    target.linearlayout = null;
    target.searchClearImg = null;
    target.mainLinearLayout = null;
  }
}
