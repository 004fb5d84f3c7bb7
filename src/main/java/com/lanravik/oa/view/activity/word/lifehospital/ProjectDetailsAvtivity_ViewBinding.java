/*
 * Butter Knife binding for ProjectDetailsAvtivity. The constructor fills each annotated field from
 * the source view and sends back-button clicks to onViewClicked. unbind nulls the fields and
 * detaches that listener.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.youth.banner.Banner;

public class ProjectDetailsAvtivity_ViewBinding implements Unbinder {
  private ProjectDetailsAvtivity target;

  /**
   * The only clickable binding, kept so unbind can remove its listener.
   */
  private View viewIvBack;

  @UiThread
  public ProjectDetailsAvtivity_ViewBinding(ProjectDetailsAvtivity target) {
    // Uses the window's decor view as the root, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsAvtivity_ViewBinding(final ProjectDetailsAvtivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: Butter Knife throws if the id is absent or, for the typed
    // lookups, if the view has another class.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Debounced; it calls the no-argument onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // tv_cancel is bound as a field but gets no listener here.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'mTvProjectPrice'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'mTvProjectCode'", TextView.class);
    target.mTvProjectPinyinCode = Utils.findRequiredViewAsType(source, R.id.tv_project_pinyin_code, "field 'mTvProjectPinyinCode'", TextView.class);
    target.mTvProjectCategory = Utils.findRequiredViewAsType(source, R.id.tv_project_category, "field 'mTvProjectCategory'", TextView.class);
    target.mTvProjectLengthTime = Utils.findRequiredViewAsType(source, R.id.tv_project_length_time, "field 'mTvProjectLengthTime'", TextView.class);
    target.mTvProjectFrequency = Utils.findRequiredViewAsType(source, R.id.tv_project_frequency, "field 'mTvProjectFrequency'", TextView.class);
    target.mTvProjectEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_project_effective_time, "field 'mTvProjectEffectiveTime'", TextView.class);
    target.mTvProjectIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_project_introduce, "field 'mTvProjectIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsAvtivity target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mBanner = null;
    target.mTvProjectPrice = null;
    target.mTvProjectName = null;
    target.mTvProjectCode = null;
    target.mTvProjectPinyinCode = null;
    target.mTvProjectCategory = null;
    target.mTvProjectLengthTime = null;
    target.mTvProjectFrequency = null;
    target.mTvProjectEffectiveTime = null;
    target.mTvProjectIntroduce = null;

    // Detaching the listener drops the view's reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
