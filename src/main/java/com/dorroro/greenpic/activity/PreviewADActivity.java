/*
 * Previews an advertisement from values passed in the launching intent. initView reads the extras
 * and shows either a video player or a cover image, depending on a type flag. It then fills title,
 * content and price and computes a release time and a display period. The player is configured
 * once in setVideoViews and then follows the lifecycle: paused in onPause, resumed in onResume,
 * released in onDestroy. No presenter is used, and the right title action opens a disclaimer page.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class PreviewADActivity extends BaseActivity  {

    /**
     * All seven strings are overwritten from intent extras in initView. getStringExtra returns
     * null for a missing key, so these initial empty strings never survive.
     */
    String title = "";
    String content = "";
    String lx = "";
    String pic = "";
    String picUrl = "";
    String cost = "";
    String level = "";
    TextView detailTitleTv;//标题
    ImageView detailBanner;//封面
    TextView detailContentTv;//内容
    TextView detailCreateTimeTv;//发布时间
    TextView detailDuringTv;//在时间内

    TextView detailCost;//费用

    SmartRefreshLayout smartLayout;

    VideoView player;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_previewad;
    }


    @Override
    public void initView() {
        super.initView();
        setActivityTitle("预览广告");
        setRightTitle("免责申明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToWebViewActivity(Constant.getData("adDisclaimers"), "免责声明");
            }
        },R.color.c_90BE7E);
         title = getIntent().getStringExtra("title");
         content = getIntent().getStringExtra("content");
         lx = getIntent().getStringExtra("lx");
         pic = getIntent().getStringExtra("pic");
         picUrl = getIntent().getStringExtra("picUrl");
         cost = getIntent().getStringExtra("cost");
         level = getIntent().getStringExtra("level");

        // lx must be present because equals is called on it. "1" selects video and "0" the image;
        // any other value leaves both views as the layout defines them.
        if (lx.equals("1")) {
            setVideoViews();
        }else if (lx.equals("0")) {
            detailBanner.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
            ImageLoadUtil.showImg(this, pic, detailBanner);
        }

        smartLayout.setEnableLoadMore(false);
        smartLayout.setEnableRefresh(false);

        detailTitleTv.setText(title);
        detailContentTv.setText(content);
        // The price is shown as passed, with a yuan sign in front: cost "50" displays ￥50, and a
        // missing extra displays ￥null.
        detailCost.setText("￥" + cost);
        setReleaseDate();

        setDuringDate();
    }

    private void setDuringDate() {
        // level is read as a whole number of days, because the unit is the number of milliseconds
        // in a day. For example, level "7" yields the date seven days from now, formatted
        // yyyy-MM-dd. A non-numeric level throws NumberFormatException.
        String endDate = dateToString(TimeUtils.getDateByNow(Long.parseLong(level), 1000 * 60 * 60 * 24), "yyyy-MM-dd");
        String today = UIUtils.gettoday();
        // Joins today's date and the end date with a hyphen, giving today-endDate.
        String format = String.format("%s-%s", today, endDate);
        detailDuringTv.setText(format);
    }

    public static String dateToString(Date date,String style) {
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        return sdf.format(date);
    }

    private void setReleaseDate() {
        // The release time shown is the device's current time when the screen opens, not a value
        // from the intent.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String newDate = sf.format(date);
        detailCreateTimeTv.setText(newDate);
    }


    /**
     * Video mode hides the cover image. It uses the pic extra as the playback address and picUrl
     * only for the thumbnail shown before playback.
     */
    private void setVideoViews() {

        detailBanner.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);

        //创建控制器
        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
       ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
       ImageLoadUtil.showImg(this,picUrl,thumb);
        prepareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback starts from a tap on the prepare view; the setup below only assigns the
                // URL.
                player.start();
            }
        });
        controller.addControlComponent(prepareView);
        CompleteView completeView = new CompleteView(this);//自动完成播放界面
        controller.addControlComponent(completeView);
        controller.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);
        controller.addControlComponent(new VodControlView(this));//点播控制条
        controller.addControlComponent(new GestureView(this));//滑动控制视图
        //根据是否为直播决定是否需要滑动调节进度
        controller.setCanChangePosition(true);
        //把控制器添加到播放器中
        player.setVideoController(controller);
        String pic1 = pic;
        //设置视频的播放地址
        player.setUrl(pic1);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused, resumed and released even in image mode, where it is hidden but
        // still bound.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

}
