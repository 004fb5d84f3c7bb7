/*
 * Attaches a text watcher to TypeKeywordHolder's keyword field that forwards each finished edit to
 * afterKeywordChanged, and detaches it on unbind. The field and watcher are kept so that unbind
 * can remove the exact instance it added.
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

public class TypeKeywordHolder_ViewBinding implements Unbinder {
  private TypeKeywordHolder target;

  private View keywordView;

  private TextWatcher keywordWatcher;

  @UiThread
  public TypeKeywordHolder_ViewBinding(final TypeKeywordHolder target, View source) {
    this.target = target;

    View view;
    // Fails with the handler's name in its message if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.et_keyword, "method 'afterKeywordChanged'");
    keywordView = view;
    keywordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // target is the final constructor parameter, so this call keeps working until the watcher
        // is removed.
        target.afterKeywordChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(keywordWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) keywordView).removeTextChangedListener(keywordWatcher);
    keywordWatcher = null;
    keywordView = null;
  }
}
