/*
 * Callback for a long press on a RecyclerView item, with its holder, position and view.
 */
package com.dorroro.greenpic.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder vh, int position, View view);
}
