/*
 * Binds a shift list row showing a grade's time span and name, with the name drawn on a round
 * badge coloured per grade.
 */
package com.lanravik.oa.view.adapter.word.common;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.StaffGradeDetail;

public class ShiftStateAdapter extends BaseQuickAdapter<StaffGradeDetail.GradeList, BaseViewHolder> {
    public ShiftStateAdapter() {
        super(R.layout.recycler_shift_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffGradeDetail.GradeList item) {
        // Shows getWork1 and getClose1 joined by a hyphen.
        helper.setText(R.id.tv_time, item.getWork1()+"-"+item.getClose1());
        helper.setText(R.id.tv_type,item.getGradeName());
        // A new oval drawable is built on every bind, so each row keeps its own colour.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // colorName must be a string Color.parseColor accepts, such as #RRGGBB; an empty or null
        // name falls back to the app's text_green colour.
        if(!TextUtils.isEmpty(item.getColorName())){
            gradientDrawable.setColor(Color.parseColor(item.getColorName()));
        }else{
            gradientDrawable.setColor(HeYiOaApp.getAppContext().getResources().getColor(R.color.text_green));
        }
        helper.getView(R.id.tv_type).setBackground(gradientDrawable);
    }
}
