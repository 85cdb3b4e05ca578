/*
 * Shows a submission's videos as thumbnails in the same item_subimg layout as the image adapter,
 * loading each VideosBean picurl as the preview picture.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.SubMaterialDetailBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class SubMaterialVideoAdapter extends BaseQuickAdapter<SubMaterialDetailBean.DataBean.VideosBean, BaseViewHolder> {

    public SubMaterialVideoAdapter() {
        super(R.layout.item_subimg);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMaterialDetailBean.DataBean.VideosBean item) {
        RoundedImageView imgView = helper.getView(R.id.itemImg);
        ImageView itemPlay = helper.getView(R.id.itemPlay);
        // Showing the play overlay on every bind is what sets video items apart from the image
        // items that share this layout.
        itemPlay.setVisibility(View.VISIBLE);
        // Only the preview picture is loaded here; the adapter starts no playback.
        ImageLoadUtil.showImg(mContext,item.getPicurl(),imgView);
    }
}
