/*
 * Connects the search activity's annotated view fields to views found under a root view, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one lets a caller pass another root. Every lookup is required, so a
 * missing id or a view of the wrong type throws during construction instead of leaving a field
 * null.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CaseSearchActivity_ViewBinding implements Unbinder {
    private CaseSearchActivity target;

    @UiThread
    public CaseSearchActivity_ViewBinding(CaseSearchActivity target) {
        // Searches the decor view, so the activity's content view must already be set or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseSearchActivity_ViewBinding(CaseSearchActivity target, View source) {
        this.target = target;

        // Plain lookup with no type check, because the field is declared as View.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        // The quoted field name is used only in the exception message when the id is missing or
        // the view is not an EditText.
        target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mRbCustomer = Utils.findRequiredViewAsType(source, R.id.rb_customer, "field 'mRbCustomer'", RadioButton.class);
        target.mRbDoctor = Utils.findRequiredViewAsType(source, R.id.rb_doctor, "field 'mRbDoctor'", RadioButton.class);
        target.mRbModel = Utils.findRequiredViewAsType(source, R.id.rb_model, "field 'mRbModel'", RadioButton.class);
        target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
        target.mFlSearchList = Utils.findRequiredViewAsType(source, R.id.fl_search_list, "field 'mFlSearchList'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the field be nulled before the views are cleared; a second unbind
        // finds null and throws.
        CaseSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls each bound field so the activity stops holding these views after unbinding.
        target.mVTitleBar = null;
        target.mEtSearchContent = null;
        target.mIvClear = null;
        target.mTvCancel = null;
        target.mRbCustomer = null;
        target.mRbDoctor = null;
        target.mRbModel = null;
        target.mRgTab = null;
        target.mFlSearchList = null;
    }
}
