/*
 * Binds BotanyFragment's tag layout, list and refresh layout by id through ButterKnife, casting
 * each to its field's type, and sets the three fields back to null in unbind. None of these views
 * gets a click listener here.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.weights.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BotanyFragment$$ViewBinder<T extends BotanyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the field description when the id is absent from the layout.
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
