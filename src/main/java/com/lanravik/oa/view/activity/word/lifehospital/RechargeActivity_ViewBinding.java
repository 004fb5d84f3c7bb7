/*
 * Connects RechargeActivity to its layout: it looks up each view by id, stores it in the
 * activity's fields, and wires clicks and text changes to the activity's handlers. Four clickable
 * views go to onViewClicked, the amount field's onTextChanged goes to the activity's
 * onTextChanged, and the remark field's afterTextChanged goes to edtNoteChanged. The views and
 * watchers are kept here so unbind can detach every listener and null every field; unbind is meant
 * to run once.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private RechargeActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener without another lookup.
   */
  private View backView;

  private View confirmView;

  /**
   * The watcher instance is held because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher rechargeTextWatcher;

  private View rechargeView;

  private TextWatcher remarkTextWatcher;

  private View remarkView;

  private View reductionView;

  private View chooseEmployeeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent from the layout, so every view bound
    // here must exist.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one already handled,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_recharge, "field 'mEtRecharge' and method 'onTextChanged'");
    target.mEtRecharge = Utils.castView(view, R.id.et_recharge, "field 'mEtRecharge'", EditText.class);
    rechargeView = view;
    // Only onTextChanged is forwarded for the amount field, matching the TEXT_CHANGED callback on
    // the activity method; the other two callbacks do nothing.
    rechargeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(rechargeTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtRemark' and method 'edtNoteChanged'");
    target.mEtRemark = Utils.castView(view, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    remarkView = view;
    // For the remark the forwarding is reversed: only afterTextChanged reaches the activity,
    // passing the live Editable.
    remarkTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.edtNoteChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(remarkTextWatcher);
    target.mTvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'mTvEmployee'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.edtNoteNum = Utils.findRequiredViewAsType(source, R.id.edt_note_Num, "field 'edtNoteNum'", TextView.class);
    // The discount and employee rows have no field in the activity; they are bound only for their
    // click handler.
    view = Utils.findRequiredView(source, R.id.v_reduction, "method 'onViewClicked'");
    reductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_choose_employee, "method 'onViewClicked'");
    chooseEmployeeView = view;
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
    RechargeActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds its views after unbinding.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mTvConfirm = null;
    target.mTvShortName = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvCard = null;
    target.mTvCard = null;
    target.mTvPhone = null;
    target.mTvTotalMoney = null;
    target.mEtRecharge = null;
    target.mEtRemark = null;
    target.mTvEmployee = null;
    target.mTvValue = null;
    target.edtNoteNum = null;

    // Listeners are removed before the view references are cleared, as the views are needed to
    // reach them.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    ((TextView) rechargeView).removeTextChangedListener(rechargeTextWatcher);
    rechargeTextWatcher = null;
    rechargeView = null;
    ((TextView) remarkView).removeTextChangedListener(remarkTextWatcher);
    remarkTextWatcher = null;
    remarkView = null;
    reductionView.setOnClickListener(null);
    reductionView = null;
    chooseEmployeeView.setOnClickListener(null);
    chooseEmployeeView = null;
  }
}
