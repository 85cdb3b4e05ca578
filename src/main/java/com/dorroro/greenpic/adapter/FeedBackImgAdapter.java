/*
 * Binds a grid of picked media plus an optional trailing add cell. The owner supplies the list
 * through setList. getItemCount and getItemViewType decide whether the add cell exists.
 * onBindViewHolder loads picture cells with Glide and routes add, delete and item taps to three
 * owner callbacks. A delete changes the shared list directly and refreshes the cells before
 * ItemDelete hears of it.
 */
package com.dorroro.greenpic.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorroro.greenpic.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片（或视频）的格子：已选的每项一格，带删除角标；未满 selectMax 时末尾多一个“添加”格。The list
 * given to setList is kept itself, not copied, so the owner's changes show after notifyDataSetChanged;
 * a delete removes the item from that list and then reports its index.
 */
public class FeedBackImgAdapter extends RecyclerView.Adapter<FeedBackImgAdapter.ViewHolder> {

    /**
     * Used only to tell the add cell from picture cells; both inflate the same layout.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked items: once the list reaches it, the add cell disappears. The default is 9 and
     * can be changed through setSelectMax.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private ItemDelete itemDelete;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface ItemDelete {
        void onitemDetele(int position);
    }

    public FeedBackImgAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Must not be null, because getItemCount reads its size.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setItemDelete(ItemDelete itemDelete) {
        this.itemDelete = itemDelete;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 3 items gives 4 cells, with the add cell at index 3; with 9
        // items there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Index list.size() exists only when getItemCount added the add cell, so a full list never
        // yields TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both types share one layout; onBindViewHolder tells them apart by type.
        return new ViewHolder(mInflater.inflate(R.layout.item_feedbackimg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImg.setImageResource(R.mipmap.icon_addpic);
            // A recycled holder may have been a picture cell, so the delete mark is hidden and the
            // cell's click listener replaced.
            holder.mDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // The add cell has no media, so binding stops before list.get.
            return;
        }
        holder.mDel.setVisibility(View.VISIBLE);
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, because an earlier delete can leave the bound
                // position stale.
                int index = holder.getAdapterPosition();
                // Ignores taps on a cell already on its way out and indexes past the list.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds every cell from index to the end, the add cell included. Example:
                    // with 4 items, deleting index 1 leaves 3, so cells 1 to 3 are refreshed, the
                    // last being the add cell.
                    notifyItemRangeChanged(index, list.size() + 1 - index);
                    if (itemDelete != null) {
                        // The owner gets the old index of an item already removed from the shared
                        // list.
                        itemDelete.onitemDetele(index);
                    }
                }
            }
        });
        LocalMedia media = list.get(position);
        // A compressed item shows its compressed file; any other item shows its original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext())
                .load(PictureMimeType.isContent(path) ? Uri.parse(path) : path)
                .centerCrop()
                .into(holder.mImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at tap time and can be RecyclerView.NO_POSITION while
                    // the cell is being removed.
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDel;

        public ViewHolder(View view) {
            super(view);
            // fiv shows the picture or the add icon, and iv_del is the delete mark.
            mImg = view.findViewById(R.id.fiv);
            mDel = view.findViewById(R.id.iv_del);
        }
    }
}
