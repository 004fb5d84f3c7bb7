/*
 * Looks up the fragment's RecyclerView by id in the inflated view and assigns it to rv, failing if
 * the view is missing or is not a RecyclerView. unbind nulls the field, and a second call to
 * unbind throws.
 */
package com.lanravik.oa.widget.calendar.fragment.newCalendar;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class NewCalendarFragment_ViewBinding implements Unbinder {
    private NewCalendarFragment target;

    @UiThread
    public NewCalendarFragment_ViewBinding(NewCalendarFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCalendarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
