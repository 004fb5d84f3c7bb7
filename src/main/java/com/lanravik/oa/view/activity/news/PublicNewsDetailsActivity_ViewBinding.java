/*
 * Binds the views of a news details layout to fields of PublicNewsDetailsActivity, and sends
 * clicks on the back icon and the right-hand title button to its onViewClicked method. The
 * constructor does every lookup once against a root view, and unbind later undoes them. The two
 * clicked views are kept in fields of this class, so unbind can still remove their listeners after
 * it has cleared the target's fields.
 */
package com.lanravik.oa.view.activity.news;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class PublicNewsDetailsActivity_ViewBinding implements Unbinder {
    private PublicNewsDetailsActivity target;

    /**
     * Kept here rather than read back from target.mIvBack, because unbind nulls the target's
     * fields before it detaches this view's listener.
     */
    private View backView;

    private View rightButtonView;

    @UiThread
    public PublicNewsDetailsActivity_ViewBinding(PublicNewsDetailsActivity target) {
        // Searches from the window's decor view, so any view in the activity's whole window can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicNewsDetailsActivity_ViewBinding(final PublicNewsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source, and the quoted text
        // names the field in the error, so a layout lacking any of these ids fails here rather
        // than later with a null field.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before the current one has
        // finished on the main thread. Both bound views share the one handler, which tells them
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'mTvRightButton' and method 'onViewClicked'");
        target.mTvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        target.mLlDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mLlDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicNewsDetailsActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here; callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.mLlDetails = null;

        // Listeners are detached last, through the views held in this class, which drops the
        // anonymous listeners' captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
