/*
 * Binds a KnowledgeFragment's six view fields to views in its inflated layout by resource id, and
 * clears them again on unbind. The binder library calls bind once the layout exists and unbind
 * when the views go away; between those calls the fragment can use the fields.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.weights.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeFragment$$ViewBinder<T extends KnowledgeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.labelLayout, "field 'labelLayout'");
        target.labelLayout = (FlowLayout) finder.castView(view, R.id.labelLayout, "field 'labelLayout'");
        view = finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'");
        target.listRecy = (RecyclerView) finder.castView(view, R.id.listRecy, "field 'listRecy'");
        view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
        target.smartLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
        view = finder.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
        target.searchlayout = (LinearLayout) finder.castView(view, R.id.searchlayout, "field 'searchlayout'");
        view = finder.findRequiredView(source, R.id.searchContentEt, "field 'searchContentEt'");
        target.searchContentEt = (EditText) finder.castView(view, R.id.searchContentEt, "field 'searchContentEt'");
        // The layout id searchClearImg fills the field searchDeleteImg, so renaming either one
        // means changing this pair together.
        view = finder.findRequiredView(source, R.id.searchClearImg, "field 'searchDeleteImg'");
        target.searchDeleteImg = (ImageView) finder.castView(view, R.id.searchClearImg, "field 'searchDeleteImg'");
    }

    @Override
    public void unbind(T target) {
        target.labelLayout = null;
        target.listRecy = null;
        target.smartLayout = null;
        target.searchlayout = null;
        target.searchContentEt = null;
        target.searchDeleteImg = null;
    }
}
