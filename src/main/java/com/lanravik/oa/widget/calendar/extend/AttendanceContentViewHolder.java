/*
 * Marks each attendance calendar day with a small coloured circle. bindPayload takes the day's
 * record out of a CheckWorkDayDetailBean payload and picks a colour type from the record's sign-in
 * and sign-out codes. It stores that type on the record, then either shows the record's circle
 * image or hides the circle.
 */
package com.lanravik.oa.widget.calendar.extend;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.CheckWorkDayDetailBean;
import com.lanravik.oa.model.word.DayDetailBean;
import com.lanravik.oa.widget.calendar.ContentViewHolder;

public class AttendanceContentViewHolder extends ContentViewHolder{

    @BindView(R.id.iv_bottom_circle)
    ImageView ivBottomCircle;
    @BindView(R.id.tv_day)
    TextView tvDay;

    public AttendanceContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindPayload(int day, Object payload) {
        // A payload of any other type returns at once and does not touch the circle, so the cell
        // keeps whatever state it already had.
        if (payload == null || !(payload instanceof CheckWorkDayDetailBean)){
            return;
        }

        CheckWorkDayDetailBean dayDetailBean = (CheckWorkDayDetailBean) payload;
        DayDetailBean valueByDay = dayDetailBean.getValueByDay(day);

        // If there is no record for the day, the circle is hidden with INVISIBLE rather than GONE,
        // so it still holds its space in the cell.
        if (valueByDay == null){
            ivBottomCircle.setVisibility(View.INVISIBLE);
            return;
        }

        String checkClose = valueByDay.getCheckClose(); //签退
        String checkWork = valueByDay.getCheckWork(); //签到
        int colorType;
        // A "3" in either the sign-in or sign-out field takes priority over "1". Anything else
        // gives TYPE_RED.
        if (TextUtils.equals(checkClose,"3") || TextUtils.equals(checkWork,"3")) {
            colorType = DayDetailBean.TYPE_ORANGE;
        }else if (TextUtils.equals(checkClose,"1") || TextUtils.equals(checkWork,"1")) {
            colorType = DayDetailBean.TYPE_GREEN;
        }else {
            colorType = DayDetailBean.TYPE_RED;
        }

        // The chosen type is written onto the record itself, so the bean held in the payload
        // changes. Example: checkClose "1" and checkWork "3" give orange, because the "3" test
        // runs first; both null give red.
        valueByDay.setmColorType(colorType);
        // A resource id of -1 or lower means there is no image, so the circle is hidden.
        if (valueByDay.getLittleCircleResId() > -1){
            ivBottomCircle.setVisibility(View.VISIBLE);
            ivBottomCircle.setImageResource(valueByDay.getLittleCircleResId());
        }else {
            ivBottomCircle.setVisibility(View.INVISIBLE);
        }



    }
}
