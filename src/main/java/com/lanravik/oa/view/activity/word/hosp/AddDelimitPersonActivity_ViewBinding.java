/*
 * Connects AddDelimitPersonActivity's annotated fields to the views in its layout and routes
 * clicks on the back icon, post text, name text and add button to onViewClicke. Binding happens in
 * the constructor, against either the window's decor view or a given root. unbind nulls the fields
 * and click listeners and may be called only once.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddDelimitPersonActivity_ViewBinding implements Unbinder {
    private AddDelimitPersonActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View viewIvBack;
    private View viewTvStation;
    private View viewTvName;
    private View viewBtAdd;

    @UiThread
    public AddDelimitPersonActivity_ViewBinding(AddDelimitPersonActivity target) {
        // Uses the activity's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDelimitPersonActivity_ViewBinding(final AddDelimitPersonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the text names the
        // field for the error message.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicke'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener suppresses clicks that come in quick succession, so a fast
        // double tap reaches onViewClicke once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicke(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_station, "field 'mTvPost' and method 'onViewClicke'");
        target.mTvPost = Utils.castView(view, R.id.tv_station, "field 'mTvPost'", TextView.class);
        viewTvStation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicke(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicke'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicke(v);
            }
        });
        // The add button has no field on the activity; it is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.bt_add, "method 'onViewClicke'");
        viewBtAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicke(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDelimitPersonActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mTvPost = null;
        target.mTvName = null;

        // Removing the listeners drops their references to the activity before the views are
        // released.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvStation.setOnClickListener(null);
        viewTvStation = null;
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewBtAdd.setOnClickListener(null);
        viewBtAdd = null;
    }
}
