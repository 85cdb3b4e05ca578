/*
 * Binds the list and the refresh layout of a FeedBackListFragment by id, and sets both back to
 * null on unbind.
 */
package com.dorroro.greenpic.fragment;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class FeedBackListFragment$$ViewBinder<T extends com.dorroro.greenpic.fragment.FeedBackListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.listRecy = finder.castView(finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'"), R.id.listRecy, "field 'listRecy'");
    target.smartLayout = finder.castView(finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listRecy = null;
    target.smartLayout = null;
  }
}
