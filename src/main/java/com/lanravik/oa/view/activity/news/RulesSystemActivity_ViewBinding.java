/*
 * Wires the layout views of RulesSystemActivity into its fields, and sends clicks on the back icon
 * and the signature button to the activity's onViewClicked, which switches on the view id. Every
 * lookup happens once in the constructor against a root view. unbind reverses this: it clears the
 * target's fields, then removes both click listeners, and may be called only once.
 */
package com.lanravik.oa.view.activity.news;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class RulesSystemActivity_ViewBinding implements Unbinder {
    private RulesSystemActivity target;

    private View backView;

    /**
     * Held here, not read back from target.mTvAutograph, because unbind clears the target's fields
     * before it detaches this view's listener.
     */
    private View autographView;

    @UiThread
    public RulesSystemActivity_ViewBinding(RulesSystemActivity target) {
        // Searches from the decor view, which covers the whole window the activity inflated its
        // layout into.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RulesSystemActivity_ViewBinding(final RulesSystemActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here, with the quoted text naming the field, so every one of these
        // views must exist in the layout.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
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
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        // Uses findRequiredView and then castView because the same view is needed both as a field
        // and for the listener; castView fails if the view isn't a TextView.
        view = Utils.findRequiredView(source, R.id.tv_autograph, "field 'mTvAutograph' and method 'onViewClicked'");
        target.mTvAutograph = Utils.castView(view, R.id.tv_autograph, "field 'mTvAutograph'", TextView.class);
        autographView = view;
        // Debounced listener: taps in quick succession produce one onViewClicked call, so the
        // permission request and signature dialog are not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlScheduling = Utils.findRequiredViewAsType(source, R.id.ll_Scheduling, "field 'mLlScheduling'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RulesSystemActivity target = this.target;
        // A null target marks cleared bindings, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.mTvCancel = null;
        target.mTvAutograph = null;
        target.mLlScheduling = null;

        // Detaching the listeners drops their captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        autographView.setOnClickListener(null);
        autographView = null;
    }
}
