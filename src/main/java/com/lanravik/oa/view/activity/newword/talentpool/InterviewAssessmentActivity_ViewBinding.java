/*
 * Binds InterviewAssessmentActivity's annotated fields to views in its layout and routes clicks on
 * the five section rows and the back arrow into onViewClicked. The constructor looks up each view
 * by id, throwing if a required view is missing or has the wrong type, and keeps the clickable
 * views so unbind can detach their listeners. unbind clears every field and drops the target, and
 * a second call throws.
 */
package com.lanravik.oa.view.activity.newword.talentpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InterviewAssessmentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private InterviewAssessmentActivity target;

    /**
     * The clickable views are kept apart from the target's fields because unbind nulls those
     * fields before it removes the listeners.
     */
    private View viewAdmin;
    private View viewUseDepartment;
    private View viewDivision;
    private View viewSalary;
    private View viewChairman;
    private View viewBack;

    @UiThread
    public InterviewAssessmentActivity_ViewBinding(InterviewAssessmentActivity target) {
        // Convenience form that binds against the window's decor view, so every id is searched
        // across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterviewAssessmentActivity_ViewBinding(final InterviewAssessmentActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the field, remembered for
        // unbind, and then given a listener.
        View view;
        target.mCivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.civ_company_icon, "field 'mCivCompanyIcon'", CircleImageView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvAdminState = Utils.findRequiredViewAsType(source, R.id.tv_admin_state, "field 'mTvAdminState'", TextView.class);
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.ll_admin, "field 'mLlAdmin' and method 'onViewClicked'");
        target.mLlAdmin = Utils.castView(view, R.id.ll_admin, "field 'mLlAdmin'", LinearLayout.class);
        viewAdmin = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap does not open a section screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDepartmentState = Utils.findRequiredViewAsType(source, R.id.tv_department_state, "field 'mTvDepartmentState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_use_department, "field 'mLlUseDepartment' and method 'onViewClicked'");
        target.mLlUseDepartment = Utils.castView(view, R.id.ll_use_department, "field 'mLlUseDepartment'", LinearLayout.class);
        viewUseDepartment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDivisionState = Utils.findRequiredViewAsType(source, R.id.tv_division_state, "field 'mTvDivisionState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_division, "field 'mLlDivision' and method 'onViewClicked'");
        target.mLlDivision = Utils.castView(view, R.id.ll_division, "field 'mLlDivision'", LinearLayout.class);
        viewDivision = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSalaryState = Utils.findRequiredViewAsType(source, R.id.tv_salary_state, "field 'mTvSalaryState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_salary, "field 'mLlSalary' and method 'onViewClicked'");
        target.mLlSalary = Utils.castView(view, R.id.ll_salary, "field 'mLlSalary'", LinearLayout.class);
        viewSalary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvChairmanState = Utils.findRequiredViewAsType(source, R.id.tv_chairman_state, "field 'mTvChairmanState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chairman, "field 'mLlChairman' and method 'onViewClicked'");
        target.mLlChairman = Utils.castView(view, R.id.ll_chairman, "field 'mLlChairman'", LinearLayout.class);
        viewChairman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View to match the field type; initView adjusts its layout params.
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
        target.mTvSeeHistory = Utils.findRequiredViewAsType(source, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
        target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InterviewAssessmentActivity target = this.target;
        // A second call throws, so each binding must be paired with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the activity keeps no references to them once
        // unbound.
        target.mCivCompanyIcon = null;
        target.mTvCompanyName = null;
        target.mTvAdminState = null;
        target.mLlAdmin = null;
        target.mTvDepartmentState = null;
        target.mLlUseDepartment = null;
        target.mTvDivisionState = null;
        target.mLlDivision = null;
        target.mTvSalaryState = null;
        target.mLlSalary = null;
        target.mTvChairmanState = null;
        target.mLlChairman = null;
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvMyTitleName = null;
        target.mTvSeeHistory = null;
        target.mLlMyTitleLayout = null;

        // Listeners are removed through the saved views because the target's fields are already
        // null at this point.
        viewAdmin.setOnClickListener(null);
        viewAdmin = null;
        viewUseDepartment.setOnClickListener(null);
        viewUseDepartment = null;
        viewDivision.setOnClickListener(null);
        viewDivision = null;
        viewSalary.setOnClickListener(null);
        viewSalary = null;
        viewChairman.setOnClickListener(null);
        viewChairman = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
