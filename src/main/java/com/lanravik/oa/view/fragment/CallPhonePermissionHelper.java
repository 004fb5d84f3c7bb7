/*
 * Gates placing a call from OaTwoNewsFragment on the CALL_PHONE runtime permission.
 * callPhoneWithPermission calls right away when the permission is held. Otherwise it stores a
 * pending request holding the record, then either lets the fragment show a rationale or asks the
 * system directly. The fragment must forward its permission results to onRequestPermissionsResult,
 * which grants the stored request or reports denial, then clears it. The single static
 * pendingRequest is shared by every call, so only the most recent unanswered request survives.
 */
package com.lanravik.oa.view.fragment;

import android.Manifest;

import com.lanravik.oa.model.news.ConversationRecordBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CallPhonePermissionHelper {

    /**
     * Ties the system's result back to this helper; onRequestPermissionsResult ignores every other
     * code.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 12;

    /**
     * At most one waiting call; a second request before a result arrives replaces the first, so
     * only the latest record is called.
     */
    private static GrantableRequest pendingRequest;


    private CallPhonePermissionHelper() {
    }

    static void callPhoneWithPermission(OaTwoNewsFragment oaTwoNewsFragment , final ConversationRecordBean bean) {
        String[] callPhonePermissions = {Manifest.permission.CALL_PHONE};
        if (PermissionUtils.hasSelfPermissions(oaTwoNewsFragment.getActivity(), callPhonePermissions)) {
            // 已经获得权限
            oaTwoNewsFragment.callPhone(bean);

        } else {
            // Stored before branching so both paths find it later: the rationale path through
            // proceed or cancel, and the direct request through the result callback.
            pendingRequest = new PendingCallPermissionRequest(oaTwoNewsFragment, bean);
            // 权限判断
            if (PermissionUtils.shouldShowRequestPermissionRationale(oaTwoNewsFragment, callPhonePermissions)) {
                // The fragment shows its rationale and must then call proceed, which re-requests,
                // or cancel, which reports denial.
                oaTwoNewsFragment.onCallPermissionRequest(pendingRequest);
            } else {
                oaTwoNewsFragment.requestPermissions(callPhonePermissions, CALL_PHONE_REQUEST_CODE);
            }
        }
    }


    /**
     * 申请权限请求结果  --  权限分类处理
     */
    static void onRequestPermissionsResult(OaTwoNewsFragment oaTwoNewsFragment, int requestCode, int[] grantResults) {

        // Results for other codes leave pendingRequest untouched.
        switch (requestCode) {
            // 拨打电话
            case CALL_PHONE_REQUEST_CODE :
                String[] callPhonePermissions = {Manifest.permission.CALL_PHONE};
                // 权限结果处理
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Guards against a code-12 result that arrives with no stored request.
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a denial, Android returns false for the rationale check when the user
                    // chose not to be asked again, which separates the two outcomes.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(oaTwoNewsFragment, callPhonePermissions)) {
                        // 不再询问
                        oaTwoNewsFragment.onCallPermissionNeverAskAgain();
                    } else {
                        // 用户拒绝授予权限
                        oaTwoNewsFragment.onCallPermissionDenied();
                    }
                }
                // Cleared after both grant and denial, so a later result cannot replay an old
                // call.
                pendingRequest = null;
                break;
        }
    }

    /**
     * Holds the fragment weakly so a waiting dialog does not keep it alive; each callback does
     * nothing once the fragment is gone.
     */
    private static final class PendingCallPermissionRequest implements GrantableRequest {

        private final WeakReference<OaTwoNewsFragment> fragmentRef;
        private final ConversationRecordBean bean;

        private PendingCallPermissionRequest(OaTwoNewsFragment oaTwoNewsFragment, ConversationRecordBean bean) {
            this.fragmentRef = new WeakReference<>(oaTwoNewsFragment);
            this.bean = bean ;
        }

        @Override
        public void proceed() {
            OaTwoNewsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // 重新申请一次
            String[] callPhonePermissions = {Manifest.permission.CALL_PHONE};
            // Uses the same request code so the answer comes back through
            // onRequestPermissionsResult.
            fragment.requestPermissions(callPhonePermissions, CALL_PHONE_REQUEST_CODE);
        }

        /**
         * 显示权限拒绝
         */
        @Override
        public void cancel() {
            OaTwoNewsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // 用户拒绝授予权限
            fragment.onCallPermissionDenied();
        }

        @Override
        public void grant() {
            OaTwoNewsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // 调用拨打电话
            fragment.callPhone(bean);
        }

    }


}
