/*
 * Pages through audit items in a ViewPager. Each page shows a caption with the name and Latin
 * name, plus either a still image or a video player, and a notice when the plant already has many
 * materials. Video pages get a controller built in setPreperData and are tracked in videoViews, so
 * the host can pause and release every player through setPauseVideo or destroyPlay. destroyItem
 * releases a page's player when the pager discards that page, and getItemPosition makes each data
 * change rebuild all pages.
 */
package com.dorroro.greenpic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.AuditImgBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * ViewPager的适配器
 */
public class MyImageAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Held by reference: getCount and instantiateItem read the caller's list directly on each
     * call.
     */
    private List<AuditImgBean> imageUrls;
    public static final String TAG = MyImageAdapter.class.getSimpleName();
    /**
     * Every VideoView created in instantiateItem is added here and removed when its page is
     * destroyed. setPauseVideo and destroyPlay walk this whole list.
     */
    ArrayList<VideoView> videoViews = new ArrayList<>();

    public MyImageAdapter(List<AuditImgBean> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.mContext = context;
    }

    /**
     * One instance is added to every video page's player in setPreperData, so it receives state
     * changes from all of them.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {

                case VideoView.STATE_IDLE:
                    break;
                case VideoView.STATE_PREPARING:
                    break;
                case VideoView.STATE_PREPARED:
                    break;
                case VideoView.STATE_PLAYING:  //播放中
                    break;
                case VideoView.STATE_PAUSED:  //暂停播放
                    break;
                case VideoView.STATE_BUFFERING:

                    break;
                case VideoView.STATE_BUFFERED:
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:

                    break;
                case VideoView.STATE_ERROR:
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    };

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent. The page is attached to the container further down, once its
        // contents are set.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_mtimage, null);
        TextView aduitNoticeTv = inflate.findViewById(R.id.aduitNoticeTv);
        TextView bontanyNameTv = inflate.findViewById(R.id.bontanyNameTv);
        // The caption puts the name and the Latin name on two lines separated by "\n".
        bontanyNameTv.setText("学    名: " + imageUrls.get(position).getName() + "\n拉丁名: " + imageUrls.get(position).getLatin());
        ImageView itemImgView = inflate.findViewById(R.id.itemImgView);
        VideoView videoView = inflate.findViewById(R.id.player);
        String url = imageUrls.get(position).getUrl();
        // A page counts as an image page only when videoUrl is empty. getVideoUrl() must not
        // return null.
        if (imageUrls.get(position).getVideoUrl().isEmpty()) {
            itemImgView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            // The image notice appears when picSum is above 20, so 21 shows it and 20 hides it.
            // Video pages use the check videosSum > 6 instead, so 7 shows their notice.
            if (imageUrls.get(position).getPicSum() > 20) {
                aduitNoticeTv.setVisibility(View.VISIBLE);
                aduitNoticeTv.setText("当前植物图片素材已较多,非优秀素材建议不通过");
            } else {
                aduitNoticeTv.setVisibility(View.GONE);
            }


        } else {
            if (imageUrls.get(position).getVideosSum() > 6) {
                aduitNoticeTv.setVisibility(View.VISIBLE);
                aduitNoticeTv.setText("当前植物视频素材已较多,非优秀素材建议不通过");
            } else {
                aduitNoticeTv.setVisibility(View.GONE);
            }
            // The player is tagged with the page position it was created for.
            videoView.setTag(position);


            // Only video pages join videoViews, so the list holds just the players that were
            // actually set up.
            videoViews.add(videoView);
            itemImgView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // getUrl() is passed as the title argument and becomes the thumbnail image, and
            // getVideoUrl() is passed as the URL to play.
            setPreperData(videoView, url, imageUrls.get(position).getVideoUrl());
        }

        // This runs for both kinds of page, and on video pages the image view has already been set
        // to gone.
        ImageLoadUtil.showImg(mContext, url, itemImgView);
        container.addView(inflate);
        itemImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The inflated view itself is the key object for the page, which isViewFromObject compares
        // by identity.
        return inflate;
    }

    /**
     * set up when start play
     *
     * @param videoView
     * @param title
     * @param url
     */
    private void setPreperData(VideoView videoView, String title, String url) {
        // Each player gets its own controller and components, built from mContext.
        StandardVideoController controller = new StandardVideoController(mContext);
        //不根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(mContext);
        // thumb is a view inside PrepareView, and it shows the image loaded from title, the page's
        // picture URL.
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        Glide.with(mContext)
                .load(title)
                .into(thumb);
        // Playback starts only when the prepare overlay is tapped, never when the page is created.
        prepareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
            }
        });
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(mContext));
        controller.addControlComponent(new ErrorView(mContext));
        controller.addControlComponent(new VodControlView(mContext));
        controller.addControlComponent(new GestureView(mContext));
        // Allows the controller's gestures to seek within the video.
        controller.setCanChangePosition(true);
        videoView.setVideoController(controller);

        // The URL is set after the controller is attached, and nothing plays until start() is
        // called from the overlay.
        videoView.setUrl(url);
        videoView.addOnStateChangeListener(mOnStateChangeListener); //add play status listen

    }

    @Override
    public int getCount() {
        // Returns 0 for both a null list and an empty one, so the pager shows no pages in either
        // case.
        return (imageUrls != null && imageUrls.size() > 0) ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page view also releases its player and drops it from videoViews.
        VideoView videoView = ((View) object).findViewById(R.id.player);
        // Image pages still contain a player view, but it was never added to videoViews, so remove
        // returns false and only tracked players are released.
        if (videoViews.remove(videoView)) {
            videoView.release();
        }
        // The page is detached from the container after its player is handled.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged destroy and re-create all current pages,
        // which also runs each page's player through destroyItem.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Pauses and then releases every tracked player. Entries stay in videoViews until destroyItem
     * removes them.
     */
    public void setPauseVideo() {
        for (int j = 0; j < videoViews.size(); j++) {
            VideoView currentVideoView = videoViews.get(j);
            if (currentVideoView != null) {
                currentVideoView.pause();
                currentVideoView.release();
            }
        }
    }

    /**
     * Applies the same pause and release steps as setPauseVideo to every tracked player.
     */
    public void destroyPlay() {
        for (int j = 0; j < videoViews.size(); j++) {
            VideoView currentVideoView = videoViews.get(j);
            if (currentVideoView != null) {
                currentVideoView.pause();
                currentVideoView.release();
            }
        }
    }

}
