/*
 * Binds SalaryTreatmentActivity's annotated view fields to views found under a root view, and
 * routes the back and save clicks to onViewClicked. The constructor performs all the lookups and
 * listener setup. unbind reverses it by nulling the fields and detaching the two click listeners,
 * and may be called only once.
 */
package com.lanravik.oa.view.activity.newword.talentpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class SalaryTreatmentActivity_ViewBinding implements Unbinder {
    private SalaryTreatmentActivity target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners.
     */
    private View backView;
    private View saveView;

    @UiThread
    public SalaryTreatmentActivity_ViewBinding(SalaryTreatmentActivity target) {
        // With no root given, the activity window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalaryTreatmentActivity_ViewBinding(final SalaryTreatmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout has no view with this id; the quoted
        // string names the field in that error.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a rapid
        // second tap on save does not call onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mEtOnTrialWages = Utils.findRequiredViewAsType(source, R.id.et_on_trial_wages, "field 'mEtOnTrialWages'", EditText.class);
        target.mEtFormalWages = Utils.findRequiredViewAsType(source, R.id.et_formal_wages, "field 'mEtFormalWages'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalaryTreatmentActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mTvSave = null;
        target.mTvCancel = null;
        target.mEtOnTrialWages = null;
        target.mEtFormalWages = null;

        // Detaching the listeners drops the references to the activity that the anonymous listener
        // classes hold.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
