/*
 * Wires TypeConsumpRangeHolder to its two text fields. A watcher on each field forwards every
 * finished edit to the holder's matching method, and unbind takes both watchers off again. The
 * views and watchers are kept as fields because removal needs the same watcher instance that was
 * added.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeConsumpRangeHolder_ViewBinding implements Unbinder {
  private TypeConsumpRangeHolder target;

  private View minRangeView;

  private TextWatcher minRangeWatcher;

  private View maxRangeView;

  private TextWatcher maxRangeWatcher;

  @UiThread
  public TypeConsumpRangeHolder_ViewBinding(final TypeConsumpRangeHolder target, View source) {
    this.target = target;

    View view;
    // The message names the method, so a missing id reports which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.et_range_min, "method 'afterMinChanged'");
    minRangeView = view;
    // Only afterTextChanged forwards; the other two callbacks do nothing.
    minRangeWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterMinChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(minRangeWatcher);
    // The same wiring for the max field, reusing the local view variable.
    view = Utils.findRequiredView(source, R.id.et_range_max, "method 'afterMaxChanged'");
    maxRangeView = view;
    maxRangeWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterMaxChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(maxRangeWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null marks these bindings as cleared, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) minRangeView).removeTextChangedListener(minRangeWatcher);
    // Each watcher is removed before it is dropped, which stops later edits from reaching the
    // holder.
    minRangeWatcher = null;
    minRangeView = null;
    ((TextView) maxRangeView).removeTextChangedListener(maxRangeWatcher);
    maxRangeWatcher = null;
    maxRangeView = null;
  }
}
