/*
 * Connects MainActivity to its layout. It finds the pager and the four tab views by id, stores
 * them in the activity's fields, and routes each tab click to onViewClicked. unbind undoes all of
 * it. The tab views are also kept in this object's own fields, so their click listeners can be
 * removed after the activity's fields are cleared.
 */
package com.lanravik.oa.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.CantScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTabNews;
  private View viewTabWork;
  private View viewTabAchievements;
  private View viewTabMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root under which every id below is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or has
    // another type. A wrong layout therefore fails at once instead of leaving the field null.
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", CantScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_news, "field 'mTvTabNews' and method 'onViewClicked'");
    target.mTvTabNews = Utils.castView(view, R.id.tv_tab_news, "field 'mTvTabNews'", TextView.class);
    viewTabNews = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_work, "field 'mTvTabWork' and method 'onViewClicked'");
    target.mTvTabWork = Utils.castView(view, R.id.tv_tab_work, "field 'mTvTabWork'", TextView.class);
    viewTabWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_achievements, "field 'mTvTabAchievements' and method 'onViewClicked'");
    target.mTvTabAchievements = Utils.castView(view, R.id.tv_tab_achievements, "field 'mTvTabAchievements'", TextView.class);
    viewTabAchievements = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onViewClicked'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    viewTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind has no target left and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are emptied.
    this.target = null;

    target.mVpMain = null;
    target.mTvTabNews = null;
    target.mTvTabWork = null;
    target.mTvTabAchievements = null;
    target.mTvTabMine = null;

    // Removing each listener drops the views' references to the activity's click method.
    viewTabNews.setOnClickListener(null);
    viewTabNews = null;
    viewTabWork.setOnClickListener(null);
    viewTabWork = null;
    viewTabAchievements.setOnClickListener(null);
    viewTabAchievements = null;
    viewTabMine.setOnClickListener(null);
    viewTabMine = null;
  }
}
