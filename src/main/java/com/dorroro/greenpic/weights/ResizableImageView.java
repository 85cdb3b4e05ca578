/*
 * Measures to the width the parent offers and to a height that keeps the drawable's intrinsic
 * aspect ratio, rounding up; with no drawable it measures like a normal image view.
 */
package com.dorroro.greenpic.weights;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自适应高度的图片
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {

        super(context);

    }


    public ResizableImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }


    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable drawable = getDrawable();

        if (drawable != null) {

            // Example: a width of 1080 with a 400×300 drawable gives ceil(1080*300/400) = 810.
            int width = MeasureSpec.getSize(widthMeasureSpec),

            height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());

            setMeasuredDimension(width, height);

        } else {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }

    }

}
