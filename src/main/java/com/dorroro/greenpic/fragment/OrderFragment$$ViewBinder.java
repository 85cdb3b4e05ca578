/*
 * Binds OrderFragment's listRecy and smartLayout: bind finds each required view by resource id in
 * source and casts it into the matching field, and fails if a view is missing.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'");

    target.listRecy = finder.castView(view, R.id.listRecy, "field 'listRecy'");

    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");

    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");

  }

  @Override
  public void unbind(final T target) {

    // After unbind both fields are null, so the fragment must not use them until bind runs again.
    target.listRecy = null;

    target.smartLayout = null;

  }
}
