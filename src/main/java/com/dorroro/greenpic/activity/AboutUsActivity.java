/*
 * Shows the text stored under "aboutUsApp" as rich text in one text view, with no presenter. The
 * renderer returned by RichText is kept so that onDestroy can clear it.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.utils.Constant;
import com.zzhoujay.richtext.RichText;

/**
 * 关于我们: the stored about text ("aboutUsApp", rich text), as the about tab shows it; opened
 * from MineActivity's menu.
 */
public class AboutUsActivity extends BaseActivity {
    TextView aboutTv;
    private RichText richText;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("关于我们");
        // The view is drawn in a software layer before the rich content is rendered into it.
        aboutTv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The cache directory is set up before RichText.from renders into aboutTv.
        RichText.initCacheDir(this);
        richText = RichText.from(Constant.getData("aboutUsApp")).into(aboutTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // richText is null if initView never got as far as rendering; otherwise clear releases the
        // renderer and the field is dropped.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }
}
