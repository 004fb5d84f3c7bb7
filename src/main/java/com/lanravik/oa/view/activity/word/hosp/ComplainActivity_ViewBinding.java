/*
 * Adds click handling for the search box and right icon to the base binding, both sending clicks
 * to ComplainActivity.onViewClicked through debouncing listeners. The base constructor runs first
 * and binds the inherited fields. unbind detaches its own two listeners and then lets the base
 * class unbind.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ComplainActivity_ViewBinding extends BaseHospVpActivity_ViewBinding {
    private ComplainActivity target;

    private View searchView;
    private View rightView;

    @UiThread
    public ComplainActivity_ViewBinding(ComplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
        // Binds the inherited fields on the same source before the two click targets are wired.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before the base class is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        searchView.setOnClickListener(null);
        searchView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        super.unbind();
    }
}
