/*
 * Copies the three views of a DataFragment's layout into its fields and clears them again. bind
 * looks each id up in source through the finder as a required view, which fails when the id is
 * absent, and casts it to the field's type. unbind nulls the same three fields, so any newly bound
 * field needs a line in both methods.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.weights.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataFragment$$ViewBinder<T extends com.dorroro.greenpic.fragment.DataFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.labelLayout = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.labelLayout, "field 'labelLayout'"), R.id.labelLayout, "field 'labelLayout'");
        target.listRecy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'"), R.id.listRecy, "field 'listRecy'");
        target.smartLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
    }

    @Override
    public void unbind(T target) {
        target.labelLayout = null;
        target.listRecy = null;
        target.smartLayout = null;
    }
}
