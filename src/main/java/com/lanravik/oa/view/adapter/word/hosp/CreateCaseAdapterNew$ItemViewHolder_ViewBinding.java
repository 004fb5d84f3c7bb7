/*
 * Binds the item holder's title, content editor and choose button. It also hooks a text watcher
 * onto the editor that passes every completed edit to the holder's afterTextChanged, which stores
 * the text in the bound bean. The editor view and its watcher are kept in fields so that unbind
 * can detach exactly that watcher after clearing the holder's fields.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CreateCaseAdapterNew$ItemViewHolder_ViewBinding implements Unbinder {
  private CreateCaseAdapterNew.ItemViewHolder target;

  private View contentView;

  private TextWatcher contentViewTextWatcher;

  @UiThread
  public CreateCaseAdapterNew$ItemViewHolder_ViewBinding(final CreateCaseAdapterNew.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The editor is looked up once as a plain View. That view is kept for unbind and also cast to
    // EditText for the holder's field.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'afterTextChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    contentView = view;
    contentViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change callback is forwarded; the other two are empty. Each call
        // therefore hands the holder the editor's full text after the edit is done.
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(contentViewTextWatcher);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCaseAdapterNew.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
    target.mTvChoose = null;

    ((TextView) contentView).removeTextChangedListener(contentViewTextWatcher);
    contentViewTextWatcher = null;
    contentView = null;
  }
}
