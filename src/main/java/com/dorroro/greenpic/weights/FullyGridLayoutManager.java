package com.dorroro.greenpic.weights;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for RecyclerViews inside a ScrollView: the list does not scroll by itself, so the outer
 * ScrollView gets every drag, and under the ScrollView's unbounded height GridLayoutManager's
 * auto-measure lays out and measures all rows, so the list is as tall as all its items.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
