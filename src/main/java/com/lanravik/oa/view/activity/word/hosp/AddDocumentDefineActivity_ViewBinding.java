/*
 * Attaches AddDocumentDefineActivity's title bar, back icon, title text and item list to its
 * layout, and routes clicks on the back icon and the save button to onViewClicked. Construction
 * performs the binding at once; unbind clears the fields and listeners and throws if called twice.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddDocumentDefineActivity_ViewBinding implements Unbinder {
    private AddDocumentDefineActivity target;

    /**
     * Held only so that unbind can remove the listeners; the save button has no field on the
     * activity.
     */
    private View viewBtSave;
    private View viewIvBack;

    @UiThread
    public AddDocumentDefineActivity_ViewBinding(AddDocumentDefineActivity target) {
        // Binds against the decor view, which requires the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDocumentDefineActivity_ViewBinding(final AddDocumentDefineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the quoted text names the field in
        // that error.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // Throws if rv_items is missing or is not a RecyclerView.
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        viewBtSave = view;
        // The debouncing listener suppresses rapid repeat taps, so one burst of taps on save sends
        // one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDocumentDefineActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mRvItems = null;

        // Removing the listeners drops their references to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtSave.setOnClickListener(null);
        viewBtSave = null;
    }
}
