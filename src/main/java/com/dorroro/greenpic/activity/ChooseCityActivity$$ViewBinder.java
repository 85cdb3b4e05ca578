/*
 * Finds the province map view and the selected-city label by id in the source and casts them into
 * the activity's two fields. No click listeners are attached here. unbind sets both fields back to
 * null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chooseCityView, "field 'chooseCityView'");
    target.chooseCityView = finder.castView(view, R.id.chooseCityView, "field 'chooseCityView'");
    view = finder.findRequiredView(source, R.id.chooseCityTv, "field 'chooseCityTv'");
    target.chooseCityTv = finder.castView(view, R.id.chooseCityTv, "field 'chooseCityTv'");
  }

  @Override public void unbind(T target) {
    target.chooseCityView = null;
    target.chooseCityTv = null;
  }
}
