/*
 * Looks up every annotated view of ApprovalOpinionActivity in a source view and stores it in the
 * activity's fields. It sends clicks on the back icon and the confirm button to the activity's
 * onViewClicked. unbind undoes both. Construction must happen after the layout is inflated, and
 * unbind may run only once per instance.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ApprovalOpinionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to tell whether the bindings are
     * still live.
     */
    private ApprovalOpinionActivity target;

    /**
     * The two views that got click listeners are kept here, because unbind nulls the activity's
     * fields and needs these to remove the listeners.
     */
    private View viewIvBack;
    private View viewBtConfirmAgree;

    @UiThread
    public ApprovalOpinionActivity_ViewBinding(ApprovalOpinionActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovalOpinionActivity_ViewBinding(final ApprovalOpinionActivity target, View source) {
        this.target = target;

        View view;
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        // findRequiredView throws if the id is missing from the layout. The description string
        // only names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a repeated click that comes right after the first, so
        // one tap on the back icon reaches onViewClicked at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        target.mEtAgreeReason = Utils.findRequiredViewAsType(source, R.id.et_agree_reason, "field 'mEtAgreeReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm_agree, "field 'mBtConfirmAgree' and method 'onViewClicked'");
        target.mBtConfirmAgree = Utils.castView(view, R.id.bt_confirm_agree, "field 'mBtConfirmAgree'", Button.class);
        viewBtConfirmAgree = view;
        // Both listeners call the same onViewClicked, which switches on the view id to tell
        // confirm from back.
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
        ApprovalOpinionActivity target = this.target;
        // Throws on a second call, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so an exception raised later in this method still
        // leaves the binding marked as cleared.
        this.target = null;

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
        target.mEtAgreeReason = null;
        target.mBtConfirmAgree = null;

        // Removing the listeners drops their references to the activity. Without this, a view that
        // outlives the screen would keep the activity in memory.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtConfirmAgree.setOnClickListener(null);
        viewBtConfirmAgree = null;
    }
}
