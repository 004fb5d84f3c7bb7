/*
 * Binds GoOutSignInDetailActivity's views to its fields by resource id and sends back and submit
 * clicks to onViewClicked; unbind reverses every binding. Views are looked up under the activity's
 * decor view, so the layout must already be set when the binding is created, and a binding can be
 * unbound only once.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class GoOutSignInDetailActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; set to null by unbind, which is how a second unbind is detected.
     */
    private GoOutSignInDetailActivity activity;
    /**
     * Views holding click listeners are kept so unbind can detach those listeners.
     */
    private View backView;
    private View submitView;

    @UiThread
    public GoOutSignInDetailActivity_ViewBinding(GoOutSignInDetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoOutSignInDetailActivity_ViewBinding(GoOutSignInDetailActivity activity, View source) {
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
        activity.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", RecyclerView.class);
        activity.mTvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'mTvSignInTime'", TextView.class);
        activity.mTvSignInPlace = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_place, "field 'mTvSignInPlace'", TextView.class);
        activity.mEtSignInRemak = Utils.findRequiredViewAsType(source, R.id.et_sign_in_remak, "field 'mEtSignInRemak'", EditText.class);
        // The submit view has no field in the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GoOutSignInDetailActivity target = activity;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.rvPictures = null;
        target.mTvSignInTime = null;
        target.mTvSignInPlace = null;
        target.mEtSignInRemak = null;

        // Removing the listeners stops the views from keeping the activity reachable through them.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
