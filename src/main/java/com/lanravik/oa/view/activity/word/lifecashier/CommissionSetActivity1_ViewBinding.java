/*
 * Binds the title bar, back button, title text, confirm button and list of CommissionSetActivity1
 * into the activity's fields. Clicks on back and confirm go to the activity's onViewClicked
 * through debouncing listeners. The two clickable views are also held here so unbind can detach
 * their listeners; unbind clears every bound field and may run only once.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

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

public class CommissionSetActivity1_ViewBinding implements Unbinder {
  private CommissionSetActivity1 target;

  private View backView;

  private View nextView;

  @UiThread
  public CommissionSetActivity1_ViewBinding(CommissionSetActivity1 target) {
    // Searches the ids in the activity's decor view, the root of its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionSetActivity1_ViewBinding(final CommissionSetActivity1 target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no cast is needed; a missing id throws with this field
    // description.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvSet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSetActivity1 target = this.target;
    // target is nulled on the first call, so a repeated unbind throws rather than detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.mRvSet = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous callbacks, which capture target.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
