/*
 * Looks up ApprovalScreenActivity's annotated views, including the radio buttons, category grid
 * and state section, in a source view and assigns them to the activity's fields. Clicks on the
 * back icon and the confirm button are sent to onViewClicked. The radio group's listener is
 * attached by the activity itself, not here. unbind clears the fields and the two click listeners
 * and may run only once.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ApprovalScreenActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means this binding was already released.
     */
    private ApprovalScreenActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields are nulled.
     */
    private View viewIvBack;
    private View viewBtDetermine;

    @UiThread
    public ApprovalScreenActivity_ViewBinding(ApprovalScreenActivity target) {
        // Searches the window's decor view, so this constructor works only after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovalScreenActivity_ViewBinding(final ApprovalScreenActivity target, View source) {
        this.target = target;

        View view;
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        // Both clickable views are found as plain Views and cast afterwards, because the same
        // reference is also stored for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops a repeated click that comes right after the first, so a
        // quick double tap on back reaches finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        target.mRbScreenWhole = Utils.findRequiredViewAsType(source, R.id.rb_screen_whole, "field 'mRbScreenWhole'", RadioButton.class);
        target.mRbScreenAdopt = Utils.findRequiredViewAsType(source, R.id.rb_screen_adopt, "field 'mRbScreenAdopt'", RadioButton.class);
        target.mRbScreenRefuse = Utils.findRequiredViewAsType(source, R.id.rb_screen_refuse, "field 'mRbScreenRefuse'", RadioButton.class);
        target.mRgScreenState = Utils.findRequiredViewAsType(source, R.id.rg_screen_state, "field 'mRgScreenState'", RadioGroup.class);
        target.mRvScreenType = Utils.findRequiredViewAsType(source, R.id.rv_screen_type, "field 'mRvScreenType'", RecyclerView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        // Every lookup is required. If any id is missing from activity_examination_screen,
        // construction throws and no later field is bound.
        target.mLlState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'mLlState'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_Determine, "field 'mBtDetermine' and method 'onViewClicked'");
        target.mBtDetermine = Utils.castView(view, R.id.bt_Determine, "field 'mBtDetermine'", Button.class);
        viewBtDetermine = view;
        // A debounced confirm click means a double tap produces one setResult and finish, not two.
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
        ApprovalScreenActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released even if a later step here fails.
        this.target = null;

        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mCbChoice = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mImTitleAdd = null;
        target.mTvRightComplate = null;
        target.mRlLayoutTitle = null;
        target.mRbScreenWhole = null;
        target.mRbScreenAdopt = null;
        target.mRbScreenRefuse = null;
        target.mRgScreenState = null;
        target.mRvScreenType = null;
        target.mTvCancel = null;
        target.mLlState = null;
        target.mBtDetermine = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtDetermine.setOnClickListener(null);
        viewBtDetermine = null;
    }
}
