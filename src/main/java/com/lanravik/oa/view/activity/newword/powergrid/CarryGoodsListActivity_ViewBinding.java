/*
 * Binds the pickup order screen's views into CarryGoodsListActivity's fields. Clicks on the back
 * icon and the push button go to the activity's onViewClicked(View), which tells them apart by id.
 * The two clickable views are kept in their own fields so unbind() can detach their listeners
 * after nulling every bound field. unbind() works once per binding.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CarryGoodsListActivity_ViewBinding implements Unbinder {
    private CarryGoodsListActivity target;
    private View ivBackView;
    private View tvPushView;

    @UiThread
    public CarryGoodsListActivity_ViewBinding(CarryGoodsListActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarryGoodsListActivity_ViewBinding(final CarryGoodsListActivity target, View source) {
        this.target = target;

        View view;
        target.mRvCommodityInfo = Utils.findRequiredViewAsType(source, R.id.rv_commodity_info, "field 'mRvCommodityInfo'", RecyclerView.class);
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        // The back icon is looked up once and serves both as the mIvBack field and as a click
        // source; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, so the activity's switch on its id can choose
                // between finish() and the push request.
                target.onViewClicked(v);
            }
        });
        target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
        target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDrawer = Utils.findRequiredViewAsType(source, R.id.tv_drawer, "field 'mTvDrawer'", TextView.class);
        // The debounced listener suppresses a second tap that arrives before the first has been
        // handled. This keeps a fast double tap from starting two push requests.
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onViewClicked'");
        target.mTvPush = Utils.castView(view, R.id.tv_push, "field 'mTvPush'", TextView.class);
        tvPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvSeeHistory = Utils.findRequiredViewAsType(source, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarryGoodsListActivity target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCommodityInfo = null;
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvMyTitleName = null;
        target.mLlMyTitleLayout = null;
        target.mTvTime = null;
        target.mTvDrawer = null;
        target.mTvPush = null;
        target.mTvTotal = null;
        target.mTvTotalPrice = null;
        target.mTvSeeHistory = null;

        // Listeners are removed after the fields are nulled. The stored view references make this
        // possible even though mIvBack and mTvPush are already null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPushView.setOnClickListener(null);
        tvPushView = null;
    }
}
