/*
 * Observer for submit-style requests that reports the outcome in a result dialog instead of
 * handing data on. Every onNext shows a success dialog, with the custom message when one was
 * supplied. Errors show a fail dialog unless ApiException.handleError has already shown the
 * expired-login dialog.
 */
package com.lanravik.oa.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.utils.LoadingDialogUtil;
import com.lanravik.oa.utils.ResultDialogUtil;

public class ListObserver<T> extends DefaultObserver<T> {
    private boolean showErrorMessage;
    private String message;
    private boolean isCloseable;

    public ListObserver(Activity activity) {
        super(activity);
    }

    public ListObserver(Activity activity, boolean showErrorMessage) {
        super(activity);
        this.showErrorMessage = showErrorMessage;
    }

    public ListObserver(Activity activity, boolean showErrorMessage,String message,boolean isCloseable) {
        super(activity);
        this.showErrorMessage = showErrorMessage;
        this.message = message;
        this.isCloseable = isCloseable;
    }



    @Override
    public void onNext(T o) {
        // A null or empty message falls back to the default success dialog, and isCloseable is
        // then not passed on.
        if (!TextUtils.isEmpty(message)) ResultDialogUtil.showSuccess(activity, message, isCloseable);
        else ResultDialogUtil.showSuccess(activity);
    }

    @Override
    public void onError(Throwable e) {
        // handleError runs first for any ApiException. For codes other than token-expired it
        // already shows a toast and returns false, so the fail dialog below appears as well.
        if (e instanceof ApiException && ((ApiException) e).handleError(activity)) {
            LoadingDialogUtil.dismiss();
        } else {
            // The server's message is shown only for an ApiException and only when
            // showErrorMessage is set. HTTP and IO errors always get the generic dialog.
            if (e instanceof ApiException && showErrorMessage)
                ResultDialogUtil.showFail(activity, e.getMessage());
            else
                ResultDialogUtil.showFail(activity);
            LoadingDialogUtil.dismiss();
            Log.e(TAG, "onError: "+e.getMessage());
        }
    }
}
