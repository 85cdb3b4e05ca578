/*
 * Connects the nickname text field and the save button by id and sends debounced button clicks to
 * the activity's click method. unbind sets both fields back to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class EditNickNameActivity$$ViewBinder<T extends EditNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editNicknameEt, "field 'editNicknameEt'");
    target.editNicknameEt = finder.castView(view, R.id.editNicknameEt, "field 'editNicknameEt'");
    // The same view serves as the field and the click source. If it is missing, binding fails with
    // this description.
    view = finder.findRequiredView(source, R.id.nickNameBtn, "field 'nickNameBtn' and method 'click'");
    target.nickNameBtn = finder.castView(view, R.id.nickNameBtn, "field 'nickNameBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editNicknameEt = null;
    target.nickNameBtn = null;
  }
}
