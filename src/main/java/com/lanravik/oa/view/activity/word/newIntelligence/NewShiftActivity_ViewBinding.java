/*
 * Binds NewShiftActivity's views to its fields by resource id and sends back, previous-month and
 * next-month clicks to onViewClicked; unbind reverses every binding. Views are looked up under the
 * activity's decor view, so the layout must already be set when the binding is created. A binding
 * can be unbound only once.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class NewShiftActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; nulled by unbind, which is how a second unbind is detected.
     */
    private NewShiftActivity activity;
    /**
     * These three views carry click listeners and are kept so unbind can detach them.
     */
    private View backView;
    private View preMonthView;
    private View nextMonthView;

    @UiThread
    public NewShiftActivity_ViewBinding(NewShiftActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewShiftActivity_ViewBinding(NewShiftActivity activity, View source) {
        this.activity = activity;
        // findRequiredView fails with the given description if the layout lacks this id.
        activity.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        activity.mRvStatements = Utils.findRequiredViewAsType(source, R.id.rv_statements, "field 'mRvStatements'", RecyclerView.class);
        // Both month arrows are bound to a field and also get a listener; the activity uses the
        // fields to swap arrow icons.
        view = Utils.findRequiredView(source, R.id.iv_pre_month, "field 'mIvPreMonth' and method 'onViewClicked'");
        activity.mIvPreMonth = Utils.castView(view, R.id.iv_pre_month, "field 'mIvPreMonth'", ImageView.class);
        preMonthView = view;
        preMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'mIvNextMonth' and method 'onViewClicked'");
        activity.mIvNextMonth = Utils.castView(view, R.id.iv_next_month, "field 'mIvNextMonth'", ImageView.class);
        nextMonthView = view;
        nextMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The month label and pager need only field binding, with no click handling.
        activity.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        activity.vpShifts = Utils.findRequiredViewAsType(source, R.id.vp_shifts, "field 'vpShifts'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewShiftActivity target = activity;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mRvStatements = null;
        target.mIvPreMonth = null;
        target.mIvNextMonth = null;
        target.tvMonth = null;
        target.vpShifts = null;

        // Removing the listeners stops the views from keeping the activity reachable through them.
        backView.setOnClickListener(null);
        backView = null;
        preMonthView.setOnClickListener(null);
        preMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
    }
}
