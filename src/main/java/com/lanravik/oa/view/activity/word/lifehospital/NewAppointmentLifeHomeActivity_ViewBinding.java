/*
 * ButterKnife binding for the appointment screen. It looks up eight views in the layout and
 * assigns them to the activity's fields. The back button, the next button and the date chooser
 * also get a click listener that forwards to onViewClicked. Those three views are kept in the
 * numbered fields so unbind can detach their listeners; unbind clears everything and throws if it
 * is called a second time.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

/**
 * 预约
 */
public class NewAppointmentLifeHomeActivity_ViewBinding implements Unbinder {
    private NewAppointmentLifeHomeActivity target;

    private View view2131296573;
    private View view2131297562;
    private View view2131296697;

    @UiThread
    public NewAppointmentLifeHomeActivity_ViewBinding(NewAppointmentLifeHomeActivity target) {
        // The decor view serves as the lookup root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAppointmentLifeHomeActivity_ViewBinding(final NewAppointmentLifeHomeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, with the field description in the message.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131297562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The date text, list and state layout take no clicks, so only their fields are set.
        target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'tvNowTime'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_choose_date, "field 'mReChooseDate' and method 'onViewClicked'");
        // The chooser is cast to RelativeLayout; a view of another type under this id fails here.
        target.mReChooseDate = Utils.castView(view, R.id.layout_choose_date, "field 'mReChooseDate'", RelativeLayout.class);
        view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAppointmentLifeHomeActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvNext = null;
        target.tvNowTime = null;
        target.mRvList = null;
        target.mReChooseDate = null;
        target.mStateLayout = null;

        // Detaching the listeners frees each anonymous listener's reference to the activity.
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131297562.setOnClickListener(null);
        view2131297562 = null;
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
    }
}
