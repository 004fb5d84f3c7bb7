/*
 * Connects CreateNursingActivity's fields to its layout and forwards input to its handlers. Clicks
 * on the back icon, the save button, the customer row and the tags row all go to onViewClicked.
 * The remark field's after-change event goes to afterRemarkChanged. Each view that gets a listener
 * is kept in a private field, along with the text watcher, so unbind can detach them. unbind works
 * once and throws if called again.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class CreateNursingActivity_ViewBinding implements Unbinder {
  private CreateNursingActivity target;

  private View backView;

  private View rightButtonView;

  private View remarkView;

  private TextWatcher remarkWatcher;

  private View chooseCustView;

  private View addTagsView;

  @UiThread
  public CreateNursingActivity_ViewBinding(CreateNursingActivity target) {
    // Uses the window's decor view as the search root. The layout must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNursingActivity_ViewBinding(final CreateNursingActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Debouncing collapses rapid repeated taps, for example on save, into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_right_button, "field 'tvTitleRight'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRemarkLength = Utils.findRequiredViewAsType(source, R.id.tv_remark_length, "field 'mTvRemarkLength'", TextView.class);
    target.mRvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'mRvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtContent' and method 'afterRemarkChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_remark, "field 'mEtContent'", EditText.class);
    remarkView = view;
    // Only afterTextChanged is forwarded, which matches the AFTER_TEXT_CHANGED callback declared
    // on afterRemarkChanged. The watcher is stored so the same instance can be removed.
    remarkWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterRemarkChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(remarkWatcher);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPictureNum = Utils.findRequiredViewAsType(source, R.id.pictureNum, "field 'mPictureNum'", TextView.class);
    // The customer and tags rows have no field in the activity. They are kept here only so unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.v_choose_cust, "method 'onViewClicked'");
    chooseCustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add_tags, "method 'onViewClicked'");
    addTagsView = view;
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
    CreateNursingActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails at the check above before touching the
    // already-null views.
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.mTvRemarkLength = null;
    target.mRvPics = null;
    target.mEtContent = null;
    target.mTvTags = null;
    target.mTvName = null;
    target.mPictureNum = null;

    // Removing each listener drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    backView.setOnClickListener(null);
    backView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    ((TextView) remarkView).removeTextChangedListener(remarkWatcher);
    remarkWatcher = null;
    remarkView = null;
    chooseCustView.setOnClickListener(null);
    chooseCustView = null;
    addTagsView.setOnClickListener(null);
    addTagsView = null;
  }
}
