/*
 * Binds StoreActivityNew's tab strip and view pager fields to their layout views. Unbind sets both
 * fields back to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;

public class StoreActivityNew$$ViewBinder<T extends StoreActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the layout, or binding fails.
    view = finder.findRequiredView(source, R.id.storeTab, "field 'storeTab'");
    target.storeTab = (SlidingTabLayout) finder.castView(view, R.id.storeTab, "field 'storeTab'");
    view = finder.findRequiredView(source, R.id.storeAdVp, "field 'storeAdVp'");
    target.storeAdVp = (ViewPager) finder.castView(view, R.id.storeAdVp, "field 'storeAdVp'");
  }

  @Override
  public void unbind(T target) {
    target.storeTab = null;
    target.storeAdVp = null;
  }
}
