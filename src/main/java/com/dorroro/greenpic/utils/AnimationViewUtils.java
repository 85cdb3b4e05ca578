/*
 * Slides a view down or up by a given pixel distance with a 500 ms translate animation, then moves
 * the view's real layout to where the animation left it. One shared instance from getInstance
 * holds the last context, view and animation. A single listener, registered through
 * setOnAnimationClickListener, hears the start and end of every show or hide.
 */
package com.dorroro.greenpic.utils;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class AnimationViewUtils {

    /**
     * 菜单显示、隐藏动画的开始和结束监听
     */
    public interface OnAnimationClickListener {

        void onShowAnimationEnd(View targetView);

        void onHideAnimationEnd(View targetView);

        void onAiniationShowStart(View targetView);

        void onAiniationHideStart(View targetView);

    }

    private Animation animation;
    /**
     * One listener serves all calls; setting a new one replaces the old, and null means no
     * callbacks.
     */
    private OnAnimationClickListener animationClickListener;
    private Context mContext;
    private View mView;
    public static AnimationViewUtils mInstance;
    private boolean isShowAnimation;

    /**
     * Double-checked locking creates the instance once, and every caller then shares its fields. A
     * second executeAnimation before the first ends replaces mView and animation, though each
     * animation's listener still acts on its own view.
     */
    public static AnimationViewUtils getInstance() {
        if (mInstance == null) {
            synchronized (AnimationViewUtils.class) {
                if (mInstance == null) {
                    mInstance = new AnimationViewUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 执行菜单显示或隐藏的位移动画
     * @param context
     * @param view
     * @param anima true 显示菜单（向下弹出）  false 隐藏菜单（向上收起）
     * @param heigh  view所需要偏移的高度
     */
    public void executeAnimation(final Context context, final View view, final boolean anima, final int heigh) {
        mContext = context;
        this.mView = view;
        // Made visible first so that a hidden menu can be seen sliding in.
        this.mView.setVisibility(View.VISIBLE);
        Log.e("height",""+heigh);
        if (anima) {
            // Show moves the view from its layout position to heigh pixels below it; with heigh
            // 200 it ends 200 px lower.
            animation = new TranslateAnimation(0,0, 0, heigh);
        } else {
            // Hide starts at 0 and ends heigh pixels above its layout
            // position.
            animation = new TranslateAnimation(0, 0, 0, -heigh);
        }
        animation.setDuration(500);
        // fillAfter holds the view at the end offset until onAnimationEnd moves its layout there.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (anima) {
                    if (animationClickListener != null)
                        animationClickListener.onAiniationShowStart(view);
                } else {
                    if (animationClickListener != null)
                        animationClickListener.onAiniationHideStart(view);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A translate animation only moves the drawing, so the layout is shifted by heigh:
                // a view at top 100 with heigh 200 is laid out at top 300. Clearing the animation
                // first keeps the offset from being applied twice.
                if (anima) {
                    int left = view.getLeft();
                    int top = view.getTop() + heigh;
                    int width = view.getWidth();
                    int height2 = view.getHeight();

                    view.clearAnimation();
                    view.layout(left, top, left + width, top + height2);

                    RelativeLayout.LayoutParams params =
                            (RelativeLayout.LayoutParams) view.getLayoutParams();
                    if (animationClickListener != null)
                        animationClickListener.onShowAnimationEnd(view);
                } else {
                    int left = view.getLeft();
                    int top = view.getTop() - heigh;
                    int width = view.getWidth();
                    int height2 = view.getHeight();

                    view.clearAnimation();
                    view.layout(left, top, left + width, top + height2);
                    if (animationClickListener != null)
                        animationClickListener.onHideAnimationEnd(view);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        this.mView.startAnimation(animation);
    }

    public void setOnAnimationClickListener(OnAnimationClickListener animationClickListener) {
        this.animationClickListener = animationClickListener;
    }

    private int dp2px(int pxValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, mContext.getResources().getDisplayMetrics());
    }
}
