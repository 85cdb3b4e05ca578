/*
 * Binds AboutFragment's views through ButterKnife and clears them again. bind looks up six
 * required views by id, casts each to its field's type and stores it on the fragment. Four of
 * them, the menu image and the three text links, also get a debouncing click listener that
 * forwards to the fragment's click method. unbind sets all six fields back to null.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        // The view is kept in the local so the listener can be attached after the cast.
        view = (View) finder.findRequiredView(source, R.id.storeMenuImg, "field 'storeMenuImg' and method 'click'");
        target.storeMenuImg = (ImageView) finder.castView(view, R.id.storeMenuImg, "field 'storeMenuImg'");
        // The debouncing listener filters rapid repeat taps before it calls click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // storeHeadRe and aboutTv are bound without listeners, since click handles neither id.
        target.storeHeadRe = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.storeHeadRe, "field 'storeHeadRe'"), R.id.storeHeadRe, "field 'storeHeadRe'");
        target.aboutTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aboutTv, "field 'aboutTv'"), R.id.aboutTv, "field 'aboutTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'click'");
        target.tv1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'click'");
        target.tv2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'click'");
        target.tv_3 = (TextView) finder.castView(view, R.id.tv_3, "field 'tv_3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the fragment's references to the released views.
        target.storeMenuImg = null;
        target.storeHeadRe = null;
        target.aboutTv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv_3 = null;
    }
}
