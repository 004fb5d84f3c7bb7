/*
 * Binds BillAssistActivity to its layout. Each view is found by id under source and stored in the
 * activity's fields; a missing view or a view of the wrong type throws. Taps on the back, assist,
 * delete, add and complete views go to onViewClicked, and text changes in et_remark go to
 * afterRemarkChanged. Views that get listeners are kept in fields so unbind can detach them.
 * unbind also nulls the activity's view fields and may run only once.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class BillAssistActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private BillAssistActivity target;

    /**
     * Kept only so that unbind can remove the listeners attached here.
     */
    private View viewIvBack;
    private View viewTvAssist;
    private View viewIvDeleteAvatar;
    private View viewIvAddAvatar;
    private View viewTvComplate;
    private View viewEtRemark;
    private TextWatcher etRemarkTextWatcher;

    @UiThread
    public BillAssistActivity_ViewBinding(BillAssistActivity target) {
        // Searches the window's decor view, so it only works once the activity's content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillAssistActivity_ViewBinding(final BillAssistActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // Looked up as a plain View first so the same reference can receive the listener and be
        // cast for the field. The description string goes into the error message when the lookup
        // fails.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot, for
        // example, submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mTvRemarkLength = Utils.findRequiredViewAsType(source, R.id.tv_remark_length, "field 'mTvRemarkLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_assist, "field 'mTvAssist' and method 'onViewClicked'");
        target.mTvAssist = Utils.castView(view, R.id.tv_assist, "field 'mTvAssist'", TextView.class);
        viewTvAssist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'mTvApprover'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_avatar, "field 'mIvDeleteAvatar' and method 'onViewClicked'");
        target.mIvDeleteAvatar = Utils.castView(view, R.id.iv_delete_avatar, "field 'mIvDeleteAvatar'", ImageView.class);
        viewIvDeleteAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_avatar, "field 'mIvAddAvatar' and method 'onViewClicked'");
        target.mIvAddAvatar = Utils.castView(view, R.id.iv_add_avatar, "field 'mIvAddAvatar'", ImageView.class);
        viewIvAddAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_remark is stored in the field mTvRemark as a TextView; the watcher forwards only
        // afterTextChanged, so the length counter updates once per edit.
        view = Utils.findRequiredView(source, R.id.et_remark, "field 'mTvRemark' and method 'afterRemarkChanged'");
        target.mTvRemark = Utils.castView(view, R.id.et_remark, "field 'mTvRemark'", TextView.class);
        viewEtRemark = view;
        etRemarkTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterRemarkChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etRemarkTextWatcher);
        target.mRvCopy = Utils.findRequiredViewAsType(source, R.id.rv_copy, "field 'mRvCopy'", RecyclerView.class);
        // tv_complate has no field on the activity; it is looked up only to receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_complate, "method 'onViewClicked'");
        viewTvComplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillAssistActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree.
        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mTvRemarkLength = null;
        target.mTvAssist = null;
        target.mTvApprover = null;
        target.mIvDeleteAvatar = null;
        target.mIvAddAvatar = null;
        target.mTvRemark = null;
        target.mRvCopy = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAssist.setOnClickListener(null);
        viewTvAssist = null;
        viewIvDeleteAvatar.setOnClickListener(null);
        viewIvDeleteAvatar = null;
        viewIvAddAvatar.setOnClickListener(null);
        viewIvAddAvatar = null;
        ((TextView) viewEtRemark).removeTextChangedListener(etRemarkTextWatcher);
        // The watcher is removed from the view before its reference is dropped; once dropped, it
        // could no longer be detached.
        etRemarkTextWatcher = null;
        viewEtRemark = null;
        viewTvComplate.setOnClickListener(null);
        viewTvComplate = null;
    }
}
