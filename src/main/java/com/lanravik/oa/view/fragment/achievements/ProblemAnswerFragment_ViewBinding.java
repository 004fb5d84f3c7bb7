/*
 * Finds the RecyclerView with id rv in ProblemAnswerFragment's layout and stores it in
 * mRvOnlineIntegral; unbind nulls that field and rejects a second call.
 */
package com.lanravik.oa.view.fragment.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ProblemAnswerFragment_ViewBinding implements Unbinder {
    private ProblemAnswerFragment target;

    @UiThread
    public ProblemAnswerFragment_ViewBinding(ProblemAnswerFragment fragment, View source) {
        this.target = fragment;

        // Throws with the quoted field name if the id is missing or the view is not a
        // RecyclerView.
        fragment.mRvOnlineIntegral = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvOnlineIntegral'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemAnswerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field, so a repeat unbind fails at the check above.
        this.target = null;

        target.mRvOnlineIntegral = null;
    }
}
