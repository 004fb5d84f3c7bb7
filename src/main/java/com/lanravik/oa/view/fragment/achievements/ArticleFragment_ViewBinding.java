/*
 * Finds the RecyclerView with id rv in ArticleFragment's layout and stores it in
 * mRvOnlineIntegral; unbind clears that field and rejects a second call.
 */
package com.lanravik.oa.view.fragment.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment fragment, View source) {
        this.target = fragment;

        // Throws if the layout has no view with id rv or if that view is not a RecyclerView.
        fragment.mRvOnlineIntegral = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvOnlineIntegral'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleFragment target = this.target;
        // Non-null target means the binding is active; a repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOnlineIntegral = null;
    }
}
