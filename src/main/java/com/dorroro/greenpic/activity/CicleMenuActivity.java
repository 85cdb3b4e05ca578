/*
 * Screen that shows the activity_circlemenu layout and has no presenter; initView only runs the
 * base setup. It holds two matching arrays of ten menu labels and ten icon ids, where index i of
 * one pairs with index i of the other.
 */
package com.dorroro.greenpic.activity;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;

public class CicleMenuActivity extends BaseActivity {
    private String[] itemTexts = new String[]{"新建皮肤 ", "导入皮肤", "我的皮肤", "我的素材", "建议反馈",
            "更多作品", "版本更新", "建议反馈", "更多作品", "版本更新"};
    private int[] itemIcons = new int[]{R.mipmap.ic_skin_create, R.mipmap.ic_skin_import,
            R.mipmap.ic_skin_manage, R.mipmap.ic_skin_material, R.mipmap.ic_about,
            R.mipmap.ic_product, R.mipmap.ic_upgrade, R.mipmap.ic_about, R.mipmap.ic_product
            , R.mipmap.ic_upgrade};

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null in place of a presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_circlemenu;
    }
}
