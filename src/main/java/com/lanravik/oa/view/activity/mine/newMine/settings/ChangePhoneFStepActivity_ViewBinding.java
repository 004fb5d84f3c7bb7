/*
 * Binds ChangePhoneFStepActivity's title bar, back icon, title and phone number views, and sends
 * clicks on the back icon and on the change-number button to onViewClicked. Views are taken from
 * the source view once, in the constructor. unbind undoes every assignment and listener and may be
 * called only once.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ChangePhoneFStepActivity_ViewBinding implements Unbinder {
    private ChangePhoneFStepActivity target;

    private View backView;

    private View changePhoneView;

    @UiThread
    public ChangePhoneFStepActivity_ViewBinding(ChangePhoneFStepActivity target) {
        // The search root defaults to the window decor view, which holds the layout only after the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneFStepActivity_ViewBinding(final ChangePhoneFStepActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // The back icon is both a field and a click target, so it is found as a plain View first
        // and cast afterwards; castView fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // Debouncing drops clicks that come in quick succession, so a double tap cannot start
        // ChangePhoneSStepActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_change_phone_number, "method 'onViewClicked'");
        changePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneFStepActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvPhoneNumber = null;

        // Both listeners are removed before the references are dropped, so the views stop calling
        // into the finished activity.
        backView.setOnClickListener(null);
        backView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
    }
}
