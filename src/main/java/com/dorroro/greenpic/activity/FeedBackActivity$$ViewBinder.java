/*
 * Binds the feedback screen's views into a FeedBackActivity. The two counter labels, the text box
 * and the image grid go into fields. The submit button has no field and only gets a debounced
 * listener that calls target.click. unbind clears only the four fields.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when its id is missing from the layout, so binding stops at the first
    // absent view.
    view = finder.findRequiredView(source, R.id.feedbackCounts, "field 'feedbackCounts'");
    target.feedbackCounts = finder.castView(view, R.id.feedbackCounts, "field 'feedbackCounts'");
    view = finder.findRequiredView(source, R.id.feedbackEt, "field 'feedbackEt'");
    target.feedbackEt = finder.castView(view, R.id.feedbackEt, "field 'feedbackEt'");
    view = finder.findRequiredView(source, R.id.feedbackImgCounts, "field 'feedbackImgCounts'");
    target.feedbackImgCounts = finder.castView(view, R.id.feedbackImgCounts, "field 'feedbackImgCounts'");
    view = finder.findRequiredView(source, R.id.feedbackImgRecy, "field 'feedbackImgRecy'");
    target.feedbackImgRecy = finder.castView(view, R.id.feedbackImgRecy, "field 'feedbackImgRecy'");
    // Debounced so that a quick double tap on submit calls click once instead of sending the
    // feedback twice.
    view = finder.findRequiredView(source, R.id.feedBackBtn, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.feedbackCounts = null;
    target.feedbackEt = null;
    target.feedbackImgCounts = null;
    target.feedbackImgRecy = null;
  }
}
