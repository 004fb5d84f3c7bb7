/*
 * Connects CancelVerificationLifeActivity's fields to the views in its layout. Clicks on the two
 * tab labels, the back icon and the scan icon all go to onViewClicked. The constructor looks every
 * id up under the given root, so the activity's content view must already be set. unbind clears
 * the fields and detaches the four click listeners, and it may be called only once.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class CancelVerificationLifeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings have already been released.
     */
    private CancelVerificationLifeActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View orderInfoView;
    private View appointmentInfoView;
    private View backView;
    private View rightScanView;

    @UiThread
    public CancelVerificationLifeActivity_ViewBinding(CancelVerificationLifeActivity target) {
        // Looks views up under the window's decor view, which contains the activity's content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelVerificationLifeActivity_ViewBinding(final CancelVerificationLifeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming the field and method in the
        // message. castView then checks that the view is a TextView before it is assigned.
        view = Utils.findRequiredView(source, R.id.tv_order_info, "field 'mOrderInfo' and method 'onViewClicked'");
        target.mOrderInfo = Utils.castView(view, R.id.tv_order_info, "field 'mOrderInfo'", TextView.class);
        orderInfoView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
        // after a click, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_appointment_info, "field 'mAppointmentInfo' and method 'onViewClicked'");
        target.mAppointmentInfo = Utils.castView(view, R.id.tv_appointment_info, "field 'mAppointmentInfo'", TextView.class);
        appointmentInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvback' and method 'onViewClicked'");
        target.mIvback = Utils.castView(view, R.id.iv_back, "field 'mIvback'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The lists, the state layout and the two frames get no listener, so they are only found
        // and cast.
        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_list_order, "field 'mRvOrder'", RecyclerView.class);
        target.mRvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_list_appointment, "field 'mRvAppointment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_right_scan, "field 'ivRightScan' and method 'onViewClicked'");
        target.ivRightScan = Utils.castView(view, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        rightScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mFrameOrder = Utils.findRequiredViewAsType(source, R.id.frame_order, "field 'mFrameOrder'", FrameLayout.class);
        target.mAppointmentOrder = Utils.findRequiredViewAsType(source, R.id.appointment_order, "field 'mAppointmentOrder'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelVerificationLifeActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any code that uses them after unbind
        // throws NullPointerException.
        target.mOrderInfo = null;
        target.mAppointmentInfo = null;
        target.mIvback = null;
        target.mRvOrder = null;
        target.mRvAppointment = null;
        target.ivRightScan = null;
        target.mStateLayout = null;
        target.mFrameOrder = null;
        target.mAppointmentOrder = null;

        // Removing the listeners drops the anonymous listeners that hold target, so the views no
        // longer reach the activity.
        orderInfoView.setOnClickListener(null);
        orderInfoView = null;
        appointmentInfoView.setOnClickListener(null);
        appointmentInfoView = null;
        backView.setOnClickListener(null);
        backView = null;
        rightScanView.setOnClickListener(null);
        rightScanView = null;
    }
}
