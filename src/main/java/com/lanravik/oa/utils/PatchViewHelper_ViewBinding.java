/*
 * Fills PatchViewHelper's choose-all icon and count text from a source view, and clears them again
 * on unbind. The constructor throws IllegalStateException through findRequiredViewAsType when the
 * source has no view with either id or it has the wrong type. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.lanravik.oa.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class PatchViewHelper_ViewBinding implements Unbinder {
    private PatchViewHelper target;

    @UiThread
    public PatchViewHelper_ViewBinding(PatchViewHelper target, View source) {
        this.target = target;

        target.mIvPatchChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_patch_choose_all, "field 'mIvPatchChooseAll'", ImageView.class);
        target.mPatchCounts = Utils.findRequiredViewAsType(source, R.id.tv_patch_counts, "field 'mPatchCounts'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        PatchViewHelper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.mIvPatchChooseAll = null;
        target.mPatchCounts = null;
    }
}
