/*
 * Binds WebViewActivity's mWebView field to the layout view with id webview, and sets it back to
 * null on unbind.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
