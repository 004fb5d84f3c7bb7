/*
 * Binds BaseMultiTypeActivity's title bar, back and history buttons, list and state layout from a
 * root view, and sends back and history clicks to its onViewClicked. All lookups happen in the
 * constructor. unbind nulls those fields and removes both click listeners, and a second call
 * throws.
 */
package com.lanravik.oa.view.activity.word.define;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class BaseMultiTypeActivity_ViewBinding implements Unbinder {
    private BaseMultiTypeActivity target;

    /**
     * Held only so unbind can detach the click listeners set on these views.
     */
    private View backView;
    private View nextView;

    @UiThread
    public BaseMultiTypeActivity_ViewBinding(BaseMultiTypeActivity target) {
        // Uses the window's decor view as the lookup root when no root is passed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseMultiTypeActivity_ViewBinding(final BaseMultiTypeActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
        // Both buttons share one handler, and onViewClicked tells them apart by view id; the
        // debouncing listener drops a tap that comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
        // Each lookup fails at bind time, naming the quoted field, if the layout lacks the id or
        // the view is of another type.
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMultiTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvNext = null;
        target.mRvItems = null;
        target.mStateLayout = null;

        // Clearing the listeners releases the references they hold to the activity.
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
