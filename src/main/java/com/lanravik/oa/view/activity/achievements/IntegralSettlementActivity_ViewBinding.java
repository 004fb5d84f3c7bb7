/*
 * Wires an IntegralSettlementActivity to its layout: the constructor looks up nine views by id,
 * stores them in the activity's fields and sends clicks on the back icon to onViewClicked, and
 * unbind undoes all of it. Every lookup is required, so the layout must already be in the window.
 * unbind may run only once for each binding.
 */
package com.lanravik.oa.view.activity.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class IntegralSettlementActivity_ViewBinding implements Unbinder{
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private IntegralSettlementActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back icon.
     */
    private View backView;

    @UiThread
    public IntegralSettlementActivity_ViewBinding(IntegralSettlementActivity target) {
        // Searches the whole window's decor view, so the activity's layout has to be inflated
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralSettlementActivity_ViewBinding(final IntegralSettlementActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView lookup throws with the quoted field description if the id is
        // absent, so a layout missing any of these ids fails here rather than later with a null
        // field.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        target.mRvIntegralSettlement = Utils.findRequiredViewAsType(source, R.id.rv_integral_settlement, "field 'mRvIntegralSettlement'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralSettlementActivity target = this.target;
        // Guards against unbinding twice; target is cleared before the fields, so a repeat call
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mCbChoice = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mImTitleAdd = null;
        target.mRlLayoutTitle = null;
        target.mRvIntegralSettlement = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
    }

}
