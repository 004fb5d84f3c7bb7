/*
 * Checks a shift swap on a form: the user's own date and a colleague's date each trigger a server
 * lookup of the shift held that day, and only when both shifts are known and different does the
 * form record both dates and allow the swap. myShift and colleagueShift start at -1 and are reset
 * to -1 on a failed lookup; checkAndApplyShift runs after each successful lookup and acts only
 * when both are 0 or more. Picking a colleague is refused until both dates are filled; otherwise
 * it fills the employee field and repeats the colleague lookup.
 */
package com.lanravik.oa.view.adapter.holder.action;

import io.reactivex.Observer;

import android.text.TextUtils;
import android.view.View;

import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.ContactsBean;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.define.BaseDefineAdapter;

import java.util.HashMap;

public class ShiftAdjustHandler {
    private BaseDefineAdapter formAdapter;
    /**
     * -1 means not yet known or lookup failed; a value of 0 or more is the shift returned for the
     * chosen date.
     */
    private int myShift = -1;
    private int colleagueShift = -1;

    public ShiftAdjustHandler(BaseDefineAdapter baseDefineAdapter) {
        formAdapter = baseDefineAdapter;
    }

    public static ShiftAdjustHandler create(BaseDefineAdapter baseDefineAdapter) {
        return new ShiftAdjustHandler(baseDefineAdapter);
    }

    public void onTagClicked(View view) {
        // The view tag names the date field that changed, which is also the form field whose value
        // is sent as the date.
        if (TextUtils.equals((String) view.getTag(), "调班时间")) {
            fetchMyShift();
        } else if (TextUtils.equals((String) view.getTag(), "被调班时间")) {
            fetchColleagueShift();
        }
    }

    private void fetchColleagueShift() {
        // The colleague lookup needs both the colleague's employee id and the colleague's date;
        // without either nothing is sent and colleagueShift keeps its old value.
        if (TextUtils.isEmpty(getDefineInfo().getEmployeeId())) {
            return;
        }
        if (TextUtils.isEmpty(findFieldValue("被调班时间"))) {
            return;
        }

        //服务请求
        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", getDefineInfo().getEmployeeId());
        map.put("adjustDate", findFieldValue("被调班时间"));
        map.put("secret", SignUtils.sign(map));

        RetrofitClient.getApi().getStaffArrangeClassCount(map).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseBean<Integer>) data);
                    }

                    public void handleResult(BaseBean<Integer> data) {
                        // A code other than 1 is a failed lookup: the stored shift is cleared, the
                        // swap is disabled and the server's message is shown.
                        if (data.getCode() != 1) {
                            colleagueShift = -1;
                            disableShift();
                            showMessage(data.getMsg());
                            return;
                        }
                        colleagueShift = data.getData().intValue();
                        // A negative value in a successful reply means no shift that day; it stays
                        // in colleagueShift, so checkAndApplyShift cannot pass until a later
                        // lookup succeeds.
                        if (colleagueShift < 0) {
                            showMessage("对方在这天没有班次，请重新选择");
                            disableShift();
                            return;
                        }

                        // Runs on the main thread because of observeOn, so the form data can be
                        // updated directly here.
                        checkAndApplyShift();
                    }

                    @Override
                    public void onError(Throwable e) {
                        colleagueShift = -1;
                        disableShift();
                        showMessage("网络异常，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void checkAndApplyShift() {
        // Until both lookups have succeeded nothing changes, so the first reply to arrive only
        // stores its shift.
        if (myShift >= 0 && colleagueShift >= 0) {
            if (myShift == colleagueShift) {
                showMessage("你和同事在同一班次，无法调班");
                disableShift();
            } else {
                // Both dates are read from the form's current field values at this moment, not
                // from the values sent with the lookups.
                getDefineInfo().setShiftDate(findFieldValue("调班时间"));
                getDefineInfo().setShiftedDate(findFieldValue("被调班时间"));
                getDefineInfo().setCanShift(true);
            }
        }

    }

    private void fetchMyShift() {
        //服务请求
        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("adjustDate", findFieldValue("调班时间"));
        map.put("secret", SignUtils.sign(map));

        RetrofitClient.getApi().getStaffArrangeClassCount(map).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseBean<Integer>) data);
                    }

                    // Same handling as the colleague lookup, applied to myShift.
                    public void handleResult(BaseBean<Integer> data) {
                        if (data.getCode() != 1) {
                            myShift = -1;
                            disableShift();
                            showMessage(data.getMsg());
                            return;
                        }
                        myShift = data.getData().intValue();
                        if (myShift < 0) {
                            showMessage("您在这天没有班次，请重新选择时间");
                            disableShift();
                            return;
                        }
                        checkAndApplyShift();
                    }

                    @Override
                    public void onError(Throwable e) {
                        myShift = -1;
                        disableShift();
                        showMessage("网络异常，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void disableShift() {
        // Only the flag is cleared; dates stored by an earlier successful check stay on the form.
        getDefineInfo().setCanShift(false);
    }

    private String findFieldValue(String tagStr) {
        for (DefineInfoBean.TempFields tempFields : getDefineInfo().getTempFields()) {
            // Fields are matched by display name; the first match wins and null comes back when
            // none matches, which the callers' isEmpty checks treat as no date.
            if (TextUtils.equals(tempFields.getFieldName(), tagStr)) {
                return tempFields.getRealValue();
            }
        }
        return null;
    }

    public void onContactPicked(ContactsBean contactsBean) {
        if (TextUtils.isEmpty(findFieldValue("调班时间")) || TextUtils.isEmpty(findFieldValue("被调班时间"))) {
            showMessage("请先选择时间");
        } else {
            fillEmployee(contactsBean);
            fetchColleagueShift();
        }
    }

    private void showMessage(String msg) {
        AppUtils.showToast(msg);
    }

    private void fillEmployee(ContactsBean contactsBean) {
        for (DefineInfoBean.TempFields field : getDefineInfo().getTempFields()) {
            // Every field of type 11 receives the contact's name, and the adapter is refreshed
            // once per match.
            if (field.getFieldTypeId() == 11) {
                field.setRealValue(contactsBean.getName());
                getDefineInfo().setEmployeeId(String.valueOf(contactsBean.getStaffId()));
                formAdapter.notifyDataSetChanged();
            }
        }
    }

    private DefineInfoBean getDefineInfo() {
        return formAdapter.getDefineInfo();
    }
}
