/*
 * Binds the details activity's views and back-button click, called through butterknife's Unbinder
 * interface. The constructor looks up each id under a root view, checks its type, and assigns it
 * to the activity's package-private fields. The click on iv_back is forwarded through a debouncing
 * listener. unbind clears every field it set and detaches that listener, and it may run once only.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.youth.banner.Banner;

public class SetCardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private SetCardDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View backView;

    @UiThread
    public SetCardDetailsActivity_ViewBinding(SetCardDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetCardDetailsActivity_ViewBinding(final SetCardDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the quoted field name
        // goes into that error message.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView throws if the view at iv_back is not an ImageView.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType combines the lookup and type check, failing with the quoted name
        // if either fails.
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvSetCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_set_card_price, "field 'mTvSetCardPrice'", TextView.class);
        target.mTvSetCardName = Utils.findRequiredViewAsType(source, R.id.tv_set_card_name, "field 'mTvSetCardName'", TextView.class);
        target.mTvSetCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_set_card_number, "field 'mTvSetCardNumber'", TextView.class);
        target.mTvSetCardPinyinCode = Utils.findRequiredViewAsType(source, R.id.tv_set_card_pinyin_code, "field 'mTvSetCardPinyinCode'", TextView.class);
        target.mTvSetCardEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_set_card_effective_date, "field 'mTvSetCardEffectiveDate'", TextView.class);
        target.mRvContainProduct = Utils.findRequiredViewAsType(source, R.id.rv_contain_product, "field 'mRvContainProduct'", RecyclerView.class);
        target.mRvContainProject = Utils.findRequiredViewAsType(source, R.id.rv_contain_project, "field 'mRvContainProject'", RecyclerView.class);
        target.mTvSetCardIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_set_card_introduce, "field 'mTvSetCardIntroduce'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetCardDetailsActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the cleared state is recorded first.
        this.target = null;

        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mBanner = null;
        target.mTvSetCardPrice = null;
        target.mTvSetCardName = null;
        target.mTvSetCardNumber = null;
        target.mTvSetCardPinyinCode = null;
        target.mTvSetCardEffectiveDate = null;
        target.mRvContainProduct = null;
        target.mRvContainProject = null;
        target.mTvSetCardIntroduce = null;

        // Removing the listener drops the anonymous listener's reference to target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
