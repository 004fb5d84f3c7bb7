/*
 * Places a phone call for BaseSearchCustomerActivity only once the CALL_PHONE runtime permission
 * is granted. If the permission is held, callPhone calls at once. Otherwise it stores the call
 * details in one static pending request and asks for the permission, first through the activity's
 * rationale when Android says one should be shown. handlePermissionResult takes the result for
 * request code 2 and then makes the stored call or reports a denial or a never-ask-again, and
 * clears the pending request.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CallPhonePermission {

    private static final String[] PERMISSION_CALL_PHONE =
            new String[]{"android.permission.CALL_PHONE"};

    private static final int REQUEST_CALL_PHONE = 2;

    /**
     * Holds at most one waiting call. A second callPhone before the result arrives replaces the
     * first, and the result handler clears it.
     */
    private static GrantableRequest PENDING_CALL_PHONE;

    private CallPhonePermission() {
    }

    static void callPhone(BaseSearchCustomerActivity target,String phoneNo,int customerId,String custName,String customerCardId) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL_PHONE)) {
            target.makeCall(phoneNo, customerId, custName, customerCardId);
        } else {
            PENDING_CALL_PHONE = new CallPhonePermissionRequest(target,phoneNo,customerId,custName,customerCardId);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL_PHONE)) {
                target.showCallRationale(PENDING_CALL_PHONE);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALL_PHONE, REQUEST_CALL_PHONE);
            }
        }
    }

    static void handlePermissionResult(BaseSearchCustomerActivity target, int requestCode,
                                       int[] grantResults) {
        // Results for any other request code fall through untouched, leaving the pending request
        // in place.
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALL_PHONE == null) {
                        return;
                    } else {
                        PENDING_CALL_PHONE.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL_PHONE)) {
                    target.onCallNeverAskAgain();
                } else {
                    target.onCallPermissionDenied();
                }
                PENDING_CALL_PHONE = null;
                break;
        }
    }

    private static final class CallPhonePermissionRequest
            implements GrantableRequest {

        /**
         * Weak so that the static pending request does not keep a finished activity alive; every
         * callback does nothing once the activity has been collected.
         */
        private final WeakReference<BaseSearchCustomerActivity> weakTarget;
        private String phoneNo;
        private int customerId;
        private String custName;
        private String customerCardId;

        private CallPhonePermissionRequest(BaseSearchCustomerActivity target,String phoneNo,int customerId,String custName,String customerCardId) {
            this.weakTarget = new WeakReference<>(target);
            this.phoneNo = phoneNo;
            this.customerId = customerId;
            this.custName = custName;
            this.customerCardId = customerCardId;
        }

        @Override
        public void proceed() {
            BaseSearchCustomerActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CALL_PHONE, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            BaseSearchCustomerActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPermissionDenied();
        }

        @Override
        public void grant() {
            BaseSearchCustomerActivity target = weakTarget.get();
            if (target == null) return;
            target.makeCall(phoneNo, customerId, custName, customerCardId);

        }


    }
}
