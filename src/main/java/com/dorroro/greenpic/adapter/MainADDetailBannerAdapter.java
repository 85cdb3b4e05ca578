/*
 * Shows a list of image URLs in a youth Banner, one full-size ImageView per page. Holders are
 * built in code without a layout file, and each bind loads its URL through Glide with rounded
 * corners.
 */
package com.dorroro.greenpic.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MainADDetailBannerAdapter extends BannerAdapter<String, MainADDetailBannerAdapter.BannerViewHolder> {

    public MainADDetailBannerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the whole page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        //设置圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Glide.with(itemView) ties the request to the lifecycle of whatever hosts the view. The
        // RoundedCorners radius of 10 is in pixels of the loaded bitmap, not dp.
        Glide.with(holder.itemView)
                .load(data)
                .apply(options)
                .into(holder.imageView);
    }

    /**
     * Keeps a typed reference to the same ImageView that is passed to super as itemView, so
     * onBindView can use it without a cast.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
