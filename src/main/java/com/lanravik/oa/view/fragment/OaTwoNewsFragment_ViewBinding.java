/*
 * Binds OaTwoNewsFragment's view fields to views found by id in its inflated layout, and routes
 * clicks on five notice rows to onViewClicked. The constructor fills every field and attaches the
 * listeners. unbind later nulls the same fields and detaches the listeners. A binding serves one
 * bind/unbind cycle: the target reference marks it as active, and unbind refuses to run twice.
 */
package com.lanravik.oa.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class OaTwoNewsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are active; unbind nulls it, and a second unbind then throws.
     */
    private OaTwoNewsFragment target;

    /**
     * Kept separately from the fragment's fields so unbind can still remove the click listeners
     * after it has cleared those fields.
     */
    private View llSystemNoticeView;
    private View llNoticeView;
    private View llRulesSystemView;
    private View llWorkNoticeView;
    private View llCozyPromptView;

    @UiThread
    public OaTwoNewsFragment_ViewBinding(final OaTwoNewsFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout, using the quoted text to
        // name the field, so the layout must contain every id bound here.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        // The AsType variant also checks the view's type and throws if it is not an ImageView.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        // Reused for each clickable row: found once, cast into its field, remembered for unbind,
        // then given a listener.
        View view;
        // The description names both the field and the method, so a missing id reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.ll_system_notice, "field 'mLlSystemNotice' and method 'onViewClicked'");
        // castView fails with a message if the view found is not a LinearLayout.
        target.mLlSystemNotice = Utils.castView(view, R.id.ll_system_notice, "field 'mLlSystemNotice'", LinearLayout.class);
        llSystemNoticeView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five rows share this one handler, so the fragment must tell them apart by
                // the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as the row above: field, kept reference and shared click handler.
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice' and method 'onViewClicked'");
        target.mLlNotice = Utils.castView(view, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
        llNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rules_system, "field 'mLlRulesSystem' and method 'onViewClicked'");
        target.mLlRulesSystem = Utils.castView(view, R.id.ll_rules_system, "field 'mLlRulesSystem'", LinearLayout.class);
        llRulesSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_notice, "field 'mLlWorkNotice' and method 'onViewClicked'");
        target.mLlWorkNotice = Utils.castView(view, R.id.ll_work_notice, "field 'mLlWorkNotice'", LinearLayout.class);
        llWorkNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id's mixed case, ll_cozy_Prompt, must match the layout exactly or the lookup throws.
        view = Utils.findRequiredView(source, R.id.ll_cozy_Prompt, "field 'mLlCozyPrompt' and method 'onViewClicked'");
        target.mLlCozyPrompt = Utils.castView(view, R.id.ll_cozy_Prompt, "field 'mLlCozyPrompt'", LinearLayout.class);
        llCozyPromptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on, views are only stored in fields; none of them gets a listener.
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
        target.mTvSystemNotice = Utils.findRequiredViewAsType(source, R.id.tv_system_notice, "field 'mTvSystemNotice'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mTvRulesSystem = Utils.findRequiredViewAsType(source, R.id.tv_rules_system, "field 'mTvRulesSystem'", TextView.class);
        target.mTvWorkNotice = Utils.findRequiredViewAsType(source, R.id.tv_work_notice, "field 'mTvWorkNotice'", TextView.class);
        target.mTvCozyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_cozy_prompt, "field 'mTvCozyPrompt'", TextView.class);
        // These must be CircleImageView instances in the layout, or the typed lookup throws.
        target.mCivSystemRed = Utils.findRequiredViewAsType(source, R.id.civ_system_red, "field 'mCivSystemRed'", CircleImageView.class);
        target.mCivNoticeRed = Utils.findRequiredViewAsType(source, R.id.civ_notice_red, "field 'mCivNoticeRed'", CircleImageView.class);
        target.mCivRulesRed = Utils.findRequiredViewAsType(source, R.id.civ_rules_red, "field 'mCivRulesRed'", CircleImageView.class);
        target.mCivWorkRed = Utils.findRequiredViewAsType(source, R.id.civ_work_red, "field 'mCivWorkRed'", CircleImageView.class);
        target.mCivCozyRed = Utils.findRequiredViewAsType(source, R.id.civ_cozy_red, "field 'mCivCozyRed'", CircleImageView.class);
        target.mTvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'mTvSystemTime'", TextView.class);
        target.mTvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
        target.mTvRulesTime = Utils.findRequiredViewAsType(source, R.id.tv_rules_time, "field 'mTvRulesTime'", TextView.class);
        target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
        target.mTvCozyTime = Utils.findRequiredViewAsType(source, R.id.tv_cozy_time, "field 'mTvCozyTime'", TextView.class);
        // Only the reference is bound here; no layout manager or adapter is attached.
        target.mRvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'mRvConversation'", RecyclerView.class);
        target.mTvSystemNumber = Utils.findRequiredViewAsType(source, R.id.tv_system_number, "field 'mTvSystemNumber'", TextView.class);
        target.mTvNoticeNumber = Utils.findRequiredViewAsType(source, R.id.tv_notice_number, "field 'mTvNoticeNumber'", TextView.class);
        target.mTvRulesNumber = Utils.findRequiredViewAsType(source, R.id.tv_rules_number, "field 'mTvRulesNumber'", TextView.class);
        target.mTvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'mTvWorkNumber'", TextView.class);
        target.mCivRules = Utils.findRequiredViewAsType(source, R.id.civ_rules, "field 'mCivRules'", CircleImageView.class);
        target.mTvCozyNumber = Utils.findRequiredViewAsType(source, R.id.tv_cozy_number, "field 'mTvCozyNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OaTwoNewsFragment target = this.target;
        // A second unbind fails loudly instead of nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeat call hits the check above.
        this.target = null;

        // Every field is nulled so the fragment no longer holds views from a layout that has been
        // torn down.
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mCbChoice = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mImTitleAdd = null;
        target.mRlLayoutTitle = null;
        target.mLlSystemNotice = null;
        target.mLlNotice = null;
        target.mLlRulesSystem = null;
        target.mLlWorkNotice = null;
        target.mLlCozyPrompt = null;
        target.mTvCancel = null;
        target.mTvRightComplate = null;
        target.mTvSystemNotice = null;
        target.mTvNotice = null;
        target.mTvRulesSystem = null;
        target.mTvWorkNotice = null;
        target.mTvCozyPrompt = null;
        target.mCivSystemRed = null;
        target.mCivNoticeRed = null;
        target.mCivRulesRed = null;
        target.mCivWorkRed = null;
        target.mCivCozyRed = null;
        target.mTvSystemTime = null;
        target.mTvNoticeTime = null;
        target.mTvRulesTime = null;
        target.mTvWorkTime = null;
        target.mTvCozyTime = null;
        target.mRvConversation = null;
        target.mTvSystemNumber = null;
        target.mTvNoticeNumber = null;
        target.mTvRulesNumber = null;
        target.mTvWorkNumber = null;
        target.mCivRules = null;
        target.mTvCozyNumber = null;

        // Each listener is an anonymous class that captures the fragment, so removing it stops the
        // retained views from keeping the fragment reachable.
        llSystemNoticeView.setOnClickListener(null);
        llSystemNoticeView = null;
        llNoticeView.setOnClickListener(null);
        llNoticeView = null;
        llRulesSystemView.setOnClickListener(null);
        llRulesSystemView = null;
        llWorkNoticeView.setOnClickListener(null);
        llWorkNoticeView = null;
        llCozyPromptView.setOnClickListener(null);
        llCozyPromptView = null;
    }
}
