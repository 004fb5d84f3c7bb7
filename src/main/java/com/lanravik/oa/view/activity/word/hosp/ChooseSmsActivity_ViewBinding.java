/*
 * Binds ChooseSmsActivity's title bar, back icon, title, list and state layout to its fields by
 * id. Back-icon clicks go to onViewClicked through a debouncing listener. The source view is the
 * window decor view when the one-argument constructor is used. unbind runs once: it clears every
 * bound field and detaches the back listener, and it throws if called again.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class ChooseSmsActivity_ViewBinding implements Unbinder {
    private ChooseSmsActivity target;

    /**
     * Held so unbind can remove the listener set on it.
     */
    private View backView;

    @UiThread
    public ChooseSmsActivity_ViewBinding(ChooseSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSmsActivity_ViewBinding(final ChooseSmsActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // Looked up once and then cast, since the back icon is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        // Throws if the layout has no state_layout view or if that view is not a StateLayout.
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSmsActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mRv = null;
        target.mStateLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
