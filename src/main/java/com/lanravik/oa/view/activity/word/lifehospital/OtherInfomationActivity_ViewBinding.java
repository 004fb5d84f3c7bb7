/*
 * Connects OtherInfomationActivity's views to its fields by id and routes clicks on eight views to
 * its onViewClicked. The constructor finds each view under a root and stores it in the activity.
 * Each clickable view is also kept here so unbind can detach its listener. unbind clears every
 * field and listener and may run only once per binding. Every lookup is required, so a layout
 * missing any of these ids fails while binding.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

/**
 * Holds the activity only between construction and unbind; the target field being null marks the
 * binding as cleared.
 */
public class OtherInfomationActivity_ViewBinding implements Unbinder {
    private OtherInfomationActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener even after the activity's own
     * field has been nulled.
     */
    private View viewIvBack;
    private View viewTvNext;
    private View viewMarriage;
    private View viewRlAddress;
    private View viewRlSkin;
    private View viewHave;
    private View viewUnmarried;
    private View viewNone;

    /**
     * Uses the window's decor view as the root, so it must run after the activity has set its
     * content view or the lookups fail.
     */
    @UiThread
    public OtherInfomationActivity_ViewBinding(OtherInfomationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Can bind against any root view that contains the same ids, not only the activity window.
     */
    @UiThread
    public OtherInfomationActivity_ViewBinding(final OtherInfomationActivity target, View source) {
        this.target = target;

        View view;
        // The title bar spacer is found but kept as a plain View, since initView only changes its
        // layout params and background.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        // Clickable views follow one pattern: find the view, cast it to the field type, store it,
        // then attach a listener. The message string names the field and method in the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap on save does not
        // run the save step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSkinShow = Utils.findRequiredViewAsType(source, R.id.tv_skin_show, "field 'tvSkinShow'", TextView.class);
        target.edtInterests = Utils.findRequiredViewAsType(source, R.id.edt_Interests, "field 'edtInterests'", EditText.class);
        target.edtCondition = Utils.findRequiredViewAsType(source, R.id.edt_condition, "field 'edtCondition'", EditText.class);
        target.edtConsulproject = Utils.findRequiredViewAsType(source, R.id.edt_Consulting_projects, "field 'edtConsulproject'", EditText.class);
        target.edtBlood = Utils.findRequiredViewAsType(source, R.id.edt_Blood, "field 'edtBlood'", EditText.class);
        target.edtimprove = Utils.findRequiredViewAsType(source, R.id.edt_improve, "field 'edtimprove'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        viewRlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddressChoose = Utils.findRequiredViewAsType(source, R.id.tv_address_choose, "field 'tvAddressChoose'", TextView.class);
        target.edtAddressDetailed = Utils.findRequiredViewAsType(source, R.id.edt_address_detailed, "field 'edtAddressDetailed'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_skin, "field 'rlSkin' and method 'onViewClicked'");
        target.rlSkin = Utils.castView(view, R.id.rl_skin, "field 'rlSkin'", RelativeLayout.class);
        viewRlSkin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each radio button is routed to onViewClicked as well, which is how the activity records
        // marital status and allergy choices.
        view = Utils.findRequiredView(source, R.id.unmarried, "field 'unmarried' and method 'onViewClicked'");
        target.unmarried = Utils.castView(view, R.id.unmarried, "field 'unmarried'", RadioButton.class);
        viewUnmarried = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.marriage, "field 'marriage' and method 'onViewClicked'");
        target.marriage = Utils.castView(view, R.id.marriage, "field 'marriage'", RadioButton.class);
        viewMarriage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.none, "field 'rbNone' and method 'onViewClicked'");
        target.rbNone = Utils.castView(view, R.id.none, "field 'rbNone'", RadioButton.class);
        viewNone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.have, "field 'rbHave' and method 'onViewClicked'");
        target.rbHave = Utils.castView(view, R.id.have, "field 'rbHave'", RadioButton.class);
        viewHave = view;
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
        OtherInfomationActivity target = this.target;
        // A second call fails instead of silently doing nothing, which exposes double unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared before the fields, so the activity is no longer held
        // even if a later step throws.
        this.target = null;


        // Nulling the activity's fields drops its references to the view hierarchy once it is
        // unbound.
        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvNext = null;
        target.tvSkinShow = null;
        target.edtInterests = null;
        target.edtCondition = null;
        target.edtConsulproject = null;
        target.edtBlood = null;
        target.edtimprove = null;
        target.rlAddress = null;
        target.tvAddressChoose = null;
        target.edtAddressDetailed = null;
        target.rlSkin = null;
        target.unmarried = null;
        target.marriage = null;
        target.rbNone = null;
        target.rbHave = null;

        // Listeners are detached before the stored views are dropped, so a late click cannot call
        // onViewClicked on an unbound activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewRlAddress.setOnClickListener(null);
        viewRlAddress = null;
        viewRlSkin.setOnClickListener(null);
        viewRlSkin = null;
        viewUnmarried.setOnClickListener(null);
        viewUnmarried = null;
        viewMarriage.setOnClickListener(null);
        viewMarriage = null;
        viewNone.setOnClickListener(null);
        viewNone = null;
        viewHave.setOnClickListener(null);
        viewHave = null;
    }
}
