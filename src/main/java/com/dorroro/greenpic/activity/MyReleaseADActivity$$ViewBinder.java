/*
 * Binds the segment tab bar (id tl_3) and the view pager into the activity's fields, casting each
 * view to its field's type. A missing id or wrong type fails with an error naming the field.
 * unbind nulls both fields.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class MyReleaseADActivity$$ViewBinder<T extends com.dorroro.greenpic.activity.MyReleaseADActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_3, "field 'mTabLayout_3'");
    target.mTabLayout_3 = finder.castView(view, R.id.tl_3, "field 'mTabLayout_3'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout_3 = null;
    target.viewpager = null;
  }
}
