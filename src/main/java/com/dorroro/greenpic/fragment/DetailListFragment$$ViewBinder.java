/*
 * Binds DetailListFragment's RecyclerView and SmartRefreshLayout from its layout by id as required
 * views, cast to their field types; unbind sets both back to null.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailListFragment$$ViewBinder<T extends com.dorroro.greenpic.fragment.DetailListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The id and field description are passed again to castView so that a failed cast can name
        // the view.
        target.listRecy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'"), R.id.listRecy, "field 'listRecy'");
        target.smartLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
    }

    @Override
    public void unbind(T target) {
        target.listRecy = null;
        target.smartLayout = null;
    }
}
