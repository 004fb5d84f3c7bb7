/*
 * Binds the voucher list activity's fields and its two click handlers. Views are found under a
 * root view, by default the window decor view. The back icon and the confirm text each get a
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

public class ChoiceCardVoucherActivity_ViewBinding implements Unbinder {
    private ChoiceCardVoucherActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the confirm view has no matching field
     * in the activity.
     */
    private View viewIvBack;
    private View viewTvDetermine;

    @UiThread
    public ChoiceCardVoucherActivity_ViewBinding(ChoiceCardVoucherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceCardVoucherActivity_ViewBinding(final ChoiceCardVoucherActivity target, View source) {
        this.target = target;

        View view;
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mRvCardVoucher = Utils.findRequiredViewAsType(source, R.id.rv_card_voucher, "field 'mRvCardVoucher'", RecyclerView.class);
        // Found once as a plain View so the same instance fills mIvBack and receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops repeat clicks until the main thread has handled the first
        // one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        // Looked up for its click method alone, because the activity declares no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
        viewTvDetermine = view;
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
        ChoiceCardVoucherActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVTitleBar = null;
        target.mTvTitleName = null;
        target.mRvCardVoucher = null;
        target.mIvBack = null;
        target.mStateLayout = null;

        // Removes the anonymous listeners, which hold the activity as their final target, so the
        // views no longer refer to it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvDetermine.setOnClickListener(null);
        viewTvDetermine = null;
    }
}
