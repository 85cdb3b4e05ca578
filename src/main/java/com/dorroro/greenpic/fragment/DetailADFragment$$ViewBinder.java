/*
 * Binds DetailADFragment's tab strip and view pager from its layout by id as required views, cast
 * to their field types. unbind nulls both fields, so they are usable only between the two calls.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;

public class DetailADFragment$$ViewBinder<T extends com.dorroro.greenpic.fragment.DetailADFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.detailAdTab = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.detailAdTab, "field 'detailAdTab'"), R.id.detailAdTab, "field 'detailAdTab'");
        target.detailAdVp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.detailAdVp, "field 'detailAdVp'"), R.id.detailAdVp, "field 'detailAdVp'");
    }

    @Override
    public void unbind(T target) {
        target.detailAdTab = null;
        target.detailAdVp = null;
    }
}
