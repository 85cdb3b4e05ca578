/*
 * Binds the PDF view (id loadPdfView) into the activity's field, casting it to the field's type. A
 * missing id fails with an error naming the field. unbind nulls the field.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class OpenPdfActivity$$ViewBinder<T extends com.dorroro.greenpic.activity.OpenPdfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadPdfView, "field 'loadPdfView'");
    target.loadPdfView = finder.castView(view, R.id.loadPdfView, "field 'loadPdfView'");
  }

  @Override
  public void unbind(T target) {
    target.loadPdfView = null;
  }
}
