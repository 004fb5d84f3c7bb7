/*
 * Runs the CALL_PHONE runtime-permission flow for ContactsActivity. callWithPermission dials at
 * once when the permission is held; otherwise it stores a pending request carrying the contact and
 * either shows the rationale or asks the system. handlePermissionResult, fed from the activity's
 * onRequestPermissionsResult, grants the pending request or routes to the never-ask or denied
 * handler, then clears it. pendingRequest is static shared state, so only one call can wait at a
 * time, and a newer request replaces an older one.
 */
package com.lanravik.oa.view.activity.mine.newMine.contacts;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.lanravik.oa.model.ContactsBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ContactsCallPermissions {

    /**
     * Only results carrying this code are handled; handlePermissionResult ignores every other
     * code.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 6;

    private static final String[] CALL_PHONE_PERMISSIONS = {Manifest.permission.CALL_PHONE};

    private static GrantableRequest pendingRequest;

    private ContactsCallPermissions() {
    }

    static void callWithPermission(ContactsActivity target, ContactsBean contactsBean) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callPhone(contactsBean);
        } else {
            // Stored before asking, so the result handler can place the call for this contact.
            pendingRequest = new CallPhoneRequest(target, contactsBean);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                target.onCallPhoneRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
            }
        }
    }

    static void handlePermissionResult(ContactsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CALL_PHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a denial, a false rationale flag means the system will no longer
                    // prompt, so the user is sent toward settings instead of just being told the
                    // call failed.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.onCallPhoneDenied();
                    }
                }
                // Cleared whatever the outcome, so a later stray result cannot redial an old
                // contact.
                pendingRequest = null;
                break;
        }
    }

    private static final class CallPhoneRequest implements GrantableRequest {
        /**
         * Held weakly so a waiting request does not keep a finished activity alive; if the
         * activity is gone, each callback simply returns.
         */
        private final WeakReference<ContactsActivity> activityRef;
        private final ContactsBean bean;

        private CallPhoneRequest(ContactsActivity activity, ContactsBean contactsBean) {
            this.activityRef = new WeakReference<>(activity);
            this.bean = contactsBean;
        }

        @Override
        public void proceed() {
            ContactsActivity target = activityRef.get();
            if (target == null) return;
            // Asks with the same request code, so the answer comes back through
            // handlePermissionResult.
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
        }

        @Override
        public void cancel() {
            ContactsActivity target = activityRef.get();
            if (target == null) return;
            target.onCallPhoneDenied();
        }

        @Override
        public void grant() {
            ContactsActivity target = activityRef.get();
            if (target == null) return;
            target.callPhone(bean);
        }
    }
}
