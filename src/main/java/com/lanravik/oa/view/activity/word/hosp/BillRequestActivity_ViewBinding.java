/*
 * Connects the annotated fields and handlers of BillRequestActivity to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each required view is looked up and cast, and binding fails if the view is missing or
 * has the wrong type. Four clickable views forward to onViewClicked through debouncing listeners,
 * which drop rapid repeat clicks, and the remark view gets a text watcher that forwards only
 * afterTextChanged. Views that received listeners are kept in fields so unbind can detach them.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class BillRequestActivity_ViewBinding implements Unbinder {
    private BillRequestActivity target;

    /**
     * The views that carry listeners, kept so unbind can remove those listeners.
     */
    private View ivBackView;
    private View ivDeleteAvatarView;
    private View ivAddAvatarView;
    private View etRemarkView;
    /**
     * Kept because removing a TextWatcher needs the same instance that was added.
     */
    private TextWatcher remarkWatcher;
    private View tvComplateView;

    @UiThread
    public BillRequestActivity_ViewBinding(BillRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillRequestActivity_ViewBinding(final BillRequestActivity target, View view) {
        this.target = target;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.v_title_bar, "field 'vTitleBar'");
        target.vTitleBar = view1;

        // The description string names the field and the method, and is used in the error raised
        // when the view is missing.
        view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = Utils.castView(view1, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);

        view1 = Utils.findRequiredView(view, R.id.tv_remark_length, "field 'mTvRemarkLength'");
        target.mTvRemarkLength = Utils.castView(view1, R.id.tv_remark_length, "field 'mTvRemarkLength'", TextView.class);

        view1 = Utils.findRequiredView(view, R.id.tv_request_price, "field 'mTvRequestPrice'");
        target.mTvRequestPrice = Utils.castView(view1, R.id.tv_request_price, "field 'mTvRequestPrice'", TextView.class);

        view1 = Utils.findRequiredView(view, R.id.tv_approver, "field 'mTvApprover'");
        target.mTvApprover = Utils.castView(view1, R.id.tv_approver, "field 'mTvApprover'", TextView.class);

        view1 = Utils.findRequiredView(view, R.id.iv_delete_avatar, "field 'mIvDeleteAvatar' and method 'onViewClicked'");
        target.mIvDeleteAvatar = Utils.castView(view1, R.id.iv_delete_avatar, "field 'mIvDeleteAvatar'", ImageView.class);
        this.ivDeleteAvatarView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.iv_add_avatar, "field 'mIvAddAvatar' and method 'onViewClicked'");
        target.mIvAddAvatar = Utils.castView(view1, R.id.iv_add_avatar, "field 'mIvAddAvatar'", ImageView.class);
        this.ivAddAvatarView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The view is cast to TextView to attach the watcher, so et_remark must be a TextView or a
        // subclass of it.
        view1 = Utils.findRequiredView(view, R.id.et_remark, "field 'mTvRemark' and method 'afterRemarkChanged'");
        target.mTvRemark = Utils.castView(view1, R.id.et_remark, "field 'mTvRemark'", TextView.class);
        this.etRemarkView = view1;
        this.remarkWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterRemarkChanged(editable);
            }
        };
        ((TextView) view1).addTextChangedListener(this.remarkWatcher);

        view1 = Utils.findRequiredView(view, R.id.rv_copy, "field 'mRvCopy'");
        target.mRvCopy = Utils.castView(view1, R.id.rv_copy, "field 'mRvCopy'", RecyclerView.class);

        // tv_complate has no field in the activity. Only its click handler is bound, so unbind
        // just detaches the listener and sets no target field for it.
        view1 = Utils.findRequiredView(view, R.id.tv_complate, "method 'onViewClicked'");
        this.tvComplateView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once. A second call finds target null and throws.
        BillRequestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled so the activity holds no references to views after unbind.
        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mTvRemarkLength = null;

        target.mTvRequestPrice = null;
        target.mTvApprover = null;
        target.mIvDeleteAvatar = null;
        target.mIvAddAvatar = null;

        target.mTvRemark = null;
        target.mRvCopy = null;


        // Each listener is detached before its reference is dropped, so the views stop holding the
        // anonymous listeners that point to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;

        this.ivDeleteAvatarView.setOnClickListener(null);
        this.ivDeleteAvatarView = null;

        this.ivAddAvatarView.setOnClickListener(null);
        this.ivAddAvatarView = null;

        ((TextView) this.etRemarkView).removeTextChangedListener(this.remarkWatcher);
        this.remarkWatcher = null;
        this.etRemarkView = null;


        this.tvComplateView.setOnClickListener(null);
        this.tvComplateView = null;
    }
}
