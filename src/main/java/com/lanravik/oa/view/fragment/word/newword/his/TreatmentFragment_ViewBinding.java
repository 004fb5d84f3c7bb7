/*
 * Finds the views of a TreatmentFragment's layout, stores them in the fragment's fields, and sends
 * ten clickable views to the fragment's single onViewClicked handler. The constructor does every
 * lookup and wires every listener in one pass on the UI thread, and unbind undoes all of it. The
 * ten clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after the fragment's references are gone. Construct it once and unbind it at most
 * once.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TreatmentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private TreatmentFragment target;

  /**
   * Kept apart from the fragment's mIvEndDiagnosis so unbind can still reach the view and remove
   * its click listener after that field is nulled. The nine View fields below do the same for the
   * other clickable views.
   */
  private View endDiagnosisView;

  private View openDrugsView;

  private View diaOpenProductView;

  private View diaAddReturnVisitView;

  private View endConsView;

  private View consOpenBillView;

  private View consWriteRecordView;

  private View consAddVisitView;

  private View diagnosisView;

  private View editView;

  /**
   * Any missing id, or a view that is not of the expected class, makes the Utils lookup throw with
   * a message naming the field. A layout change that drops or retypes one of these ids therefore
   * fails here at bind time, not later as a null dereference. target is final because every
   * anonymous listener below captures it.
   */
  @UiThread
  public TreatmentFragment_ViewBinding(final TreatmentFragment target, View source) {
    this.target = target;

    // findRequiredView without a type is used for fields declared as plain View, such as these
    // line separators, since no cast is needed.
    target.mVDiaUpperLine = Utils.findRequiredView(source, R.id.v_dia_upper_line, "field 'mVDiaUpperLine'");
    target.mIvDiaState = Utils.findRequiredViewAsType(source, R.id.iv_dia_state, "field 'mIvDiaState'", ImageView.class);
    target.mVDiaLowerLine = Utils.findRequiredView(source, R.id.v_dia_lower_line, "field 'mVDiaLowerLine'");
    target.mTvTreTime = Utils.findRequiredViewAsType(source, R.id.tv_tre_time, "field 'mTvTreTime'", TextView.class);
    // One local is reused for every clickable element. Each is looked up once, cast into the
    // fragment field, remembered in this object's field, and then given a listener.
    View view;
    // The description names both the field and onViewClicked, so the error for a missing view
    // reports that both depend on it.
    view = Utils.findRequiredView(source, R.id.iv_end_diagnosis, "field 'mIvEndDiagnosis' and method 'onViewClicked'");
    target.mIvEndDiagnosis = Utils.castView(view, R.id.iv_end_diagnosis, "field 'mIvEndDiagnosis'", ImageView.class);
    endDiagnosisView = view;
    // DebouncingOnClickListener suppresses a click that arrives right after one it has just
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners call this same handler, so the clickedView argument is the only thing
        // that tells it which control fired.
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookups resume here. Their order among themselves only decides which missing id is
    // reported first, since no click can arrive during construction.
    target.mRvTreatmentProject = Utils.findRequiredViewAsType(source, R.id.rv_treatment_project, "field 'mRvTreatmentProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_drugs, "field 'mTvOpenDrugs' and method 'onViewClicked'");
    target.mTvOpenDrugs = Utils.castView(view, R.id.tv_open_drugs, "field 'mTvOpenDrugs'", TextView.class);
    // Stored before the listener is attached so unbind has a handle on it. Each clickable view
    // below follows the same pattern.
    openDrugsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dia_open_product, "field 'mTvDiaOpenProduct' and method 'onViewClicked'");
    target.mTvDiaOpenProduct = Utils.castView(view, R.id.tv_dia_open_product, "field 'mTvDiaOpenProduct'", TextView.class);
    diaOpenProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dia_add_return_visit, "field 'mTvDiaAddReturnVisit' and method 'onViewClicked'");
    target.mTvDiaAddReturnVisit = Utils.castView(view, R.id.tv_dia_add_return_visit, "field 'mTvDiaAddReturnVisit'", TextView.class);
    diaAddReturnVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // LinearLayout fields like this one get no listener, so unbind only has to null them on the
    // fragment.
    target.mLlDiaFunction = Utils.findRequiredViewAsType(source, R.id.ll_dia_function, "field 'mLlDiaFunction'", LinearLayout.class);
    target.mLlDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_diagnosis, "field 'mLlDiagnosis'", LinearLayout.class);
    target.mVConsUpperLine = Utils.findRequiredView(source, R.id.v_cons_upper_line, "field 'mVConsUpperLine'");
    target.mIvConsState = Utils.findRequiredViewAsType(source, R.id.iv_cons_state, "field 'mIvConsState'", ImageView.class);
    target.mVConsLowerLine = Utils.findRequiredView(source, R.id.v_cons_lower_line, "field 'mVConsLowerLine'");
    target.mTvConsName = Utils.findRequiredViewAsType(source, R.id.tv_cons_name, "field 'mTvConsName'", TextView.class);
    target.mTvConsTime = Utils.findRequiredViewAsType(source, R.id.tv_cons_time, "field 'mTvConsTime'", TextView.class);
    // Same wiring as iv_end_diagnosis. This view and the following clickable text views all share
    // the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_end_cons, "field 'mIvEndCons' and method 'onViewClicked'");
    target.mIvEndCons = Utils.castView(view, R.id.iv_end_cons, "field 'mIvEndCons'", ImageView.class);
    endConsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvConsContent = Utils.findRequiredViewAsType(source, R.id.tv_cons_content, "field 'mTvConsContent'", TextView.class);
    target.mTvConsReason = Utils.findRequiredViewAsType(source, R.id.tv_cons_reason, "field 'mTvConsReason'", TextView.class);
    target.mRvProjectConduct = Utils.findRequiredViewAsType(source, R.id.rv_project_conduct, "field 'mRvProjectConduct'", RecyclerView.class);
    target.mLlConductProject = Utils.findRequiredViewAsType(source, R.id.ll_conduct_project, "field 'mLlConductProject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cons_open_bill, "field 'mTvConsOpenBill' and method 'onViewClicked'");
    target.mTvConsOpenBill = Utils.castView(view, R.id.tv_cons_open_bill, "field 'mTvConsOpenBill'", TextView.class);
    consOpenBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cons_write_record, "field 'mTvConsWriteRecord' and method 'onViewClicked'");
    target.mTvConsWriteRecord = Utils.castView(view, R.id.tv_cons_write_record, "field 'mTvConsWriteRecord'", TextView.class);
    consWriteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cons_add_visit, "field 'mTvConsAddVisit' and method 'onViewClicked'");
    target.mTvConsAddVisit = Utils.castView(view, R.id.tv_cons_add_visit, "field 'mTvConsAddVisit'", TextView.class);
    consAddVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlConsultationFunction = Utils.findRequiredViewAsType(source, R.id.ll_consultation_function, "field 'mLlConsultationFunction'", LinearLayout.class);
    target.mLlConsultation = Utils.findRequiredViewAsType(source, R.id.ll_consultation, "field 'mLlConsultation'", LinearLayout.class);
    target.mVRecUpperLine = Utils.findRequiredView(source, R.id.v_rec_upper_line, "field 'mVRecUpperLine'");
    target.mIvRecState = Utils.findRequiredViewAsType(source, R.id.iv_rec_state, "field 'mIvRecState'", ImageView.class);
    target.mVRecLowerLine = Utils.findRequiredView(source, R.id.v_rec_lower_line, "field 'mVRecLowerLine'");
    target.mTvReceptionName = Utils.findRequiredViewAsType(source, R.id.tv_reception_name, "field 'mTvReceptionName'", TextView.class);
    target.mTvReceptionTime = Utils.findRequiredViewAsType(source, R.id.tv_Reception_time, "field 'mTvReceptionTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diagnosis, "field 'mTvDiagnosis' and method 'onViewClicked'");
    target.mTvDiagnosis = Utils.castView(view, R.id.tv_diagnosis, "field 'mTvDiagnosis'", TextView.class);
    diagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlReceptionState = Utils.findRequiredViewAsType(source, R.id.ll_reception_state, "field 'mLlReceptionState'", LinearLayout.class);
    target.mLlReception = Utils.findRequiredViewAsType(source, R.id.ll_reception, "field 'mLlReception'", LinearLayout.class);
    // The remaining lookups are plain typed or untyped fields with no listeners. Each one has a
    // matching null assignment in unbind, and that pairing must be kept when a field is added or
    // removed.
    target.mVUpperLine = Utils.findRequiredView(source, R.id.v_upper_line, "field 'mVUpperLine'");
    target.mTvPowerGridReserveName = Utils.findRequiredViewAsType(source, R.id.tv_power_grid_reserve_name, "field 'mTvPowerGridReserveName'", TextView.class);
    target.mTvPowerGridConsProject = Utils.findRequiredViewAsType(source, R.id.tv_power_grid_cons_project, "field 'mTvPowerGridConsProject'", TextView.class);
    target.mTvPowerGridConsSituation = Utils.findRequiredViewAsType(source, R.id.tv_power_grid_cons_situation, "field 'mTvPowerGridConsSituation'", TextView.class);
    target.mRvOrderReserve = Utils.findRequiredViewAsType(source, R.id.rv_order_reserve, "field 'mRvOrderReserve'", RecyclerView.class);
    target.mRvSelfHelpReserve = Utils.findRequiredViewAsType(source, R.id.rv_self_help_reserve, "field 'mRvSelfHelpReserve'", RecyclerView.class);
    target.mRvStaffReserve = Utils.findRequiredViewAsType(source, R.id.rv_staff_reserve, "field 'mRvStaffReserve'", RecyclerView.class);
    target.mLlTreatmentStep = Utils.findRequiredViewAsType(source, R.id.ll_treatment_step, "field 'mLlTreatmentStep'", LinearLayout.class);
    target.mTvPowerGridReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_power_grid_reserve_time, "field 'mTvPowerGridReserveTime'", TextView.class);
    target.mTvConsProject = Utils.findRequiredViewAsType(source, R.id.tv_cons_project, "field 'mTvConsProject'", TextView.class);
    target.mLlPowerGridReserve = Utils.findRequiredViewAsType(source, R.id.ll_power_grid_reserve, "field 'mLlPowerGridReserve'", LinearLayout.class);
    target.mLlOrderReserve = Utils.findRequiredViewAsType(source, R.id.ll_order_reserve, "field 'mLlOrderReserve'", LinearLayout.class);
    target.mLlSelfHelpReserve = Utils.findRequiredViewAsType(source, R.id.ll_self_help_reserve, "field 'mLlSelfHelpReserve'", LinearLayout.class);
    target.mLlStaffReserve = Utils.findRequiredViewAsType(source, R.id.ll_staff_reserve, "field 'mLlStaffReserve'", LinearLayout.class);
    target.mTvSceneReserveName = Utils.findRequiredViewAsType(source, R.id.tv_scene_reserve_name, "field 'mTvSceneReserveName'", TextView.class);
    target.mTvSceneRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_scene_register_time, "field 'mTvSceneRegisterTime'", TextView.class);
    target.mTvSceneConsProject = Utils.findRequiredViewAsType(source, R.id.tv_scene_cons_project, "field 'mTvSceneConsProject'", TextView.class);
    target.mTvSceneConsRemarks = Utils.findRequiredViewAsType(source, R.id.tv_scene_cons_remarks, "field 'mTvSceneConsRemarks'", TextView.class);
    target.mLlSceneReserve = Utils.findRequiredViewAsType(source, R.id.ll_scene_reserve, "field 'mLlSceneReserve'", LinearLayout.class);
    target.mLlAllReserve = Utils.findRequiredViewAsType(source, R.id.ll_all_reserve, "field 'mLlAllReserve'", LinearLayout.class);
    target.mVRecStraightLine = Utils.findRequiredView(source, R.id.v_rec_straight_line, "field 'mVRecStraightLine'");
    // If any lookup above throws, the fields already assigned stay set on the fragment, but this
    // object is never returned, so there is no binding to unbind.
    target.mTvRecRemarks = Utils.findRequiredViewAsType(source, R.id.tv_rec_remarks, "field 'mTvRecRemarks'", TextView.class);
  }

  /**
   * Nulls every fragment field first, then detaches and drops the ten listeners. Afterwards
   * neither the fragment nor this object holds the layout's views, and no view's listener still
   * holds the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    TreatmentFragment target = this.target;
    // Calling this a second time throws, so callers must invoke unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else is what lets the check above reject any later
    // call.
    this.target = null;

    target.mVDiaUpperLine = null;
    target.mIvDiaState = null;
    target.mVDiaLowerLine = null;
    target.mTvTreTime = null;
    target.mIvEndDiagnosis = null;
    target.mRvTreatmentProject = null;
    target.mTvOpenDrugs = null;
    target.mTvDiaOpenProduct = null;
    target.mTvDiaAddReturnVisit = null;
    target.mLlDiaFunction = null;
    target.mLlDiagnosis = null;
    target.mVConsUpperLine = null;
    target.mIvConsState = null;
    target.mVConsLowerLine = null;
    target.mTvConsName = null;
    target.mTvConsTime = null;
    target.mIvEndCons = null;
    target.mTvConsContent = null;
    target.mTvConsReason = null;
    target.mRvProjectConduct = null;
    target.mLlConductProject = null;
    target.mTvConsOpenBill = null;
    target.mTvConsWriteRecord = null;
    target.mTvConsAddVisit = null;
    target.mLlConsultationFunction = null;
    target.mLlConsultation = null;
    target.mVRecUpperLine = null;
    target.mIvRecState = null;
    target.mVRecLowerLine = null;
    target.mTvReceptionName = null;
    target.mTvReceptionTime = null;
    target.mTvDiagnosis = null;
    target.mTvEdit = null;
    target.mLlReceptionState = null;
    target.mLlReception = null;
    target.mVUpperLine = null;
    target.mTvPowerGridReserveName = null;
    target.mTvPowerGridConsProject = null;
    target.mTvPowerGridConsSituation = null;
    target.mRvOrderReserve = null;
    target.mRvSelfHelpReserve = null;
    target.mRvStaffReserve = null;
    target.mLlTreatmentStep = null;
    target.mTvPowerGridReserveTime = null;
    target.mTvConsProject = null;
    target.mLlPowerGridReserve = null;
    target.mLlOrderReserve = null;
    target.mLlSelfHelpReserve = null;
    target.mLlStaffReserve = null;
    target.mTvSceneReserveName = null;
    target.mTvSceneRegisterTime = null;
    target.mTvSceneConsProject = null;
    target.mTvSceneConsRemarks = null;
    target.mLlSceneReserve = null;
    target.mLlAllReserve = null;
    target.mVRecStraightLine = null;
    target.mTvRecRemarks = null;

    // Replacing each listener with null breaks the link from the view to its anonymous listener,
    // which captured target. Without this, a view that outlives the fragment would keep the
    // fragment reachable. Every field here was set in the constructor, so none of these calls sees
    // null.
    endDiagnosisView.setOnClickListener(null);
    endDiagnosisView = null;
    openDrugsView.setOnClickListener(null);
    openDrugsView = null;
    diaOpenProductView.setOnClickListener(null);
    diaOpenProductView = null;
    diaAddReturnVisitView.setOnClickListener(null);
    diaAddReturnVisitView = null;
    endConsView.setOnClickListener(null);
    endConsView = null;
    consOpenBillView.setOnClickListener(null);
    consOpenBillView = null;
    consWriteRecordView.setOnClickListener(null);
    consWriteRecordView = null;
    consAddVisitView.setOnClickListener(null);
    consAddVisitView = null;
    diagnosisView.setOnClickListener(null);
    diagnosisView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
