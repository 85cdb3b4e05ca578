/*
 * Binds the feedback-list screen's tab strip and pager from the inflated layout to the activity's
 * fields, and clears both fields again on unbind.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;

public class FeedBackListActivity$$ViewBinder<T extends com.dorroro.greenpic.activity.FeedBackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without listTab or listVp cannot bind without an error.
    view = finder.findRequiredView(source, R.id.listTab, "field 'listTab'");
    target.listTab = finder.<SlidingTabLayout>castView(view, R.id.listTab, "field 'listTab'");
    view = finder.findRequiredView(source, R.id.listVp, "field 'listVp'");
    target.listVp = finder.<ViewPager>castView(view, R.id.listVp, "field 'listVp'");
  }

  @Override
  public void unbind(T target) {
    target.listTab = null;
    target.listVp = null;
  }
}
