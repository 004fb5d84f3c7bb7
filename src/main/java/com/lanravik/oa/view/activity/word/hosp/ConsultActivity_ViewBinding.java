/*
 * Wires six clickable views of ConsultActivity to its onViewClicked method, on top of the bindings
 * made by BaseHospActivity_ViewBinding. unbind removes those listeners again.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ConsultActivity_ViewBinding extends BaseHospActivity_ViewBinding {
    private ConsultActivity target;
    private View backView;
    private View searchView;
    private View termFView;
    private View termSView;
    private View termTView;
    private View termFourView;

    @UiThread
    public ConsultActivity_ViewBinding(ConsultActivity activity) {
        // Binds against the window's decor view, so every id must be found somewhere in the
        // activity's whole view tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ConsultActivity_ViewBinding(final ConsultActivity target, View view) {
        // The base constructor runs first, so the base bindings are in place before these
        // listeners are added.
        super(target, view);
        this.target = target;
        View clickable;
        // findRequiredView fails when the id is absent. The text names the handler so the error
        // message points to it.
        clickable = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = clickable;
        // The debouncing listener drops a click that comes too soon after the previous one, so
        // quick double taps don't start two screens or two refreshes.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.tv_search, "method 'onViewClicked'");
        searchView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.ll_term_f, "method 'onViewClicked'");
        termFView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.ll_term_s, "method 'onViewClicked'");
        termSView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.ll_term_t, "method 'onViewClicked'");
        termTView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.ll_term_four, "method 'onViewClicked'");
        termFourView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            backView.setOnClickListener(null);
            backView = null;
            searchView.setOnClickListener(null);
            searchView = null;
            termFView.setOnClickListener(null);
            termFView = null;
            termSView.setOnClickListener(null);
            termSView = null;
            termTView.setOnClickListener(null);
            termTView = null;
            termFourView.setOnClickListener(null);
            termFourView = null;
            // The base bindings are cleared last, after this class has let go of its own views.
            super.unbind();
        }
    }
}
