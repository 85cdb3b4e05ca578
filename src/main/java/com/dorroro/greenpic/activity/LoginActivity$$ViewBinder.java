/*
 * Binds the login layout's views into LoginActivity's fields and routes taps on the send-code
 * label and the login button to the activity's click method. bind looks up each required view in
 * the source by id, casts it to the field's type and stores it. unbind nulls the same five fields.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loginNotice, "field 'loginNotice'");
    target.loginNotice = finder.castView(view, R.id.loginNotice, "field 'loginNotice'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.loginPhoneEt, "field 'loginPhoneEt'");
    target.loginPhoneEt = finder.castView(view, R.id.loginPhoneEt, "field 'loginPhoneEt'");
    view = finder.findRequiredView(source, R.id.loginVCodeEt, "field 'loginVCodeEt'");
    target.loginVCodeEt = finder.castView(view, R.id.loginVCodeEt, "field 'loginVCodeEt'");
    // The description names both a field and a method because this view is stored and also given a
    // click listener.
    view = finder.findRequiredView(source, R.id.loginVCodeTv1, "field 'loginVCodeTv' and method 'click'");
    target.loginVCodeTv = finder.castView(view, R.id.loginVCodeTv1, "field 'loginVCodeTv'");
    // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeated taps, so one
    // tap leads to one call of click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // The login button is not stored in a field, only given a listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.loginBtn, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginNotice = null;
    target.check = null;
    target.loginPhoneEt = null;
    target.loginVCodeEt = null;
    target.loginVCodeTv = null;
  }
}
