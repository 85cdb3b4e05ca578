/*
 * Loads each image address into its cell through ImageLoadUtil.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 反馈详情的图片格：每格一张图片地址的缩略图（与素材图片同一格子 item_subimg，不显示播放标）。Taps go to
 * the OnItemClickListener.
 */
public class FeedBackDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedBackDetailImgAdapter() {
        super(R.layout.item_subimg);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView imgView = helper.getView(R.id.itemImg);
        // The shared cell layout has a play mark, which stays hidden for these plain images.
        helper.getView(R.id.itemPlay).setVisibility(View.GONE);
        ImageLoadUtil.showImg(mContext, item, imgView);
    }
}
