/*
 * Binds the nine view fields of UnAuditActivity to the views in its layout by id, and clears them
 * again on unbind. bind looks up each id in source through the finder as a required view, then
 * casts it to the field's declared type. The quoted field name is passed to both calls so that a
 * failed lookup or cast can report which field it was. unbind sets the same fields to null so the
 * activity no longer holds the views.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

/**
 * Generic over UnAuditActivity and its subclasses; the target's fields are package-private so this
 * binder, in the same package, can assign them directly.
 */
public class UnAuditActivity$$ViewBinder<T extends UnAuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and each find is followed at once by a
    // cast to the matching field's type.
    View view;
    view = finder.findRequiredView(source, R.id.imgCountsTv, "field 'imgCountsTv'");
    target.imgCountsTv = (TextView) finder.castView(view, R.id.imgCountsTv, "field 'imgCountsTv'");
    view = finder.findRequiredView(source, R.id.imgRecy, "field 'imgRecy'");
    target.imgRecy = (RecyclerView) finder.castView(view, R.id.imgRecy, "field 'imgRecy'");
    view = finder.findRequiredView(source, R.id.videoCountsTv, "field 'videoCountsTv'");
    target.videoCountsTv = (TextView) finder.castView(view, R.id.videoCountsTv, "field 'videoCountsTv'");
    view = finder.findRequiredView(source, R.id.videoRecy, "field 'videoRecy'");
    target.videoRecy = (RecyclerView) finder.castView(view, R.id.videoRecy, "field 'videoRecy'");
    view = finder.findRequiredView(source, R.id.infoNameTv, "field 'infoNameTv'");
    target.infoNameTv = (TextView) finder.castView(view, R.id.infoNameTv, "field 'infoNameTv'");
    view = finder.findRequiredView(source, R.id.infoLDNameTv, "field 'infoLDNameTv'");
    target.infoLDNameTv = (TextView) finder.castView(view, R.id.infoLDNameTv, "field 'infoLDNameTv'");
    view = finder.findRequiredView(source, R.id.infoOtherNameTv, "field 'infoOtherNameTv'");
    target.infoOtherNameTv = (TextView) finder.castView(view, R.id.infoOtherNameTv, "field 'infoOtherNameTv'");
    view = finder.findRequiredView(source, R.id.imgsRe, "field 'imgsRe'");
    target.imgsRe = (RelativeLayout) finder.castView(view, R.id.imgsRe, "field 'imgsRe'");
    view = finder.findRequiredView(source, R.id.videoRe, "field 'videoRe'");
    target.videoRe = (RelativeLayout) finder.castView(view, R.id.videoRe, "field 'videoRe'");
  }

  @Override
  public void unbind(T target) {
    target.imgCountsTv = null;
    target.imgRecy = null;
    target.videoCountsTv = null;
    target.videoRecy = null;
    target.infoNameTv = null;
    target.infoLDNameTv = null;
    target.infoOtherNameTv = null;
    target.imgsRe = null;
    target.videoRe = null;
  }
}
