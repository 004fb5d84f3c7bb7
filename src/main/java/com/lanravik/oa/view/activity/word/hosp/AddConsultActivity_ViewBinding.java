/*
 * Attaches AddConsultActivity's view fields to views looked up in a root view, and sends clicks on
 * the back, reason, save, add-appeal and add-demand views to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the activity window's decor view as that root.
 * unbind may run only once: it nulls the target's view fields, detaches every listener and drops
 * the stored views, and a second call throws IllegalStateException.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddConsultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private AddConsultActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View backView;
    private View addAppealView;
    private View saveView;
    private View reasonView;
    private View addDemandView;

    @UiThread
    public AddConsultActivity_ViewBinding(AddConsultActivity target) {
        // Binds against the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddConsultActivity_ViewBinding(final AddConsultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist in source, and the description string names the
        // field in the error raised when it does not.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops a click that arrives before the previous one across
        // debounced views has cleared, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reason, "field 'mTvReason' and method 'onViewClicked'");
        target.mTvReason = Utils.castView(view, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        reasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvPotentialDemand = Utils.findRequiredViewAsType(source, R.id.rv_potential_demand, "field 'mRvPotentialDemand'", RecyclerView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtConsult = Utils.findRequiredViewAsType(source, R.id.et_consult, "field 'mEtConsult'", EditText.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_appeal, "field 'mIvAddAppeal' and method 'onViewClicked'");
        target.mIvAddAppeal = Utils.castView(view, R.id.iv_add_appeal, "field 'mIvAddAppeal'", ImageView.class);
        addAppealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
        // The add-demand view is wired for clicks only and has no field on the activity, so this
        // class holds its only reference.
        view = Utils.findRequiredView(source, R.id.iv_add_demand, "method 'onViewClicked'");
        addDemandView = view;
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
        AddConsultActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views held by the activity after unbind.
        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mTvReason = null;
        target.mRvPotentialDemand = null;
        target.mEtRemark = null;
        target.mTvSave = null;
        target.mEtConsult = null;
        target.mImTitleAdd = null;
        target.mIvAddAppeal = null;
        target.mRvProject = null;

        // Removing the listeners stops each view from referring back to the activity through its
        // listener.
        backView.setOnClickListener(null);
        backView = null;
        reasonView.setOnClickListener(null);
        reasonView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        addAppealView.setOnClickListener(null);
        addAppealView = null;
        addDemandView.setOnClickListener(null);
        addDemandView = null;
    }
}
