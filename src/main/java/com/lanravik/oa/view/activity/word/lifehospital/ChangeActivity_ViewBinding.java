/*
 * Connects ChangeActivity's fields to the views in its layout and sends user input back to the
 * activity. Clicks on the back icon and the right button go to onViewClicked, and edits in the
 * change-number field go to onTextChanged. The constructor looks up every required view under the
 * given root. It keeps each view that got a listener, plus the text watcher, so that unbind can
 * detach exactly those. unbind may run only once; a second call throws.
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

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  private View backView;

  private View rightButtonView;

  private View changeNumberView;

  private TextWatcher changeNumberWatcher;

  @UiThread
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    // Otherwise the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The same lookup serves the field and the click handler. The view is also kept in backView so
    // unbind can clear its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'mTvRightButton' and method 'onViewClicked'");
    target.mTvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_change_number, "field 'mEtChangeNumber' and method 'onTextChanged'");
    target.mEtChangeNumber = Utils.castView(view, R.id.et_change_number, "field 'mEtChangeNumber'", EditText.class);
    changeNumberView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty. The watcher
    // instance is stored so unbind can remove this same object.
    changeNumberWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(changeNumberWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeActivity target = this.target;
    // target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views, so any repeat call fails at the check above.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvRightButton = null;
    target.mEtChangeNumber = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    ((TextView) changeNumberView).removeTextChangedListener(changeNumberWatcher);
    changeNumberWatcher = null;
    changeNumberView = null;
  }
}
