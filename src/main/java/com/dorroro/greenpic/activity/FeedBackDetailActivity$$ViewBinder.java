/*
 * Binds the seven views of the feedback detail screen into fields of a FeedBackDetailActivity.
 * These are the type and content labels, the image grid and the textview hidden with it, the
 * submit time, and the reply block with its text. No listeners are attached here, and unbind sets
 * each of the seven fields back to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class FeedBackDetailActivity$$ViewBinder<T extends FeedBackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the layout must hold all seven ids;
    // castView puts each view into its field's declared type.
    view = finder.findRequiredView(source, R.id.detailMenuTv, "field 'detailMenuTv'");
    target.detailMenuTv = finder.castView(view, R.id.detailMenuTv, "field 'detailMenuTv'");
    view = finder.findRequiredView(source, R.id.detailContentTv, "field 'detailContentTv'");
    target.detailContentTv = finder.castView(view, R.id.detailContentTv, "field 'detailContentTv'");
    view = finder.findRequiredView(source, R.id.detailImgRecy, "field 'detailImgRecy'");
    target.detailImgRecy = finder.castView(view, R.id.detailImgRecy, "field 'detailImgRecy'");
    view = finder.findRequiredView(source, R.id.detailUpdateTimeTv, "field 'detailUpdateTimeTv'");
    target.detailUpdateTimeTv = finder.castView(view, R.id.detailUpdateTimeTv, "field 'detailUpdateTimeTv'");
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.replayLL, "field 'replayLL'");
    target.replayLL = finder.castView(view, R.id.replayLL, "field 'replayLL'");
    view = finder.findRequiredView(source, R.id.replayTv, "field 'replayTv'");
    target.replayTv = finder.castView(view, R.id.replayTv, "field 'replayTv'");
  }

  /**
   * Only the activity's fields are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.detailMenuTv = null;
    target.detailContentTv = null;
    target.detailImgRecy = null;
    target.detailUpdateTimeTv = null;
    target.textview = null;
    target.replayLL = null;
    target.replayTv = null;
  }
}
