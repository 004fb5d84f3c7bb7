/*
 * Links ScheduleContentViewHolder's dot field to the iv_bottom_circle view once the parent binding
 * has run. unbind clears this field before the parent clears its own. The lookup fails if the view
 * is missing or is not an ImageView.
 */
package com.lanravik.oa.widget.calendar.extend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.calendar.ContentViewHolder_ViewBinding;

public class ScheduleContentViewHolder_ViewBinding extends ContentViewHolder_ViewBinding {
    private ScheduleContentViewHolder target;

    @UiThread
    public ScheduleContentViewHolder_ViewBinding(ScheduleContentViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.ivBottomCircle = Utils.findRequiredViewAsType(source, R.id.iv_bottom_circle, "field 'ivBottomCircle'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScheduleContentViewHolder target = this.target;
        // Unbinding twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBottomCircle = null;

        super.unbind();
    }
}
