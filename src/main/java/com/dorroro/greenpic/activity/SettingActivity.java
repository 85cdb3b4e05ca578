/*
 * Settings screen with a single push-notification switch. Its state is stored through Constant
 * under the key isOpenPush as the text true or false, and the switch image is redrawn from the
 * isOpenPush field.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.ImageView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.UIUtils;

public class SettingActivity extends BaseActivity {

    ImageView setPushBtn;

    /**
     * Defaults to on while nothing has been stored yet.
     */
    boolean isOpenPush = true;

    @Override
    public void initView() {
        super.initView();

        setActivityTitle("设置");


        String data = Constant.getData("isOpenPush");
        // parseBoolean reads any text other than true, in any letter case, as false.
        if (!data.isEmpty())
        isOpenPush = Boolean.parseBoolean(data);

        setImageViewData();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    public void click(View view) {
        switch (view.getId()) {
            case R.id.setPushBtn:
                isOpenPush = !isOpenPush;
                // The new state is saved before the image is redrawn, so the stored value and the
                // switch agree.
                Constant.setData("isOpenPush", isOpenPush + "");
                setImageViewData();
                UIUtils.showToast("操作成功");
                break;
        }
    }

    private void setImageViewData() {
        if (isOpenPush) {
            setPushBtn.setImageResource(R.mipmap.icon_btn_radio_1);
        } else {
            setPushBtn.setImageResource(R.mipmap.icon_btn_radio_0);
        }
    }

}
