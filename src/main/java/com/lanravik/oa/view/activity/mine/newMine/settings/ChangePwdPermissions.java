/*
 * Runs ChangePwdActivity.readDeviceId only once READ_PHONE_STATE is granted, using
 * PermissionsDispatcher's PermissionUtils. readDeviceIdWithCheck calls through if the permission
 * is held, offers a rationale through showRationale if one is due, or else asks the system. The
 * activity must pass its permission results to onRequestPermissionsResult, which matches request
 * code 4 and picks readDeviceId, onNeverAskAgain or onPermissionDenied. The rationale path and the
 * direct request share the same code and permission array.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ChangePwdPermissions {
    /**
     * Code 4 keeps these results apart from other requests; a result with any other code is
     * ignored.
     */
    private static final int REQUEST_CODE = 4;
    private static final String[] PERMISSIONS = new String[] {"android.permission.READ_PHONE_STATE"};

    private ChangePwdPermissions() {
    }

    static void readDeviceIdWithCheck(ChangePwdActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.readDeviceId();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showRationale(new ChangePwdPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(ChangePwdActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_CODE:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.readDeviceId();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                // A denial with no rationale due counts as never-ask-again.
                target.onNeverAskAgain();
            } else {
                target.onPermissionDenied();
            }
            break;
        default:
            break;
        }
    }

    private static final class ChangePwdPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending rationale does not keep a finished activity alive; a collected target
         * makes proceed and cancel no-ops.
         */
        private final WeakReference<ChangePwdActivity> weakTarget;

        private ChangePwdPermissionRequest(ChangePwdActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ChangePwdActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            ChangePwdActivity target = weakTarget.get();
            if (target == null) return;
            // Cancelling the rationale is reported the same way as a denial.
            target.onPermissionDenied();
        }
    }
}
