/*
 * Binds ten views of the activity's layout by id into the activity's fields, casting each to its
 * declared widget type, and routes release button clicks through a debouncing listener to the
 * activity's click method. It is used as a pair: bind fills the fields and unbind sets the same
 * ten fields back to null.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class SupplementMaterialActivity$$ViewBinder<T extends SupplementMaterialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description when the layout lacks the id, so a renamed
        // or removed view shows up at bind time rather than as a later null field.
        view = finder.findRequiredView(source, R.id.infoNameTv, "field 'infoNameTv'");
        target.infoNameTv = (TextView) finder.castView(view, R.id.infoNameTv, "field 'infoNameTv'");
        view = finder.findRequiredView(source, R.id.infoLDNameTv, "field 'infoLDNameTv'");
        target.infoLDNameTv = (TextView) finder.castView(view, R.id.infoLDNameTv, "field 'infoLDNameTv'");
        view = finder.findRequiredView(source, R.id.infoOtherNameTv, "field 'infoOtherNameTv'");
        target.infoOtherNameTv = (TextView) finder.castView(view, R.id.infoOtherNameTv, "field 'infoOtherNameTv'");
        view = finder.findRequiredView(source, R.id.oneRecy, "field 'oneRecy'");
        target.oneRecy = (RecyclerView) finder.castView(view, R.id.oneRecy, "field 'oneRecy'");
        view = finder.findRequiredView(source, R.id.twoRecy, "field 'twoRecy'");
        target.twoRecy = (RecyclerView) finder.castView(view, R.id.twoRecy, "field 'twoRecy'");
        view = finder.findRequiredView(source, R.id.threeRecy, "field 'threeRecy'");
        target.threeRecy = (RecyclerView) finder.castView(view, R.id.threeRecy, "field 'threeRecy'");
        view = finder.findRequiredView(source, R.id.videoRecy, "field 'videoRecy'");
        target.videoRecy = (RecyclerView) finder.castView(view, R.id.videoRecy, "field 'videoRecy'");
        view = finder.findRequiredView(source, R.id.releaseBtn, "field 'releaseBtn' and method 'click'");
        target.releaseBtn = (Button) finder.castView(view, R.id.releaseBtn, "field 'releaseBtn'");
        // The debouncing listener drops clicks that come too close together, so a fast double tap
        // on release calls click once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.picNoticeTv, "field 'picNoticeTv'");
        target.picNoticeTv = (TextView) finder.castView(view, R.id.picNoticeTv, "field 'picNoticeTv'");
        view = finder.findRequiredView(source, R.id.videoNoticeTv, "field 'videoNoticeTv'");
        target.videoNoticeTv = (TextView) finder.castView(view, R.id.videoNoticeTv, "field 'videoNoticeTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the detached views be collected; the click listener set
        // in bind stays on the view itself.
        target.infoNameTv = null;
        target.infoLDNameTv = null;
        target.infoOtherNameTv = null;
        target.oneRecy = null;
        target.twoRecy = null;
        target.threeRecy = null;
        target.videoRecy = null;
        target.releaseBtn = null;
        target.picNoticeTv =null;
        target.videoNoticeTv=null;
    }
}
