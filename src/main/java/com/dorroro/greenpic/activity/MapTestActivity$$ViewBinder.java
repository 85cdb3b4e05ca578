/*
 * Binds the SVG map view with id chooseProviceView into MapTestActivity's chooseCityView field and
 * nulls the field on unbind. The id and the field name differ, so the description string carries
 * the field name.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.weights.SVGMapView;

public class MapTestActivity$$ViewBinder<T extends MapTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chooseProviceView, "field 'chooseCityView'");
    target.chooseCityView = (SVGMapView) finder.castView(view, R.id.chooseProviceView, "field 'chooseCityView'");
  }

  @Override
  public void unbind(T target) {
    target.chooseCityView = null;
  }
}
