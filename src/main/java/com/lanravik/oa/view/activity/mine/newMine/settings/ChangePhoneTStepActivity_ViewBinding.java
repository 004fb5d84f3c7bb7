/*
 * Binds ChangePhoneTStepActivity's title spacer, title text, phone input and phone number label
 * from a root view into the activity's fields. It also sends taps on the cancel and next views to
 * the activity's onViewClicked. The constructor must run after the layout is set, because each
 * lookup throws if its id is absent. unbind reverses the work once, clearing the fields and
 * detaching the two listeners kept in viewCancel and viewNext.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ChangePhoneTStepActivity_ViewBinding implements Unbinder {
    private ChangePhoneTStepActivity target;

    /**
     * These references exist only so unbind can detach the listeners, since the activity has no
     * field for either view.
     */
    private View viewCancel;
    private View viewNext;

    @UiThread
    public ChangePhoneTStepActivity_ViewBinding(ChangePhoneTStepActivity target) {
        // The window's decor view is the search root, so every id below must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneTStepActivity_ViewBinding(final ChangePhoneTStepActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.vTitleBar = view;
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'");
        target.etInputPhone = Utils.castView(view, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        viewNext = view;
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
        ChangePhoneTStepActivity target = this.target;
        // A second call to unbind ends here with an exception instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vTitleBar = null;
        target.tvTitleName = null;
        target.etInputPhone = null;
        target.mTvPhoneNumber = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
