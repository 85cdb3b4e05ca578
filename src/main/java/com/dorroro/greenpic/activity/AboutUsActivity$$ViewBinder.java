/*
 * Wires AboutUsActivity's about text view after inflation: bind finds R.id.aboutTv and stores it
 * in the target, and unbind drops the reference.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

/**
 * Binds R.id.aboutTv to AboutUsActivity.aboutTv.
 */
public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the inflated layout lacks this id, so a missing view fails at
    // bind time.
    view = finder.findRequiredView(source, R.id.aboutTv, "field 'aboutTv'");
    target.aboutTv = (TextView) finder.castView(view, R.id.aboutTv, "field 'aboutTv'");
  }

  @Override
  public void unbind(T target) {
    target.aboutTv = null;
  }
}
