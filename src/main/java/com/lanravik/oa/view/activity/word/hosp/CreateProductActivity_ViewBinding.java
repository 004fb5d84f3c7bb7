/*
 * ButterKnife binding for CreateProductActivity. The constructor finds each required view under
 * the given root and stores it in the activity's fields. It routes clicks on five views to
 * onViewClicked, and unbind undoes all of this. It must be built after the layout is set and
 * unbound at most once.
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

public class CreateProductActivity_ViewBinding implements Unbinder {
    private CreateProductActivity target;

    /**
     * The clicked views are kept here so unbind can detach their listeners.
     */
    private View ivBackView;
    private View ivSearchView;
    private View ivChooseAllView;
    private View tvChooseAllView;
    private View tvConfirmView;

    @UiThread
    public CreateProductActivity_ViewBinding(CreateProductActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateProductActivity_ViewBinding(final CreateProductActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, naming the field in the
        // message.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);   this.ivBackView = view;
        // Debounced listeners ignore further clicks until a reset is posted, so a double tap opens
        // a follow-up screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);   this.ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvAccountTruly = Utils.findRequiredViewAsType(source, R.id.tv_account_truly, "field 'mTvAccountTruly'", TextView.class);
        target.mRvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRvProducts'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'mIvChooseAll' and method 'onViewClicked'");
        target.mIvChooseAll = Utils.castView(view, R.id.iv_choose_all, "field 'mIvChooseAll'", ImageView.class);   this.ivChooseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_choose_all has no field on the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_choose_all, "method 'onViewClicked'");
        this.tvChooseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        this.tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    
    @CallSuper
    public void unbind() {
        CreateProductActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so it no longer refers to the views.
        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mIvSearch = null;
        target.mTvAccount = null;
        target.mTvAccountTruly = null;
        target.mRvProducts = null;
        target.mIvChooseAll = null;

        // Each listener is detached so the views stop referring to the target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivChooseAllView.setOnClickListener(null);
        ivChooseAllView = null;
        tvChooseAllView.setOnClickListener(null);
        tvChooseAllView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
