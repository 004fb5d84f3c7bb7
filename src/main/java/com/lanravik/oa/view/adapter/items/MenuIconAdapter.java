/*
 * Turns a list of menu entries into an icon grid, where each entry shows its name, an icon chosen
 * by MenuCache from path, name and resource type, and a count badge. Every tap first checks the
 * entry's resource type: type 2 opens a news detail page built from PROCESS_TEMPLATE_URL. Any
 * other type is routed by the mode given at construction to one open method, which matches the
 * entry's display name against fixed labels and starts the matching screen. Only the hospital menu
 * also reads listType, which picks between two screens for three of its entries. The adapter keeps
 * the activity, mode and listType fixed for its whole life and uses that activity to start every
 * screen.
 */
package com.lanravik.oa.view.adapter.items;

import android.app.Activity;
import android.view.View;

import io.reactivex.functions.Consumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.AppEnvironment;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.MenuCache;
import com.lanravik.oa.utils.RxClickUtils;
import com.lanravik.oa.view.activity.mine.NewWorkJournalActivity;
import com.lanravik.oa.view.activity.news.PublicNewsDetailsActivity;
import com.lanravik.oa.view.activity.newword.ApprovalActivity;
import com.lanravik.oa.view.activity.newword.CopyGiveMeActivity;
import com.lanravik.oa.view.activity.newword.ManagerMailboxActivity;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;
import com.lanravik.oa.view.activity.newword.ScheduleActivity;
import com.lanravik.oa.view.activity.newword.TrainSignUpActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CaseBaseActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CollectingSilverActivity;
import com.lanravik.oa.view.activity.word.hosp.AppointmentActivity;
import com.lanravik.oa.view.activity.word.hosp.ComplainActivity;
import com.lanravik.oa.view.activity.word.hosp.ConsultActivity;
import com.lanravik.oa.view.activity.word.hosp.DiagnosisActivityNew;
import com.lanravik.oa.view.activity.word.hosp.PhoneNetActivity;
import com.lanravik.oa.view.activity.word.hosp.PickUpGoodsActivityNew;
import com.lanravik.oa.view.activity.word.hosp.ReceiveActivity;
import com.lanravik.oa.view.activity.word.hosp.ReturnVisitActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.LifeHomeReturnVisitActivity;
import com.lanravik.oa.view.activity.word.lifehospital.NewAppointmentLifeHomeActivity;
import com.lanravik.oa.view.activity.word.lifehospital.NursingHomeHomeListActivity;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.AttendanceClockActivityNew;
import com.lanravik.oa.view.activity.word.newIntelligence.GoOutSignInActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.NewShiftActivity;
import com.lanravik.oa.view.activity.word.qualityWork.WorkPlanActivity;
import com.lanravik.oa.view.activity.word.talent.TalentPoolActivity;

public class MenuIconAdapter extends BaseQuickAdapter<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean, BaseViewHolder> {

    // === Menu group modes ===
    public static final int MODE_HOSPITAL  = 101;
    /**
     * Mode codes are compared only with the mode field in convert's switch. A caller may pass any
     * int, and a value without a case opens nothing except resource type 2 entries.
     */
    public static final int MODE_ATTENDANCE = 102;
    public static final int MODE_WORK_LOG  = 103;
    public static final int MODE_APPROVAL  = 104;
    public static final int MODE_NEWS      = 105;
    public static final int MODE_TALENT    = 106;
    public static final int MODE_MAILBOX   = 107;
    public static final int MODE_LIFE      = 108;
    public static final int MODE_RESERVED_109 = 109;

    /**
     * The constructor casts the given Activity, so it must be a BaseActivity or construction
     * throws ClassCastException.
     */
    private BaseActivity activity;
    private int mode;
    /**
     * Only openHospitalModule reads this. A value of 1 picks CollectingSilverActivity,
     * ReturnVisitActivity and AppointmentActivity, and any other value picks their
     * lifehospital-package counterparts.
     */
    private int listType;

    public MenuIconAdapter(Activity activity, int mode, int listType) {
        super(R.layout.recycler_intelligence_item);
        this.activity = (BaseActivity) activity;
        this.mode = mode;
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DataBean.MenuListBean.ChildrenBean.TwoChildrenBean item) {
        // Bind icon name and resource
        holder.setText(R.id.tv_icon_name, item.getName())
                .setImageResource(R.id.iv_icon, MenuCache.getIconResId(activity,
                        item.getPath(),
                        item.getName(),
                        item.getResourceType()));

        // Badge number
        if (item.getNumber() > 0) {
            // setGone shows the badge when given true. A count of 5 shows "5", and zero or a
            // negative count hides the badge.
            holder.setGone(R.id.tv_icon_number, true)
                    .setText(R.id.tv_icon_number, String.valueOf(item.getNumber()));
        } else {
            holder.setGone(R.id.tv_icon_number, false);
        }

        // Click handler — delegates to mode-specific logic
        RxClickUtils.setThrottledClickForActivity(holder.itemView, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // A resource type 2 entry opens a news detail page in any mode. The URL fills
                // PROCESS_TEMPLATE_URL with the entry id, token, organ id and environment name in
                // that order, and the return skips the mode dispatch.
                if (item.getResourceType() == 2) {
                    PublicNewsDetailsActivity.start(activity,
                            String.format(UrlConstants.PROCESS_TEMPLATE_URL,
                                    item.getId(),
                                    AppUtils.getToken2(),
                                    AppUtils.getOrganId2(),
                                    AppEnvironment.environmentName),
                            item.getTitle(), item.getId());
                    return;
                }

                // Items that are not resource type 2 open nothing under a mode with no case here,
                // including MODE_LIFE and MODE_RESERVED_109.
                switch (mode) {
                    case MODE_HOSPITAL:
                        openHospitalModule(item.getName());
                        break;
                    case MODE_ATTENDANCE:
                        openAttendanceModule(item.getName());
                        break;
                    case MODE_WORK_LOG:
                        openWorkModule(item.getName());
                        break;
                    case MODE_APPROVAL:
                        openApprovalModule(item.getName());
                        break;
                    case MODE_NEWS:
                        openNewsDetails(item);
                        break;
                    case MODE_TALENT:
                        openTalentModule(item.getName());
                        break;
                    case MODE_MAILBOX:
                        openMailboxOrNews(item.getName(), item);
                        break;
                }
            }
        }, activity);
    }

    // === Life hospital item binding ===

    private void bindLifeItem(BaseViewHolder holder, DataBean.MenuListBean.ChildrenBean.TwoChildrenBean item) {
        // Binds only the name plus a plain click listener, with no throttling. The listener
        // matches the name against five labels, and any other name does nothing.
        holder.setText(R.id.tv_icon_name, item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getName()) {
                    case "收银":
                        AppointmentLifeSearchActivity.start(activity, AppointmentLifeSearchActivity.TYPE_COLLECT_SILVER, -1);
                        break;
                    case "预约":
                        NewAppointmentLifeHomeActivity.start(activity);
                        break;
                    case "价目表":
                        // Uses the same arguments as the price-list entry in openHospitalModule.
                        PublicLifeProjectListActivity.start(activity, 109, null, null, null, 0);
                        break;
                    case "护理日志":
                        NursingHomeHomeListActivity.start(activity);
                        break;
                    case "回访":
                        LifeHomeReturnVisitActivity.start(activity);
                        break;
                }
            }
        });
    }

    // === Hospital menu ===

    private void openHospitalModule(String name) {
        // Matching is on the exact display name, and unlisted names do nothing. A null name throws
        // NullPointerException from the string switch.
        switch (name) {
            case "接待":
                ReceiveActivity.start(activity);
                break;
            case "反馈":
                ComplainActivity.start(activity);
                break;
            case "诊疗":
                DiagnosisActivityNew.start(activity);
                break;
            case "收银":
                // For "收银", listType 1 opens CollectingSilverActivity and any other value opens
                // the search screen in collect mode with -1.
                if (listType == 1) {
                    CollectingSilverActivity.start(activity);
                } else {
                    AppointmentLifeSearchActivity.start(activity, AppointmentLifeSearchActivity.TYPE_COLLECT_SILVER, -1);
                }
                break;
            case "商品":
                PickUpGoodsActivityNew.start(activity);
                break;
            case "电网":
                PhoneNetActivity.start(activity);
                break;
            case "回访":
                if (listType == 1) {
                    ReturnVisitActivity.start(activity);
                } else {
                    LifeHomeReturnVisitActivity.start(activity);
                }
                break;
            case "案例库":
                CaseBaseActivity.start(activity);
                break;
            case "护理日志":
                NursingHomeHomeListActivity.start(activity);
                break;
            case "预约":
                if (listType == 1) {
                    AppointmentActivity.start(activity);
                } else {
                    NewAppointmentLifeHomeActivity.start(activity);
                }
                break;
            case "价目表":
                PublicLifeProjectListActivity.start(activity, 109, null, null, null, 0);
                break;
            case "咨询":
                ConsultActivity.start(activity);
                break;
        }
    }

    // === Attendance menu ===

    private void openAttendanceModule(String name) {
        // Three labels map to attendance screens, and the clock-in screen is opened with launch
        // rather than start.
        switch (name) {
            case "考勤打卡":
                AttendanceClockActivityNew.launch(activity);
                break;
            case "班次":
                NewShiftActivity.start(activity);
                break;
            case "外出签到":
                GoOutSignInActivity.start(activity);
                break;
        }
    }

    // === Work menu ===

    private void openWorkModule(String name) {
        // Each of the four labels opens one screen, and an unmatched name does nothing.
        switch (name) {
            case "工作日志":
                NewWorkJournalActivity.start(activity);
                break;
            case "工作计划":
                WorkPlanActivity.start(activity);
                break;
            case "我的日程":
                ScheduleActivity.launch(activity);
                break;
            case "培训报名":
                TrainSignUpActivity.start(activity);
                break;
        }
    }

    // === Approval menu ===

    private void openApprovalModule(String name) {
        // Both approval-list labels open ApprovalActivity, told apart only by the code "W" or "M".
        switch (name) {
            case "待我审批":
                ApprovalActivity.start(activity, "W");
                break;
            case "我审批的":
                ApprovalActivity.start(activity, "M");
                break;
            case "抄送给我":
                CopyGiveMeActivity.start(activity);
                break;
            case "排班管理":
                // The scheduling page is a web view whose URL fills COLLECT_URL with dept id,
                // organ id and token in that order, titled with the same label.
                NewWebViewActivity.start(activity,
                        String.format(UrlConstants.COLLECT_URL,
                                AppUtils.getDeptId2(), AppUtils.getOrganId2(), AppUtils.getToken2()),
                        "排班管理");
                break;
        }
    }

    // === News ===

    private void openNewsDetails(DataBean.MenuListBean.ChildrenBean.TwoChildrenBean item) {
        // Opens a page only for resource type 2, using the same URL as convert's early branch. Any
        // other type does nothing.
        if (item.getResourceType() == 2) {
            PublicNewsDetailsActivity.start(activity,
                    String.format(UrlConstants.PROCESS_TEMPLATE_URL,
                            item.getId(),
                            AppUtils.getToken2(),
                            AppUtils.getOrganId2(),
                            AppEnvironment.environmentName),
                    item.getTitle(), item.getId());
        }
    }

    // === Talent menu ===

    private void openTalentModule(String name) {
        // Only the "人才库" label is recognised.
        switch (name) {
            case "人才库":
                TalentPoolActivity.start(activity);
                break;
        }
    }

    // === Mailbox menu ===

    private void openMailboxOrNews(String name, DataBean.MenuListBean.ChildrenBean.TwoChildrenBean item) {
        // Resource type 2 opens the news detail page. For any other type, only the "总经理信箱" label
        // opens a screen.
        if (item.getResourceType() == 2) {
            PublicNewsDetailsActivity.start(activity,
                    String.format(UrlConstants.PROCESS_TEMPLATE_URL,
                            item.getId(),
                            AppUtils.getToken2(),
                            AppUtils.getOrganId2(),
                            AppEnvironment.environmentName),
                    item.getTitle(), item.getId());
        } else {
            switch (name) {
                case "总经理信箱":
                    ManagerMailboxActivity.start(activity);
                    break;
            }
        }
    }
}
