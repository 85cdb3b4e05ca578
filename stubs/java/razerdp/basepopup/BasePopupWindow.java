// Stand-in for BasePopup 2.x (not served here): a popup over the activity's window whose content
// the subclass inflates in onCreateContentView, shown by gravity, under a view or at a point,
// over a dimmed background, on an android.widget.PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

/**
 * A popup window. The constructor asks the subclass for its content view, so findViewById works
 * right after super(context). By default the popup covers the window with a dim background that
 * dismisses it when tapped, and the back key dismisses it; with setOutSideTouchable(true) it is
 * just the content, and touches around it reach the activity.
 */
public abstract class BasePopupWindow {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context mContext;
    private final FrameLayout mRoot;
    private final View mContentView;
    private int mGravity = Gravity.NO_GRAVITY;
    private Drawable mBackground = new ColorDrawable(0x99000000);
    private boolean mOutSideTouchable;
    private OnDismissListener mOnDismissListener;
    private PopupWindow mPopup;
    /** The anchor view's or point's bounds on screen, or null to place by gravity in the window. */
    private Rect mTarget;
    private View mPendingParent;
    private Runnable mPendingShow;

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                if (mTarget != null && !mOutSideTouchable) {
                    int[] at = new int[2];
                    getLocationOnScreen(at);
                    Rect target = new Rect(mTarget);
                    target.offset(-at[0], -at[1]);
                    Point p = locate(target, mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight(),
                            getWidth(), getHeight());
                    mContentView.layout(p.x, p.y, p.x + mContentView.getMeasuredWidth(),
                            p.y + mContentView.getMeasuredHeight());
                }
            }
        };
        mContentView = onCreateContentView();
        // Taps on the content's own blank parts must not reach the background, which dismisses.
        mContentView.setClickable(true);
        mRoot.addView(mContentView);
        mRoot.setOnClickListener(v -> dismiss());
    }

    /** The popup's content, usually {@code createPopupById(R.layout.x)}. */
    public abstract View onCreateContentView();

    /** Inflates a layout for the content, keeping its root's layout_width, height and margins. */
    public View createPopupById(@LayoutRes int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRoot, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Where the content goes: in the window for showPopupWindow() (centred when unset); for a view
     * or a point, TOP puts it above, CENTER_VERTICAL over and anything else below, LEFT to the
     * left, CENTER_HORIZONTAL centred on, RIGHT to the right, and anything else aligned with the
     * view's left edge.
     */
    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /** The layer behind the content; null for none. */
    public BasePopupWindow setBackground(Drawable background) {
        mBackground = background;
        return this;
    }

    /** The layer behind the content as a drawable resource; 0 for none. */
    public BasePopupWindow setBackground(int drawableRes) {
        return setBackground(drawableRes == 0 ? null : ContextCompat.getDrawable(mContext, drawableRes));
    }

    /** True lets touches outside the content reach the activity; such a popup has no background. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mOutSideTouchable = touchable;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    /** Shows the content placed by the popup gravity in the activity's window. */
    public void showPopupWindow() {
        show(null, null);
    }

    /** Shows the content next to the anchor view, as the popup gravity says. */
    public void showPopupWindow(View anchor) {
        show(anchor, null);
    }

    /** Shows the content next to the point x, y of the activity's window. */
    public void showPopupWindow(int x, int y) {
        show(null, new Point(x, y));
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    public void dismiss() {
        cancelPendingShow();
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    private View windowView() {
        Context context = mContext;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((Activity) context).getWindow().getDecorView();
    }

    private void show(View anchor, Point point) {
        cancelPendingShow();
        View window = windowView();
        View parent = anchor != null ? anchor : window;
        if (parent.getWindowToken() == null) {
            // Not attached yet (an activity still starting): show as soon as it is.
            mPendingParent = parent;
            mPendingShow = () -> {
                mPendingShow = null;
                show(anchor, point);
            };
            parent.post(mPendingShow);
            return;
        }
        int[] at = new int[2];
        if (anchor != null) {
            anchor.getLocationOnScreen(at);
            mTarget = new Rect(at[0], at[1], at[0] + anchor.getWidth(), at[1] + anchor.getHeight());
        } else if (point != null) {
            window.getLocationOnScreen(at);
            mTarget = new Rect(at[0] + point.x, at[1] + point.y, at[0] + point.x, at[1] + point.y);
        } else {
            mTarget = null;
        }
        if (isShowing()) {
            // Shown again while showing (a new anchor or point): just move the content.
            if (mOutSideTouchable) {
                Point p = outsideTouchablePosition(window);
                mPopup.update(p.x, p.y, -1, -1);
            } else {
                mRoot.requestLayout();
            }
            return;
        }
        if (mOutSideTouchable) {
            mRoot.setBackground(null);
            // the size the content's layout asks for (match_parent, wrap_content or a size)
            ViewGroup.LayoutParams size = mContentView.getLayoutParams();
            mPopup = new PopupWindow(mRoot, size.width, size.height, false);
        } else {
            mRoot.setBackground(mBackground);
            mPopup = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            lp.gravity = mGravity != Gravity.NO_GRAVITY ? mGravity : Gravity.CENTER;
            mContentView.setLayoutParams(lp);
        }
        mPopup.setAnimationStyle(0);
        mPopup.setOnDismissListener(() -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
        if (mOutSideTouchable) {
            Point p = outsideTouchablePosition(window);
            mPopup.showAtLocation(window, Gravity.TOP | Gravity.START, p.x, p.y);
        } else {
            mPopup.showAtLocation(window, Gravity.TOP | Gravity.START, 0, 0);
        }
    }

    /** Screen position of a content-sized popup: next to the target, or by gravity in the window. */
    private Point outsideTouchablePosition(View window) {
        ViewGroup.LayoutParams size = mContentView.getLayoutParams();
        mRoot.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), 0, size.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY), 0, size.height));
        int w = mRoot.getMeasuredWidth(), h = mRoot.getMeasuredHeight();
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        Rect target = mTarget != null ? new Rect(mTarget) : null;
        Point p;
        if (target != null) {
            target.offset(-at[0], -at[1]);
            p = locate(target, w, h, window.getWidth(), window.getHeight());
        } else {
            Rect out = new Rect();
            Gravity.apply(mGravity != Gravity.NO_GRAVITY ? mGravity : Gravity.CENTER, w, h,
                    new Rect(0, 0, window.getWidth(), window.getHeight()), out);
            p = new Point(out.left, out.top);
        }
        p.offset(at[0], at[1]);
        return p;
    }

    private void cancelPendingShow() {
        if (mPendingShow != null) {
            mPendingParent.removeCallbacks(mPendingShow);
            mPendingShow = null;
        }
    }

    /** Top-left corner for content of w x h next to target, kept inside a container of cw x ch. */
    private Point locate(Rect target, int w, int h, int cw, int ch) {
        int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x = horizontal == Gravity.CENTER_HORIZONTAL ? target.centerX() - w / 2
                : horizontal == Gravity.LEFT ? target.left - w
                : horizontal == Gravity.RIGHT ? target.right
                : target.left;
        int y = vertical == Gravity.CENTER_VERTICAL ? target.centerY() - h / 2
                : vertical == Gravity.TOP ? target.top - h
                : target.bottom;
        return new Point(Math.max(0, Math.min(x, cw - w)), Math.max(0, Math.min(y, ch - h)));
    }
}
