/*
 * Connects a TrainActivity to its layout's views. The constructor finds each required view by id
 * and assigns it to the activity's fields. Clicks on both iv_back and iv_next go to the single
 * onViewClicked(View), which branches on the view id. unbind() nulls the fields and removes both
 * click listeners, and it can run only once.
 */
package com.lanravik.oa.view.activity.mine.newMine;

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

public class TrainActivity_ViewBinding implements Unbinder {
    private TrainActivity target;

    private View ivBackView;
    /**
     * Second listener holder, because iv_next also has a click handler that unbind() must remove.
     */
    private View ivNextView;

    @UiThread
    public TrainActivity_ViewBinding(TrainActivity target) {
        // Looks views up from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainActivity_ViewBinding(final TrainActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // A missing iv_back throws IllegalStateException with this description.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debounced, so a burst of taps on back reaches the handler only once until the main
        // thread has handled the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // The local view is reused for iv_next after iv_back's listener has been attached.
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
        target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler as back. TrainActivity tells the two apart by view.getId().
                target.onViewClicked(v);
            }
        });
        target.mRvTrains = Utils.findRequiredViewAsType(source, R.id.rv_trains, "field 'mRvTrains'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind() throw at the check above.
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mIvNext = null;
        target.mRvTrains = null;
        target.mStateLayout = null;

        // Both listeners are detached so neither keeps a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
    }
}
