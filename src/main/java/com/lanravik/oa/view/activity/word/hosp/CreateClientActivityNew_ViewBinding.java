/*
 * Connects CreateClientActivityNew to its layout. The constructor fills 22 view fields of the
 * activity by id and sends taps on ten views to the activity's one onViewClicked handler. It also
 * attaches text watchers to the friend-phone and contact-phone fields, which call
 * afterFriendPhoneChanged and afterPhoneChanged after each edit. Each listener and watcher is
 * stored here so unbind can detach it. unbind nulls the same 22 fields, removes every listener and
 * watcher, and throws if called again.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CreateClientActivityNew_ViewBinding implements Unbinder {
  private CreateClientActivityNew target;

  private View ivBackView;

  private View ivDeleteAvatarView;

  private View ivAddAvatarView;

  /**
   * Stored so unbind can remove this exact instance: text watchers are added to a list rather than
   * replacing one another, so removal needs the object that was added.
   */
  private TextWatcher etFriendPhoneTextWatcher;

  /**
   * The edit text this watcher was added to, needed later to call removeTextChangedListener on it.
   */
  private View etFriendPhoneView;

  private TextWatcher etContactPhoneTextWatcher;

  private View etContactPhoneView;

  private View btNextView;

  private View llGenderView;

  private View llSourceView;

  private View llHasFriendView;

  private View llBirthdayView;

  private View llAddressView;

  private View ivAddLabelView;

  @UiThread
  public CreateClientActivityNew_ViewBinding(CreateClientActivityNew target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set; any required id not found there throws IllegalStateException naming the field or method
    // in the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClientActivityNew_ViewBinding(final CreateClientActivityNew target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten click sources share this handler and pass the tapped view, so the activity can
        // tell them apart only from that view, for example its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvHasFriend = Utils.findRequiredViewAsType(source, R.id.tv_has_friend, "field 'mTvHasFriend'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    // castView throws with the quoted description if the view found under this id is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_delete_avatar, "field 'mIvDeleteAvatar' and method 'onViewClicked'");
    target.mIvDeleteAvatar = Utils.castView(view, R.id.iv_delete_avatar, "field 'mIvDeleteAvatar'", ImageView.class);
    ivDeleteAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_avatar, "field 'mIvAddAvatar' and method 'onViewClicked'");
    target.mIvAddAvatar = Utils.castView(view, R.id.iv_add_avatar, "field 'mIvAddAvatar'", ImageView.class);
    ivAddAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvRecommendConsult = Utils.findRequiredViewAsType(source, R.id.tv_recommend_consult, "field 'mTvRecommendConsult'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mRvIdcards = Utils.findRequiredViewAsType(source, R.id.rv_idcards, "field 'mRvIdcards'", RecyclerView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtOtherPhone = Utils.findRequiredViewAsType(source, R.id.et_other_phone, "field 'mEtOtherPhone'", EditText.class);
    target.mEtCredentialNumber = Utils.findRequiredViewAsType(source, R.id.et_credential_number, "field 'mEtCredentialNumber'", EditText.class);
    target.mTvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'mTvFriendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_friend_phone, "field 'mEtFriendPhone' and method 'afterFriendPhoneChanged'");
    target.mEtFriendPhone = Utils.castView(view, R.id.et_friend_phone, "field 'mEtFriendPhone'", EditText.class);
    etFriendPhoneView = view;
    // Only afterTextChanged does work; the other two callbacks are required by the interface and
    // left empty.
    etFriendPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs once per edit with the field's full current text; typing a single digit into an
        // empty field passes an Editable of length 1, and text set from code triggers it too.
        target.afterFriendPhoneChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etFriendPhoneTextWatcher);
    // Same pattern as the friend phone, but forwarding to afterPhoneChanged.
    view = Utils.findRequiredView(source, R.id.et_contact_phone, "field 'mEtContactPhone' and method 'afterPhoneChanged'");
    target.mEtContactPhone = Utils.castView(view, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    etContactPhoneView = view;
    etContactPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPhoneChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etContactPhoneTextWatcher);
    // The next button is bound both as mBtNext and as a click source, so the activity can reach it
    // directly as well as through onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views only forward taps: none has an activity field, so the reference kept
    // here is the only one used to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onViewClicked'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_source, "method 'onViewClicked'");
    llSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_has_friend, "method 'onViewClicked'");
    llHasFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_label, "method 'onViewClicked'");
    ivAddLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateClientActivityNew target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // rather than touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the 22 fields filled in the constructor, so the activity holds no views after
    // unbinding.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mEtName = null;
    target.mTvGender = null;
    target.mEtAge = null;
    target.mTvSource = null;
    target.mTvHasFriend = null;
    target.mTvBirthday = null;
    target.mIvDeleteAvatar = null;
    target.mIvAvatar = null;
    target.mIvAddAvatar = null;
    target.mTvRecommendConsult = null;
    target.mTvLabel = null;
    target.mRvIdcards = null;
    target.mTvAddress = null;
    target.mEtOtherPhone = null;
    target.mEtCredentialNumber = null;
    target.mTvFriendName = null;
    target.mEtFriendPhone = null;
    target.mEtContactPhone = null;
    target.mBtNext = null;

    // Detaching each listener drops the anonymous classes, which capture the activity, from the
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteAvatarView.setOnClickListener(null);
    ivDeleteAvatarView = null;
    ivAddAvatarView.setOnClickListener(null);
    ivAddAvatarView = null;
    ((TextView) etFriendPhoneView).removeTextChangedListener(etFriendPhoneTextWatcher);
    // Nulled only after the removal call above, which needs this same instance to find the
    // watcher.
    etFriendPhoneTextWatcher = null;
    etFriendPhoneView = null;
    ((TextView) etContactPhoneView).removeTextChangedListener(etContactPhoneTextWatcher);
    etContactPhoneTextWatcher = null;
    etContactPhoneView = null;
    // The remaining click sources are detached in the order they were bound; none depends on
    // another.
    btNextView.setOnClickListener(null);
    btNextView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llSourceView.setOnClickListener(null);
    llSourceView = null;
    llHasFriendView.setOnClickListener(null);
    llHasFriendView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    ivAddLabelView.setOnClickListener(null);
    ivAddLabelView = null;
  }
}
