/*
 * Connects PublicOpinionActivity's annotated fields to views in the layout and sends clicks from
 * five of them to onViewClicked. The constructor looks up each id under the source view and fails
 * at once if a required view is missing or of the wrong type. Each clickable view gets a
 * DebouncingOnClickListener, which drops rapid repeat clicks, and is kept in a field so unbind can
 * detach it. unbind nulls the activity's view fields and listeners and can run only once per
 * instance.
 */
package com.lanravik.oa.view.activity.newword.talentpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanravik.oa.R;

public class PublicOpinionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    private PublicOpinionActivity target;

    /**
     * References to the clickable views, kept only so unbind can remove their listeners.
     */
    private View viewWriteEvaluate;
    private View viewBack;
    private View viewSignName;
    private View viewRemark;
    private View viewSubmit;

    /**
     * Binds against the window's decor view, so any id in the activity's content is found.
     */
    @UiThread
    public PublicOpinionActivity_ViewBinding(PublicOpinionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view that is both a field and a click target is found once, cast to its field type,
     * stored and given a listener. Views that are only fields are found and cast in one call.
     */
    @UiThread
    public PublicOpinionActivity_ViewBinding(final PublicOpinionActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing. The description text is used in that error message.
        view = Utils.findRequiredView(source, R.id.ll_write_evaluate, "field 'mLlWriteEvaluate' and method 'onViewClicked'");
        target.mLlWriteEvaluate = Utils.castView(view, R.id.ll_write_evaluate, "field 'mLlWriteEvaluate'", LinearLayout.class);
        viewWriteEvaluate = view;
        // All five listeners forward to the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtEvaluateContent = Utils.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'mEtEvaluateContent'", EditText.class);
        target.mRbEmployment = Utils.findRequiredViewAsType(source, R.id.rb_employment, "field 'mRbEmployment'", RadioButton.class);
        target.mRbStayUsed = Utils.findRequiredViewAsType(source, R.id.rb_stay_used, "field 'mRbStayUsed'", RadioButton.class);
        target.mRbRefuse = Utils.findRequiredViewAsType(source, R.id.rb_refuse, "field 'mRbRefuse'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_name, "field 'mTvSignName' and method 'onViewClicked'");
        target.mTvSignName = Utils.castView(view, R.id.tv_sign_name, "field 'mTvSignName'", TextView.class);
        viewSignName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark' and method 'onViewClicked'");
        target.mTvRemark = Utils.castView(view, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        viewRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View, so no cast is done for this field.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
        target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
        target.mLlFinalOpinion = Utils.findRequiredViewAsType(source, R.id.ll_final_opinion, "field 'mLlFinalOpinion'", LinearLayout.class);
        target.mTvSeeHistory = Utils.findRequiredViewAsType(source, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
        target.mTvOpinionPeople = Utils.findRequiredViewAsType(source, R.id.tv_opinion_people, "field 'mTvOpinionPeople'", TextView.class);
        target.mRgOpinion = Utils.findRequiredViewAsType(source, R.id.rg_opinion, "field 'mRgOpinion'", RadioGroup.class);
        target.mTvInterviewTime = Utils.findRequiredViewAsType(source, R.id.tv_Interview_time, "field 'mTvInterviewTime'", TextView.class);
        target.mSignPad = Utils.findRequiredViewAsType(source, R.id.sign_pad, "field 'mSignPad'", SignaturePad.class);
        target.mIvSignPic = Utils.findRequiredViewAsType(source, R.id.iv_sign_pic, "field 'mIvSignPic'", ImageView.class);
    }

    /**
     * Releases the views so the activity no longer holds them. After this, any use of the
     * activity's view fields will find null.
     */
    @Override
    @CallSuper
    public void unbind() {
        PublicOpinionActivity target = this.target;
        // A second call throws instead of failing later on the nulled click-target fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlWriteEvaluate = null;
        target.mEtEvaluateContent = null;
        target.mRbEmployment = null;
        target.mRbStayUsed = null;
        target.mRbRefuse = null;
        target.mTvSignName = null;
        target.mTvRemark = null;
        target.mTvSubmit = null;
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvMyTitleName = null;
        target.mLlMyTitleLayout = null;
        target.mLlFinalOpinion = null;
        target.mTvSeeHistory = null;
        target.mTvOpinionPeople = null;
        target.mRgOpinion = null;
        target.mTvInterviewTime = null;
        target.mSignPad = null;
        target.mIvSignPic = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold a
        // callback into the activity.
        viewWriteEvaluate.setOnClickListener(null);
        viewWriteEvaluate = null;
        viewSignName.setOnClickListener(null);
        viewSignName = null;
        viewRemark.setOnClickListener(null);
        viewRemark = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
