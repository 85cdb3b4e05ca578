/*
 * Binds the tab strip and pager of SHActivity: bind finds each required id, casts it to the
 * target's field type and stores it, and unbind clears both fields to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;

public class SHActivity$$ViewBinder<T extends SHActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shTab, "field 'shTab'");
    target.shTab = finder.castView(view, R.id.shTab, "field 'shTab'");
    view = finder.findRequiredView(source, R.id.shVp, "field 'shVp'");
    target.shVp = finder.castView(view, R.id.shVp, "field 'shVp'");
  }

  @Override
  public void unbind(T target) {
    target.shTab = null;
    target.shVp = null;
  }
}
