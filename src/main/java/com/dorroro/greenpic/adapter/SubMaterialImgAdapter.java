/*
 * Shows a submission's image thumbnails in the item_subimg layout, loading each PicsBean url into
 * the rounded view.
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

public class SubMaterialImgAdapter extends BaseQuickAdapter<SubMaterialDetailBean.DataBean.PicsBean, BaseViewHolder> {

    public SubMaterialImgAdapter() {
        super(R.layout.item_subimg);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMaterialDetailBean.DataBean.PicsBean item) {
        RoundedImageView imgView = helper.getView(R.id.itemImg);
        ImageView itemPlay = helper.getView(R.id.itemPlay);
        // The layout is shared with the video adapter, which shows this play overlay; hiding it on
        // every bind marks these items as still images.
        itemPlay.setVisibility(View.GONE);
        ImageLoadUtil.showImg(mContext,item.getUrl(),imgView);
    }
}
