/*
 * Binds submitted plant records to item_sh rows. A category code becomes a category label, the
 * status becomes a reviewed or unreviewed label, and the head image loads from the record URL.
 * Only the details text reports taps, through ItemClick.click with the row's adapter position.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.SHBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class SHAdapter extends BaseQuickAdapter<SHBean.DataBean.ListBean, BaseViewHolder> {

    public SHAdapter() {
        super(R.layout.item_sh);
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBean.DataBean.ListBean listBean) {
        LinearLayout itemLayout = helper.getView(R.id.itemLL);
        UIUtils.setShadow(itemLayout, mContext);

        String title = listBean.getCategoryName();
        // categoryName is translated in place. Codes other than "0" to "3" give an empty title,
        // and a null code throws inside CategoryType.
        title = CategoryType(title);

        RoundedImageView headIcon = helper.getView(R.id.itemHeadIconView);
        // Only status "0" reads as unreviewed; any other value shows as reviewed, and a null
        // status throws.
        helper.setText(R.id.itemTitleTv, title)
                .setText(R.id.itemSubTitleTv, listBean.getName())
                .setText(R.id.itemAddTimeTv, listBean.getCreateTime())
                .setText(R.id.itemUserNameTv, "用户昵称:"+listBean.getUsername())
                .setText(R.id.itemStateTv,  listBean.getStatus().equals("0") ? "未审核" : "已审核");
        ImageLoadUtil.showImg(mContext, listBean.getUrl(), headIcon);

        helper.setOnClickListener(R.id.itemDetailTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClick != null) {
                    itemClick.click(helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Maps the four category codes to labels by exact string match. For example, "2" yields 草木,
     * while " 2" or "4" yields an empty string.
     */
    private String CategoryType(String categoryT) {
        String title = "";
        if (categoryT.equals("0")) {
            title = "乔木";
        } else if (categoryT.equals("1")) {
            title = "灌木";
        } else if (categoryT.equals("2")) {
            title = "草木";
        } else if (categoryT.equals("3")) {
            title = "水生植物";
        }
        return title;
    }


    /**
     * Null until setItemClick is called; the details handler checks it, so taps are ignored until
     * then.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {

        void click(int position);
    }

}
