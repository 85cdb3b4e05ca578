/*
 * Binds the fragment's list and refresh-layout fields to the views with ids listRecy and
 * smartLayout in the given source, and reports an error if either view is missing or cannot be
 * cast; unbind clears both fields.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainADListFragment$$ViewBinder<T extends MainADListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'");
    target.listRecy = (RecyclerView) finder.castView(view, R.id.listRecy, "field 'listRecy'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the fragment's references to the views it was bound to.
    target.listRecy = null;
    target.smartLayout = null;
  }
}
