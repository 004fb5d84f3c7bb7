/*
 * Connects a MailboxDetailsActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the matching activity field, and gives iv_back a click
 * handler that forwards to the activity's onViewClicked(View). unbind() undoes this by nulling
 * every field and detaching that handler, and it may run only once per instance. Construction must
 * come after the activity's content view is set, because a lookup whose id is absent throws.
 */
package com.lanravik.oa.view.activity.mine.newMine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class MailboxDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets this to null, and that is how a second unbind() call is
     * detected.
     */
    private MailboxDetailsActivity target;

    /**
     * Kept only so unbind() can take the click listener off iv_back again.
     */
    private View ivBackView;

    @UiThread
    public MailboxDetailsActivity_ViewBinding(MailboxDetailsActivity target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // content is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailboxDetailsActivity_ViewBinding(final MailboxDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing. The quoted text only
        // names the field in that message.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // handled the first one, so a quick double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        // findRequiredViewAsType also checks the view's class and fails if, for example, cb_choice
        // is not a CheckBox.
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'mTvFullName'", TextView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailboxDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind() hits the exception above.
        this.target = null;

        // Nulling each view field means the activity no longer holds references to these views
        // after unbinding.
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvCancel = null;
        target.mTvTitleName = null;
        target.mCbChoice = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mImTitleAdd = null;
        target.mIvSearch = null;
        target.mTvRightComplate = null;
        target.mRlLayoutTitle = null;
        target.mTvName = null;
        target.mTvFullName = null;
        target.mTvDepartment = null;
        target.mTvTime = null;
        target.mTvContent = null;

        // Detaching the listener drops the anonymous class's reference to the target activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
