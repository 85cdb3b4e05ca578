/*
 * Screen that shows the about text plus links to the privacy policy, the user agreement and a
 * phone call. initView pushes the header below the status bar, and click dispatches taps by view
 * id. showContent renders the aboutUsApp value from Constant as rich text, and onDestroy releases
 * its resources.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.event.DrawableEvent;
import com.dorroro.greenpic.utils.CallPhoneHelper;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.UIUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AboutFragment extends BaseFragment {
    ImageView storeMenuImg;
    RelativeLayout storeHeadRe;
    TextView tv1;
    TextView tv2;
    TextView tv_3;
    @Override
    public void initView(View mView) {
        super.initView(mView);
        int statusBarHeight = UIUtils.getStatusBarHeight(getContext());
        // storeHeadRe must already be bound, and the cast requires its parent to be a
        // LinearLayout. Setting the params again applies the new top margin, which equals the
        // status bar height, so the header starts just below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) storeHeadRe.getLayoutParams();
        layoutParams.topMargin=statusBarHeight;
        storeHeadRe.setLayoutParams(layoutParams);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_about;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    TextView aboutTv;
    private RichText richText;
    public void click(View view) {
        switch (view.getId()) {
            case R.id.storeMenuImg:
                // Posts a DrawableEvent for a subscriber elsewhere; the fragment does nothing more
                // itself.
                EventBus.getDefault().post(new DrawableEvent());
                break;
            case R.id.tv_1:
                // The page addresses come from values stored in Constant under priviteZC and
                // xieyi, with the titles privacy policy and user agreement.
                jumpToWebViewActivity(Constant.getData("priviteZC"), "隐私政策");
                break;
            case R.id.tv_2:
                jumpToWebViewActivity(Constant.getData("xieyi"), "用户协议");
                break;
            case R.id.tv_3:
                // Dials a fixed number through the CallPhoneHelper singleton, using the host
                // activity.
                CallPhoneHelper.getInstance().call("12345678900", getActivity());
                break;
        }
    }
    public void showContent(){
        // Sets a software layer on aboutTv before RichText draws into it.
        aboutTv.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        RichText.initCacheDir(getActivity());
        // Image clicks in the rendered text are received and ignored. The RichText instance is
        // kept so onDestroy can clear it.
        richText=RichText.from(Constant.getData("aboutUsApp")).imageClick(new OnImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
            }
        }).into(aboutTv);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when showContent never ran, because richText is then null.
        if (richText != null) {

            richText.clear();   //清除富文本资源，防止内存泄露
        }

        richText = null;
    }
}
