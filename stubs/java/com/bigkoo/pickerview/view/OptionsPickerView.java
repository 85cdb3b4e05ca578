// Stand-in for Android-PickerView (not served here): a bottom sheet with up to three linked
// wheels (e.g. province, city, area) and cancel / confirm buttons, its views built in code.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Options picker. The first wheel lists options1; the second lists options2.get(first choice),
 * the third options3.get(first).get(second); a null list leaves its wheel out. Turning a wheel
 * puts the wheels after it back to their first row. An option shows its IPickerViewData text, or
 * else its toString(). Confirm reports the three indexes and closes; cancel, a tap on the dim
 * layer or the back key closes without a choice. The choice is kept for the next show.
 */
public class OptionsPickerView<T> {

    private final PickerOptions options;
    private final FrameLayout root;
    private final Wheel wheel1, wheel2, wheel3;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int selected1, selected2, selected3;
    private View clickView;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barText(context, options.textContentCancel, "#057DFF");
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        TextView title = barText(context, options.textContentTitle, "#000000");
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, options.textContentConfirm, "#057DFF");
        confirm.setOnClickListener(v -> {
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(selected1, selected2, selected3, clickView);
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        sheet.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = new Wheel(context, options, index -> {
            selected1 = index;
            selected2 = 0;
            selected3 = 0;
            fillSecond();
        });
        wheel2 = new Wheel(context, options, index -> {
            selected2 = index;
            selected3 = 0;
            fillThird();
        });
        wheel3 = new Wheel(context, options, index -> selected3 = index);
        for (Wheel wheel : new Wheel[]{wheel1, wheel2, wheel3}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        sheet.addView(wheels);

        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView barText(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items == null ? Collections.emptyList() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
        selected1 = selected2 = selected3 = 0;
        wheel1.setItems(texts(options1), 0);
        fillSecond();
    }

    private void fillSecond() {
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        List<T> items = options2 != null && selected1 < options2.size() ? options2.get(selected1) : null;
        wheel2.setItems(texts(items), selected2);
        fillThird();
    }

    private void fillThird() {
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        List<T> items = null;
        if (options3 != null && selected1 < options3.size()) {
            List<List<T>> level = options3.get(selected1);
            items = level != null && selected2 < level.size() ? level.get(selected2) : null;
        }
        wheel3.setItems(texts(items), selected3);
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    /** Shows the picker over the activity; the listener then gets null as its view. */
    public void show() {
        show(null);
    }

    /** Shows the picker over the activity; the listener then gets v as its view. */
    public void show(View v) {
        // The sheet appears at once in this stub, whereas Android-PickerView slides it up from the
        // bottom with an animation.
        clickView = v;
        if (root.getParent() == null) {
            Context context = options.context;
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(root,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.requestFocus();
        }
    }

    private void dismiss() {
        // The picker is removed at once here, whereas Android-PickerView plays a slide-down
        // animation before removing it.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** One wheel: five rows in sight, the middle one chosen; drag it to turn. */
    private static final class Wheel extends View {

        interface OnSelect {
            void onSelect(int index);
        }

        private static final int ROWS = 5;
        private final PickerOptions options;
        private final OnSelect onSelect;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int rowHeight;
        private List<String> items = Collections.emptyList();
        private int selected;
        /** Distance of the wheel from its first row, in pixels. */
        private float scroll;
        private float lastY;

        Wheel(Context context, PickerOptions options, OnSelect onSelect) {
            super(context);
            this.options = options;
            this.onSelect = onSelect;
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    context.getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            rowHeight = (int) (paint.getTextSize() * 2.2f);
        }

        void setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = Math.max(0, Math.min(selected, items.size() - 1));
            scroll = this.selected * rowHeight;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), rowHeight * ROWS);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float centerY = getHeight() / 2f;
            float centerX = getWidth() / 2f;
            int nearest = Math.round(scroll / rowHeight);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            for (int i = 0; i < items.size(); i++) {
                // Rows are drawn flat and evenly spaced in this stub, whereas Android-PickerView's
                // wheel draws them squeezed toward the edges, as on a turning drum.
                float y = centerY + i * rowHeight - scroll;
                if (y < -rowHeight || y > getHeight() + rowHeight) {
                    continue;
                }
                paint.setColor(i == nearest ? options.textColorCenter : options.textColorOut);
                canvas.drawText(items.get(i), centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
            }
            paint.setColor(options.dividerColor);
            canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, paint);
            canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (items.isEmpty()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = event.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    scroll = Math.max(0, Math.min(scroll + lastY - event.getY(), (items.size() - 1) * rowHeight));
                    lastY = event.getY();
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Settle on the nearest row.
                    int index = Math.round(scroll / rowHeight);
                    // The wheel stops where the finger lets go and snaps to the nearest row;
                    // unlike Android-PickerView's wheel, a fling gives no further scrolling.
                    scroll = index * rowHeight;
                    invalidate();
                    if (index != selected) {
                        selected = index;
                        onSelect.onSelect(index);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
