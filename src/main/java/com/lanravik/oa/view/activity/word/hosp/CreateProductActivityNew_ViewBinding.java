/*
 * Connects CreateProductActivityNew to its layout. The constructor looks up each annotated view by
 * id and stores it in the activity's field, and it hangs a debouncing click listener on five
 * clickable views that forwards to onViewClicked. It keeps its own references to those five views
 * so unbind can detach the listeners, and unbind also nulls the activity's fields. Binding needs
 * the content view already set, since every lookup is required, and unbind may run only once.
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

/**
 * This field doubles as the bound-or-not flag that unbind checks.
 */
public class CreateProductActivityNew_ViewBinding implements Unbinder {

    private CreateProductActivityNew target;

    private View ivBackView;
    private View ivSearchView;
    private View ivChooseAllView;
    private View tvChooseAllView;
    private View tvConfirmView;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's layout can be
     * found.
     */
    @UiThread
    public CreateProductActivityNew_ViewBinding(CreateProductActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateProductActivityNew_ViewBinding(final CreateProductActivityNew target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that come in quick succession before the main
        // thread re-enables it, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvAccountTruly = Utils.findRequiredViewAsType(source, R.id.tv_account_truly, "field 'mTvAccountTruly'", TextView.class);
        target.mRvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRvProducts'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'mIvChooseAll' and method 'onViewClicked'");
        target.mIvChooseAll = Utils.castView(view, R.id.iv_choose_all, "field 'mIvChooseAll'", ImageView.class);
        ivChooseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views only get a listener; the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.tv_choose_all, "method 'onViewClicked'");
        tvChooseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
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
        // A second call throws, because the first call nulled target.
        CreateProductActivityNew target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mIvSearch = null;
        target.mTvAccount = null;
        target.mTvAccountTruly = null;
        target.mRvProducts = null;
        target.mIvChooseAll = null;

        // Listeners are removed from the views so the views no longer reference the activity.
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
