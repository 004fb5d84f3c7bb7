/*
 * Tracks the start and end dates picked on a form and writes the inclusive length of the span into
 * the form's duration field. Each pick arrives through onDateChanged with the picker view, whose
 * tag says which end was set. Once both ends are known and in order, refreshDuration fills the
 * duration box; when they are out of order the box is cleared and a toast is shown. The duration
 * box and its unit template come from the form adapter at construction.
 */
package com.lanravik.oa.view.adapter.holder.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.define.BaseDefineAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期管理
 */

public class DateRangeHandler {
    private Date endDate;
    private Date startDate;
    private BaseDefineAdapter formAdapter;
    private String durationText;
    private EditText durationView;

    public DateRangeHandler(BaseDefineAdapter baseDefineAdapter) {
        formAdapter = baseDefineAdapter;
        durationView = baseDefineAdapter.getEditText();
        // durationText acts as a unit template: if it mentions 天 the duration is shown in days,
        // otherwise in hours, and if it is empty no duration is written.
        durationText = baseDefineAdapter.getDefineInfo().getDurationStr();
    }

    public static DateRangeHandler create(BaseDefineAdapter baseDefineAdapter) {
        return new DateRangeHandler(baseDefineAdapter);
    }

    public void onDateChanged(View view, String dateStr) {
        // Dates are parsed at day precision, so each stored Date is midnight of the chosen day in
        // the default time zone.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat2.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TextUtils.equals((String) view.getTag(), "开始时间")) {
            if (endDate != null) {
                if (date.getTime() > endDate.getTime()) {
                    //开始大于结束时间
                    showMessage("请选择早于结束时间的开始时间");
                    // The out-of-order date is still stored, so picking a valid end date
                    // afterwards recomputes the duration against it.
                    startDate = date;
                    durationView.setText(null);
                } else {
                    startDate = date;
                    refreshDuration();
                }
            } else {
                // With only one end known there is nothing to compute; the duration is filled once
                // the other end is picked.
                startDate = date;
            }
        } else if (TextUtils.equals((String) view.getTag(), "结束时间")) {
            if (startDate != null) {
                if (date.getTime() < startDate.getTime()) {
                    //开始时间大于结束时间
                    showMessage("请选择晚于开始时间的结束时间");
                    endDate = date;
                    durationView.setText(null);
                } else {
                    endDate = date;
                    refreshDuration();
                }
            } else {
                endDate = date;
            }
        }
    }

    private void refreshDuration() {
        int diff;
        if (!TextUtils.isEmpty(durationText)) {  //如果持续时间不为空
            if (durationView != null) {
                // One day is added to the end so the span counts both end days: start and end on
                // the same day give 24 hours, shown as 1天 or 24小时; an end two days after the start
                // gives 72 hours, shown as 3天.
                diff = (int) ((endDate.getTime() + 24 * 60 * 60 * 1000 - startDate.getTime()) / 1000 / 60 / 60);
                StringBuffer stringBuffer = new StringBuffer();
                if (diff == 0) {
                    if (durationText.contains("天")) {
                        stringBuffer.append(diff).append("天");
                    } else {
                        stringBuffer.append(diff).append("小时");
                    }
                } else {
                    if (durationText.contains("天")) {
                        // The day count uses integer division, so any part of a day left in the
                        // hour count is dropped.
                        stringBuffer.append(diff / 24).append("天");
                    } else {
                        stringBuffer.append(diff).append("小时");
                    }
                }
                durationView.setText(String.valueOf(stringBuffer));
            }
        }
    }

    private void showMessage(String msg) {
        AppUtils.showToast(msg);
    }
}
