/*
 * Binds the address screen's five views into the activity's fields and wires the add button to the
 * activity's click method. unbind nulls the same five fields, so the activity must not touch them
 * after unbind.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class MyReactiveAddressActivity$$ViewBinder<T extends MyReactiveAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id, so
    // every id looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'");
    // castView casts the found view to the target field's type and fails with the same field name
    // if the types do not match.
    target.listRecy = finder.castView(view, R.id.listRecy, "field 'listRecy'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.ll_permission, "field 'llPermission'");
    // llPermission is a plain View field, so no cast is needed.
    target.llPermission = view;
    view = finder.findRequiredView(source, R.id.tv_permission_name, "field 'tvPermissionName'");
    target.tvPermissionName = finder.castView(view, R.id.tv_permission_name, "field 'tvPermissionName'");
    view = finder.findRequiredView(source, R.id.tv_permission_explain, "field 'tvPermissionExplain'");
    target.tvPermissionExplain = finder.castView(view, R.id.tv_permission_explain, "field 'tvPermissionExplain'");
    view = finder.findRequiredView(source, R.id.addAddressBtn, "method 'click'");
    // The debouncing listener ignores clicks that arrive in quick succession and passes the tapped
    // button view on to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listRecy = null;
    target.smartLayout = null;
    target.llPermission = null;
    target.tvPermissionName = null;
    target.tvPermissionExplain = null;
  }
}
