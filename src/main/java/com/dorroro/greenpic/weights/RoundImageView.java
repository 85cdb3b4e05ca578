/*
 * Clips an image view to a rounded rectangle whose four corners each keep their own radius, all 50
 * pixels here. onLayout caches the view size, and onDraw builds the outline from that size before
 * the image draws inside the clip. When the view is too small for the corners, the clip is skipped
 * and the image draws whole. Below API 18 the view uses a software layer, because clipPath is not
 * supported by hardware acceleration there.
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

public class RoundImageView extends AppCompatImageView {
    float height;
    float width;
    private int defaultRadius = 50;
    private int radius = 50;
    private int leftTopRadius = 50;
    private int rightTopRadius = 50;
    private int rightBottomRadius = 50;
    private int leftBottomRadius = 50;

    public RoundImageView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RoundImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    /**
     * Each corner still equal to defaultRadius is set to radius; all start at 50, so every corner
     * takes radius.
     */
    private void init(final Context context, final AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int leftBorderMaxRadius = Math.max(leftTopRadius, leftBottomRadius);
        int rightBorderMaxRadius = Math.max(rightTopRadius, rightBottomRadius);
        int topBorderMaxRadius = Math.max(leftTopRadius, rightTopRadius);
        int bottomBorderMaxRadius = Math.max(leftBottomRadius, rightBottomRadius);
        // The width may equal the sum of the side radii, but the height must exceed the sum; with
        // all radii at 50, the view needs a width of at least 100 and a height above 100.
        if (width >= leftBorderMaxRadius + rightBorderMaxRadius
                && height > topBorderMaxRadius + bottomBorderMaxRadius) {
            final Path path = new Path();
            // Each corner is a quadratic curve with the corner point as its control, which
            // approximates a circular arc. The outline runs clockwise from the top edge just right
            // of the top-left corner.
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
        }
        // Drawn after clipPath, so the image stays inside the outline.
        super.onDraw(canvas);
    }
}
