/*
 * Connects ChangeNetActivity's annotated fields to views in its layout and sends clicks on the
 * save button to onViewClicked. The constructor looks up every view once from the source view, and
 * unbind clears them again. One binding object serves one activity instance, and unbind may run
 * only once.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ChangeNetActivity_ViewBinding implements Unbinder {
    private ChangeNetActivity target;

    private View saveView;

    @UiThread
    public ChangeNetActivity_ViewBinding(ChangeNetActivity target) {
        // With no source given, the search starts at the activity's window decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNetActivity_ViewBinding(final ChangeNetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field in the message, so a
        // layout that lacks any of these ids fails at binding time rather than later at first use.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // iv_back is bound only as a field; no click listener is attached to it here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mEtOaNet = Utils.findRequiredViewAsType(source, R.id.et_oa_net, "field 'mEtOaNet'", EditText.class);
        target.mEtLoginNet = Utils.findRequiredViewAsType(source, R.id.et_login_net, "field 'mEtLoginNet'", EditText.class);
        target.mEtHisNet = Utils.findRequiredViewAsType(source, R.id.et_his_net, "field 'mEtHisNet'", EditText.class);
        target.mEth5Net = Utils.findRequiredViewAsType(source, R.id.et_h5_net, "field 'mEth5Net'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        saveView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap on save does not run saveNetConfig twice.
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
        ChangeNetActivity target = this.target;
        // A second call to unbind fails here instead of touching views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mEtOaNet = null;
        target.mEtLoginNet = null;
        target.mEtHisNet = null;
        target.mEth5Net = null;

        // The listener is detached so the button no longer holds a reference that leads back to
        // the activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
