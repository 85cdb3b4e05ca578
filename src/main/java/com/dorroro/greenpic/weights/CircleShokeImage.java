/*
 * Draws the image normally and, when chosen, clips it to a circle centred in the view and outlines
 * that circle with a 5-pixel green anti-aliased stroke. setIsChoose stores the flag and calls
 * invalidate so that onDraw runs again with the new state.
 */
package com.dorroro.greenpic.weights;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleShokeImage extends ImageView {

    public CircleShokeImage(Context context) {
        super(context);
    }

    public CircleShokeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleShokeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read only in onDraw; false leaves the view drawn like a plain ImageView.
     */
    boolean isChoose = false;

    public void setIsChoose(boolean choose) {
        isChoose = choose;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChoose) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            Path path = new Path();

            // The radius is half the measured width, so a view taller than it is wide gets a
            // circle that touches only the left and right edges.
            path.addCircle(width/2, height/2,width/2, Path.Direction.CCW);
            canvas.clipPath(path);
            super.onDraw(canvas);
            Paint mPaint;
            mPaint = new Paint();
            mPaint.setColor(Color.GREEN);
            mPaint.setStrokeWidth(5f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAntiAlias(true);
            path.addCircle(width / 2, height / 2, width / 2, Path.Direction.CCW);
            canvas.drawPath(path,mPaint);
        }


    }
}
