/*
 * Places a phone call only once the CALL_PHONE runtime permission is held, and asks for the
 * permission first when it is missing. callPhone either calls the activity at once or parks the
 * name and number in a static pending request. It then shows the activity's rationale or asks the
 * system directly. The activity must pass its permission result to handlePermissionResult, which
 * grants the call, reports never-ask-again or reports a denial, and then clears the pending
 * request.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PublicApprovalPermissions {

    /**
     * Shared by callPhone and handlePermissionResult. It holds the last deferred call until a
     * result for request code 13 arrives, and each newer deferred callPhone replaces it.
     */
    private static GrantableRequest pendingRequest;

    /**
     * Only results carrying this code are handled. Other codes fall to the default branch and
     * leave the pending request in place.
     */
    private static final int REQUEST_CALL_PHONE = 13;

    private PublicApprovalPermissions() {
    }

    static void callPhone(PublicApprovalActivity target, String name, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.callPhone(name, phone);
        } else {
            pendingRequest = new PublicApprovalPermissionRequest(target, name, phone);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showRationaleForCallPhone(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CALL_PHONE);
            }
        }
    }

    static void handlePermissionResult(PublicApprovalActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // Granted here means every entry in grantResults is granted. The call then runs
                // through the pending request, using the name and number saved when it was
                // created.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.onCallPhoneDenied();
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final String[] PERMISSIONS = new String[]{
            "android.permission.CALL_PHONE"};

    private static final class PublicApprovalPermissionRequest implements GrantableRequest {

        /**
         * Held weakly so a waiting request does not keep a finished activity alive. Each callback
         * below does nothing once the activity has been collected.
         */
        private final WeakReference<PublicApprovalActivity> weakTarget;

        private final String name;

        private final String phone;

        private PublicApprovalPermissionRequest(PublicApprovalActivity target, String name, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.name = name;
            this.phone = phone;
        }

        @Override
        public void proceed() {
            PublicApprovalActivity target = weakTarget.get();
            if (target == null) return;
            // This runs after the rationale is accepted. It asks with the same code, so the answer
            // comes back through handlePermissionResult.
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            PublicApprovalActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPhoneDenied();
        }

        @Override
        public void grant() {
            PublicApprovalActivity target = weakTarget.get();
            if (target == null) return;
            target.callPhone(name, phone);
        }
    }
}
