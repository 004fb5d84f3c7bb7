/*
 * Links AttendanceContentViewHolder's circle and day-label fields to views in the item layout, and
 * clears them again later. The constructor lets the parent binding resolve its own views first. It
 * then looks up both views by id and fails if either one is missing or has another type. unbind
 * nulls these fields before the parent unbinds its own.
 */
package com.lanravik.oa.widget.calendar.extend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.calendar.ContentViewHolder_ViewBinding;

public class AttendanceContentViewHolder_ViewBinding extends ContentViewHolder_ViewBinding {
    private AttendanceContentViewHolder target;

    @UiThread
    public AttendanceContentViewHolder_ViewBinding(AttendanceContentViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.ivBottomCircle = Utils.findRequiredViewAsType(source, R.id.iv_bottom_circle, "field 'ivBottomCircle'", ImageView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendanceContentViewHolder target = this.target;
        // A second call to unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBottomCircle = null;
        target.tvDay = null;

        super.unbind();
    }
}
