/*
 * Binds RechargeCommissionSetItemActivity's title bar, list, empty-state layout and three
 * clickable views from a layout root into the activity's fields. Clicks on the back arrow, the
 * confirm text and the header picker go to its onViewClicked. Each lookup checks that the view
 * exists and matches the field's type. unbind reverses this once, clearing the fields and the
 * three listeners.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class RechargeCommissionSetItemActivity_ViewBinding implements Unbinder {
    private RechargeCommissionSetItemActivity target;

    private View ivBackView;
    /**
     * Kept so unbind can detach its listener. This is the header picker in the activity layout,
     * not the picker views inside the list rows.
     */
    private View rlSelectPersonnelView;
    private View tvNextView;

    @UiThread
    public RechargeCommissionSetItemActivity_ViewBinding(RechargeCommissionSetItemActivity target) {
        // Resolves ids under the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeCommissionSetItemActivity_ViewBinding(final RechargeCommissionSetItemActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // A single onViewClicked handles all three clickable views by switching on their ids.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvSet'", RecyclerView.class);
        // The lookups are required, so a layout without these ids fails here rather than at first
        // use in initView.
        target.mLySet = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLySet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_select_personnel, "field 'mRlSelect' and method 'onViewClicked'");
        target.mRlSelect = Utils.castView(view, R.id.rl_select_personnel, "field 'mRlSelect'", RelativeLayout.class);
        rlSelectPersonnelView = view;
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
        RechargeCommissionSetItemActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvNext = null;
        target.mRvSet = null;
        target.mLySet = null;
        target.mRlSelect = null;

        // The listeners are detached so these views no longer call into the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        rlSelectPersonnelView.setOnClickListener(null);
        rlSelectPersonnelView = null;
    }
}
