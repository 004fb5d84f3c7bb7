/*
 * Holds a header cell's TextView (id tv), which the adapter fills with the weekday name of one of
 * the first seven positions.
 */
package com.lanravik.oa.widget.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanravik.oa.R;

/**
 * CalendarTitleViewHolder
 */
public class CalendarTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public CalendarTitleViewHolder(View root) {
        super(root);
        titleText = (TextView) root.findViewById(R.id.tv);
    }
}
