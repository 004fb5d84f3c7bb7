/*
 * Attaches the views of a PublicApprovalActivity layout to the activity's fields and routes clicks
 * on five views (back, reminders, revoke, agree, refuse) to the activity's single onViewClicked
 * handler. The constructor looks up every id in the source view hierarchy and throws if any
 * required id is missing or has the wrong type, so the activity's layout must contain all of them.
 * The five clickable views are also kept in private fields here, because unbind has to detach
 * their listeners after it has already cleared the activity's own fields. unbind works only once:
 * a second call throws because target is already null.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.liyi.viewer.widget.ImageViewer;

public class PublicApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the only marker that the bindings
   * were cleared.
   */
  private PublicApprovalActivity target;

  /**
   * This and the four fields below hold the views that received click listeners. unbind removes
   * the listeners through these fields rather than through the activity fields, which it nulls
   * first.
   */
  private View viewIvBack;

  private View viewTvReminders;

  private View viewTvRevoke;

  private View viewTvAgree;

  private View viewTvRefuse;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs. Otherwise every required lookup fails.
   */
  @UiThread
  public PublicApprovalActivity_ViewBinding(PublicApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicApprovalActivity_ViewBinding(final PublicApprovalActivity target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The description string names both the field and the handler method, so a lookup failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView throws if the view found under iv_back is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once. All five listeners call the same method,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the checked cast in one step for views that take
    // no listener.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mTvApprovalDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_approval_details_state, "field 'mTvApprovalDetailsState'", TextView.class);
    // The field name and the id differ here (mPicture and rv_leave_details_picture). Renaming
    // either side means changing this line.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.rv_leave_details_picture, "field 'mPicture'", RecyclerView.class);
    target.mRvApproval = Utils.findRequiredViewAsType(source, R.id.rv_examination_process, "field 'mRvApproval'", RecyclerView.class);
    target.mTvCopyName = Utils.findRequiredViewAsType(source, R.id.tv_copy_name, "field 'mTvCopyName'", TextView.class);
    target.mRvCopy = Utils.findRequiredViewAsType(source, R.id.rv_copy, "field 'mRvCopy'", RecyclerView.class);
    // Same pattern as the back button: lookup, cast to TextView, store for unbind, then register
    // the debounced click.
    view = Utils.findRequiredView(source, R.id.tv_reminders, "field 'mTvReminders' and method 'onViewClicked'");
    target.mTvReminders = Utils.castView(view, R.id.tv_reminders, "field 'mTvReminders'", TextView.class);
    viewTvReminders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvCostDetails = Utils.findRequiredViewAsType(source, R.id.rv_approval_details, "field 'mRvCostDetails'", RecyclerView.class);
    target.mTvExaminationNumber = Utils.findRequiredViewAsType(source, R.id.tv_examination_number, "field 'mTvExaminationNumber'", TextView.class);
    target.mTvExaminationName = Utils.findRequiredViewAsType(source, R.id.tv_examination_name, "field 'mTvExaminationName'", TextView.class);
    target.mTvApprovalDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_approval_details_name, "field 'mTvApprovalDetailsName'", TextView.class);
    target.mTvApprovalDetailsFullName = Utils.findRequiredViewAsType(source, R.id.tv_approval_details_full_name, "field 'mTvApprovalDetailsFullName'", TextView.class);
    target.mRvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'mTvRevoke' and method 'onViewClicked'");
    target.mTvRevoke = Utils.castView(view, R.id.tv_revoke, "field 'mTvRevoke'", TextView.class);
    viewTvRevoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRemindersRevoke = Utils.findRequiredViewAsType(source, R.id.ll_reminders_revoke, "field 'mLlRemindersRevoke'", LinearLayout.class);
    target.mLlPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'mLlPicture'", LinearLayout.class);
    target.mLlCopyGive = Utils.findRequiredViewAsType(source, R.id.ll_copy_give, "field 'mLlCopyGive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse' and method 'onViewClicked'");
    target.mTvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'mTvRefuse'", TextView.class);
    viewTvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAgreeRefuse = Utils.findRequiredViewAsType(source, R.id.ll_agree_refuse, "field 'mLlAgreeRefuse'", LinearLayout.class);
    // These two are project and library widget classes, and the cast succeeds only if the layout
    // declares exactly these types under these ids.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mImageViewer = Utils.findRequiredViewAsType(source, R.id.image_viewer, "field 'mImageViewer'", ImageViewer.class);
  }

  /**
   * The activity should call this once when its views go away, so the binding no longer holds the
   * activity or its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicApprovalActivity target = this.target;
    // Guards against a double unbind. Without this check the listener removal below would hit null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call takes the throw path above.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mTvApprovalDetailsState = null;
    target.mPicture = null;
    target.mRvApproval = null;
    target.mTvCopyName = null;
    target.mRvCopy = null;
    target.mTvReminders = null;
    target.mRvCostDetails = null;
    target.mTvExaminationNumber = null;
    target.mTvExaminationName = null;
    target.mTvApprovalDetailsName = null;
    target.mTvApprovalDetailsFullName = null;
    target.mRvTop = null;
    target.mTvRevoke = null;
    target.mLlRemindersRevoke = null;
    target.mLlPicture = null;
    target.mLlCopyGive = null;
    target.mTvAgree = null;
    target.mTvRefuse = null;
    target.mLlAgreeRefuse = null;
    target.mStateLayout = null;
    target.mImageViewer = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, then the
    // saved views are released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvReminders.setOnClickListener(null);
    viewTvReminders = null;
    viewTvRevoke.setOnClickListener(null);
    viewTvRevoke = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;
  }
}
