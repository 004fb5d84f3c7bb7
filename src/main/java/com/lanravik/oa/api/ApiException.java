/*
 * Carries a server error code along with the message and turns it into feedback on screen.
 * handleError sends the token-expired code to one shared re-login dialog and shows any other error
 * as a toast. handleTokenFailure makes the same check for a bare code. The dialog sits in a static
 * field, so repeated expiries while it is showing reuse it rather than stacking new dialogs.
 */
package com.lanravik.oa.api;

import android.app.Activity;
import android.util.Log;

import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.LogoutUtils;
import com.lanravik.oa.widget.dialog.CommonDialog;

public class ApiException extends RuntimeException {
    // 登录过期
    public  static final int TOKEN_EXPIRED_CODE = 1403;
    /**
     * Stays 0 when the message-only constructor is used, so such exceptions never match
     * TOKEN_EXPIRED_CODE and always take the toast path.
     */
    private int code;

    public ApiException(String message) {
        super(message);
    }

     public ApiException(int code, String message){
        super(message);
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns true only when the expired-login dialog was shown. An expired code with a null
     * activity returns false with no feedback, and every other code returns false after a toast.
     */
    public boolean handleError(Activity activity){
        if (getCode() == TOKEN_EXPIRED_CODE){
            Log.e("TAG", "TOKEN_FAILURE----");
            if(activity != null) {
                showTokenDialog(activity);
                return true;
            }
        }else{
            AppUtils.showToast(getMessage());
        }
        return false;
    }

    private static CommonDialog tokenDialog;
    public static void showTokenDialog(Activity activity) {
        Log.e("TAG", "tokenFailure----");
        // A new dialog is built only when none exists or the last one is no longer showing, so a
        // burst of expired-token errors produces one dialog.
        if (tokenDialog == null || !tokenDialog.isShowing()) {
            tokenDialog = new CommonDialog(activity);
            tokenDialog.setMessage("登录已过期")
                    .setTitle("登录已过期，请重新登录")
                    .setListener(new CommonDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveClick() {
                            tokenDialog.dismiss();
                            // Dismisses first, then logs out using the activity from the call that
                            // built this dialog, which may not be the screen that raised a later
                            // failure.
                            LogoutUtils.logout(activity);
                        }

                        @Override
                        public void onNegativeClick() {
                            tokenDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    public static boolean handleTokenFailure(int code, Activity activity){
        boolean result = false;
        if (code == ApiException.TOKEN_EXPIRED_CODE){
            ApiException.showTokenDialog(activity);
            result = true;
        }
        return result;
    }
}
