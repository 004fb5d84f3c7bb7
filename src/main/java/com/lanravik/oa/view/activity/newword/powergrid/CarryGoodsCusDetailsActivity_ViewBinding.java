/*
 * Binds the views of a customer detail layout to the matching fields of a
 * CarryGoodsCusDetailsActivity. It also sends clicks on the back icon to the activity's
 * no-argument onViewClicked(). The constructor looks up each id under a root view and stores the
 * views straight into the activity's package-visible fields. It keeps the back icon separately so
 * its listener can be detached later. unbind() reverses all of this by nulling every bound field
 * and the listener, and it may be called only once per binding.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class CarryGoodsCusDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, set by the constructor and cleared by unbind(); a null here tells
     * unbind() it has already run.
     */
    private CarryGoodsCusDetailsActivity target;
    /**
     * The back icon is kept in its own field because unbind() must remove the click listener that
     * the constructor attached to it.
     */
    private View ivBackView;

    /**
     * Uses the activity window's decor view as the search root, so it must run after the
     * activity's content view is set; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public CarryGoodsCusDetailsActivity_ViewBinding(CarryGoodsCusDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarryGoodsCusDetailsActivity_ViewBinding(final CarryGoodsCusDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the quoted field when the id
        // is absent from the source tree. A layout missing any of these ids therefore fails here
        // rather than later with a null field.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView checks the view that was already found against ImageView and fails with the
        // quoted description if the layout's element is of another type.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the activity's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
        // The AsType lookups combine the required lookup and the type check; the declared class
        // must match the layout's view or be a supertype of it.
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvGradeImg = Utils.findRequiredViewAsType(source, R.id.iv_grade_img, "field 'mIvGradeImg'", ImageView.class);
        target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'mTvFullName'", TextView.class);
        target.mTvCusAge = Utils.findRequiredViewAsType(source, R.id.tv_cus_age, "field 'mTvCusAge'", TextView.class);
        target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
        target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
        target.mTvOutLibraryTime = Utils.findRequiredViewAsType(source, R.id.tv_out_library_time, "field 'mTvOutLibraryTime'", TextView.class);
        target.mTvLibraryName = Utils.findRequiredViewAsType(source, R.id.tv_library_name, "field 'mTvLibraryName'", TextView.class);
        target.mTvCollarName = Utils.findRequiredViewAsType(source, R.id.tv_collar_name, "field 'mTvCollarName'", TextView.class);
        target.mTvEstablishTime = Utils.findRequiredViewAsType(source, R.id.tv_establish_time, "field 'mTvEstablishTime'", TextView.class);
        target.mTvEstablishName = Utils.findRequiredViewAsType(source, R.id.tv_establish_name, "field 'mTvEstablishName'", TextView.class);
        target.mTvCollarTime = Utils.findRequiredViewAsType(source, R.id.tv_collar_time, "field 'mTvCollarTime'", TextView.class);
        // The line views and the title bar spacer are bound as plain View, so any view type in the
        // layout is accepted for them.
        target.mVUpperLine = Utils.findRequiredView(source, R.id.v_upper_line, "field 'mVUpperLine'");
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mLlLibrary = Utils.findRequiredViewAsType(source, R.id.ll_library, "field 'mLlLibrary'", LinearLayout.class);
        target.mIvGreenAdd = Utils.findRequiredViewAsType(source, R.id.iv_green_add, "field 'mIvGreenAdd'", ImageView.class);
        target.mLlUserConfirm = Utils.findRequiredViewAsType(source, R.id.ll_user_confirm, "field 'mLlUserConfirm'", LinearLayout.class);
        target.mLlEstablishOrder = Utils.findRequiredViewAsType(source, R.id.ll_establish_order, "field 'mLlEstablishOrder'", LinearLayout.class);
        target.mVOrderLine = Utils.findRequiredView(source, R.id.v_order_line, "field 'mVOrderLine'");
        target.mVLowerLine = Utils.findRequiredView(source, R.id.v_lower_line, "field 'mVLowerLine'");
        target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarryGoodsCusDetailsActivity target = this.target;
        // A second unbind() on the same binding throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds the activity even though the
        // local copy is still used below.
        this.target = null;

        // Nulling each field lets the view hierarchy be collected while the activity object lives
        // on. Code in the activity that touches these fields after unbind() sees null.
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvCancel = null;
        target.mTvTitleName = null;
        target.mCbChoice = null;
        target.mTvRightButtonPreview = null;
        target.mTvRightButton = null;
        target.mImTitleAdd = null;
        target.mIvSearch = null;
        target.mIvRight = null;
        target.mTvRightComplate = null;
        target.mRlLayoutTitle = null;
        target.mTvName = null;
        target.mIvGradeImg = null;
        target.mTvFullName = null;
        target.mTvCusAge = null;
        target.mTvCardNumber = null;
        target.mRvInfo = null;
        target.mTvOutLibraryTime = null;
        target.mTvLibraryName = null;
        target.mTvCollarName = null;
        target.mTvEstablishTime = null;
        target.mTvEstablishName = null;
        target.mTvCollarTime = null;
        target.mVUpperLine = null;
        target.mIvState = null;
        target.mLlLibrary = null;
        target.mIvGreenAdd = null;
        target.mLlUserConfirm = null;
        target.mLlEstablishOrder = null;
        target.mVOrderLine = null;
        target.mVLowerLine = null;
        target.mIvOrderState = null;

        // Removing the listener also drops the anonymous listener, which captured target, from the
        // back icon.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
