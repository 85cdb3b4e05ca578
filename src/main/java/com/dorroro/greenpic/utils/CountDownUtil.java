package com.dorroro.greenpic.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

/**
 * The wait before an SMS code may be asked for again, on the button that asks for it: start()
 * disables the button and shows the seconds left, once a second; at the end it shows 重新获取 and
 * is enabled again, and a tap runs the listener given (the re-send).
 */
public class CountDownUtil {
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long countDownMillis = 60000;
    private long stopTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                textView.setText("重新获取");
                textView.setEnabled(true);
                return;
            }
            textView.setText((left + 999) / 1000 + "秒后重新获取");
            handler.postDelayed(this, Math.min(1000, left));
        }
    };

    public CountDownUtil(TextView textView) {
        this.textView = textView;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        countDownMillis = millis;
        return this;
    }

    /** What a tap on the button does once the wait is over; it replaces the button's listener. */
    public CountDownUtil setOnClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
        return this;
    }

    public void start() {
        stopTime = SystemClock.elapsedRealtime() + countDownMillis;
        textView.setEnabled(false);
        handler.removeCallbacks(tick);
        tick.run();
    }
}
