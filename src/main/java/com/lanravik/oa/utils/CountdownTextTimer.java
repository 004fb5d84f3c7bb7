/*
 * Turns a TextView into a countdown: each tick disables it and shows the whole seconds left, and
 * finishing re-enables it with the label "签名".
 */
package com.lanravik.oa.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountdownTextTimer extends CountDownTimer {

    private TextView textView;

    public CountdownTextTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 4999 ms left shows "4s".
        textView.setText(millisUntilFinished / 1000 + "s后可操作");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("签名");
    }
}
