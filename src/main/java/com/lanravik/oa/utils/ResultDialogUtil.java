package com.lanravik.oa.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanravik.oa.widget.dialog.SubmitFailDialogFragment;
import com.lanravik.oa.widget.dialog.SubmitSuccessDialogFragment;

/**
 * 提交结果提示: the success and fail dialogs shown after a save.
 */
public class ResultDialogUtil {

    /** How long the success dialog stays before a closeable screen finishes. */
    private static final long CLOSE_DELAY_MILLIS = 1000;

    /**
     * "提交成功", then the screen closes.
     */
    public static void showSuccess(Activity activity) {
        showSuccess(activity, "", true);
    }

    /**
     * The message (or "提交成功" when empty); with isCloseable the screen closes after it.
     */
    public static void showSuccess(final Activity activity, String message, boolean isCloseable) {
        SubmitSuccessDialogFragment dialogFragment = new SubmitSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SubmitSuccessDialogFragment.ARG_SUCCESS_MSG, message);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(activity.getFragmentManager(), "SubmitSuccessFragment");
        if (isCloseable) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, CLOSE_DELAY_MILLIS);
        }
    }

    /**
     * "提交失败".
     */
    public static void showFail(Activity activity) {
        showFail(activity, "");
    }

    /**
     * The message, or "提交失败" when empty.
     */
    public static void showFail(Activity activity, String message) {
        SubmitFailDialogFragment dialogFragment = new SubmitFailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SubmitFailDialogFragment.ARG_FAIL_MSG, message);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(activity.getFragmentManager(), "SubmitFailFragment");
    }
}
