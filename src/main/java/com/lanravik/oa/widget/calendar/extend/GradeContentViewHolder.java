/*
 * Colours each shift-calendar day by the shift planned for it. bindPayload reads the day's shift
 * id from a StaffGradeDetail payload and looks it up in the payload's shift list. On a match it
 * paints the day label white on an oval filled with that shift's colour. A wrong payload, an empty
 * day or an unmatched id resets the label to black with no background. Both helpers write only
 * when the value differs, so rebinding an unchanged cell leaves the view alone.
 */
package com.lanravik.oa.widget.calendar.extend;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.StaffGradeDetail;
import com.lanravik.oa.widget.calendar.ContentViewHolder;

import java.util.List;

public class GradeContentViewHolder extends ContentViewHolder {

    public GradeContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindPayload(int day, Object payload) {
        // The reset matters because holders are reused; without it, a recycled cell would keep the
        // oval from the day it showed before.
        if (payload == null || !(payload instanceof StaffGradeDetail)) {
            setTextColorIfChanged(tvDay, HeYiOaApp.getAppContext().getResources().getColor(R.color.black));
            clearBackground(tvDay);
            return;
        }
        StaffGradeDetail detail = (StaffGradeDetail) payload;

        //当天班次id
        String curDayGradeStr = detail.getGradeDetail().getValue(day);

        if (TextUtils.isEmpty(curDayGradeStr)) {//当天没有班次
            setTextColorIfChanged(tvDay, HeYiOaApp.getAppContext().getResources().getColor(R.color.black));
            clearBackground(tvDay);
            return;
        } else {
            List<StaffGradeDetail.GradeList> gradePlanList = detail.getGradeList();

            boolean isFind = false;
            for (int i = 0; i < gradePlanList.size(); i++) {
                // Ids are compared as strings, so shift id 7 matches the day value "7" but not
                // "07". Only the first matching shift is used, because of the break.
                if (TextUtils.equals(curDayGradeStr, String.valueOf(gradePlanList.get(i).getId()))) {
                    isFind = true;
                    setTextColorIfChanged(tvDay, HeYiOaApp.getAppContext().getResources().getColor(R.color.white));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);


                    if (!TextUtils.isEmpty(gradePlanList.get(i).getColorName())) {
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot read, such as a name without '#' that is not a known colour name.
                        gradientDrawable.setColor(Color.parseColor(gradePlanList.get(i).getColorName()));
                    } else {
                        // A shift with no colour name falls back to the app's green.
                        gradientDrawable.setColor(HeYiOaApp.getAppContext().getResources().getColor(R.color.text_green));
                    }
                    tvDay.setBackground(gradientDrawable);
                    break;
                }
            }

            // 没有找到对应班次
            if (!isFind) {
                setTextColorIfChanged(tvDay, HeYiOaApp.getAppContext().getResources().getColor(R.color.black));
                clearBackground(tvDay);
                return;
            }

        }
    }

    /**
     * 设置text颜色如果不同
     *
     * @param color
     */
    private void setTextColorIfChanged(TextView textView, int color) {
        // setTextColor is skipped when the label already shows this colour.
        if (textView.getCurrentTextColor() != color) {
            tvDay.setTextColor(color);
        }
    }

    /**
     * 清空背景如果不为null
     *
     * @param textView
     */
    private void clearBackground(TextView textView) {
        // The background is cleared only when one is set, which avoids a needless call on cells
        // that are already plain.
        if (textView.getBackground() != null) {
            textView.setBackground(null);
        }
    }

    private void setTextIfChanged(TextView textView, String content) {
        // TextUtils.equals compares the character content, so text that has not changed is not set
        // again.
        if (!TextUtils.equals(textView.getText(), content)) {
            textView.setText(content);
        }
    }
}
