/*
 * Connects AddProjectActivity's annotated fields and handlers to views under a root view, and
 * undoes that in unbind. The constructor stores eight views in the activity's fields. It gives
 * iv_back, tv_right_complate and tv_cancel_search a debouncing click listener that calls
 * onViewClicked, and gives et_search an editor-action listener that calls onEditorAction. The four
 * views with listeners are kept here so unbind can detach them.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
    private AddProjectActivity target;

    /**
     * These hold the views whose listeners unbind must remove; tv_cancel_search and et_search have
     * no field in the activity, so these are the only references kept to them.
     */
    private View viewIvBack;
    private View viewTvRightComplate;
    private View viewTvCancelSearch;
    private View viewEtSearch;

    @UiThread
    public AddProjectActivity_ViewBinding(AddProjectActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when binding
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // iv_back both fills a field and gets a click handler, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_complate, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right_complate, "field 'mTvRight'", TextView.class);
        viewTvRightComplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mVList = Utils.findRequiredView(source, R.id.v_list, "field 'mVList'");
        target.mRvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRvProducts'", RecyclerView.class);
        target.mVEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'");
        target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
        // tv_cancel_search is looked up only to attach the click handler, with no activity field.
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
        viewTvCancelSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onEditorAction'");
        viewEtSearch = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEditorAction(textView, actionId, event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddProjectActivity target = this.target;
        // Bindings can be cleared only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mTvRight = null;
        target.mVList = null;
        target.mRvProducts = null;
        target.mVEmpty = null;
        target.mTvSearchHint = null;

        // Each of the four listeners is detached so the views stop calling into the activity after
        // unbind.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRightComplate.setOnClickListener(null);
        viewTvRightComplate = null;
        viewTvCancelSearch.setOnClickListener(null);
        viewTvCancelSearch = null;
        ((TextView) viewEtSearch).setOnEditorActionListener(null);
        viewEtSearch = null;
    }
}
