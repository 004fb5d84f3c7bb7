/*
 * Binds the shared title-bar views and the list of activity_base_rv into CaseBaseActivity's
 * fields. Clicks on the back and search icons go to onViewClicked(View). Both clickable views are
 * stored so unbind() can strip their listeners after nulling every bound field. A binding can be
 * unbound once.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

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

public class CaseBaseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); null afterwards marks the binding as cleared.
     */
    private CaseBaseActivity target;
    private View ivBackView;
    private View ivSearchView;

    @UiThread
    public CaseBaseActivity_ViewBinding(CaseBaseActivity target) {
        // The decor view is the lookup root, so this constructor must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseBaseActivity_ViewBinding(final CaseBaseActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with the quoted field name, which points to
        // the layout and field that disagree.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on; the activity switches on its id to either finish or
                // open the search screen.
                target.onViewClicked(v);
            }
        });
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
        target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
        target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
        target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
        // The search icon gets the same find-then-cast handling as the back icon because it is
        // both a field and a click source.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
        target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
        // The list is found under the generic id rv and bound to mRvCase. Renaming either one
        // requires the layout and the annotation to agree.
        target.mRvCase = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvCase'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseBaseActivity target = this.target;
        // Throws on a repeated unbind() because target was already cleared.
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
        target.mRvCase = null;

        // The stored views still reference the icons after the fields are nulled. That lets the
        // listeners, each of which holds the activity, be detached.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
