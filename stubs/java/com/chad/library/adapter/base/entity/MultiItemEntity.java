// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): the item type that
// BaseMultiItemQuickAdapter picks a row layout by.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
