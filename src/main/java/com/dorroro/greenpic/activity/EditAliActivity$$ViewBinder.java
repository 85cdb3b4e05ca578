/*
 * Connects the screen's three text fields, its button and its container layout to the views with
 * matching ids in the source, and routes the button's clicks to the activity's click method. bind
 * must run before the activity reads these fields. unbind sets them back to null so the activity
 * no longer holds the views.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class EditAliActivity$$ViewBinder<T extends EditAliActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the layout has no view with
    // this id, so a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.editAccountEt, "field 'editAccountEt'");
    target.editAccountEt = finder.castView(view, R.id.editAccountEt, "field 'editAccountEt'");
    view = finder.findRequiredView(source, R.id.editNameEt, "field 'editNameEt'");
    target.editNameEt = finder.castView(view, R.id.editNameEt, "field 'editNameEt'");
    view = finder.findRequiredView(source, R.id.editMobileEt, "field 'editMobileEt'");
    target.editMobileEt = finder.castView(view, R.id.editMobileEt, "field 'editMobileEt'");
    // This view is both a field and the click source, so the description names both.
    view = finder.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'click'");
    target.editBtn = finder.castView(view, R.id.editBtn, "field 'editBtn'");
    // The debouncing listener ignores quick repeat taps, so one double tap does not reach click
    // twice and open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.LL1, "field 'LL1'");
    target.LL1 = finder.castView(view, R.id.LL1, "field 'LL1'");
  }

  @Override public void unbind(T target) {
    target.editAccountEt = null;
    target.editNameEt = null;
    target.editMobileEt = null;
    target.editBtn = null;
    target.LL1 = null;
  }
}
