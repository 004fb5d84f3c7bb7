/*
 * Binds the four view fields of CaseDetailActivity from a root view, which defaults to the
 * window's decor view, and nulls them in unbind. No listeners are attached, so unbind has nothing
 * to detach.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
    private CaseDetailActivity target;

    @UiThread
    public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseDetailActivity_ViewBinding(CaseDetailActivity target, View view) {
        this.target = target;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.v_title_bar, "field 'vTitleBar'");
        target.vTitleBar = view1;

        // ivBack is bound only as a field here; no click handler is wired, unlike in the bill
        // request binding.
        view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);

        view1 = Utils.findRequiredView(view, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = Utils.castView(view1, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);

        view1 = Utils.findRequiredView(view, R.id.rv, "field 'mRvItems'");
        target.mRvItems = Utils.castView(view1, R.id.rv, "field 'mRvItems'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseDetailActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mRvItems = null;
    }
}
