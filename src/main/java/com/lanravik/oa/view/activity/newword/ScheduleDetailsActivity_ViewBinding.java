/*
 * Links ScheduleDetailsActivity's fields to views in its layout by id and sends taps on the back
 * and next icons to its onViewClicked(View). The constructor fails on any required id that is
 * missing, and casts views to the field types. unbind() may run once: it nulls the nine fields,
 * removes both listeners and drops the kept views, and throws if called again.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

/**
 * 日程详情活动视图绑定
 */
public class ScheduleDetailsActivity_ViewBinding implements Unbinder {
    private ScheduleDetailsActivity target;

    /**
     * Clickable views kept so their listeners can be removed after the target's fields are nulled.
     */
    private View ivBackView;
    private View ivNextView;

    @UiThread
    public ScheduleDetailsActivity_ViewBinding(ScheduleDetailsActivity target) {
        // Searches from the window's decor view, so it must run after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleDetailsActivity_ViewBinding(final ScheduleDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // Debouncing collapses rapid repeated taps, so finish or showBottomDialog runs once per
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
        target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        ivNextView = view;
        // Same handler as back; onViewClicked switches on the view id to choose between finishing
        // and opening the panel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mTvRepeat'", TextView.class);
        target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleDetailsActivity target = this.target;
        // A null target means this binding has already been cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mIvNext = null;
        target.mTvContent = null;
        target.mTvDate = null;
        target.mTvTime = null;
        target.mTvRepeat = null;
        target.mTvRemind = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
    }
}
