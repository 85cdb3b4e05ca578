/*
 * Looks up the list and its refresh container by id in the given source, casts them and stores
 * them on SubMaterialFragment, and unbind clears both fields. A missing id makes findRequiredView
 * fail with the quoted description.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubMaterialFragment$$ViewBinder<T extends SubMaterialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.listRecy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'"), R.id.listRecy, "field 'listRecy'");
    target.smartLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listRecy = null;
    target.smartLayout = null;
  }
}
