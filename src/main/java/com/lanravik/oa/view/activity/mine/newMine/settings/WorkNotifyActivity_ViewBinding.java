/*
 * Binds WorkNotifyActivity's title views, back button and three SlideViewN switches from a root
 * view. The constructor looks up each required view by id and routes back clicks to onViewClicked
 * through a debouncing listener. unbind clears the fields and that listener and may run only once.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.SlideViewN;

public class WorkNotifyActivity_ViewBinding implements Unbinder {
    private WorkNotifyActivity target;

    /**
     * Kept so unbind can remove the back listener.
     */
    private View backView;

    @UiThread
    public WorkNotifyActivity_ViewBinding(WorkNotifyActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkNotifyActivity_ViewBinding(final WorkNotifyActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws, naming the field in the message.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // One lookup serves both the ivBack field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // Debouncing drops a second click that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // The typed lookup also fails if the view is not a SlideViewN.
        target.svShiftReminder = Utils.findRequiredViewAsType(source, R.id.sv_shift_reminder, "field 'svShiftReminder'", SlideViewN.class);
        target.svPunchSign = Utils.findRequiredViewAsType(source, R.id.sv_punch_sign, "field 'svPunchSign'", SlideViewN.class);
        target.svCopyReminding = Utils.findRequiredViewAsType(source, R.id.sv_copy_reminding, "field 'svCopyReminding'", SlideViewN.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkNotifyActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.svShiftReminder = null;
        target.svPunchSign = null;
        target.svCopyReminding = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
