/*
 * Drives a date-range filter row. Two tap areas open one shared date picker. The day picked is
 * shown in the tapped label and stored in the filter as start (realValue) or end (realValue2).
 * bind shows stored values through DateTimeUtil.toDate, or placeholder text when they are empty.
 * The picker is built on the first tap and reused, and it tells start from end by the id of the
 * label it was shown for.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.utils.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TypeDateRangeHolder extends FilterBaseHolder {

    @BindView(R.id.v_start_time_return)
    View vStartTime;

    @BindView(R.id.v_end_time_return)
    View vEndTime;

    @BindView(R.id.tv_start_time_return)
    TextView mTvStartTime;

    @BindView(R.id.tv_end_time_return)
    TextView mTvEndTime;


    /*filter*/
    private ArrayList<HospFilterBean> filterList;

    private int position;
    /*对应当前卡槽filter*/
    private HospFilterBean currentFilter;

    private TimePickerView timePicker;

    private BaseActivity activity;

    public TypeDateRangeHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
    }

    @Override
    public void bind(ArrayList<HospFilterBean> filterList, int position) {
        this.filterList = filterList;
        this.position = position;
        // Position 1 maps to filterList index 0; position 0 must never reach this holder.
        this.currentFilter = filterList.get(position - 1);

        // Empty or null stored values show placeholder text.
        mTvStartTime.setText(TextUtils.isEmpty(currentFilter.getRealValue()) ? "开始时间" : DateTimeUtil.toDate(currentFilter.getRealValue()));

        mTvEndTime.setText(TextUtils.isEmpty(currentFilter.getRealValue2()) ? "结束时间" : DateTimeUtil.toDate(currentFilter.getRealValue2()));

        // The tap target is the wider area view; the label passed to show() is what the picker
        // hands back as v.
        vStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildTimePicker().show(mTvStartTime);
            }
        });

        vEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildTimePicker().show(mTvEndTime);
            }
        });

    }

    /**
     * Shared by both labels, so the picker itself holds no note of which label it serves.
     */
    public TimePickerView buildTimePicker() {

        if (timePicker == null) {
            // The wheel flags turn on year, month and day and turn off hour, minute and second.
            timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Formats with the device's default time zone and locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    String value = sdf.format(date);
                    ((TextView) v).setText(value);
                    // Any label other than the start one counts as the end, so only the two labels
                    // here should ever be passed to show().
                    if (v.getId() == R.id.tv_start_time_return) {
                        // Only the day is picked, so a fixed midnight time is appended to make a
                        // full date-time string; the end value gets the same time.
                        currentFilter.setRealValue(value + " 00:00:00");
                    } else {
                        currentFilter.setRealValue2(value + " 00:00:00");
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setSubmitColor(activity.getResources().getColor(R.color.text_green))
                    .setCancelColor(activity.getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }
        return timePicker;
    }
}
