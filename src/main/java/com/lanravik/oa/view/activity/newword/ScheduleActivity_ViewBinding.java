/*
 * Binds the views of ScheduleActivity's layout to the activity's fields and routes taps on five of
 * them (back, add icon, previous month, next month and add text) to its single onViewClicked(View)
 * handler. The constructor looks up each view by id under the source view, casts it when the field
 * has a concrete widget type, and for each clickable view keeps the view in a private field and
 * attaches a debouncing listener. unbind() undoes this exactly once: it nulls every target field,
 * detaches the five listeners and drops the kept views, and a second call throws.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

/**
 * 日程活动视图绑定
 */
public class ScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ScheduleActivity target;

    /**
     * Clickable views are kept here, apart from the target's fields, so unbind can still detach
     * their listeners after it has nulled those fields.
     */
    private View ivBackView;
    private View ivAddView;
    private View ivPreMonthView;
    private View ivNextMonthView;
    private View tvAddView;

    /**
     * Uses the window's decor view as the search root so any id in the activity's content can be
     * found; it must run on the UI thread after the content view is set, or the required-view
     * lookups fail.
     */
    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        this.target = target;

        // One temporary holder is reused for each clickable view, because that view is both
        // assigned to a field and given a listener.
        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // The description string is only used to build the error message when the id is not found.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener collapses rapid repeated taps, so onViewClicked is not run twice
        // by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.llEmptySchedules = Utils.findRequiredView(source, R.id.ll_empty_schedules, "field 'llEmptySchedules'");
        // No castView here, so the ivAdd field receives the plain View as found.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = view;
        ivAddView = view;
        // Same handler for every clickable view; onViewClicked tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpSchedules = Utils.findRequiredViewAsType(source, R.id.vp_schedules, "field 'vpSchedules'", ViewPager.class);
        target.rvSchedules = Utils.findRequiredViewAsType(source, R.id.rv_schedules, "field 'rvSchedules'", RecyclerView.class);
        target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
        target.tvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'tvRightButtonPreview'", TextView.class);
        target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
        target.imTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'imTitleAdd'", ImageView.class);
        target.tvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'tvRightComplate'", TextView.class);
        target.rlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'rlLayoutTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_pre_month, "field 'ivPreMonth' and method 'onViewClicked'");
        target.ivPreMonth = Utils.castView(view, R.id.iv_pre_month, "field 'ivPreMonth'", ImageView.class);
        ivPreMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'ivNextMonth' and method 'onViewClicked'");
        target.ivNextMonth = Utils.castView(view, R.id.iv_next_month, "field 'ivNextMonth'", ImageView.class);
        ivNextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy lets the activity's fields be cleared after this.target is already null.
        ScheduleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvMonth = null;
        target.llEmptySchedules = null;
        target.ivAdd = null;
        target.vpSchedules = null;
        target.rvSchedules = null;
        target.cbChoice = null;
        target.tvRightButtonPreview = null;
        target.tvRightButton = null;
        target.imTitleAdd = null;
        target.tvRightComplate = null;
        target.rlLayoutTitle = null;
        target.ivPreMonth = null;
        target.ivNextMonth = null;
        target.tvCurrentDay = null;
        target.tvAdd = null;
        // Listeners are detached through the kept views because the target's fields were already
        // nulled above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        ivPreMonthView.setOnClickListener(null);
        ivPreMonthView = null;
        ivNextMonthView.setOnClickListener(null);
        ivNextMonthView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
