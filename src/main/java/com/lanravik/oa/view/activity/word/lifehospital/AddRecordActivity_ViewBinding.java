/*
 * Wires the add-record screen's layout views into the fields of an AddRecordActivity, routes their
 * events back to that activity, and undoes all of it on unbind. The constructor looks up each view
 * by id in the given root, casts it and stores it on the target. Nine clickable views get a
 * debouncing listener that forwards to the single target.onViewClicked, so the activity must tell
 * those clicks apart by view id. The note field gets a text watcher that forwards only the
 * after-change callback. unbind may run once only.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared to null by unbind, which is how a
   * second unbind is detected.
   */
  private AddRecordActivity target;

  /**
   * Views kept in these private fields carry the listeners installed in the constructor. They are
   * held apart from the target's fields because unbind nulls those first and still needs the views
   * to detach the listeners.
   */
  private View viewEdtNote;

  /**
   * Held so the exact same watcher instance can be passed to removeTextChangedListener in unbind;
   * a new instance would not match, and the old one would stay attached.
   */
  private TextWatcher edtNoteTextWatcher;

  private View viewIvBack;

  private View viewSave;

  private View viewRlBirthday;

  private View viewMan;

  private View viewWoman;

  private View viewPicture;

  private View viewOtherInfo;

  private View viewSources;

  private View viewLabel;

  @UiThread
  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the whole window is
    // searched. The layout must already be set, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecordActivity_ViewBinding(final AddRecordActivity target, View source) {
    this.target = target;

    // Each findRequired call throws an IllegalStateException naming the quoted field when the id
    // is absent, and castView does the same when the view has the wrong type. A layout change that
    // drops or retypes one of these ids therefore fails here at bind time rather than later as a
    // null.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    View view;
    // The view is fetched once and serves three uses: the typed field, the click listener, and
    // viewIvBack, which unbind needs.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // debounced, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtWeChat = Utils.findRequiredViewAsType(source, R.id.edt_WeChat, "field 'edtWeChat'", EditText.class);
    target.edtQQ = Utils.findRequiredViewAsType(source, R.id.edt_qq, "field 'edtQQ'", EditText.class);
    target.edtWeibo = Utils.findRequiredViewAsType(source, R.id.edt_weibo, "field 'edtWeibo'", EditText.class);
    target.edtMoMo = Utils.findRequiredViewAsType(source, R.id.edt_momo, "field 'edtMoMo'", EditText.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_note, "field 'edtNote' and method 'edtNoteChanged'");
    target.edtNote = Utils.castView(view, R.id.edt_note, "field 'edtNote'", EditText.class);
    viewEdtNote = view;
    // Only afterTextChanged forwards, passing the Editable so edtNoteChanged sees the whole text
    // after each edit; the other two callbacks are left empty.
    edtNoteTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.edtNoteChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(edtNoteTextWatcher);
    target.edtNoteNum = Utils.findRequiredViewAsType(source, R.id.edt_note_Num, "field 'edtNoteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.save, "field 'mBtnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPictureNum = Utils.findRequiredViewAsType(source, R.id.pictureNum, "field 'mPictureNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirthdayChoose = Utils.findRequiredViewAsType(source, R.id.tv_birthday_choose, "field 'tvBirthdayChoose'", TextView.class);
    // The woman and man radio buttons both route to the same onViewClicked as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.woman, "field 'rbWoman' and method 'onViewClicked'");
    target.rbWoman = Utils.castView(view, R.id.woman, "field 'rbWoman'", RadioButton.class);
    viewWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.man, "field 'rbMan'", RadioButton.class);
    viewMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only assigned, with no listener, so unbind just nulls them.
    target.mRvPhones = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhones'", RecyclerView.class);
    target.mImageBig = Utils.findRequiredViewAsType(source, R.id.imageBig, "field 'mImageBig'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choice_picture1, "field 'mPicture' and method 'onViewClicked'");
    target.mPicture = Utils.castView(view, R.id.iv_choice_picture1, "field 'mPicture'", ImageView.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_Other_information, "field 'mLayoutOtherInfo' and method 'onViewClicked'");
    target.mLayoutOtherInfo = Utils.castView(view, R.id.layout_Other_information, "field 'mLayoutOtherInfo'", RelativeLayout.class);
    viewOtherInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_sources, "field 'mRySources' and method 'onViewClicked'");
    target.mRySources = Utils.castView(view, R.id.ry_sources, "field 'mRySources'", RelativeLayout.class);
    viewSources = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'mRlLabel' and method 'onViewClicked'");
    target.mRlLabel = Utils.castView(view, R.id.rl_label, "field 'mRlLabel'", RelativeLayout.class);
    viewLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSourcesShow = Utils.findRequiredViewAsType(source, R.id.tv_sources_show, "field 'mTvSourcesShow'", TextView.class);
    target.mTvlabelShow = Utils.findRequiredViewAsType(source, R.id.tv_label_show, "field 'mTvlabelShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before releasing anything, so a second call
    // sees null and throws instead of trying to detach listeners again.
    AddRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field on the activity reads null, so activity code
    // that runs after unbind must not touch them.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtWeChat = null;
    target.edtQQ = null;
    target.edtWeibo = null;
    target.edtMoMo = null;
    target.edtEmailAddress = null;
    target.edtNote = null;
    target.edtNoteNum = null;
    target.mBtnSave = null;
    target.mPictureNum = null;
    target.rlBirthday = null;
    target.tvBirthdayChoose = null;
    target.rbWoman = null;
    target.rbMan = null;
    target.mRvPhones = null;
    target.mImageBig = null;
    target.mPicture = null;
    target.mLayoutOtherInfo = null;
    target.mRySources = null;
    target.mRlLabel = null;
    target.mTvSourcesShow = null;
    target.mTvlabelShow = null;

    // Each listener is removed from the view it was set on, so the views no longer hold the
    // anonymous listeners, which capture target. The views themselves are then dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    ((TextView) viewEdtNote).removeTextChangedListener(edtNoteTextWatcher);
    edtNoteTextWatcher = null;
    viewEdtNote = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewWoman.setOnClickListener(null);
    viewWoman = null;
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewOtherInfo.setOnClickListener(null);
    viewOtherInfo = null;
    viewSources.setOnClickListener(null);
    viewSources = null;
    viewLabel.setOnClickListener(null);
    viewLabel = null;
  }
}
