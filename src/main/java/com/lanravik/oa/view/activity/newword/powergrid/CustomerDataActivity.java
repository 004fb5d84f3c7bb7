/*
 * Shows one customer's detail screen. The customer record is fetched from the server, the header
 * views are filled from it, and a pager of history fragments is built whose tab set comes from
 * MenuCache for the intent's modular type. A single add-record button changes its text and
 * visibility with the current tab, and onAddRecordClicked uses that text to decide which add
 * screen to open. Child fragments report appeal projects, arrival status and record ids through
 * three listener callbacks; the values are kept in fields for later requests. Potential demands
 * are written back to the server as one quoted, comma-joined id list, and EventBus events are
 * posted so other screens reload.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import io.reactivex.Observer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.CustomerInfoChangedEvent;
import com.lanravik.oa.event.AppealChangedEvent;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.event.ReceptionChangedEvent;
import com.lanravik.oa.event.DiagnosisListChangedEvent;
import com.lanravik.oa.event.PotentialDemandChangedEvent;
import com.lanravik.oa.event.ConsultChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.his.CusDataBean;
import com.lanravik.oa.model.his.PotentialDemandBean;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.model.newword.TreatmentBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.MenuCache;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.view.activity.word.hosp.AddProjectActivity;
import com.lanravik.oa.view.activity.word.hosp.BillActivity;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.adapter.holder.action.AppealAdapterFactory;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.ProjectSelectFragment;
import com.lanravik.oa.view.adapter.items.PotentialDemandAdapter;
import com.lanravik.oa.view.fragment.word.newword.his.ComparisonFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ComplaintFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ConsultationFragment;
import com.lanravik.oa.view.fragment.word.newword.his.DiagnosisHistoryFragment;
import com.lanravik.oa.view.fragment.word.newword.his.MedicalRecordFragment;
import com.lanravik.oa.view.fragment.word.newword.his.PowerGridFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ReserveFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ReturnVisitFragment;
import com.lanravik.oa.view.fragment.word.newword.his.SpendFragmentNew;
import com.lanravik.oa.view.fragment.word.newword.his.TreatmentFragment;
import com.lanravik.oa.widget.MyViewPager;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.lanravik.oa.view.adapter.integral.IntegralPagerAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission annotations on callPhone and its three handlers describe the CALL_PHONE flow.
 * CustomerDataCallPhonePermissions drives that flow: it starts from the dial click and receives
 * the result in onRequestPermissionsResult.
 */
@RuntimePermissions
public class CustomerDataActivity extends BaseActivity implements ProjectSelectFragment.ProjectSelectListener, PowerGridFragment.ArrivalListener, TreatmentFragment.RecordIdsCallback {

    /**
     * These are the intent extra keys. Both start overloads write the modular type, customer id
     * and show-diagnosis flag, and the five-argument overload also writes the counsel state.
     * initView reads all four back with defaults of 0 and false.
     */
    private static final String CUSTOMER_ID_KEY = "CUSTOMER_ID";
    private static final String ARRIVED_STATE_KEY = "ARRIVEDSTATE";
    private static final String MODULAR_TYPE_KEY = "MODULAR_TYPE";
    private static final String IS_SHOW_DIAGNOSIS_KEY = "IS_SHOW_DIAGNOSIS";
    private static final String COUNSEL_STATE_KEY = "COUNSEL_STATE";
    private static final String DEMAND_ADD_KEY = "DEMAND_ADD";
    private static final String DEMAND_DELETE_KEY = "DEMAND_DELETE";

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.ll_appeal)
    LinearLayout mLlAppeal;
    @BindView(R.id.iv_appeal_edit)
    ImageView mIvAppealEdit;
    @BindView(R.id.iv_dial_phone_number)
    ImageView mIvDialPhoneNumber;
    @BindView(R.id.tv_name)
    TextView mTvCustomerName;        //客户姓名
    @BindView(R.id.tv_member_card_number)
    TextView mTvMemberCardNumber;    //会员卡号
    @BindView(R.id.tv_cus_full_name)
    TextView mTvCusFullName;            //客户全名
    @BindView(R.id.tv_cus_age)
    TextView mTvCusAge;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.tv_label)
    TextView mTvLabel;               //类别标签
    @BindView(R.id.tv_spend_money)
    TextView mTvSpendMoney;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.ll_appeal_layout)
    LinearLayout mLlAppealLayout;
    @BindView(R.id.iv_grade_img)
    ImageView mIvGradeImg;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @BindView(R.id.tv_Consultant)
    TextView mTvConsultant;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_leave_shop)
    ImageView mIvLeaveShop;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.my_viewpager)
    MyViewPager mMyViewpager;
    @BindView(R.id.rb_treatment)
    RadioButton mRbTreatment;
    @BindView(R.id.layout_treatment)
    FrameLayout mLayoutTreatment;
    @BindView(R.id.tv_add_record)
    TextView mTvAddRecord;
    @BindView(R.id.iv_add_label)
    ImageView mIvAddLabel;
    @BindView(R.id.iv_add_demand)
    ImageView mIvAddDemand;
    @BindView(R.id.rv_demand)
    RecyclerView mRvDemand;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    /**
     * tabTitles and tabFragments are parallel lists: the title at index i labels the fragment at
     * index i. initTabs fills both in the same step, and the page-change listener looks up a title
     * by pager position, so the two lists must stay the same length and order.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * customerData is set by the customer-detail reply in initListener. The add-record button
     * rules, the treatment tab bundle and callPhone all read it afterwards.
     */
    public CusDataBean customerData;
    private List<BaseFragment> tabFragments = new ArrayList<>();
    private ConsultationFragment consultationFragment;
    private ComplaintFragment complaintFragment;
    private ReturnVisitFragment returnVisitFragment;
    private MedicalRecordFragment medicalRecordFragment;
    private PowerGridFragment powerGridFragment;
    private SpendFragmentNew spendFragment;
    private ComparisonFragment comparisonFragment;
    private DiagnosisHistoryFragment diagnosisHistoryFragment;
    /**
     * productAdapter holds the projects chosen in AddProjectActivity. It is created in initView,
     * sent as the current selection when ll_appeal is clicked, and replaced by the result for
     * request code 101.
     */
    private BaseQuickAdapter productAdapter;
    private String customerId;
    /**
     * arrivedState is copied from the customer record. Only the value 1 is tested: it shows the
     * leave-shop button and, together with showDiagnosis, enables the treatment tab.
     */
    private int arrivedState;
    /**
     * treatmentData is filled by loadTreatment, which runs only in the consult module when
     * arrivedState is 1. The "开单" button path reads its counsel record id and service record id.
     */
    public TreatmentBean treatmentData;
    private String modularType;
    private String counselorName;
    /**
     * developerId is compared as a string with AppUtils.getStaffOrUserId to decide whether the
     * current user may add power grid records or return visits. It is also passed as a string to
     * the reserve, return-visit and power grid fragments.
     */
    private int developerId, counselorId;
    /**
     * The TYPE_ constants are compared with modularType in if chains and switch statements.
     * Because modularType is also the key passed to MenuCache.getSubChildren, the menu cache must
     * use these same strings.
     */
    public static final String TYPE_POWER_GRID = "电网";
    public static final String TYPE_RETURN_VISIT = "回访";
    public static final String TYPE_RECEPTION = "接待";
    public static final String TYPE_CONSULT = "咨询";
    public static final String TYPE_FEEDBACK = "反馈";
    public static final String TYPE_DIAGNOSIS = "诊疗";
    public static final String TYPE_RESERVE = "预约";
    /**
     * showDiagnosis comes from the intent and defaults to false. With arrivedState 1 it makes
     * initListener build the treatment tab.
     */
    private boolean showDiagnosis;
    private ReserveFragment reserveFragment;
    private String tabTitle;
    private boolean isReady;
    private TreatmentFragment treatmentFragment;
    private String mobile;
    /**
     * serviceRecordId and counselRecordId stay 0 until TreatmentFragment calls onIdsSelected.
     * submitProject sends serviceRecordId, so an appeal saved before that callback sends "0".
     */
    private int serviceRecordId;
    private int counselRecordId;
    /**
     * These three fields are filled by PowerGridFragment through onArrivalStatus and passed on to
     * AddPowerGridRecordActivity. Until that callback arrives they keep their defaults: null,
     * false and 0.
     */
    private String appointmentTime;
    private boolean noValidAppointment;
    /**
     * projectItem starts as an empty item carrying only the "project_category" master code, and is
     * passed as the preset to the appeal project picker. Each onProjectSelected replaces it with
     * the picked project, so the next picker opens with that choice.
     */
    private MasterCodeBean.MasterItem projectItem;

    private MasterCodeBean.MasterItem selectedProjectItem;
    private MasterCodeBean.MasterItem defaultProjectItem;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    /**
     * isFirstDemandAdd is true only for the first demand picker launch, which receives demandItem
     * as its preset. Every later launch passes null.
     */
    private boolean isFirstDemandAdd = true;
    private MasterCodeBean.MasterItem secondaryItem;
    /**
     * tabSwitchEnabled is set true by a click on the treatment radio button. The tab listener in
     * initTreatmentTab does its work only while the flag is true and clears it after every tab
     * tap.
     */
    private boolean tabSwitchEnabled = true;
    private boolean isTabVisible = true;
    private int counselState;
    /**
     * latestCustomerData is a second copy of the customer detail, fetched by loadPotentialDemands.
     * It is read only for the potential demand names and ids.
     */
    public CusDataBean latestCustomerData;
    /**
     * potentialDemandList is replaced by a new empty list on each loadPotentialDemands call.
     * addPotentialDemand and deletePotentialDemand build their full id lists from it, so it has to
     * match what the server last returned.
     */
    private List<PotentialDemandBean> potentialDemandList;
    private PotentialDemandAdapter demandAdapter;
    private MasterCodeBean.MasterItem demandItem;
    private MasterCodeBean.MasterItem demandDetailItem;
    private String demandName;
    private String sourceClassificationId;
    /**
     * preregistrationId comes from onArrivalStatus and is sent as a string to
     * AddPowerGridRecordActivity; it is "0" if that callback has not run.
     */
    private int preregistrationId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits the subscriber methods, which run
        // on the main thread, to this activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // The spacer view mVTitleBar is resized to the status bar height so the white title area
        // starts below the system bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("顾客详情页");
        // The extras must be read before initDemandList, because loadPotentialDemands sends
        // customerId. The call from the four-argument start overload carries no counsel state, so
        // counselState falls back to 0.
        modularType = getIntent().getStringExtra(MODULAR_TYPE_KEY);
        customerId = getIntent().getStringExtra(CUSTOMER_ID_KEY);
        counselState = getIntent().getIntExtra(COUNSEL_STATE_KEY, 0);
        showDiagnosis = getIntent().getBooleanExtra(IS_SHOW_DIAGNOSIS_KEY, false);
        // This is the initial appeal preset, which holds only the category master code; see the
        // projectItem field.
        projectItem = new MasterCodeBean.MasterItem();
        projectItem.setMasterCode("project_category");
        // initDemandList sets up the demand grid and also sends the first potential demand
        // request.
        initDemandList();
        // ll_appeal_layout holds the grid of the projects chosen in 添加项目.
        productAdapter = AppealAdapterFactory.createProjectAdapter(activity, (RecyclerView) mLlAppealLayout.getChildAt(0));
    }

    private void initDemandList() {
        // Demands are shown three per row.
        mRvDemand.setLayoutManager(new GridLayoutManager(activity, 3));
        demandAdapter = new PotentialDemandAdapter();
        mRvDemand.setAdapter(demandAdapter);
        // Only the delete icon inside a demand cell is handled. It passes the cell position and
        // its id, and the server list is rewritten without that id.
        demandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PotentialDemandBean bean = demandAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        deletePotentialDemand(position, bean.getDemandId());
                        break;
                    default:
                        break;
                }
            }
        });
        loadPotentialDemands();
    }


    /**
     * Creates all nine history fragments anew, each with its own argument bundle, then builds the
     * tabs from the menu. It runs from the customer-detail reply after developerId, counselorName
     * and the other fields are copied, because the bundles read those fields. A
     * CustomerInfoChangedEvent reruns initListener, so a refresh rebuilds every fragment and the
     * pager adapter.
     */
    private void initFragments() {
        reserveFragment = new ReserveFragment();
        Bundle reserveBundle = new Bundle();
        reserveBundle.putString("customerId", customerId);
        reserveBundle.putString("developerId", String.valueOf(developerId));
        reserveBundle.putString("consultantName", counselorName);
        reserveBundle.putString("templateType", modularType);
        reserveFragment.setArguments(reserveBundle);

        consultationFragment = new ConsultationFragment();
        Bundle consultationBunlde = new Bundle();
        consultationBunlde.putString("customerId", customerId);
        consultationBunlde.putString("templateType", modularType);
        consultationBunlde.putInt("counselState", counselState);
        consultationFragment.setArguments(consultationBunlde);

        complaintFragment = new ComplaintFragment();
        Bundle complaintBundle = new Bundle();
        complaintBundle.putString("customerId", customerId);
        complaintFragment.setArguments(complaintBundle);

        returnVisitFragment = new ReturnVisitFragment();
        Bundle returnVisitBundle = new Bundle();
        returnVisitBundle.putString("customerId", customerId);
        returnVisitBundle.putString("templateType", modularType);
        returnVisitBundle.putString("developerId", String.valueOf(developerId));
        returnVisitFragment.setArguments(returnVisitBundle);

        medicalRecordFragment = new MedicalRecordFragment();
        Bundle medicalRecordBundle = new Bundle();
        medicalRecordBundle.putString("customerId", customerId);
        medicalRecordFragment.setArguments(medicalRecordBundle);

        powerGridFragment = new PowerGridFragment();
        Bundle powerGridBundle = new Bundle();
        powerGridBundle.putString("customerId", customerId);
        powerGridBundle.putString("developerId", String.valueOf(developerId));
        powerGridBundle.putString("templateType", modularType);
        powerGridFragment.setArguments(powerGridBundle);

        spendFragment = new SpendFragmentNew();
        Bundle spendBundle = new Bundle();
        spendBundle.putString("customerId", customerId);
        spendFragment.setArguments(spendBundle);

        comparisonFragment = new ComparisonFragment();
        Bundle comparisonBundle = new Bundle();
        comparisonBundle.putString("customerId", customerId);
        comparisonFragment.setArguments(comparisonBundle);

        diagnosisHistoryFragment = new DiagnosisHistoryFragment();
        Bundle diagnosisBundle = new Bundle();
        diagnosisBundle.putString("customerId", customerId);
        diagnosisHistoryFragment.setArguments(diagnosisBundle);

        // Every branch makes the same call. For TYPE_RESERVE or any other value initTabs is not
        // called, so the pager keeps whatever adapter it had before.
        if (TextUtils.equals(modularType, TYPE_POWER_GRID)) {
            initTabs(MenuCache.getSubChildren(modularType));
        } else if (TextUtils.equals(modularType, TYPE_RETURN_VISIT)) {
            initTabs(MenuCache.getSubChildren(modularType));
        } else if (TextUtils.equals(modularType, TYPE_RECEPTION)) {
            initTabs(MenuCache.getSubChildren(modularType));
        } else if (TextUtils.equals(modularType, TYPE_CONSULT)) {
            initTabs(MenuCache.getSubChildren(modularType));
        } else if (TextUtils.equals(modularType, TYPE_FEEDBACK)) {
            initTabs(MenuCache.getSubChildren(modularType));
        } else if (TextUtils.equals(modularType, TYPE_DIAGNOSIS)) {
            initTabs(MenuCache.getSubChildren(modularType));
        }

        // In the feedback and return-visit modules the matching history tab is preselected.
        // selectTabByTitle matches by substring, so "回访历史" finds the first title containing it.
        switch (modularType) {
            case TYPE_FEEDBACK:
                tabTitle = "反馈历史";
                selectTabByTitle(tabTitle);
                break;
            case TYPE_RETURN_VISIT:
                tabTitle = "回访历史";
                selectTabByTitle(tabTitle);
                break;
        }
        // Swiping between pages recomputes the add-record button from the title at the new
        // position, using the per-tab rules in updateAddRecordButtonForTabName.
        mMyViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String tabName = tabTitles.get(position);
                updateAddRecordButtonForTabName(tabName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the button for the initial tab set before any page change happens.
        updateAddRecordButton();
        initProjectItems();

    }

    /**
     * Gives the demand picker a first preset that carries only the "project_category" master code;
     * onProjectSelected for demands later replaces demandItem with the picked item.
     */
    private void initProjectItems() {
        demandItem = new MasterCodeBean.MasterItem();
        demandItem.setMasterCode("project_category");
        defaultProjectItem = new MasterCodeBean.MasterItem();
        defaultProjectItem.setMasterCode("project_category");
    }

    /**
     * Walks the titles in tab order, and the first "电网历史", "预约历史" (outside power grid) or "消费历史"
     * (consult with arrivedState 1) ends the loop. Other titles set the button to GONE and the
     * loop continues, so a later title can overwrite an earlier one. For example, in the reception
     * module, titles [咨询历史, 回访历史] end VISIBLE with "添加\n回访", while [回访历史, 对比照] end GONE.
     */
    private void updateAddRecordButton() {
        for (String s : tabTitles) {
            if (TextUtils.equals(s, "电网历史")) {
                // The loop breaks on "电网历史" whether or not the user owns the customer and the
                // module is power grid; when either test fails the button keeps its layout state.
                if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(customerData.getDeveloperId()))) {
                    if (TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                        mTvAddRecord.setVisibility(View.VISIBLE);
                        mTvAddRecord.setText("添加\n记录");
                    }
                }
                break;
            } else if (TextUtils.equals(s, "预约历史") && !TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                mTvAddRecord.setVisibility(View.VISIBLE);
                mTvAddRecord.setText("添加\n预约");
                break;
            } else if (TextUtils.equals(s, "消费历史") && TextUtils.equals(modularType, TYPE_CONSULT)
                    && customerData.getArrivedState() == 1) {
                mTvAddRecord.setVisibility(View.VISIBLE);
                mTvAddRecord.setText("开单");
                break;
            } else if (TextUtils.equals(s, TYPE_RETURN_VISIT + "历史")) {
                if (TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                    if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(customerData.getDeveloperId()))) {
                        mTvAddRecord.setVisibility(View.VISIBLE);
                        mTvAddRecord.setText("添加\n回访");
                    }
                } else if (TextUtils.equals(modularType, TYPE_RETURN_VISIT) || TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                } else {
                    mTvAddRecord.setVisibility(View.VISIBLE);
                    mTvAddRecord.setText("添加\n回访");
                }
            } else {
                mTvAddRecord.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used by the treatment tab listener when the user returns from the treatment view to a tab.
     * Unlike the page-change version, this one shows "添加\n预约" on "预约历史" in every module, including
     * power grid.
     */
    private void updateAddRecordButtonForTab(int position) {
        String tabName = tabTitles.get(position);
        switch (tabName) {
            case "电网历史":
                if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(customerData.getDeveloperId()))) {
                    mTvAddRecord.setVisibility(View.VISIBLE);
                    mTvAddRecord.setText("添加\n记录");
                } else {
                    mTvAddRecord.setVisibility(View.GONE);
                }
                break;
            case "预约历史":
                mTvAddRecord.setVisibility(View.VISIBLE);
                mTvAddRecord.setText("添加\n预约");
                break;
            case "消费历史":
                if (TextUtils.equals(modularType, TYPE_CONSULT) && customerData.getArrivedState() == 1) {
                    mTvAddRecord.setVisibility(View.VISIBLE);
                    mTvAddRecord.setText("开单");
                } else {
                    mTvAddRecord.setVisibility(View.GONE);
                }
                break;
            case TYPE_RETURN_VISIT + "历史":
                if (TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                    if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(customerData.getDeveloperId()))) {
                        mTvAddRecord.setVisibility(View.VISIBLE);
                        mTvAddRecord.setText("添加\n回访");
                    } else {
                        mTvAddRecord.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.equals(modularType, TYPE_RETURN_VISIT) && !TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                    mTvAddRecord.setVisibility(View.VISIBLE);
                    mTvAddRecord.setText("添加\n回访");
                }
                break;
            default:
                mTvAddRecord.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called from the page-change listener. Each case sets visibility explicitly, except "回访历史" in
     * the return-visit module, which leaves the button unchanged.
     */
    private void updateAddRecordButtonForTabName(String tabName) {
        switch (tabName) {
            case "电网历史":
                if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(customerData.getDeveloperId()))) {
                    mTvAddRecord.setVisibility(View.VISIBLE);
                    mTvAddRecord.setText("添加\n记录");
                } else {
                    mTvAddRecord.setVisibility(View.GONE);
                }
                break;
            case "预约历史":
                if (!TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                    mTvAddRecord.setVisibility(View.VISIBLE);
                    mTvAddRecord.setText("添加\n预约");
                } else {
                    mTvAddRecord.setVisibility(View.GONE);
                }
                break;
            case "消费历史":
                if (TextUtils.equals(modularType, TYPE_CONSULT)) {
                    if (customerData.getArrivedState() == 1) {
                        mTvAddRecord.setVisibility(View.VISIBLE);
                        mTvAddRecord.setText("开单");
                    } else {
                        mTvAddRecord.setVisibility(View.GONE);
                    }
                } else {
                    mTvAddRecord.setVisibility(View.GONE);
                }
                break;
            case TYPE_RETURN_VISIT + "历史":
                if (TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                    if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(customerData.getDeveloperId()))) {
                        mTvAddRecord.setVisibility(View.VISIBLE);
                        mTvAddRecord.setText("添加\n回访");
                    } else {
                        mTvAddRecord.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.equals(modularType, TYPE_RETURN_VISIT) && !TextUtils.equals(modularType, TYPE_POWER_GRID)) {
                        mTvAddRecord.setVisibility(View.VISIBLE);
                        mTvAddRecord.setText("添加\n回访");
                    }
                }
                break;
            default:
                mTvAddRecord.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Selects the first tab whose title contains the given text. If nothing matches, the current
     * tab stays selected.
     */
    private void selectTabByTitle(String title) {
        for (int i = 0; i < tabTitles.size(); i++) {
            if (tabTitles.get(i).contains(title)) {
                mStlTab.setCurrentTab(i, true);
                break;
            }
        }
    }

    /**
     * Clears both lists, then maps each menu entry name to one of the fragments already created,
     * in menu order. Names not listed here are skipped, so the tab count equals the number of
     * recognised entries. The fragments come from initFragments, which must run first or null
     * entries would be added.
     */
    private void initTabs(List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean.ThreeChildrenBean> sub) {

        tabTitles.clear();
        tabFragments.clear();
        for (DataBean.MenuListBean.ChildrenBean.TwoChildrenBean.ThreeChildrenBean item : sub) {
            if (TextUtils.equals(item.getName(), "电网历史")) {
                tabFragments.add(powerGridFragment);
                tabTitles.add("电网历史");
            } else if (TextUtils.equals(item.getName(), "消费历史")) {
                tabFragments.add(spendFragment);
                tabTitles.add("消费历史");
            } else if (TextUtils.equals(item.getName(), "回访历史")) {
                tabFragments.add(returnVisitFragment);
                tabTitles.add("回访历史");
            } else if (TextUtils.equals(item.getName(), "预约历史")) {
                tabFragments.add(reserveFragment);
                tabTitles.add("预约历史");
            } else if (TextUtils.equals(item.getName(), "反馈历史")) {
                tabFragments.add(complaintFragment);
                tabTitles.add("反馈历史");
            } else if (TextUtils.equals(item.getName(), "咨询历史")) {
                tabFragments.add(consultationFragment);
                tabTitles.add("咨询历史");
            } else if (TextUtils.equals(item.getName(), "电子病历")) {
                tabFragments.add(medicalRecordFragment);
                tabTitles.add("电子病历");
            } else if (TextUtils.equals(item.getName(), "诊疗历史")) {
                tabFragments.add(diagnosisHistoryFragment);
                tabTitles.add("诊疗历史");
            } else if (TextUtils.equals(item.getName(), "对比照")) {
                tabFragments.add(comparisonFragment);
                tabTitles.add("对比照");
            }
        }
        // The pager adapter receives the titles as an array, in the same order as tabFragments.
        IntegralPagerAdapter tabAdapter = new IntegralPagerAdapter(getSupportFragmentManager(), tabTitles.toArray(new String[0]), tabFragments);
        mMyViewpager.setAdapter(tabAdapter);
        mStlTab.setViewPager(mMyViewpager);
        // A limit of 10 exceeds the nine possible tabs, so the pager keeps every page created.
        mMyViewpager.setOffscreenPageLimit(10);
    }

    /**
     * Fetches the customer detail and fills the header views. The secret is computed after every
     * other parameter has been added, because SignUtils.sign reads the map as it stands at that
     * point. The same request runs again on each CustomerInfoChangedEvent.
     */
    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("secret", SignUtils.sign(params));
        // bindUntilEvent(DESTROY) drops the reply once the activity is destroyed, so onNext does
        // not touch views that no longer exist.
        session.getCustomerDetail(params)
                .compose(new SimpleTransformer<CusDataBean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CusDataBean>(activity) {
                    @Override
                    public void onNext(CusDataBean cusDataBean) {
                        customerData = cusDataBean;
                        if (customerData != null) {
                            // The avatar text is the last two characters of the name, drawn on the
                            // customer's colour.
                            mTvCustomerName.setText(CommonUtil.lastTwoChars(customerData.getCustName()));
                            DisplayUtils.setColorBackground(mTvCustomerName, customerData.getCustColor());
                            mTvCusFullName.setText(customerData.getCustName());
                            mTvCusAge.setText(String.valueOf(customerData.getAge()));
                            // These fields are copied before initFragments because the fragment
                            // bundles and the treatment tab read them.
                            arrivedState = customerData.getArrivedState();
                            counselorName = customerData.getCounselorName();
                            developerId = customerData.getDeveloperId();
                            counselorId = customerData.getCounselorId();
                            sourceClassificationId = customerData.getSourceClassificationId();
                            initFragments();
                            // The treatment tab needs both a customer who has arrived and a launch
                            // with showDiagnosis true. initTreatmentTab adds its own test of the
                            // modular type.
                            if (arrivedState == 1 && showDiagnosis) {
                                mIvLeaveShop.setVisibility(View.VISIBLE);
                                initTreatmentTab(arrivedState);
                            }
                            // Only "M" and "F" get an icon; any other value leaves the age text
                            // without one.
                            if (TextUtils.equals(customerData.getSex(), "M")) {
                                mTvCusAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_male), null, null, null);
                            } else if (TextUtils.equals(customerData.getSex(), "F")) {
                                mTvCusAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_female), null, null, null);
                            }
                            mTvMemberCardNumber.setText("会员卡号：" + customerData.getCardNo());
                            // An empty source name falls back to the source classification name.
                            if (TextUtils.isEmpty(customerData.getSourceName())) {
                                mTvSource.setText("客户来源: " + customerData.getSourceClassificationName());
                            } else {
                                mTvSource.setText("客户来源: " + customerData.getSourceName());
                            }
                            mTvConsultant.setText("咨询师: " + customerData.getCounselorName());
                            if (TextUtils.isEmpty(customerData.getCustLevel())) {
                                mTvLevel.setVisibility(View.GONE);
                            } else {
                                mTvLevel.setVisibility(View.VISIBLE);
                                mTvLevel.setText(String.valueOf(customerData.getCustLevel()));
                            }
                            // The raw tag string is kept in tags so the label editor can be opened
                            // with the current tags; the view shows the joined form.
                            tags = customerData.getTags();
                            mTvLabel.setText(DisplayUtils.joinTags(customerData.getTags()));
                            // If the grade image fails to load, ic_grade is shown in its place.
                            com.bumptech.glide.Glide.with(activity).load(customerData.getLevelUrl())
                                    .apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.ic_grade)).into(mIvGradeImg);
                            mTvSpendMoney.setText("¥" + customerData.getCumulative());
                            mTvCurrentBalance.setText("¥" + customerData.getBalance());
                            mobile = customerData.getMobile();
                            // A return of -1 means there is no icon for this accept state, so the
                            // state view is hidden.
                            int acceptsResId = DisplayUtils.getAcceptStateIcon(String.valueOf(customerData.getAcceptsState()));
                            if (acceptsResId != -1) {
                                mIvState.setImageResource(acceptsResId);
                            } else {
                                mIvState.setVisibility(View.GONE);
                            }
                            // The leave-shop button shows for any customer who has arrived,
                            // whether or not showDiagnosis is set.
                            if (customerData.getArrivedState() == 1) {
                                mIvLeaveShop.setVisibility(View.VISIBLE);
                            }
                            // Treatment data is needed only for the "开单" button, which appears
                            // only in the consult module with arrivedState 1, so the request is
                            // limited to that case.
                            if (TextUtils.equals(modularType, TYPE_CONSULT) && customerData.getArrivedState() == 1) {
                                loadTreatment();
                            }
                        }
                    }
                });
    }

    /**
     * 加载诊疗
     */
    private void loadTreatment() {
        // Fetches the customer's current counsel record into treatmentData, using the same
        // signed-parameter pattern. The reply only stores the value and does not touch the UI.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("secret", SignUtils.sign(params));
        session.getCurrentCounsel(params)
                .compose(new SimpleTransformer<TreatmentBean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TreatmentBean>(activity) {
                    @Override
                    public void onNext(TreatmentBean treatmentBean) {
                        super.onNext(treatmentBean);
                        treatmentData = treatmentBean;
                    }
                });
    }

    /**
     * Runs only for the reception, consult and diagnosis modules with arrivedState 1. It shows the
     * treatment radio button and switches the content between the history pager and a
     * TreatmentFragment placed in layout_treatment. While the treatment view is active the tab
     * strip is drawn unselected: black text and an indicator of height 0.
     */
    private void initTreatmentTab(int arrivedState) {
        if ((TextUtils.equals(modularType, TYPE_RECEPTION) || TextUtils.equals(modularType, TYPE_CONSULT) || TextUtils.equals(modularType, TYPE_DIAGNOSIS)) && arrivedState == 1) {
            showViews(mRbTreatment);
            mStlTab.setTextSelectColor(getResources().getColor(R.color.new_blackTypeface));
            mStlTab.setIndicatorColor(getResources().getColor(R.color.tab_underline));
            mStlTab.setIndicatorHeight(0);
            mStlTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The body runs only on the first tab tap after the treatment radio was
                    // clicked. It brings back the pager, restores the green selected styling and
                    // recomputes the add-record button, and the flag is then cleared.
                    if (tabSwitchEnabled) {
                        showViews(mMyViewpager);
                        hideViews(mLayoutTreatment);
                        mStlTab.setCurrentTab(position);
                        mStlTab.setTextSelectColor(getResources().getColor(R.color.green));
                        mStlTab.setIndicatorColor(getResources().getColor(R.color.green));
                        mStlTab.setIndicatorHeight(2);
                        mRbTreatment.setTextColor(getResources().getColor(R.color.new_blackTypeface));
                        updateAddRecordButtonForTab(position);
                    }
                    tabSwitchEnabled = false;
                }

                @Override
                public void onTabReselect(int position) {
                    if (tabSwitchEnabled) {
                        showViews(mMyViewpager);
                        hideViews(mLayoutTreatment);
                        mStlTab.setTextSelectColor(getResources().getColor(R.color.green));
                        mStlTab.setIndicatorColor(getResources().getColor(R.color.green));
                        mStlTab.setIndicatorHeight(2);
                        mRbTreatment.setTextColor(getResources().getColor(R.color.new_blackTypeface));
                        updateAddRecordButtonForTab(position);
                    }
                    tabSwitchEnabled = false;
                }
            });
            // If the radio button is already checked when the tab is built, the treatment fragment
            // is added straight away. commitAllowingStateLoss lets the commit go through even if
            // the activity state has already been saved.
            if (mRbTreatment.isChecked()) {
                showViews(mLayoutTreatment);
                hideViews(mMyViewpager);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                treatmentFragment = new TreatmentFragment();
                Bundle treatmentBundle = new Bundle();
                treatmentBundle.putString("ModularType", modularType);
                treatmentBundle.putString("customerId", customerId);
                // The treatment fragment receives the people id from the customer record, along
                // with the counselor and source ids copied in initListener.
                treatmentBundle.putString("peopleId", customerData.getPeopleId());
                treatmentBundle.putString("counselorId", String.valueOf(counselorId));
                treatmentBundle.putString("sourceClassificationId", sourceClassificationId);
                treatmentFragment.setArguments(treatmentBundle);
                transaction.add(R.id.layout_treatment, treatmentFragment).commitAllowingStateLoss();
                mTvAddRecord.setVisibility(View.GONE);
            }
            // Clicking the radio re-arms tabSwitchEnabled, shows the treatment container, and
            // hides the add-record button, which has no use in that view.
            mRbTreatment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tabSwitchEnabled = true;
                    mRbTreatment.setTextColor(getResources().getColor(R.color.green));
                    showViews(mLayoutTreatment);
                    hideViews(mMyViewpager);
                    mStlTab.setTextSelectColor(getResources().getColor(R.color.new_blackTypeface));
                    mStlTab.setIndicatorColor(getResources().getColor(R.color.tab_underline));
                    mStlTab.setIndicatorHeight(0);
                    mTvAddRecord.setVisibility(View.GONE);
                }
            });
        }
    }

    @OnClick({R.id.iv_add_label, R.id.iv_back, R.id.ll_appeal, R.id.iv_appeal_edit, R.id.rb_treatment, R.id.iv_dial_phone_number, R.id.iv_leave_shop, R.id.tv_add_record, R.id.iv_add_demand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_label:
                //添加标签
                AddLabelActivity.start(activity, DisplayUtils.parseTags(tags), customerId);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_appeal:
                // Request code 101 is the one handled in onActivityResult to replace the project
                // grid.
                AddProjectActivity.start(activity, (ArrayList) productAdapter.getData(), 101);
                break;
            case R.id.iv_appeal_edit:
                // The visit's appeal project, saved by onProjectSelected.
                MultiSelectLauncher.showProjectFragment("appeal", projectItem, this, getSupportFragmentManager());
                break;
            case R.id.iv_dial_phone_number:
                // Without a number nothing happens. With one, the call goes through
                // CustomerDataCallPhonePermissions, which checks CALL_PHONE before callPhone runs.
                if (!TextUtils.isEmpty(mobile)) {
                    CustomerDataCallPhonePermissions.startCallWithCheck(this);
                }
                break;
            case R.id.iv_leave_shop:
                //离店
                showLeaveShopDialog();
                break;
            case R.id.rb_treatment:
                mTvAddRecord.setVisibility(View.GONE);
                break;
            case R.id.tv_add_record:
                onAddRecordClicked();
                break;
            case R.id.iv_add_demand:
                // The first launch presets the picker with demandItem, later launches with null.
                MultiSelectLauncher.showProjectFragment("demand", isFirstDemandAdd ? demandItem : null, demandSelectListener, getSupportFragmentManager());
                isFirstDemandAdd = false;
                break;
            default:
                break;

        }
    }

    /**
     * Handles a demand pick by storing the picked item, detail and remark for the success handler,
     * then saving. A detail's id takes priority over the item's detail code. If both are null,
     * nothing is sent.
     */
    ProjectSelectFragment.ProjectSelectListener demandSelectListener = new ProjectSelectFragment.ProjectSelectListener() {
        @Override
        public void onProjectSelected(String remark, MasterCodeBean.MasterItem item, MasterCodeBean.MasterItem detail) {
            demandItem = item;
            demandDetailItem = detail;
            demandName = remark;
            if (detail != null) {
                addPotentialDemand(String.valueOf(detail.getId()));
            } else if (item != null) {
                addPotentialDemand(String.valueOf(item.getDetailCode()));
            }
        }
    };

    /**
     * Chooses the target screen from the button's current text, so these strings must match
     * exactly what the update methods set. For example, the text "开单" opens BillActivity with the
     * counsel and service record ids from treatmentData.
     */
    private void onAddRecordClicked() {
        String buttonText = mTvAddRecord.getText().toString();
        if (buttonText.contains("添加\n记录")) {
            // The arrival values from PowerGridFragment are passed through, with preregistrationId
            // as a string.
            AddPowerGridRecordActivity.start(activity, null, "add", customerId, noValidAppointment, appointmentTime, String.valueOf(preregistrationId));
        } else if (buttonText.contains("添加\n预约")) {
            AddReserveActivity.start(activity, customerId, customerData.getCounselorName(), null);
        } else if (buttonText.contains("开单")) {
            BillActivity.start(activity, customerId, String.valueOf(treatmentData.getCounselRecord().getCounselRecordId()), String.valueOf(treatmentData.getServiceRecordId()), sourceClassificationId);
        } else if (buttonText.contains("添加\n回访")) {
            AddReturnVisitPlanActivity.start(activity, customerId, modularType);
        }
    }


    /**
     * Chooses the confirmation text from the module. In diagnosis the plain confirmation is used
     * only when treatmentFragment.position is 6; in consult, only when it is 4. When the fragment
     * is null, or the position differs, the text warns that the process is not finished. Other
     * modules always get the plain confirmation.
     */
    private void showLeaveShopDialog() {
        String message;
        switch (modularType) {
            case TYPE_DIAGNOSIS:
                if (treatmentFragment != null && treatmentFragment.position == 6) {
                    message = "是否确认顾客离店？";
                } else {
                    message = "还未结束诊疗，确认离店？";
                }
                break;
            case TYPE_CONSULT:
                if (treatmentFragment != null && treatmentFragment.position == 4) {
                    message = "是否确认顾客离店？";
                } else {
                    message = "还未结束咨询，确认离店？";
                }
                break;
            default:
                message = "是否确认顾客离店?";
                break;
        }
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示").setTitle(message).setNegativeText("取消").setListener(new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveClick() {
                // Confirming sends the leave request and closes the dialog at once, without
                // waiting for the reply.
                leaveShop();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the leave request through RetrofitClient on the io scheduler and handles the reply on
     * the main thread. The reply is read as a BaseBean, and code 1 counts as success.
     */
    private void leaveShop() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("secret", SignUtils.sign(params));
        RetrofitClient.getApi().confirmLeave(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseBean bean = (BaseBean) o;
                        handleLeaveResult(bean);
                    }

                    private void handleLeaveResult(BaseBean bean) {
                        // On success, the reception, consult and diagnosis list events are posted
                        // so those screens reload, then this screen closes. Any other code shows
                        // the server's message and the screen stays open.
                        if (bean.getCode() == 1) {
                            AppUtils.showToast("成功离店了");
                            EventBus.getDefault().post(new ReceptionChangedEvent());
                            EventBus.getDefault().post(new ConsultChangedEvent());
                            EventBus.getDefault().post(new DiagnosisListChangedEvent());
                            finish();
                        } else {
                            AppUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error shows a fixed failure toast.
                        AppUtils.showToast("离店失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Launches the screen with a counsel state, which initFragments forwards to
     * ConsultationFragment.
     */
    public static void start(Activity activity, String modularType, String customerId, boolean showDiagnosis, int counselState) {
        Intent intent = new Intent(activity, CustomerDataActivity.class);
        intent.putExtra(MODULAR_TYPE_KEY, modularType);
        intent.putExtra(CUSTOMER_ID_KEY, customerId);
        intent.putExtra(IS_SHOW_DIAGNOSIS_KEY, showDiagnosis);
        intent.putExtra(COUNSEL_STATE_KEY, counselState);
        activity.startActivity(intent);
    }

    /**
     * Without a counsel state, initView reads the default of 0.
     */
    public static void start(Activity activity, String modularType, String customerId, boolean showDiagnosis) {
        Intent intent = new Intent(activity, CustomerDataActivity.class);
        intent.putExtra(MODULAR_TYPE_KEY, modularType);
        intent.putExtra(CUSTOMER_ID_KEY, customerId);
        intent.putExtra(IS_SHOW_DIAGNOSIS_KEY, showDiagnosis);
        activity.startActivity(intent);
    }

    /**
     * Holds the raw tag string; see its use in onViewClicked.
     */
    private String tags;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Request 101 replaces the whole project grid with the
        // returned selection, and the label result replaces both the stored tags and the shown
        // text.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    ArrayList dataBeans = data.getParcelableArrayListExtra("SELECT_PRODUCT");
                    productAdapter.setNewData(dataBeans);
                    productAdapter.notifyDataSetChanged();
                    break;
                case AddLabelActivity.REQUEST_CODE:
                    tags = data.getStringExtra("RESULT_PARAM_TAGS");
                    mTvLabel.setText(DisplayUtils.joinTags(tags));
                    break;
            }
        }
    }

    /**
     * This is the appeal picker callback from iv_appeal_edit. The secondary item is kept
     * separately because submitProject prefers its id.
     */
    @Override
    public void onProjectSelected(String remark, MasterCodeBean.MasterItem project, MasterCodeBean.MasterItem secondary) {
        selectedProjectItem = secondary;
        projectItem = project;
        submitProject();
    }

    /**
     * Saves the appeal project for serviceRecordId. projectId is the secondary item's id when one
     * was picked, otherwise the project's detail code. On success, the treatment and appeal events
     * are posted so the views showing them reload.
     */
    private void submitProject() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("serviceRecordId", String.valueOf(serviceRecordId));
        if (selectedProjectItem != null) {
            params.put("projectId", String.valueOf(selectedProjectItem.getId()));
        } else {
            params.put("projectId", String.valueOf(projectItem.getDetailCode()));
        }
        params.put("secret", SignUtils.sign(params));
        session.updateAppeal(params)
                .compose(new SaveTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ListObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        EventBus.getDefault().post(new TreatmentChangedEvent());
                        EventBus.getDefault().post(new AppealChangedEvent());
                    }
                });
    }

    /**
     * TreatmentFragment reports the current record ids here; serviceRecordId is later used by
     * submitProject.
     */
    @Override
    public void onIdsSelected(int serviceRecordId, int counselRecordId) {
        this.serviceRecordId = serviceRecordId;
        this.counselRecordId = counselRecordId;
    }

    /**
     * PowerGridFragment reports arrival details here, and they are sent along when a power grid
     * record is added.
     */
    @Override
    public void onArrivalStatus(boolean noValidAppointment, String appointmentTime, int preregistrationId) {
        this.noValidAppointment = noValidAppointment;
        this.appointmentTime = appointmentTime;
        this.preregistrationId = preregistrationId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateCus(PotentialDemandChangedEvent event) {
        loadPotentialDemands();
    }

    //当修改了患者信息后更新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToUpdateCustInfoEvent(CustomerInfoChangedEvent event) {
        // Reruns the detail request, which refreshes the header and rebuilds the fragments and
        // tabs.
        initListener();
    }

    /**
     * Builds the demand list from the customer detail: names and ids come as two comma-separated
     * strings and are paired by index. Double quotes are removed from the ids first, matching the
     * quoted format the save methods send. For example, names "A,B" with ids "\"12\",\"15\""
     * become (A,12) and (B,15). When the name string is empty the adapter is left as it was, while
     * potentialDemandList is the new empty list.
     */
    private void loadPotentialDemands() {
        potentialDemandList = new ArrayList<>();
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("secret", SignUtils.sign(params));
        session.getCustomerDetail(params)
                .compose(new SimpleTransformer<CusDataBean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CusDataBean>(activity) {
                    @Override
                    public void onNext(CusDataBean cusDataBean) {
                        super.onNext(cusDataBean);
                        latestCustomerData = cusDataBean;
                        if (latestCustomerData != null) {
                            if (!TextUtils.isEmpty(latestCustomerData.getPotentialDemand())) {
                                String potentialDemandId = latestCustomerData.getPotentialDemandId().replace("\"", "");
                                List<String> names = Arrays.asList(latestCustomerData.getPotentialDemand().split(","));
                                List<String> demandIds = Arrays.asList(potentialDemandId.split(","));
                                // The loop runs over the names and reads each id at the same
                                // index.
                                for (int i = 0; i < names.size(); i++) {
                                    potentialDemandList.add(new PotentialDemandBean(names.get(i), demandIds.get(i)));
                                }
                                demandAdapter.setNewData(potentialDemandList);
                            }
                        }
                    }
                });
    }

    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    void callPhone() {
        CallUtils.callCustomer(activity, mobile, customerData.getPeopleId(), "1", customerData.getCustName(), customerId);
    }

    @OnShowRationale(android.Manifest.permission.CALL_PHONE)
    void showCallPhoneRationale(PermissionRequest request) {
        // The rationale step continues at once without showing anything, so the system dialog
        // appears directly.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        // A plain denial shows a toast and no call is made.
        showToast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        // After a permanent denial, a dialog offers to send the user to settings.
        CommonUtil.showPermissionDialog(activity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is required. Without it the permission helper never sees the result, and
        // neither callPhone nor the denied or never-ask handlers run.
        CustomerDataCallPhonePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Saves the full demand list rather than a single addition: all current ids followed by the
     * new one, each quoted and comma-joined. For example, current 12 and 15 plus 20 gives
     * "\"12\",\"15\",\"20\"". There is no duplicate check, so an id already present is appended
     * again.
     */
    private void addPotentialDemand(String demandId) {
        List<String> newDemandList = new ArrayList<>();
        for (PotentialDemandBean bean : potentialDemandList) {
            String oldId = bean.getDemandId();
            newDemandList.add(oldId);
        }
        newDemandList.add(demandId);

        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        String demandString = "";
        if (newDemandList == null || newDemandList.size() == 0) {
            //潜在需求id
            params.put("potentialDemand", "");
        } else {
            // Every id except the last gets a trailing comma, so the string has no separator at
            // either end.
            for (int i = 0; i < newDemandList.size(); i++) {
                if (i != (newDemandList.size() - 1)) {
                    demandString = demandString + "\"" + newDemandList.get(i) + "\",";
                } else {
                    demandString = (demandString + "\"" + newDemandList.get(i)) + "\"";
                }
            }
            params.put("potentialDemand", demandString);
        }
        // The signature is computed last so it covers customerId and potentialDemand.
        params.put("secret", SignUtils.sign(params));
        session.savePotentialDemand(params).compose(new SaveTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        showToast("添加成功");
                        // The new entry is built from the demand name and id stored by
                        // demandSelectListener, using the same priority of detail id over item
                        // detail code that chose the id sent.
                        if (demandDetailItem != null) {
                            potentialDemandList.add(new PotentialDemandBean(demandName, String.valueOf(demandDetailItem.getId())));
                        } else if (demandItem != null) {
                            potentialDemandList.add(new PotentialDemandBean(demandName, String.valueOf(demandItem.getDetailCode())));
                        }
                        // This activity also subscribes to PotentialDemandChangedEvent, so posting it here runs
                        // loadPotentialDemands and rebuilds the list from the server.
                        EventBus.getDefault().post(new PotentialDemandChangedEvent());
                        demandAdapter.setNewData(potentialDemandList);
                    }
                });
    }

    /**
     * Rewrites the server list without the given id, in the same quoted, comma-joined format used
     * by addPotentialDemand. Every entry equal to demandId is removed, not only the tapped one. If
     * nothing remains, an empty string is sent.
     */
    private void deletePotentialDemand(int position, String demandId) {
        List<String> newDemandList = new ArrayList<>();
        for (PotentialDemandBean bean : potentialDemandList) {
            String oldId = bean.getDemandId();
            newDemandList.add(oldId);
        }
        // Walking backwards keeps the remaining indexes valid while entries are removed. For
        // example, ids [12,15,12] minus 12 leaves [15].
        for (int i = newDemandList.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(newDemandList.get(i), demandId)) {
                newDemandList.remove(i);
            }
        }

        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        String demandString = "";
        if (newDemandList == null || newDemandList.size() == 0) {
            //潜在需求id
            params.put("potentialDemand", "");
        } else {
            for (int i = 0; i < newDemandList.size(); i++) {
                if (i != (newDemandList.size() - 1)) {
                    demandString = demandString + "\"" + newDemandList.get(i) + "\",";
                } else {
                    demandString = (demandString + "\"" + newDemandList.get(i)) + "\"";
                }
            }
            params.put("potentialDemand", demandString);
        }
        params.put("secret", SignUtils.sign(params));
        session.savePotentialDemand(params).compose(new SaveTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        showToast("删除成功");
                        // The tapped cell is removed at once, and the event that follows reloads
                        // the list from the server.
                        demandAdapter.remove(position);
                        demandAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new PotentialDemandChangedEvent());
                    }
                });
    }
}
