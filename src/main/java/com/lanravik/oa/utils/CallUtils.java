/*
 * Starts phone calls to customers, either directly or through a server-assigned relay number. It
 * records each call on the server, releases the relay binding afterwards, and reads the device
 * call log into display maps. The direct path records the call and dials at once. The relay path
 * first asks the user to confirm, then requests a binding, and only on success records the call
 * and dials the serving number. The static mappingId is the only shared state: callViaCloop stores
 * the binding id and a later releaseCloop sends it back, so a release should follow a successful
 * relay call.
 */
package com.lanravik.oa.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.event.ConversationRecordChangedEvent;
import com.lanravik.oa.model.CloopPhoneNumber;
import com.lanravik.oa.model.word.ReleaseCloopBean;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拨号，隐私保护，去电及来电记录
 */
public class CallUtils {

    /**
     * Values of the mark argument. Only an exact match with CALL_MODE_CLOOP takes the relay path;
     * any other value, including null, dials directly.
     */
    public static final String CALL_MODE_DIRECT = "0";
    public static final String CALL_MODE_CLOOP = "1";

    /**
     * Binding id from the most recent successful relay request. It stays null until then and is
     * overwritten by each later success, so releaseCloop refers to the latest binding.
     */
    private static String mappingId;

    /**
     * 拨打电话
     */
    public static void callCustomer(Activity activity, String toCallPhone, String calledId, String mark, String calledName, String customerId) {
        // Relay mode continues only after the user confirms. The prompt names the local number
        // from AppUtils.getMobile2(), which is also the aNumber the binding is made for, so the
        // user is asked to dial from that line.
        if (TextUtils.equals(mark, CALL_MODE_CLOOP)) {
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setMessage("提醒").setTitle("请使用本机中" + AppUtils.getMobile2() + "拨打电话哦~")
                    .setPositiveText("确定")
                    .setNegativeText("取消").setListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onPositiveClick() {
                    // call via cloop
                    callViaCloop(activity, toCallPhone, calledId, mark, calledName, customerId);
                    // The dialog closes as soon as the binding request is started, not when its
                    // response arrives.
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }
            }).show();
        } else {
            // The call is recorded before the dialer opens. ACTION_DIAL only fills the number into
            // the dialer, so the record is saved whether or not the user places the call.
            recordCall(activity, toCallPhone, calledId, mark, calledName, customerId);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + toCallPhone));
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Asks the server to release a relay binding. It sends the stored mappingId (an empty string
     * if no relay call has succeeded) with both numbers, the customer and the given start and end
     * times; the response is only logged.
     */
    public static void releaseCloop(Activity activity, String toCall, String customerId, String customerName, String startTime, String endTime) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("aNumber", AppUtils.getMobile2());
        params.put("bNumber", toCall);
        params.put("customerId", customerId);
        params.put("customerName", customerName);
        params.put("organId", AppUtils.getOrganId2());
        params.put("organName", AppUtils.getOrganName2());
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("mappingId", TextUtils.isEmpty(mappingId) ? "" : mappingId);
        // The secret is put last because it is computed from the map as filled so far; a parameter
        // added after this line would not be part of it.
        params.put("secret", SignUtils.sign(params));
        RetrofitClient.getApi()
                .releaseAxbNumber(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<ReleaseCloopBean>(activity) {
                    @Override
                    public void onNext(ReleaseCloopBean releaseCloopBean) {
                        Log.e("TAG", "释放了");
                    }
                });
    }

    /**
     * Requests a relay binding between the user's own number and the customer's number. Only a
     * response that carries data leads to recording the call, saving the mappingId and dialing.
     */
    private static void callViaCloop(Activity activity, String toCall, String calledId, String mark, String calledName, String customerId) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("aNumber", AppUtils.getMobile2());
        params.put("bNumber", toCall);
        // The areaCode value is fixed, so every binding request sends the same one.
        params.put("areaCode", "0311");
        params.put("secret", SignUtils.sign(params));
        RetrofitClient.getApi()
                .setAxbNumber(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<CloopPhoneNumber>(activity) {
                    @Override
                    public void onNext(CloopPhoneNumber number) {
                        // A response without data only shows a toast. Nothing is recorded or
                        // dialed, and the previous mappingId is kept.
                        if (number.getData() == null ) {
                            AppUtils.showToast("该顾客手机号异常请稍后再试");
                        } else {
                            recordCall(activity, toCall, calledId, mark, calledName, customerId);
                            mappingId = number.getData().getMappingId();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // The dialer gets the serving number from the response, not the
                            // customer's number, so the customer is reached through the relay.
                            intent.setData(Uri.parse("tel:" + number.getServingNumber()));
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Saves the call on the server. The caller fields come from the logged-in user, the callee
     * fields are passed in, and mark stores which mode was used.
     */
    private static void recordCall(Activity activity, String toCall, String calledId, String mark, String calledName, String customerId) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("userId", AppUtils.getStaffOrUserId());
        params.put("callNum", AppUtils.getMobile2());
        params.put("callName", AppUtils.getUsername2());
        params.put("calledId", calledId);
        params.put("calledNum", toCall);
        params.put("calledName", calledName);
        params.put("customerId", customerId);
        params.put("mark", mark);
        params.put("secret", SignUtils.sign(params));

        RetrofitClient.getApi()
                .makeCall(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String saved) {
                        // After a successful save, a ConversationRecordChangedEvent is posted on
                        // the default EventBus so that subscribers can reload their call records.
                        EventBus.getDefault().post(new ConversationRecordChangedEvent());
                    }
                });
    }

    /**
     * Accepts exactly 11 characters starting with 1, without checking that the rest are digits.
     * For example, 1234567890a passes and 0311 fails on length; null input throws
     * NullPointerException.
     */
    public static boolean isMobileNumber(String number){
        return number.length()==11 && number.startsWith("1");
    }

    /**
     * 根据URI获取通讯记录
     *
     * @param contentResolver 用于查询通话记录
     * @return 电话记录
     */
    public static List<Map<String, String>> getCallLogs(ContentResolver contentResolver) {

        // Only these five columns are read. Their order matters because the loop looks columns up
        // by index into this array.
        String[] projection = new String[]{
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.TYPE};

        // Rows come in the call log's default sort order, which is newest first.
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);

        List<Map<String, String>> result = new ArrayList<>();
        while (cursor.moveToNext()) {

            String name = cursor.getString(cursor.getColumnIndex(projection[0]));
            String number = cursor.getString(cursor.getColumnIndex(projection[1]));
            long d = cursor.getLong(cursor.getColumnIndex(projection[2]));
            // Times use hyphens instead of colons, so 9:05:30 is written as 09-05-30 after the
            // date.
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
            String time = sfd.format(new Date(d));
            //通话时长
            int duration = cursor.getInt(cursor.getColumnIndex(projection[3]));
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
            // Integer division drops the leftover seconds: 125 s gives 2分钟, and anything under 60
            // s gives 0分钟.
            String durationStr = duration / 60 + "分钟";
            String typeStr = "";
            // Any other call type keeps an empty type string.
            switch (type) {
                case CallLog.Calls.INCOMING_TYPE:
                    typeStr = "打入";
                    break;
                case CallLog.Calls.OUTGOING_TYPE:
                    typeStr = "打出";
                    break;
                case CallLog.Calls.MISSED_TYPE:
                    typeStr = "未接";
                    break;

            }

            Map<String, String> temp = new HashMap<>();
            // A number with no cached contact name gets a placeholder label instead of null.
            temp.put("name", name == null ? "未备注联系人" : name);
            temp.put("number", number);
            temp.put("date", time);
            temp.put("duration", durationStr);
            temp.put("type", typeStr);
            result.add(temp);
        }
        // Each returned map has the string keys name, number, date, duration and type.
        cursor.close();

        return result;

    }


}
