/*
 * Binds UploadDocActivity's views to its fields and routes clicks on back, delete, add and save to
 * onViewClicked. The constructor looks up each view by id under the given root and fails if a
 * required view is missing. unbind nulls the fields, detaches the listeners, and may be called
 * only once.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class UploadDocActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private UploadDocActivity target;

    /**
     * Views that received click listeners are kept so that unbind can detach those listeners.
     */
    private View view2131296573;
    private View view2131296600;
    private View view2131296564;
    private View view2131296336;

    @UiThread
    public UploadDocActivity_ViewBinding(UploadDocActivity target) {
        // Uses the window decor view as the root, so this constructor only works after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadDocActivity_ViewBinding(final UploadDocActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296573 = view;
        // A debouncing listener filters out rapid repeat clicks before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvChoicePic = Utils.findRequiredViewAsType(source, R.id.iv_choice_picture, "field 'mIvChoicePic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_picture, "field 'mIvDeletePic' and method 'onViewClicked'");
        target.mIvDeletePic = Utils.castView(view, R.id.iv_delete_picture, "field 'mIvDeletePic'", ImageView.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_picture, "field 'mIvAddPic' and method 'onViewClicked'");
        target.mIvAddPic = Utils.castView(view, R.id.iv_add_picture, "field 'mIvAddPic'", ImageView.class);
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save button has no field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadDocActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mTvName = null;
        target.mIvChoicePic = null;
        target.mIvDeletePic = null;
        target.mIvAddPic = null;

        // Removing the listeners drops their captured reference to the activity along with them.
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
    }
}
