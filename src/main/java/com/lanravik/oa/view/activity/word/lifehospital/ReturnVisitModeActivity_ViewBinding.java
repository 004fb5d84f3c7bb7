/*
 * Connects ReturnVisitModeActivity's bound fields and back click to views of its layout, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each id in source, assigns the target's fields and sends back-icon
 * clicks to onViewClicked.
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

public class ReturnVisitModeActivity_ViewBinding implements Unbinder {
  private ReturnVisitModeActivity target;
  
  /**
   * Kept only so unbind can clear its click listener.
   */
  private View backView;
  
  @UiThread
  public ReturnVisitModeActivity_ViewBinding(ReturnVisitModeActivity target) {
    this(target,target.getWindow().getDecorView());
  }
  
  @UiThread
  public ReturnVisitModeActivity_ViewBinding(ReturnVisitModeActivity target, View source) {
    this.target = target;
    
    // findRequiredView throws when the id is absent from source; the text names the field in that
    // error.
    target.mVTitleBar=Utils.findRequiredView(source,R.id.v_title_bar,"field 'mVTitleBar'");
    View view;
    // view keeps the found view for the listener below, while castView checks that it is an
    // ImageView.
    target.mIvBack=Utils.castView(view=Utils.findRequiredView(source,R.id.iv_back,"field 'mIvBack' and method 'onViewClicked'"),R.id.iv_back,"field 'mIvBack'",ImageView.class);
    
    backView=view;
    // The debouncing listener ignores repeat clicks that arrive too close together, so one tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked();}
      }
    );

    target.mTvTitleName=Utils.findRequiredViewAsType(source,R.id.tv_title_name,"field 'mTvTitleName'",TextView.class);
    target.mRvVisitMode=Utils.findRequiredViewAsType(source,R.id.rv_visit_mode,"field 'mRvVisitMode'",RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind(){
    // unbind can run only once; a second call finds target null and throws.
    ReturnVisitModeActivity target=this.target;
    if (target == null)
        throw new IllegalStateException("Bindings already cleared."); 
    this.target=null;
    target.mVTitleBar=null;

    target.mIvBack=null;
    target.mTvTitleName=null;
    target.mRvVisitMode=null;
    // Removing the listener stops back clicks from reaching the activity after unbinding.
    backView.setOnClickListener((View.OnClickListener)null);
    this.backView=null;
    
  }
}
