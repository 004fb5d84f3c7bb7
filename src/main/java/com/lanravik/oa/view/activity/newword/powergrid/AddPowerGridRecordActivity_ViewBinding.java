/*
 * Connects AddPowerGridRecordActivity's view fields to the views under a root view. It routes
 * clicks on the back button, the visit time, the save button and the add-project icon to the
 * activity's onViewClicked, which tells them apart by view id. The constructor does every lookup
 * in one pass and keeps those four clickable views in fields. unbind later nulls every target
 * field, removes the four listeners, and may run only once per binding.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddPowerGridRecordActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field first, so null here means unbind has already run.
     */
    private AddPowerGridRecordActivity target;

    /**
     * These fields hold the four views that got click listeners, so unbind can still reach them
     * after the target's fields are nulled.
     */
    private View view2131296573;
    private View view2131297885;
    private View view2131296336;
    private View view2131296566;

    @UiThread
    public AddPowerGridRecordActivity_ViewBinding(AddPowerGridRecordActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPowerGridRecordActivity_ViewBinding(final AddPowerGridRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under the root, and its description
        // string names the field involved.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView, so a layout type change fails
        // here rather than later.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296573 = view;
        // ButterKnife's debouncing listener ignores clicks that follow one another too closely,
        // then hands the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling only need to exist and have the right type.
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        // The visit time is both a bound field and a click source, so it follows the same lookup,
        // cast, keep and listener steps as the back button.
        view = Utils.findRequiredView(source, R.id.tv_visit_time, "field 'mTvVisitTime' and method 'onViewClicked'");
        target.mTvVisitTime = Utils.castView(view, R.id.tv_visit_time, "field 'mTvVisitTime'", TextView.class);
        view2131297885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtInquirySituation = Utils.findRequiredViewAsType(source, R.id.et_inquiry_situation, "field 'mEtInquirySituation'", EditText.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
        // Save clicks reach onViewClicked, which runs the activity's input check before either
        // submit call.
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onViewClicked'");
        target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDevelopmentName = Utils.findRequiredViewAsType(source, R.id.tv_development_name, "field 'mTvDevelopmentName'", TextView.class);
        target.mTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'mTvRegisterTime'", TextView.class);
        target.mLlRegisterTime = Utils.findRequiredViewAsType(source, R.id.ll_register_time, "field 'mLlRegisterTime'", LinearLayout.class);
        // The add-project icon is the fourth and last view given a listener, and it is kept in the
        // last view field.
        view = Utils.findRequiredView(source, R.id.iv_add_project, "field 'mIvAddProject' and method 'onViewClicked'");
        target.mIvAddProject = Utils.castView(view, R.id.iv_add_project, "field 'mIvAddProject'", ImageView.class);
        view2131296566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView is looked up last. The activity's initView passes it to the project
        // adapter factory.
        target.mRvAddProject = Utils.findRequiredViewAsType(source, R.id.rv_add_project, "field 'mRvAddProject'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPowerGridRecordActivity target = this.target;
        // A second call throws rather than doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding counts as cleared
        // from this point on.
        this.target = null;

        // Nulls all nineteen bound view fields so the activity no longer holds references to its
        // views.
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvCancel = null;
        target.mTvTitleName = null;
        target.mCbChoice = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mImTitleAdd = null;
        target.mTvRightComplate = null;
        target.mRlLayoutTitle = null;
        target.mTvVisitTime = null;
        target.mEtInquirySituation = null;
        target.mEtRemarks = null;
        target.mBtSave = null;
        target.mTvDevelopmentName = null;
        target.mTvRegisterTime = null;
        target.mLlRegisterTime = null;
        target.mIvAddProject = null;
        target.mRvAddProject = null;

        // Listeners are removed through the kept view fields, because the target's own view fields
        // are already null by this point.
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131297885.setOnClickListener(null);
        view2131297885 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296566.setOnClickListener(null);
        view2131296566 = null;
    }
}
