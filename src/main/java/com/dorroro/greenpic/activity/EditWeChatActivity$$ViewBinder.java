/*
 * Wires the WeChat binding screen's views into an EditWeChatActivity. bind finds each required
 * view by id in the source and casts it into the target's field. It also routes clicks on the save
 * button and the authorization button to target.click. unbind clears the four view fields so the
 * activity no longer holds those views.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class EditWeChatActivity$$ViewBinder<T extends EditWeChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so every id looked up here must exist
    // in the bound layout.
    view = finder.findRequiredView(source, R.id.editAccountEt, "field 'editAccountEt'");
    target.editAccountEt = finder.castView(view, R.id.editAccountEt, "field 'editAccountEt'");
    view = finder.findRequiredView(source, R.id.editNameEt, "field 'editNameEt'");
    target.editNameEt = finder.castView(view, R.id.editNameEt, "field 'editNameEt'");
    view = finder.findRequiredView(source, R.id.editMobileEt, "field 'editMobileEt'");
    target.editMobileEt = finder.castView(view, R.id.editMobileEt, "field 'editMobileEt'");
    view = finder.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'click'");
    target.editBtn = finder.castView(view, R.id.editBtn, "field 'editBtn'");
    // The debouncing listener drops a repeat click that comes in while one is being handled, so a
    // fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginWeChat, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editAccountEt = null;
    target.editNameEt = null;
    target.editMobileEt = null;
    target.editBtn = null;
  }
}
