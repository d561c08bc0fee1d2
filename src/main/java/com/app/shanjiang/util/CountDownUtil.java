/*
 * Drives a one-second countdown on a verification-code button. start disables the view and
 * rewrites its text on each tick. reset, called directly or when the timer finishes, cancels the
 * timer, restores the saved text and re-enables the view.
 */
package com.app.shanjiang.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：start 后按钮不可点，每秒显示 "N秒后重新获取"，结束或 reset 时恢复原文字并可再点
 */
public class CountDownUtil {

    private static final long INTERVAL = 1000L;

    private final TextView textView;

    /**
     * Defaults to 60 seconds; setCountDownMillis must be called before start to take effect.
     */
    private long countDownMillis = 60 * 1000L;

    /**
     * Captured only when no timer is running, so it always holds the text from before the
     * countdown began.
     */
    private CharSequence originalText;

    private CountDownTimer timer;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
    }

    public CountDownUtil setCountDownMillis(long countDownMillis) {
        this.countDownMillis = countDownMillis;
        return this;
    }

    public void start() {
        // On a restart the old timer is cancelled but originalText is kept, because the view now
        // shows countdown text rather than the original label.
        if (timer != null) {
            timer.cancel();
        } else {
            originalText = textView.getText();
        }
        textView.setEnabled(false);
        timer = new CountDownTimer(countDownMillis, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds. For example, 59990 ms gives
                // (59990 + 999) / 1000 = 60, so the first tick reads 60 rather than 59.
                textView.setText((millisUntilFinished + INTERVAL - 1) / INTERVAL + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public void reset() {
        // The text is restored only while a timer exists, so calling reset before any start leaves
        // the text untouched.
        if (timer != null) {
            timer.cancel();
            timer = null;
            textView.setText(originalText);
        }
        // The view is re-enabled in every case, even when no countdown was running.
        textView.setEnabled(true);
    }
}
