/*
 * Wires three views of the pop-up screen: bind looks up each required id, casts it into a field of
 * the target and gives it a debouncing click listener. Every listener forwards the clicked view to
 * the target's single click method, which switches on the view id. unbind sets the same three
 * fields back to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class PopActivity$$ViewBinder<T extends PopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so all three
    // ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_ok1, "field 'tv1' and method 'click'");
    target.tv1 = finder.castView(view, R.id.tv_ok1, "field 'tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no1, "field 'tv2' and method 'click'");
    target.tv2 = finder.castView(view, R.id.tv_no1, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contentsx, "field 'tv_contentsx' and method 'click'");
    target.tv_contentsx = finder.castView(view, R.id.tv_contentsx, "field 'tv_contentsx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
    target.tv_contentsx = null;
  }
}
