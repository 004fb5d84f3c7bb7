/*
 * Connects AddLabelActivity's annotated fields and click handler to views under a root view, and
 * undoes that in unbind. The constructor looks up each required view by id and stores it in the
 * activity's field. tv_next and tv_cancel both get a debouncing listener that calls onViewCilcked
 * with the clicked view. The two clickable views are kept here so unbind can remove their
 * listeners after it clears the activity's fields.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class AddLabelActivity_ViewBinding implements Unbinder {
    private AddLabelActivity target;

    private View viewTvNext;
    private View viewTvCancel;

    @UiThread
    public AddLabelActivity_ViewBinding(AddLabelActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLabelActivity_ViewBinding(final AddLabelActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewCilcked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewCilcked(clickedView);
            }
        });
        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        // tv_cancel has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewCilcked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewCilcked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLabelActivity target = this.target;
        // Bindings can be cleared only once; a second call throws because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.tvTitleName = null;
        target.mTvNext = null;
        target.mRvLabel = null;
        target.mStateLayout = null;

        // Listeners are removed so the views no longer call into the activity after unbind.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
