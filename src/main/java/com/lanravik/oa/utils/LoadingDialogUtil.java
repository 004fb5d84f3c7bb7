/*
 * Keeps one application-wide ProgressDialog in a static field, so the class tracks at most one
 * loading indicator at a time across activities. The four short show overloads default the text to
 * "加载中" and make the dialog cancelable exactly when a cancel listener is passed, then delegate to
 * the full show method. That method reuses the dialog for the same owner activity and replaces it
 * for a different one. Both dismiss methods cancel the dialog and clear the field, so the next
 * show builds a fresh one.
 */
package com.lanravik.oa.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 加载进度提示框工具类
 */
public class LoadingDialogUtil {

    // 进度条
    private static ProgressDialog progressDialog = null;

    private static final String TAG = LoadingDialogUtil.class.getSimpleName();

    private LoadingDialogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 显示进度条
     */
    public static void show(Activity activity) {
        show(activity, "加载中", false, null);
    }

    /**
     * 显示进度条
     */
    public static void show(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        show(activity, "加载中", true, cancelListener);
    }

    /**
     * 显示进度条
     */
    public static void show(Activity activity, String text) {
        show(activity, text, false, null);
    }

    /**
     * 显示进度条
     */
    public static void show(Activity activity, String text, DialogInterface.OnCancelListener cancelListener) {
        show(activity, text, true, cancelListener);
    }

    /**
     * 显示进度条。 加载进度提示框，允许在提示框有效时间里，在多个activity之间实现切换。
     */
    public static void show(Activity activity, String text, boolean cancelAble,
                            DialogInterface.OnCancelListener cancelListener) {
        // A null or finishing activity gets no dialog, since its window is going away; any
        // existing dialog is left untouched.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (null == progressDialog) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(text);
            progressDialog.setOwnerActivity(activity);
            progressDialog.setOnCancelListener(cancelListener);
            progressDialog.setCancelable(cancelAble);
        } else {
            Activity oldActivity = progressDialog.getOwnerActivity();
            // Same owner: text, cancelability and listener are updated in place, so repeated show
            // calls on one screen reuse a single dialog.
            if (activity.equals(oldActivity)) {
                progressDialog.setMessage(text);
                progressDialog.setCancelable(cancelAble);
                progressDialog.setOnCancelListener(cancelListener);
            } else {
                // Different owner: the old dialog is cancelled first if it is showing, which fires
                // its cancel listener, and then a new dialog is bound to the new activity.
                dismiss();
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(text);
                progressDialog.setCancelable(cancelAble);
                progressDialog.setOwnerActivity(activity);
                progressDialog.setOnCancelListener(cancelListener);
            }
        }

        // Shows only when not already visible, so a repeat call just updates the settings.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏属于指定activity的进度条
     */
    public static void dismiss(Activity activity) {
        // Matches the owner by reference, so a call from an activity that does not own the dialog
        // leaves it open. cancel() rather than dismiss() means the cancel listener runs here too.
        if (progressDialog != null && progressDialog.isShowing()
                && progressDialog.getOwnerActivity() == activity) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * 隐藏进度条
     */
    public static void dismiss() {
        // Clears the field only when the dialog was showing. A dialog that was never shown, or was
        // closed some other way, stays referenced and is reused by the next show from its owner.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
