/*
 * Wires SearchResultActivity2's view fields to the matching views in its layout and routes taps on
 * the search button into the activity's click method. Unbind clears the same four fields, so the
 * activity no longer holds references to those views.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity2$$ViewBinder<T extends SearchResultActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchContentEt, "field 'searchContentEt'");
    target.searchContentEt = (EditText) finder.castView(view, R.id.searchContentEt, "field 'searchContentEt'");
    // findRequiredView fails if the id is absent, so the layout must contain every id used here.
    // The search button is the only view here that also gets a listener.
    view = finder.findRequiredView(source, R.id.searchSearchTv, "field 'searchSearchTv' and method 'click'");
    target.searchSearchTv = (TextView) finder.castView(view, R.id.searchSearchTv, "field 'searchSearchTv'");
    // The debouncing listener filters out near-simultaneous repeat taps before forwarding to
    // click, so one tap leads to one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'");
    target.listRecy = (RecyclerView) finder.castView(view, R.id.listRecy, "field 'listRecy'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
  }

  @Override
  public void unbind(T target) {
    target.searchContentEt = null;
    target.searchSearchTv = null;
    target.listRecy = null;
    target.smartLayout = null;
  }
}
