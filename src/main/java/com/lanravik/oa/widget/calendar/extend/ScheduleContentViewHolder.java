/*
 * Shows a dot under a schedule calendar day when that day's number appears in the payload's list.
 */
package com.lanravik.oa.widget.calendar.extend;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.calendar.ContentViewHolder;

import java.util.ArrayList;

public class ScheduleContentViewHolder extends ContentViewHolder {

    @BindView(R.id.iv_bottom_circle)
    ImageView ivBottomCircle;

    public ScheduleContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindPayload(int day, Object payload) {
        // Any payload that is not an ArrayList leaves the dot as it was.
        if (payload != null && payload instanceof ArrayList) {
            boolean isContain = false;
            ArrayList dayList = (ArrayList) payload;
            for (int i = 0; i < dayList.size(); i++) {
                // Entries must be numeric Strings. A non-String entry throws ClassCastException,
                // and non-numeric text throws NumberFormatException. Example: for payload ["3",
                // "12"] and day 12, the match comes on the second entry.
                if (Integer.parseInt((String) dayList.get(i)) == day) {
                    isContain = true;
                    break;
                }
            }
            int resVisible = View.INVISIBLE;
            if (isContain){
                resVisible = View.VISIBLE;
            }
            // Visibility is written only when it actually changes.
            if (ivBottomCircle.getVisibility() != resVisible){
                ivBottomCircle.setVisibility(resVisible);
            }
        }
    }

    public void recycle() {
    }
}
