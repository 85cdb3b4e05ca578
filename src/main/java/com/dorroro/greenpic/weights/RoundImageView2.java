/*
 * Clips an image view to a shape with square left corners and rounded right corners, whose radius
 * comes from the dp200 dimension resource. The same corner path as the four-radius variant is
 * built from the size cached in onLayout, but here it is applied on every draw with no size check.
 * Below API 18 the software layer keeps clipPath working.
 */
package com.dorroro.greenpic.weights;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorroro.greenpic.R;

public class RoundImageView2 extends AppCompatImageView {
    float height;
    float width;
    /**
     * Field initializers run after the superclass constructor, so getResources is available here;
     * getDimension returns pixels, which are truncated to int.
     */
    private int defaultRadius = (int) getResources().getDimension(R.dimen.dp300);;
    private int radius = (int) getResources().getDimension(R.dimen.dp300);;
    private int leftTopRadius = 0;
    private int rightTopRadius = (int)getResources().getDimension(R.dimen.dp200);
    private int rightBottomRadius = (int)getResources().getDimension(R.dimen.dp200);
    private int leftBottomRadius = 0;

    public RoundImageView2(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView2(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Cached for onDraw, which reads these fields instead of calling getWidth and getHeight.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int leftBorderMaxRadius = Math.max(leftTopRadius, leftBottomRadius);
        int rightBorderMaxRadius = Math.max(rightTopRadius, rightBottomRadius);
        int topBorderMaxRadius = Math.max(leftTopRadius, rightTopRadius);
        int bottomBorderMaxRadius = Math.max(leftBottomRadius, rightBottomRadius);
        // The left corners have radius 0, so their quadTo calls collapse to the corner point and
        // the left side stays square.
        final Path path = new Path();
        path.moveTo(leftTopRadius, 0);
        path.lineTo(width - rightTopRadius, 0);
        path.quadTo(width, 0, width, rightTopRadius);
        path.lineTo(width, height - rightBottomRadius);
        path.quadTo(width, height, width - rightBottomRadius, height);
        path.lineTo(leftBottomRadius, height);
        path.quadTo(0, height, 0, height - leftBottomRadius);
        path.lineTo(0, leftTopRadius);
        path.quadTo(0,0,leftTopRadius,0);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }


}
