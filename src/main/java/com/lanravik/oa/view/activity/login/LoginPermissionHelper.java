/*
 * Asks for READ_PHONE_STATE on behalf of LoginActivity and sends the outcome to callbacks on that
 * activity. requestPhoneStatePermission either reads the device id at once, shows a rationale, or
 * asks the system. handlePermissionResult must be called from the activity's permission-result
 * callback so that request code 10 is routed here.
 */
package com.lanravik.oa.view.activity.login;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginPermissionHelper {

    /**
     * This request code must match between requestPermissions and handlePermissionResult, or
     * results are silently ignored.
     */
    private static final int REQUEST_READ_PHONE_STATE = 10;

    private static final String[] PERMISSIONS_READ_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    private LoginPermissionHelper() {

    }

    static void requestPhoneStatePermission(LoginActivity activity) {
        //先判断有没有权限
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS_READ_PHONE_STATE)) {
            // The permission is already held, so the device id is read without any dialog.
            activity.readDeviceId();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS_READ_PHONE_STATE)) {
            //给用户解释一下我们为什么需要这个权限
            activity.onShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_READ_PHONE_STATE, REQUEST_READ_PHONE_STATE);
        }
    }

    static void handlePermissionResult(LoginActivity activity, int requestCode,
                                       int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                // verifyPermissions is false when any grant is missing, which covers an empty
                // grantResults from an interrupted request.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.readDeviceId();
                } else {
                    // Denied with no rationale left means the user chose never to ask again;
                    // otherwise it was a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity,
                            PERMISSIONS_READ_PHONE_STATE)) {
                        activity.onNeverAskAgain();
                    } else {
                        activity.onPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class PhoneStatePermissionRequest implements PermissionRequest {

        /**
         * A weak reference stops a pending rationale dialog from keeping a destroyed activity
         * alive; proceed and cancel do nothing once it has been collected.
         */
        private final WeakReference<LoginActivity> activityRef;

        private PhoneStatePermissionRequest(LoginActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            LoginActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, PERMISSIONS_READ_PHONE_STATE, REQUEST_READ_PHONE_STATE);
        }

        @Override
        public void cancel() {

            LoginActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onPermissionDenied();
        }
    }

}
