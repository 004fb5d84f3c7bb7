/*
 * Binds NewNoticeActivity's view fields to the views in its layout and sends back-icon clicks to
 * onViewClicked. Every lookup is by id and throws if the view is absent or of the wrong class.
 * unbind clears each field and removes the click listener again.
 */
package com.lanravik.oa.view.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class NewNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private NewNoticeActivity target;

    /**
     * Held only so unbind can remove the listener set on the back icon.
     */
    private View ivBackView;

    @UiThread
    public NewNoticeActivity_ViewBinding(NewNoticeActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewNoticeActivity_ViewBinding(final NewNoticeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException carrying the field description, instead of
        // leaving the field null.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // Debounced so that taps arriving before the main thread re-enables the listener are
        // dropped, giving one onViewClicked per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // This lookup also verifies the view's class and throws when it does not match.
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        target.mRvNewNotice = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvNewNotice'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewNoticeActivity target = this.target;
        // Guards against a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mCbChoice = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mImTitleAdd = null;
        target.mRlLayoutTitle = null;
        target.mRvNewNotice = null;
        target.mStateLayout = null;

        // The listener captures the activity, so it is detached to stop the back icon from keeping
        // the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
