/*
 * Binds ContactsActivity's annotated fields and handlers to the inflated layout, and undoes that
 * binding. The constructor finds each required view by id, assigns it to the activity, and
 * attaches click, focus and text listeners that forward to the activity's methods. Views that
 * carry listeners are also kept in private fields so that unbind can detach exactly what was
 * attached. unbind nulls the activity's view fields, removes the listeners, and refuses a second
 * call.
 */
package com.lanravik.oa.view.activity.mine.newMine.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.ClearableEditText;
import com.lanravik.oa.widget.stateLayout.StateLayout;

/**
 * Holds the bound activity until unbind. A non-null target means the bindings are live.
 */
public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  private View viewIvBack;

  private View viewOrganizationalStructure;

  private View viewEtSearch;

  private TextWatcher viewEtSearchTextWatcher;

  private View viewCancelSearch;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Uses the window's decor view as the root to search for ids, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // the layout, so every bound id must exist in activity_contacts.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The back, organization and cancel views all forward to onViewClicked, which tells them apart
    // by view id; Butterknife's debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mRvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'mRvContacts'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_organizational_structure, "field 'tvOrganizationalStructure' and method 'onViewClicked'");
    target.tvOrganizationalStructure = Utils.castView(view, R.id.tv_organizational_structure, "field 'tvOrganizationalStructure'", TextView.class);
    viewOrganizationalStructure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search field gets both a focus listener and a text watcher, and both must be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch', method 'onFocusChange', and method 'afterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    viewEtSearch = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // Only afterTextChanged forwards. The watcher instance is kept because
    // removeTextChangedListener needs the same object.
    viewEtSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'mTvCancelSearch' and method 'onViewClicked'");
    target.mTvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'mTvCancelSearch'", TextView.class);
    viewCancelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The state layout has no listener, so it is only assigned and not tracked for unbinding.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that touches any of these fields sees null.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mRvContacts = null;
    target.tvHint = null;
    target.tvOrganizationalStructure = null;
    target.etSearch = null;
    target.mTvCancelSearch = null;
    target.mStateLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewOrganizationalStructure.setOnClickListener(null);
    viewOrganizationalStructure = null;
    // Detaches the focus listener and the stored watcher from the same search view before dropping
    // the reference.
    viewEtSearch.setOnFocusChangeListener(null);
    ((TextView) viewEtSearch).removeTextChangedListener(viewEtSearchTextWatcher);
    viewEtSearchTextWatcher = null;
    viewEtSearch = null;
    viewCancelSearch.setOnClickListener(null);
    viewCancelSearch = null;
  }
}
