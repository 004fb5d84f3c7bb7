/*
 * Extends the base pager binding for DiagnosisActivityNew. A click on tv_search goes to
 * onViewClicked, and editor actions on et_search go to onEditorAction, whose boolean result is
 * passed back to the TextView. unbind detaches both listeners first and then calls the base unbind
 * so the inherited bindings are cleared as well.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class DiagnosisActivityNew_ViewBinding extends BaseHospVpActivity_ViewBinding {
  private DiagnosisActivityNew target;

  private View view2131297755;

  private View view2131296489;

  @UiThread
  public DiagnosisActivityNew_ViewBinding(DiagnosisActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosisActivityNew_ViewBinding(final DiagnosisActivityNew target, View source) {
    // The base class binds its own views first; this class then adds only the search bindings.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The boolean result is returned to the TextView, so whether the default handling also runs
    // depends on onEditorAction.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onEditorAction'");
    view2131296489 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    // This target field is separate from the base class's, so this guard only covers this class's
    // own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    ((TextView) view2131296489).setOnEditorActionListener(null);
    view2131296489 = null;

    // Called after this class's own listeners are detached, so the base unbind runs last.
    super.unbind();
  }
}
