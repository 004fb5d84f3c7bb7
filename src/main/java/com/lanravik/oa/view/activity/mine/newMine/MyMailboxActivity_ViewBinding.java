/*
 * Connects a MyMailboxActivity to its layout's views. The constructor finds each required view by
 * id and assigns it to the activity's field, including the RecyclerView and StateLayout that the
 * list code uses. It also routes clicks on iv_back to the activity's no-argument onViewClicked().
 * unbind() clears all of this once, and a second call throws.
 */
package com.lanravik.oa.view.activity.mine.newMine;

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

public class MyMailboxActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It becomes null in unbind(), which marks the binding as spent.
     */
    private MyMailboxActivity target;

    /**
     * Held so unbind() can remove the back button's listener.
     */
    private View ivBackView;

    @UiThread
    public MyMailboxActivity_ViewBinding(MyMailboxActivity target) {
        // Searches the whole window through the decor view, so this must run after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMailboxActivity_ViewBinding(final MyMailboxActivity target, View source) {
        this.target = target;

        View view;
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        // Throws IllegalStateException with this description if iv_back is not in the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores extra clicks until the first one has been handled, so
        // finish() is not triggered twice by one fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument overload, which must exist on MyMailboxActivity.
                target.onViewClicked();
            }
        });
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        // The activity's adapter and paging calls depend on this RecyclerView and the StateLayout
        // below it being bound first.
        target.mRvMyMailbox = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvMyMailbox'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMailboxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind() fail at the check above.
        this.target = null;

        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mCbChoice = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mImTitleAdd = null;
        target.mRlLayoutTitle = null;
        target.mRvMyMailbox = null;
        target.mStateLayout = null;

        // Removing the listener drops its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
