/*
 * Binds AddAddressActivity's eight views in bind and sets each back to null in unbind. One
 * debouncing listener is shared by the region row, the locate text, the default image and the save
 * button. Each of their taps is passed to target.click with the tapped view, which tells them
 * apart by id.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

/**
 * Binds AddAddressActivity's fields and sends the region row, locate, default and save taps to
 * its click through a debounced listener.
 */
public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single listener instance serves all four clickable views, so taps that follow each other
    // too closely are dropped even when they land on different views.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    };
    // Each findRequiredView throws if its id is absent from the layout, so a layout missing any of
    // these views fails here rather than later.
    view = finder.findRequiredView(source, R.id.addNameEt, "field 'addNameEt'");
    target.addNameEt = (EditText) finder.castView(view, R.id.addNameEt, "field 'addNameEt'");
    view = finder.findRequiredView(source, R.id.addMobileEt, "field 'addMobileEt'");
    target.addMobileEt = (EditText) finder.castView(view, R.id.addMobileEt, "field 'addMobileEt'");
    view = finder.findRequiredView(source, R.id.addAreaTv, "field 'addAreaTv'");
    target.addAreaTv = (TextView) finder.castView(view, R.id.addAreaTv, "field 'addAreaTv'");
    // The description names both the field and the click method for the error text; view still
    // holds the found view when the listener is attached after the cast.
    view = finder.findRequiredView(source, R.id.addAreaLL, "field 'addAreaLL' and method 'click'");
    target.addAreaLL = (LinearLayout) finder.castView(view, R.id.addAreaLL, "field 'addAreaLL'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.addLocationTv, "field 'addLocationTv' and method 'click'");
    target.addLocationTv = (TextView) finder.castView(view, R.id.addLocationTv, "field 'addLocationTv'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.addDetailEt, "field 'addDetailEt'");
    target.addDetailEt = (EditText) finder.castView(view, R.id.addDetailEt, "field 'addDetailEt'");
    view = finder.findRequiredView(source, R.id.addDefaultImg, "field 'addDefaultImg' and method 'click'");
    target.addDefaultImg = (ImageView) finder.castView(view, R.id.addDefaultImg, "field 'addDefaultImg'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.addSaveBtn, "field 'addSaveBtn' and method 'click'");
    target.addSaveBtn = (TextView) finder.castView(view, R.id.addSaveBtn, "field 'addSaveBtn'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views themselves.
    target.addNameEt = null;
    target.addMobileEt = null;
    target.addAreaTv = null;
    target.addAreaLL = null;
    target.addLocationTv = null;
    target.addDetailEt = null;
    target.addDefaultImg = null;
    target.addSaveBtn = null;
  }
}
