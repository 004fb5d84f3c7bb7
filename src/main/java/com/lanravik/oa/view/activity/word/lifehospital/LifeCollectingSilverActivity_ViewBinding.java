/*
 * ButterKnife view binding for the cashier activity. The constructor finds each annotated view in
 * the layout, assigns it to the activity's field, and gives the six buttons a click listener that
 * forwards to onViewClicked. The numbered view fields keep those six buttons so unbind can detach
 * their listeners later. unbind clears the activity's fields, the listeners and its own
 * references, and it can succeed only once.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class LifeCollectingSilverActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call sees this and throws.
     */
    private LifeCollectingSilverActivity target;

    private View view2131296573;
    private View view2131297370;
    private View view2131297688;
    private View view2131297708;
    private View view2131297692;
    private View view2131297407;

    @UiThread
    public LifeCollectingSilverActivity_ViewBinding(LifeCollectingSilverActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LifeCollectingSilverActivity_ViewBinding(final LifeCollectingSilverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that includes the description text if
        // the id is absent from the layout, so a missing view fails at bind time rather than
        // later.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and reports the field name if it is
        // not.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296573 = view;
        // The debouncing listener drops a click that follows another before the main thread has
        // moved on, so a double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title takes no clicks, so no view reference is kept for it.
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_consumption, "field 'mTvConsumption' and method 'onViewClicked'");
        target.mTvConsumption = Utils.castView(view, R.id.tv_consumption, "field 'mTvConsumption'", TextView.class);
        view2131297370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
        target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
        view2131297688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repayment, "field 'mTvRepayment' and method 'onViewClicked'");
        target.mTvRepayment = Utils.castView(view, R.id.tv_repayment, "field 'mTvRepayment'", TextView.class);
        view2131297708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'mTvRefund' and method 'onViewClicked'");
        target.mTvRefund = Utils.castView(view, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
        view2131297692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delimit_card, "field 'mTvDelimitCard' and method 'onViewClicked'");
        target.mTvDelimitCard = Utils.castView(view, R.id.tv_delimit_card, "field 'mTvDelimitCard'", TextView.class);
        view2131297407 = view;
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
        LifeCollectingSilverActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mTvConsumption = null;
        target.mTvRecharge = null;
        target.mTvRepayment = null;
        target.mTvRefund = null;
        target.mTvDelimitCard = null;

        // Removing each listener cuts the path from the view back to the activity through the
        // anonymous listener, and nulling the field drops the binding's own reference.
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131297370.setOnClickListener(null);
        view2131297370 = null;
        view2131297688.setOnClickListener(null);
        view2131297688 = null;
        view2131297708.setOnClickListener(null);
        view2131297708 = null;
        view2131297692.setOnClickListener(null);
        view2131297692 = null;
        view2131297407.setOnClickListener(null);
        view2131297407 = null;
    }
}
