/*
 * Connects ChooseDoctorActivity to its layout. Each bound field is looked up by id in the source
 * view and assigned, and the back icon and complete button both send clicks to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * source. unbind reverses this once, clearing the fields and listeners so the views no longer
 * point at the activity; a second call throws.
 */
package com.lanravik.oa.view.activity.word.hosp;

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

public class ChooseDoctorActivity_ViewBinding implements Unbinder {
    private ChooseDoctorActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View completeView;
    private View backView;

    @UiThread
    public ChooseDoctorActivity_ViewBinding(ChooseDoctorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseDoctorActivity_ViewBinding(final ChooseDoctorActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id, and the message names the field.
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        // The back icon is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_complate, "method 'onViewClicked'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseDoctorActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvItems = null;
        target.mEtRemark = null;
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvMyTitleName = null;

        backView.setOnClickListener(null);
        backView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
