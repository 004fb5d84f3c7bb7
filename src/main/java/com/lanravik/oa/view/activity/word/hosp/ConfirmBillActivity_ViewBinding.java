/*
 * Connects ConfirmBillActivity's view fields to the views in its layout, and routes clicks on
 * back, confirm and the bottom bar to onViewClicked. The constructor does all lookups at once.
 * unbind clears the fields and removes the listeners, and it may run only once per binding.
 */
package com.lanravik.oa.view.activity.word.hosp;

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

public class ConfirmBillActivity_ViewBinding implements Unbinder {

    private ConfirmBillActivity target;

    @UiThread
    public ConfirmBillActivity_ViewBinding(ConfirmBillActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmBillActivity_ViewBinding(ConfirmBillActivity target, View source) {

        this.target = target;

        // findRequiredView throws if the id is missing, so the layout must contain every bound
        // view.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = backView;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap on confirm does not submit twice.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvAccountOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original_account, "field 'mTvAccountOriginal'", TextView.class);

        // The confirm and bottom views are held only by this class so that unbind can remove their
        // listeners.
        confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        bottomView = Utils.findRequiredView(source, R.id.v_bottom, "method 'onViewClicked'");
        bottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmBillActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        //unbind
        this.target = null;

        //clear
        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mRvItems = null;
        target.mTvAccount = null;
        target.mTvAccountOriginal = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        bottomView.setOnClickListener(null);
        bottomView = null;
    }

    /**
     * Click-bound views, kept so that unbind can detach their listeners.
     */
    private View ivBackView;
    private View confirmView;
    private View bottomView;


}
