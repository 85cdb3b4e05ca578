/*
 * Animates a view's height by rewriting its layout params on each frame of a ValueAnimator. The
 * Activity overload works out the start and end values. Showing measures the view against the
 * display size and grows it from 0 to that height, and hiding shrinks it from the current params
 * height to 0. One static AnimFinish, set through setAiniFinish, is called when any of these
 * animations ends.
 */
package com.dorroro.greenpic.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

public class AnimatorUtil {
    public interface AnimFinish {
        void finish();
    }

    /**
     * Shared by every call, so only the last value set hears each end.
     */
    static AnimFinish animFinish;

    /**
     * 逐渐显示或隐藏View
     *
     * @param v
     * @param start
     * @param end
     * @param isToShow 是否从隐藏变为显示
     * @param dur
     */
    public static void animHeightToView(final View v, int start, int end, final boolean isToShow, long dur) {

        ValueAnimator va = ValueAnimator.ofInt(start, end);
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the height to the animated value; animating from 0 to 300 passes
                // through 150 at the halfway point.
                int value = (Integer) animation.getAnimatedValue();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
                v.requestLayout();
            }
        });

        va.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Only showing changes visibility, so a hidden view stays visible at height 0.
                if (isToShow)
                    v.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animFinish != null)
                    animFinish.finish();
            }
        });
        va.setDuration(dur);

        va.start();
    }

    public static void setAiniFinish(AnimFinish finish) {
        animFinish = finish;
    }

    public static void animHeightToView(Activity activity, View v, boolean isToShow, long dur) {
        if (isToShow) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point p = new Point();
            display.getSize(p);
            v.measure(p.x, p.y);
            animHeightToView(v, 0, v.getMeasuredHeight(), isToShow, dur);
        } else {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // The hide starts from params.height, so it assumes a pixel height has been set there,
            // for example by an earlier show.
            int originDivHeight = params.height;
            animHeightToView(v, originDivHeight, 0, isToShow, dur);
        }
    }

}
