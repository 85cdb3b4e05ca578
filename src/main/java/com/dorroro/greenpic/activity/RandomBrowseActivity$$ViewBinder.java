/*
 * Binds the list and refresh layout of the random-browse screen. bind looks up both required ids,
 * casts them into the target's fields and stores them, and unbind clears both fields to null.
 * Either id missing from the layout makes bind fail with the quoted field name.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RandomBrowseActivity$$ViewBinder<T extends RandomBrowseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'");
    target.listRecy = finder.castView(view, R.id.listRecy, "field 'listRecy'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listRecy = null;
    target.smartLayout = null;
  }
}
