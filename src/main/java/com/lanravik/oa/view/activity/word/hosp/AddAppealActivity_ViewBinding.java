/*
 * Connects AddAppealActivity's fields and handlers to the views in its layout. The back, save and
 * add buttons all route to onViewClicked through debouncing listeners. The remark field's watcher
 * forwards only afterTextChanged to afterRemarkChanged. The binding keeps each view that carries a
 * listener, so that unbind can clear the listeners as well as the activity's fields. A second
 * unbind throws.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddAppealActivity_ViewBinding implements Unbinder {
    private AddAppealActivity target;

    /**
     * These views are kept only so that unbind can remove the listeners attached to them.
     */
    private View ivBackView;
    private View remarkView;
    private TextWatcher remarkWatcher;
    private View saveView;
    private View addView;

    @UiThread
    public AddAppealActivity_ViewBinding(AddAppealActivity target) {
        // With no view given, the activity's whole window decor view is searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAppealActivity_ViewBinding(final AddAppealActivity target, View source) {
        this.target = target;

        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // Lookup fails at once with the given description if the layout has no view with this id.
        View iBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(iBackView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = iBackView;
        // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, which keeps a double
        // tap from saving twice.
        iBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvRemarkLength = Utils.findRequiredViewAsType(source, R.id.tv_remark_length, "field 'mTvRemarkLength'", TextView.class);
        View eRemarkView = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtRemark' and method 'afterRemarkChanged'");
        target.mEtRemark = Utils.castView(eRemarkView, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        remarkView = eRemarkView;
        // Only afterTextChanged is forwarded, which matches the AFTER_TEXT_CHANGED callback
        // declared on afterRemarkChanged. The other two callbacks do nothing.
        remarkWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterRemarkChanged(s);
            }
        };
        ((TextView) eRemarkView).addTextChangedListener(remarkWatcher);
        target.mRvProjects = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvProjects'", RecyclerView.class);
        // Save and add have no activity fields, so only their views are kept for unbinding.
        View bSaveView = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        saveView = bSaveView;
        bSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View iAddView = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        addView = iAddView;
        iAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAppealActivity target = this.target;
        // The cleared target marks this binding as already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mTvName = null;
        target.mTvRemarkLength = null;
        target.mEtRemark = null;
        target.mRvProjects = null;

        // Listeners are detached so that the views no longer hold references to the activity
        // through the binding's callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ((TextView) remarkView).removeTextChangedListener(remarkWatcher);
        remarkWatcher = null;
        remarkView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
