/*
 * Lays out one round button per scene, evenly spaced on a circle, and lets a drag turn the circle.
 * setItemData builds ItemView children. onLayout places child i at startAngle + i·360/count on the
 * largest circle that keeps every button inside the view. rotateButtons changes startAngle and
 * asks for a new layout. When rotating is on, onInterceptTouchEvent takes the gesture away from
 * the buttons once the finger passes the touch slop, and onTouchEvent then turns the menu by the
 * angle the finger swept around the centre. Shorter touches stay clicks, which hand the tapped
 * ItemView to OnItemClickListener.
 */
package com.dorroro.greenpic.weights;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorroro.greenpic.bean.SceneBean;

import java.util.List;

/**
 * 圆形菜单：每个场景一个按钮，等分排在一个圆上；可拖动旋转（setRotating），点击按钮时回调
 * OnItemClickListener。Angles are in degrees, 0 pointing right and growing clockwise.
 */
public class CircleMenu extends ViewGroup {

    /**
     * Angle of the first button in degrees; rotateButtons keeps it strictly between -360 and 360.
     */
    private float startAngle = 0;
    private boolean rotating;
    private OnItemClickListener onItemClickListener;

    private final int touchSlop;
    /**
     * The down point is used for the slop test; the last point is used for the angle swept since
     * the previous move.
     */
    private float downX, downY, lastX, lastY;
    /**
     * Set once the slop is passed; it makes onInterceptTouchEvent keep returning true until the
     * next ACTION_DOWN resets it.
     */
    private boolean dragging;

    public CircleMenu(Context context) {
        this(context, null);
    }

    public CircleMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnItemClickListener {
        void onItemClick(ItemView item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Whether a drag on the menu turns the buttons around its centre.
     */
    public void setRotating(boolean rotating) {
        this.rotating = rotating;
    }

    /**
     * One button per scene, in list order, replacing the old ones.
     */
    public void setItemData(List<SceneBean.DataBean> data) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final ItemView itemView = new ItemView(getContext(), i, data.get(i), data.get(i).getName());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView);
                    }
                }
            });
            addView(itemView);
        }
    }

    /**
     * Turns all buttons by degrees (negative is anticlockwise).
     */
    public void rotateButtons(float degrees) {
        // Java's % keeps the sign, e.g. 350 + 20 gives 10, while -30 stays -30; cos and sin accept
        // negative angles, so no further wrapping is needed.
        startAngle = (startAngle + degrees) % 360;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child may take up to the full size at its natural size; the menu itself takes the
        // size its parent offers.
        measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float centerX = (r - l) / 2f;
        float centerY = (b - t) / 2f;
        int childSize = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            childSize = Math.max(childSize, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        // Example: a 600×400 view with 64-px buttons gives centre (300, 200) and radius 200 − 32 =
        // 168.
        float radius = Math.min(centerX, centerY) - childSize / 2f;
        float step = 360f / count;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Screen y grows downward, so growing angles run clockwise: 90° puts a button straight
            // below the centre. For example, at 0° with radius 168 and a 64-px child, the child's
            // centre is (468, 200) and its left/top is (436, 168).
            double angle = Math.toRadians(startAngle + i * step);
            int x = (int) (centerX + radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int y = (int) (centerY + radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    /**
     * A drag past the touch slop is taken from the buttons and turns the menu; a tap stays a
     * button click.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!rotating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is recorded here because, when a button takes the ACTION_DOWN,
                // this view's onTouchEvent never sees it.
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        // Returning true steals the rest of the gesture: the button receives ACTION_CANCEL and
        // later moves come to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotating) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the touch starts on empty space; returning true keeps the following
                // moves coming here.
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float centerX = getWidth() / 2f;
                float centerY = getHeight() / 2f;
                double from = Math.toDegrees(Math.atan2(lastY - centerY, lastX - centerX));
                double to = Math.toDegrees(Math.atan2(event.getY() - centerY, event.getX() - centerX));
                // Wraps across the ±180° seam, e.g. from 170° to -170° the raw delta of -340
                // becomes +20.
                double delta = to - from;
                if (delta > 180) {
                    delta -= 360;
                } else if (delta < -180) {
                    delta += 360;
                }
                rotateButtons((float) delta);
                // The reference point advances so that each move adds only its own sweep.
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return true;
    }

    /**
     * One button: a round white chip with the scene's name.
     */
    public static class ItemView extends LinearLayout {
        private final int position;
        private final Object data;
        private final String text;

        public ItemView(Context context, int position, Object data, String text) {
            super(context);
            this.position = position;
            this.data = data;
            this.text = text;
            setGravity(Gravity.CENTER);
            // Buttons are at least 64 dp square, and the label's maximum width matches, so a long
            // name wraps inside the chip.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                    context.getResources().getDisplayMetrics());
            setMinimumWidth(size);
            setMinimumHeight(size);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(Color.WHITE);
            background.setStroke(2, Color.parseColor("#3CB371"));
            setBackground(background);
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(Color.parseColor("#2E8B57"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxWidth(size);
            addView(textView);
        }

        /**
         * Index of this button's scene in the list given to setItemData.
         */
        public int getPosition() {
            return position;
        }

        /**
         * The scene (an element of the list given to setItemData).
         */
        public Object getData() {
            return data;
        }

        public String getText() {
            return text;
        }
    }
}
