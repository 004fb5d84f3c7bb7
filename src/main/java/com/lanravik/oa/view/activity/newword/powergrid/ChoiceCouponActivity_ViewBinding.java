/*
 * Binds the coupon picker activity's fields and its two click handlers. Views are found under a
 * root view, by default the window decor view. The confirm text and the back icon each get a
 * DebouncingOnClickListener that forwards to onViewClicked, and both views are kept so unbind can
 * remove those listeners. A required view that is missing or of the wrong type throws during
 * construction.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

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

public class ChoiceCouponActivity_ViewBinding implements Unbinder {
    private ChoiceCouponActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View viewTvDetermine;
    private View viewIvBack;

    @UiThread
    public ChoiceCouponActivity_ViewBinding(ChoiceCouponActivity target) {
        // Searches the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceCouponActivity_ViewBinding(final ChoiceCouponActivity target, View source) {
        this.target = target;

        View view;
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mRvCardVoucher = Utils.findRequiredViewAsType(source, R.id.rv_card_voucher, "field 'mRvCardVoucher'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        // One lookup supplies both the mTvDetermine field and the view that receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_determine, "field 'mTvDetermine' and method 'onViewClicked'");
        target.mTvDetermine = Utils.castView(view, R.id.tv_determine, "field 'mTvDetermine'", TextView.class);
        viewTvDetermine = view;
        // The debouncing listener drops repeat clicks until the main thread has handled the first
        // one, so a quick double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon gets the same lookup as the confirm text, and the same listener that
        // forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the field be nulled first; calling unbind twice throws.
        ChoiceCouponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVTitleBar = null;
        target.mTvCancel = null;
        target.mTvTitleName = null;
        target.mRvCardVoucher = null;
        target.mStateLayout = null;
        target.mTvDetermine = null;
        target.mIvBack = null;

        // Removes the anonymous listeners, which hold the activity as their final target, so the
        // views no longer refer to it.
        viewTvDetermine.setOnClickListener(null);
        viewTvDetermine = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
