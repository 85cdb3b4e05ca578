/*
 * Wires StoreFragment's header, tab strip and pager views to its fields by resource id, and routes
 * taps on the menu and search icons to its click method. bind looks up each id in the given
 * source, casts the view to the field's type and stores it. unbind sets every field back to null
 * so the fragment no longer holds its views.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;

public class StoreFragment$$ViewBinder<T extends StoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id bound here.
    view = (View) finder.findRequiredView(source, R.id.storeMenuImg, "field 'storeMenuImg' and method 'click'");
    target.storeMenuImg = (ImageView) finder.castView(view, R.id.storeMenuImg, "field 'storeMenuImg'");
    // DebouncingOnClickListener drops taps that come in quick succession after the first, so a
    // burst of taps calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.storeSearchImg, "field 'storeSearchImg' and method 'click'");
    target.storeSearchImg = (ImageView) finder.castView(view, R.id.storeSearchImg, "field 'storeSearchImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.storeHeadRe = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.storeHeadRe, "field 'storeHeadRe'"), R.id.storeHeadRe, "field 'storeHeadRe'");
    target.storeTab = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.storeTab, "field 'storeTab'"), R.id.storeTab, "field 'storeTab'");
    target.storeAdVp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.storeAdVp, "field 'storeAdVp'"), R.id.storeAdVp, "field 'storeAdVp'");
  }

  @Override
  public void unbind(T target) {
    target.storeMenuImg = null;
    target.storeSearchImg = null;
    target.storeHeadRe = null;
    target.storeTab = null;
    target.storeAdVp = null;
  }
}
