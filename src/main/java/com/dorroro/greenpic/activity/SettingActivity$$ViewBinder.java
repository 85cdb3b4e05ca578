/*
 * Binds SettingActivity's push toggle image to its layout view and forwards debounced taps on it
 * to the activity's click method. Unbind sets the field back to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id must exist in the layout, or binding fails.
    view = finder.findRequiredView(source, R.id.setPushBtn, "field 'setPushBtn' and method 'click'");
    target.setPushBtn = (ImageView) finder.castView(view, R.id.setPushBtn, "field 'setPushBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.setPushBtn = null;
  }
}
