/*
 * Binds the tab strip and the pager of a MainADFragment by id, and sets both back to null on
 * unbind.
 */
package com.dorroro.greenpic.fragment;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class MainADFragment$$ViewBinder<T extends com.dorroro.greenpic.fragment.MainADFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mainAdTab = finder.castView(finder.findRequiredView(source, R.id.mainAdTab, "field 'mainAdTab'"), R.id.mainAdTab, "field 'mainAdTab'");
    target.mainAdVp = finder.castView(finder.findRequiredView(source, R.id.mainAdVp, "field 'mainAdVp'"), R.id.mainAdVp, "field 'mainAdVp'");
  }

  @Override
  public void unbind(T target) {
    target.mainAdTab = null;
    target.mainAdVp = null;
  }
}
