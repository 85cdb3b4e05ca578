/*
 * Connects SHDetailActivity's twelve widget fields to views in its inflated layout, and releases
 * them again. ButterKnife calls bind with a Finder and a source. Each view is looked up there by
 * resource id and cast to the field's declared type. unbind later clears the same fields, and
 * every field is null until bind has run.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class SHDetailActivity$$ViewBinder<T extends SHDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. If an id is absent from the source, findRequiredView fails, and
    // the quoted description identifies which field could not be bound. The single view variable
    // is reused for each pair of calls.
    view = finder.findRequiredView(source, R.id.imgCountsTv, "field 'imgCountsTv'");
    target.imgCountsTv = finder.castView(view, R.id.imgCountsTv, "field 'imgCountsTv'");
    view = finder.findRequiredView(source, R.id.imgRecy, "field 'imgRecy'");
    target.imgRecy = finder.castView(view, R.id.imgRecy, "field 'imgRecy'");
    view = finder.findRequiredView(source, R.id.videoCountsTv, "field 'videoCountsTv'");
    target.videoCountsTv = finder.castView(view, R.id.videoCountsTv, "field 'videoCountsTv'");
    view = finder.findRequiredView(source, R.id.videoRecy, "field 'videoRecy'");
    target.videoRecy = finder.castView(view, R.id.videoRecy, "field 'videoRecy'");
    view = finder.findRequiredView(source, R.id.imgsRe, "field 'imgsRe'");
    target.imgsRe = finder.castView(view, R.id.imgsRe, "field 'imgsRe'");
    view = finder.findRequiredView(source, R.id.videoRe, "field 'videoRe'");
    target.videoRe = finder.castView(view, R.id.videoRe, "field 'videoRe'");
    view = finder.findRequiredView(source, R.id.infoNameTv, "field 'infoNameTv'");
    target.infoNameTv = finder.castView(view, R.id.infoNameTv, "field 'infoNameTv'");
    view = finder.findRequiredView(source, R.id.infoLDNameTv, "field 'infoLDNameTv'");
    target.infoLDNameTv = finder.castView(view, R.id.infoLDNameTv, "field 'infoLDNameTv'");
    view = finder.findRequiredView(source, R.id.infoOtherNameTv, "field 'infoOtherNameTv'");
    target.infoOtherNameTv = finder.castView(view, R.id.infoOtherNameTv, "field 'infoOtherNameTv'");
    view = finder.findRequiredView(source, R.id.auditStateTv, "field 'auditStateTv'");
    target.auditStateTv = finder.castView(view, R.id.auditStateTv, "field 'auditStateTv'");
    view = finder.findRequiredView(source, R.id.picNoticeTv, "field 'picNoticeTv'");
    target.picNoticeTv = finder.castView(view, R.id.picNoticeTv, "field 'picNoticeTv'");
    view = finder.findRequiredView(source, R.id.videoNoticeTv, "field 'videoNoticeTv'");
    target.videoNoticeTv = finder.castView(view, R.id.videoNoticeTv, "field 'videoNoticeTv'");
  }

  /**
   * Sets each field bound above back to null, so the activity no longer holds references to the
   * views after unbinding. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imgCountsTv = null;
    target.imgRecy = null;
    target.videoCountsTv = null;
    target.videoRecy = null;
    target.imgsRe = null;
    target.videoRe = null;
    target.infoNameTv = null;
    target.infoLDNameTv = null;
    target.infoOtherNameTv = null;
    target.auditStateTv = null;
    target.picNoticeTv = null;
    target.videoNoticeTv = null;
  }
}
