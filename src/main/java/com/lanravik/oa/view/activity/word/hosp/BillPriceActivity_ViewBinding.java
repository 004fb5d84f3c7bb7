/*
 * Connects BillPriceActivity's annotated fields and handlers to its layout. The constructor looks
 * up each required view, stores it in the activity's field and attaches listeners, and unbind
 * reverses all of this. The back icon and the complete button both send clicks to onViewClicked
 * through debouncing listeners. The remark field gets a TextWatcher whose only active callback
 * forwards to afterRemarkChanged. The views that receive listeners, and the watcher itself, are
 * kept in fields so unbind can detach those exact instances.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class BillPriceActivity_ViewBinding implements Unbinder {
    private BillPriceActivity target;

    private View view2131296573;
    private TextWatcher view2131296485TextWatcher;
    private View view2131296485;
    private View view2131297351;

    @UiThread
    public BillPriceActivity_ViewBinding(BillPriceActivity target) {
        // Searches from the window's decor view, so it works only after the activity's content
        // view has been set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillPriceActivity_ViewBinding(final BillPriceActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // The description string names the field and method that need this view and is used if the
        // view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mTvRemarkLength = Utils.findRequiredViewAsType(source, R.id.tv_remark_length, "field 'mTvRemarkLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_remark, "field 'mTvRemark' and method 'afterRemarkChanged'");
        target.mTvRemark = Utils.castView(view, R.id.et_remark, "field 'mTvRemark'", TextView.class);
        view2131296485 = view;
        // Only afterTextChanged forwards; the other two callbacks are required by the interface
        // and do nothing.
        view2131296485TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterRemarkChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view2131296485TextWatcher);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRvCopy = Utils.findRequiredViewAsType(source, R.id.rv_copy, "field 'mRvCopy'", RecyclerView.class);
        // The complete button has no field in the activity; it is looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.tv_complate, "method 'onViewClicked'");
        view2131297351 = view;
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
        BillPriceActivity target = this.target;
        // The target is cleared first, so a second unbind call throws instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mTvRemarkLength = null;
        target.mTvRemark = null;
        target.mRv = null;
        target.mRvCopy = null;

        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        ((TextView) view2131296485).removeTextChangedListener(view2131296485TextWatcher);
        view2131296485TextWatcher = null;
        view2131296485 = null;
        view2131297351.setOnClickListener(null);
        view2131297351 = null;
    }
}
