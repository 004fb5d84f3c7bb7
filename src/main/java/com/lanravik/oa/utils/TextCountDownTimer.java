package com.lanravik.oa.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TextCountDownTimer extends CountDownTimer {

    private TextView textView;

    public TextCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(formatTime(millisUntilFinished));
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        // Hides the view at the end instead of showing 00:00:00.
        textView.setVisibility(View.GONE);
    }

    /**
     * Formats HH:MM:SS time from a timer tick
     *
     * @param millis
     *            The timer tick
     * @return HH:MM:SS time String
     */
    public static String formatTime(long millis) {
        // Formats millis as an instant in UTC, so the hour field carries no zone offset. Spans
        // of 24 hours or more wrap around.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(millis);
    }
}
