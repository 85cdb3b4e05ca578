/*
 * Wires the views of the web screen's layout into WebViewActivity2's fields and sends taps on the
 * drawer rows to its click method. bind looks each view up by id in source, casts it to the
 * field's type and stores it, and gives six row containers a debounced listener that passes the
 * tapped view to target.click(View). unbind clears the same 22 fields.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class WebViewActivity2$$ViewBinder<T extends com.dorroro.greenpic.activity.WebViewActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so it only holds the view found by the most recent
    // findRequiredView call.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in source,
    // so every id below must exist in the layout; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.padding_web, "field 'mPaddingWeb'");
    // mPaddingWeb is a plain View field, so the view is stored without a cast.
    target.mPaddingWeb = view;
    view = finder.findRequiredView(source, R.id.mineADImg, "field 'mineADImg'");
    target.mineADImg = finder.castView(view, R.id.mineADImg, "field 'mineADImg'");
    view = finder.findRequiredView(source, R.id.mineADTv, "field 'mineADTv'");
    target.mineADTv = finder.castView(view, R.id.mineADTv, "field 'mineADTv'");
    // The description names both the field and the click method because this view is stored and
    // also gets a listener; a missing id fails for both at this single lookup.
    view = finder.findRequiredView(source, R.id.mineADLL, "field 'mineADLL' and method 'click'");
    target.mineADLL = finder.castView(view, R.id.mineADLL, "field 'mineADLL'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMianImg, "field 'mineMianImg'");
    target.mineMianImg = finder.castView(view, R.id.mineMianImg, "field 'mineMianImg'");
    view = finder.findRequiredView(source, R.id.mineMianTv, "field 'mineMianTv'");
    target.mineMianTv = finder.castView(view, R.id.mineMianTv, "field 'mineMianTv'");
    view = finder.findRequiredView(source, R.id.mineMianRe, "field 'mineMianRe' and method 'click'");
    target.mineMianRe = finder.castView(view, R.id.mineMianRe, "field 'mineMianRe'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineBuyImg, "field 'mineBuyImg'");
    target.mineBuyImg = finder.castView(view, R.id.mineBuyImg, "field 'mineBuyImg'");
    view = finder.findRequiredView(source, R.id.mineBuyTv, "field 'mineBuyTv'");
    target.mineBuyTv = finder.castView(view, R.id.mineBuyTv, "field 'mineBuyTv'");
    view = finder.findRequiredView(source, R.id.mineBuyRe, "field 'mineBuyRe' and method 'click'");
    target.mineBuyRe = finder.castView(view, R.id.mineBuyRe, "field 'mineBuyRe'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMineImg, "field 'mineMineImg'");
    target.mineMineImg = finder.castView(view, R.id.mineMineImg, "field 'mineMineImg'");
    view = finder.findRequiredView(source, R.id.mineMineTv, "field 'mineMineTv'");
    target.mineMineTv = finder.castView(view, R.id.mineMineTv, "field 'mineMineTv'");
    view = finder.findRequiredView(source, R.id.mineMineRe, "field 'mineMineRe' and method 'click'");
    target.mineMineRe = finder.castView(view, R.id.mineMineRe, "field 'mineMineRe'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineFeedBackImg, "field 'mineFeedBackImg'");
    target.mineFeedBackImg = finder.castView(view, R.id.mineFeedBackImg, "field 'mineFeedBackImg'");
    view = finder.findRequiredView(source, R.id.mineFeedBackTv, "field 'mineFeedBackTv'");
    target.mineFeedBackTv = finder.castView(view, R.id.mineFeedBackTv, "field 'mineFeedBackTv'");
    view = finder.findRequiredView(source, R.id.mineFeedBackRe, "field 'mineFeedBackRe' and method 'click'");
    target.mineFeedBackRe = finder.castView(view, R.id.mineFeedBackRe, "field 'mineFeedBackRe'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineAboutImg, "field 'mineAboutImg'");
    target.mineAboutImg = finder.castView(view, R.id.mineAboutImg, "field 'mineAboutImg'");
    view = finder.findRequiredView(source, R.id.mineAboutTv, "field 'mineAboutTv'");
    target.mineAboutTv = finder.castView(view, R.id.mineAboutTv, "field 'mineAboutTv'");
    view = finder.findRequiredView(source, R.id.mineAboutRe, "field 'mineAboutRe' and method 'click'");
    target.mineAboutRe = finder.castView(view, R.id.mineAboutRe, "field 'mineAboutRe'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The drawer and its left panel are bound last; the activity opens lvLeftLL inside drawLayout
    // from the page and closes it after each row tap.
    view = finder.findRequiredView(source, R.id.lvLeftLL, "field 'lvLeftLL'");
    target.lvLeftLL = finder.castView(view, R.id.lvLeftLL, "field 'lvLeftLL'");
    view = finder.findRequiredView(source, R.id.drawLayout, "field 'drawLayout'");
    target.drawLayout = finder.castView(view, R.id.drawLayout, "field 'drawLayout'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order; the click listeners stay on the
   * views and still refer to target.
   */
  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mPaddingWeb = null;
    target.mineADImg = null;
    target.mineADTv = null;
    target.mineADLL = null;
    target.mineMianImg = null;
    target.mineMianTv = null;
    target.mineMianRe = null;
    target.mineBuyImg = null;
    target.mineBuyTv = null;
    target.mineBuyRe = null;
    target.mineMineImg = null;
    target.mineMineTv = null;
    target.mineMineRe = null;
    target.mineFeedBackImg = null;
    target.mineFeedBackTv = null;
    target.mineFeedBackRe = null;
    target.mineAboutImg = null;
    target.mineAboutTv = null;
    target.mineAboutRe = null;
    target.lvLeftLL = null;
    target.drawLayout = null;
  }
}
