/*
 * Connects UserInfoActivity's fields and handlers to the views in its layout. The constructor
 * looks up each required view by id, stores it in the activity field, routes the back and complete
 * clicks to onViewClicked, and attaches a TextWatcher to each of the seven editable fields that
 * forwards afterTextChanged to the matching handler. It also keeps its own references to those
 * views and watchers so unbind can detach exactly the listeners it added. unbind reverses all of
 * this and may run only once.
 */
package com.lanravik.oa.view.activity.mine.newMine.uinfo;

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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to ImageView.
   */
  private View backView;

  private View completeView;

  private View emergencyContactView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher emergencyContactTextWatcher;

  private View emailView;
  private TextWatcher emailTextWatcher;

  private View wechatView;
  private TextWatcher wechatTextWatcher;

  private View qqView;
  private TextWatcher qqTextWatcher;

  private View linkedInView;
  private TextWatcher linkedInTextWatcher;

  private View momoView;
  private TextWatcher momoTextWatcher;

  private View douyinView;
  private TextWatcher douyinTextWatcher;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that needed it, so a layout without any of these ids fails here and not later with a null
    // field.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // The local view variable is reused: it is looked up once, cast into the field, saved for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that comes too soon after another one, which prevents
    // a double tap on complete from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_complate, "field 'tvComplate' and method 'onViewClicked'");
    target.tvComplate = Utils.castView(view, R.id.tv_right_complate, "field 'tvComplate'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_emergency_contact, "field 'etEmergencyContact' and method 'afterEmergContactChanged'");
    target.etEmergencyContact = Utils.castView(view, R.id.et_emergency_contact, "field 'etEmergencyContact'", EditText.class);
    emergencyContactView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are empty because
    // TextWatcher requires them. The handler receives the field's full Editable after every edit,
    // including setText calls from code.
    emergencyContactTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterEmergContactChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(emergencyContactTextWatcher);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
    target.tvGlory = Utils.findRequiredViewAsType(source, R.id.tv_glory, "field 'tvGlory'", TextView.class);
    // Each editable field repeats the same steps: find, cast, store the view, build a watcher that
    // forwards to its own handler, and add it.
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'afterEmailChanged'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    emailView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterEmailChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_wechat, "field 'etWechat' and method 'afterWechatChanged'");
    target.etWechat = Utils.castView(view, R.id.et_wechat, "field 'etWechat'", EditText.class);
    wechatView = view;
    wechatTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterWechatChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(wechatTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_qq, "field 'etQQ' and method 'afterQQChanged'");
    target.etQQ = Utils.castView(view, R.id.et_qq, "field 'etQQ'", EditText.class);
    qqView = view;
    qqTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterQQChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(qqTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_linkedin, "field 'etLinkedIn' and method 'afterLinkedinChanged'");
    target.etLinkedIn = Utils.castView(view, R.id.et_linkedin, "field 'etLinkedIn'", EditText.class);
    linkedInView = view;
    linkedInTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterLinkedinChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(linkedInTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_momo, "field 'etMomo' and method 'afterMomoChanged'");
    target.etMomo = Utils.castView(view, R.id.et_momo, "field 'etMomo'", EditText.class);
    momoView = view;
    momoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterMomoChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(momoTextWatcher);
    // The Douyin field is bound last; its handler stores under its own key in the activity's
    // editedValues, like the others.
    view = Utils.findRequiredView(source, R.id.et_douyin, "field 'etDouyin' and method 'afterDouyinChanged'");
    target.etDouyin = Utils.castView(view, R.id.et_douyin, "field 'etDouyin'", EditText.class);
    douyinView = view;
    douyinTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterDouyinChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(douyinTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the rest runs.
    UserInfoActivity target = this.target;
    // A second unbind fails at this point instead of dereferencing views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops later code from touching views after unbind; any
    // handler that still uses them would get a NullPointerException.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvComplate = null;
    target.tvName = null;
    target.tvPhone = null;
    target.etEmergencyContact = null;
    target.tvDepartment = null;
    target.tvStation = null;
    target.tvEntryTime = null;
    target.tvGlory = null;
    target.etEmail = null;
    target.etWechat = null;
    target.etQQ = null;
    target.etLinkedIn = null;
    target.etMomo = null;
    target.etDouyin = null;

    // Removing the listeners breaks the link from each view back to the anonymous classes, which
    // capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    ((TextView) emergencyContactView).removeTextChangedListener(emergencyContactTextWatcher);
    // Each watcher is removed before its reference is set to null, because removal needs the
    // original instance.
    emergencyContactTextWatcher = null;
    emergencyContactView = null;
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    ((TextView) wechatView).removeTextChangedListener(wechatTextWatcher);
    wechatTextWatcher = null;
    wechatView = null;
    ((TextView) qqView).removeTextChangedListener(qqTextWatcher);
    qqTextWatcher = null;
    qqView = null;
    ((TextView) linkedInView).removeTextChangedListener(linkedInTextWatcher);
    linkedInTextWatcher = null;
    linkedInView = null;
    ((TextView) momoView).removeTextChangedListener(momoTextWatcher);
    momoTextWatcher = null;
    momoView = null;
    ((TextView) douyinView).removeTextChangedListener(douyinTextWatcher);
    douyinTextWatcher = null;
    // After this point every reference held here is null, so the binding object holds no view and
    // no activity.
    douyinView = null;
  }
}
