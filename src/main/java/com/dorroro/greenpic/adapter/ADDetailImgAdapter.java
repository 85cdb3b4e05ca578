/*
 * Shows a list of image URLs, one image per row. convert hands each URL and the row's
 * ResizableImageView to loadImageFixXY. That method decodes the image with Glide as a Bitmap and,
 * when it arrives, sets the view's width to MyApp.W minus 40 and then sets the bitmap. Nothing is
 * drawn until Glide calls back.
 */
package com.dorroro.greenpic.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.weights.ResizableImageView;

public class ADDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    RequestOptions options;

    public ADDetailImgAdapter() {
        super(R.layout.item_addetailimg);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadImageFixXY(item, helper.getView(R.id.itemImg));
    }

    // 方法一：固定XY轴方式  调用loadImageFixXY方法，传入url 和 ImageView 即可
    public void loadImageFixXY(final String url, final ResizableImageView imageView) {
        // Glide is tied to mContext, the adapter's context. A SimpleTarget receives the decoded
        // Bitmap instead of Glide writing straight into the view, which lets the code change the
        // width before the image is set.
        Glide
                .with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int windowWidth = resource.getWidth();
                        int windowHeight = resource.getHeight();
                        int height = windowHeight * 40 / windowWidth;
                        // Only the width is rewritten, and it is written on the view's existing
                        // layout params. The params must already exist, as they do once the view
                        // sits in the inflated row layout.
                        imageView.getLayoutParams().width = (MyApp.W - 40);
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }
}
