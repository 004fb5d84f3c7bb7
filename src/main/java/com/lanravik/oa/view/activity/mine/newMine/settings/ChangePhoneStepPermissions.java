/*
 * Runs ChangePhoneSStepActivity.readDeviceId only once READ_PHONE_STATE is granted, using
 * PermissionsDispatcher's PermissionUtils. readDeviceIdWithCheck calls straight through if the
 * permission is already held. Otherwise it hands the activity a rationale request or asks the
 * system directly. The system's answer reaches the activity's granted, denied or never-ask-again
 * callbacks only if the activity passes its permission results to onRequestPermissionsResult. Both
 * paths use the same request code and permission array.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ChangePhoneStepPermissions {
    /**
     * Request code 3 links the system callback to this request; any other code falls through the
     * switch with no effect.
     */
    private static final int REQUEST_CODE = 3;
    private static final String[] PERMISSIONS = new String[] {"android.permission.READ_PHONE_STATE"};

    private ChangePhoneStepPermissions() {
    }

    static void readDeviceIdWithCheck(ChangePhoneSStepActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.readDeviceId();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            // Reached when the system says a rationale is due, for example after an earlier
            // denial; the activity later calls proceed or cancel on the request.
            target.showRationaleForPhoneState(new ChangePhoneStepPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(ChangePhoneSStepActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_CODE:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.readDeviceId();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                // A denial with no rationale due is treated as the user having chosen not to be
                // asked again.
                target.onPhoneStateNeverAskAgain();
            } else {
                target.onPhoneStateDenied();
            }
            break;
        default:
            break;
        }
    }

    private static final class ChangePhoneStepPermissionRequest implements PermissionRequest {
        /**
         * Holding the activity weakly lets it be collected while the rationale is pending; proceed
         * and cancel then do nothing.
         */
        private final WeakReference<ChangePhoneSStepActivity> weakTarget;

        private ChangePhoneStepPermissionRequest(ChangePhoneSStepActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ChangePhoneSStepActivity target = weakTarget.get();
            if (target == null) return;
            // Uses the same code so the answer is routed back through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            ChangePhoneSStepActivity target = weakTarget.get();
            if (target == null) return;
            target.onPhoneStateDenied();
        }
    }
}
