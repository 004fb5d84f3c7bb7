/*
 * Connects RepaymentHomeActivity's bound fields and click handler to views of its layout, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each id in source, assigns the target's fields, and sends clicks on
 * the back and search icons to onViewClicked. Both clicked views are kept in fields so unbind can
 * remove their listeners.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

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
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class RepaymentHomeActivity_ViewBinding implements Unbinder {
  private RepaymentHomeActivity target;
  
  /**
   * Kept only so unbind can clear the listener it carries.
   */
  private View backView;

  private View searchView;
  
  @UiThread
  public RepaymentHomeActivity_ViewBinding(RepaymentHomeActivity target) {
    this(target,target.getWindow().getDecorView());
  }
  
  @UiThread
  public RepaymentHomeActivity_ViewBinding(RepaymentHomeActivity target, View source) {
    this.target = target;
    
    // findRequiredView throws when the id is absent from source; the text names the field in that
    // error.
    target.mVTitleBar=Utils.findRequiredView(source,R.id.v_title_bar,"field 'mVTitleBar'");
    View view;
    // view keeps the found view for the listener below, while castView checks that it is an
    // ImageView before it is assigned.
    target.mIvBack=Utils.castView(view=Utils.findRequiredView(source,R.id.iv_back,"field 'mIvBack' and method 'onViewClicked'"),R.id.iv_back,"field 'mIvBack'",ImageView.class);
    
    backView=view;
    // The debouncing listener ignores repeat clicks that arrive too close together, so one tap
    // starts one search screen or one finish.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked( v);}
      }
    );

    target.mTvTitleName=Utils.findRequiredViewAsType(source,R.id.tv_title_name,"field 'mTvTitleName'",TextView.class);
    target.mIvSearch=Utils.castView(view=Utils.findRequiredView(source,R.id.iv_search1,"field 'mIvSearch' and method 'onViewClicked'"),R.id.iv_search1,"field 'mIvSearch'",ImageView.class);

    searchView=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked( v);}
      }
    );

    target.mRv=Utils.findRequiredViewAsType(source,R.id.rv,"field 'mRv'",RecyclerView.class);
    target.mStateLayout=Utils.findRequiredViewAsType(source,R.id.state_layout,"field 'mStateLayout'",StateLayout.class);
    target.state_empty=Utils.findRequiredViewAsType(source,R.id.state_empty,"field 'state_empty'",ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind(){
    // unbind can run only once; a second call finds target already null and throws.
    RepaymentHomeActivity target=this.target;
    if (target == null)
        throw new IllegalStateException("Bindings already cleared."); 
    // target is cleared before the fields, so a later call fails at the null check instead of
    // clearing again.
    this.target=null;
    target.mVTitleBar=null;

    target.mIvBack=null;
    target.mTvTitleName=null;
    target.mIvSearch=null;
    target.mRv=null;
    target.mStateLayout=null;
    target.state_empty=null;
    // Removing the listeners stops clicks from reaching the activity after unbinding.
    backView.setOnClickListener((View.OnClickListener)null);
    this.backView=null;
    searchView.setOnClickListener((View.OnClickListener)null);
    this.searchView=null;
    
  }
}
