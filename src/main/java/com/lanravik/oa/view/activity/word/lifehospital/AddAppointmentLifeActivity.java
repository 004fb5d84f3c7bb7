/*
 * Books a new appointment for a customer, or rebooks an existing one when the launching Intent's
 * "type" is "change". initView reads the customer details from the Intent, and in rebooking mode
 * also the project, staff, duration and appointment id. It then builds a fourteen-day date strip
 * and calls loadTimeSlots, which fetches that day's slots for the current date, staff and project
 * and rebuilds the time grid. Picking a date or a staff member (request code 11) reloads the
 * slots. Picking a project sets projectId and useTime, and a slot tap uses useTime to select
 * consecutive free slots. Save checks that both labels have left the "请选择" placeholder, then
 * submitAppointment sends the selected slot ids.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.SelestPrijectBean;
import com.lanravik.oa.model.life.AddAppointmentLifeBean;
import com.lanravik.oa.model.word.ChooseDateBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.select.ProjectSelectFragment;
import com.lanravik.oa.view.adapter.word.life.AppointmentTimeAdapter;
import com.lanravik.oa.view.adapter.word.life.ChooseDateAdapter;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 新增预约
 */
public class AddAppointmentLifeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_select_project)
    RelativeLayout rlSelectProject;
    @BindView(R.id.rl_select_personnel)
    RelativeLayout rlSelectPersonnel;
    @BindView(R.id.tv_name_bg)//名字背景
            TextView tvNameBg;
    @BindView(R.id.recycler_date)
    RecyclerView mReChooseDate;//选择日期
    @BindView(R.id.recycler_time)
    RecyclerView mReChooseTime;//选择时间断
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.img_card_level)//小卡片
            ImageView imgCardLevel;
    @BindView(R.id.tv_card_level)
    TextView tvCardLevel;
    @BindView(R.id.tv_select_personnel)
    TextView tvSelectPersonnel;
    @BindView(R.id.tv_select_project)
    TextView tvSelectProject;

    private ChooseDateAdapter dateAdapter;
    private List<ChooseDateBean> dateList;
    private List<String> stringList;
    private TextView timeTextView;
    /**
     * Holds a yyyy-MM-dd date that is sent as preregistrationDate in both requests; initDateList
     * sets it to today, and each tap on the date strip replaces it.
     */
    private String appointmentDate;//预约的日期
    /**
     * projectId and staffId start empty. They are filled by the project picker, by the staff
     * search result, or by the launching Intent when rebooking.
     */
    private String projectId = "";//项目id
    private String staffId = "";//人员id
    private String custId;//客户ID
    private String changeProjectName;
    private String appointmentId = "";//预约id
    private String staffName;
    /**
     * In rebooking mode this holds the duration text from the Intent; initView parses it with
     * Integer.parseInt into useTime, so it must be plain digits.
     */
    private String useTimeText = "";//预约时长
    /**
     * Sent only when rebooking, where it replaces the "0" state that new bookings send.
     */
    private String preregistrationState = "";
    private String personnelName = "";
    private int spanCount = 4;
    private String custName;
    private String mobile;
    private String levelName;
    /**
     * Holds the slots of the day currently shown; the tap handler sets their select flags, and
     * submitAppointment reads those flags to build the id list.
     */
    private List<AddAppointmentLifeBean> timeList = new ArrayList<>();//时间
    /**
     * Minutes the chosen project needs. Slot selection stops once the summed getTimeQuantum
     * reaches it; with 60 and 30-minute slots, for example, two slots are selected.
     */
    private int useTime;//时长
    //项目选择器
    private SelestPrijectBean selectedProject;
    /**
     * Treats firstSelectedBean as the project. A non-null selectedType is applied first, and a
     * non-null project then overwrites projectId and the label (name plus "(N分钟)", such as
     * "(45分钟)"). The project also sets useTime. Slots are not reloaded here.
     */
    ProjectSelectFragment.OnProjectSelectListener projectSelectListener = new ProjectSelectFragment.OnProjectSelectListener() {
        @Override
        public void onProjectSelected(final String key, SelestPrijectBean firstSelectedBean, SelestPrijectBean lastSelectedBean) {

            selectedProject = firstSelectedBean;
            if (selectedType != null) {
                typeName = selectedType.getTypeName();
                projectId = selectedType.getId() + "";
                tvSelectProject.setText(typeName);
            }
            if (selectedProject != null) {
                projectName = selectedProject.getProjectName();
                projectId = selectedProject.getId() + "";
                tvSelectProject.setText(projectName + "(" + selectedProject.getUseTime() + "分钟)");
                useTime = selectedProject.getUseTime();
            }
        }
    };
    private AppointmentTimeAdapter timeAdapter;
    private String typeName;
    private String projectName;
    private SelestPrijectBean selectedType;
    /**
     * The value "change" switches the screen into rebooking: fields are prefilled from the Intent,
     * and the appointment id is sent with both requests.
     */
    private String actionType;//改签也是走的这个界面
    public static final String CUST_NAME_KEY = "CUSTNAME";//客户名字
    public static final String MOBILE_KEY = "MOBILE";//电话
    public static final String LEVEL_NAME_KEY = "LEVELNAME";//卡级


    /**
     * Save validation compares the label text with the "请选择" placeholder, so tvSelectProject and
     * tvSelectPersonnel double as the record of whether a choice was made.
     */
    @OnClick({R.id.iv_back, R.id.rl_select_project, R.id.rl_select_personnel, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select_project:
                //选择项目
                MultiSelectLauncher.showSelectFragment(MultiSelectLauncher.TYPE_LIFE_PROJECT, "staff", projectSelectListener, getSupportFragmentManager());
                break;
            case R.id.rl_select_personnel:
                //点击选择服务人员
                Intent intent1 = new Intent(activity, CommissionSearchActivity.class);
                intent1.putExtra("type", "appointmentSelect");
                activity.startActivityForResult(intent1, 11);
                break;

            case R.id.save:
                //保存
                if (tvSelectProject.getText().toString().equals("请选择")) {
                    showToast("请选择项目");
                } else if (tvSelectPersonnel.getText().toString().equals("请选择")) {
                    showToast("请选择服务人员");
                } else {
                    submitAppointment();
                }
                break;
        }
    }

    /**
     * Starts the screen with no customer or rebooking extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddAppointmentLifeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_life_add_layout;
    }

    @Override
    public void initView() {
        super.initView();
        showViews(ivBack);
        tvTitleName.setText("新增预约");
        // Sizes the spacer view above the title to the status bar height.
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        linearParams1.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(linearParams1);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("");
        custName = getIntent().getStringExtra(CUST_NAME_KEY);//客户名称
        mobile = getIntent().getStringExtra(MOBILE_KEY);//电话
        levelName = getIntent().getStringExtra(LEVEL_NAME_KEY);//卡级名字
        custId = getIntent().getStringExtra("mCustId");//id
        // Shows the last two characters of the name as the avatar text, so "ABCD" becomes "CD"; a
        // name shorter than two characters is shown whole.
        if (custName.length() >= 2) {
            tvNameBg.setText(custName.substring(custName.length() - 2, custName.length()));
        } else {
            tvNameBg.setText(custName);
        }
        tvName.setText(custName);//客户名称
        tvMobile.setText(mobile);//手机号
        tvCardLevel.setText(levelName);// 卡级名字
        // The card icon is set only when the level name is non-empty.
        if (!levelName.equals("")) {
            imgCardLevel.setBackgroundResource(R.mipmap.card_icon_normal);//小卡片
        }
        // An empty project bean stands until the picker supplies a real one.
        selectedProject = new SelestPrijectBean();
        // Must run before loadTimeSlots, because it sets appointmentDate to today.
        initDateList();
        actionType = getIntent().getStringExtra("type");//预约改签
        if ("change".equals(actionType)) {
            changeProjectName = getIntent().getStringExtra("projectName");//项目名字
            projectId = getIntent().getStringExtra("projectId");// 项目Id
            staffId = getIntent().getStringExtra("staffId");
            staffName = getIntent().getStringExtra("staffName");//人员名字
            useTimeText = getIntent().getStringExtra("useTime");//时长
            tvSelectProject.setText(changeProjectName + "(" + useTimeText + ")");//项目名字回显
            tvSelectPersonnel.setText(staffName);//修改人员名字
            appointmentId = getIntent().getStringExtra("id");
            tvTitleName.setText(staffName);//预约名字
            // The rebooking label shows the raw duration text in parentheses, such as "项目(60)",
            // while this integer drives slot selection.
            useTime = Integer.parseInt(useTimeText);
            preregistrationState = getIntent().getStringExtra("preregistrationState");
        }
        // First load covers today, with whatever staff and project are already known (set only in
        // rebooking mode).
        loadTimeSlots();
    }

    /**
     * 日期数据预约时间段的
     */
    private void initDateList() {
        // Builds fourteen entries: 今天, 明天 and 后天, then MM/dd labels for days +3 to +13. Each entry
        // also carries its yyyy-MM-dd value for the API, and only today starts selected.
        SimpleDateFormat toApiFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, 0);

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);

        Calendar future = Calendar.getInstance();
        future.add(Calendar.DATE, 2);
        dateList = new ArrayList<>();
        dateList.add(new ChooseDateBean("今天", true, toApiFormat.format(today.getTime())));//今天
        dateList.add(new ChooseDateBean("明天", false, toApiFormat.format(tomorrow.getTime())));//明天
        dateList.add(new ChooseDateBean("后天", false, toApiFormat.format(future.getTime())));//后天
        appointmentDate = toApiFormat.format(today.getTime());
        SimpleDateFormat toShowFormat = new SimpleDateFormat("MM/dd");
        Calendar startDate = Calendar.getInstance();
        // startDate begins at +3, and the loop advances it one day before each add, so its ten
        // passes cover days +4 to +13.
        startDate.add(Calendar.DATE, 3);
        dateList.add(new ChooseDateBean(toShowFormat.format(startDate.getTime()), false,
                toApiFormat.format(startDate.getTime())));
        for (int i = 1; i < 11; i++) {
            startDate.add(Calendar.DATE, 1);
            dateList.add(new ChooseDateBean(toShowFormat.format(startDate.getTime()), false,//十天
                    toApiFormat.format(startDate.getTime())));

        }
        // A one-span staggered grid switched to horizontal gives a single row that scrolls
        // sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager
                = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        mReChooseDate.setLayoutManager(staggeredGridLayoutManager);
        dateAdapter = new ChooseDateAdapter(this, dateList);
        dateAdapter.setOnItemClickListener(new ChooseDateAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped date, stores its API date and reloads the slots for that day.
                dateAdapter.selectDate(position);
                appointmentDate = dateList.get(position).getDataYear();
                loadTimeSlots();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mReChooseDate.setAdapter(dateAdapter);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 11 is handled. It stores the staff name and id, then
        // reloads the slots, because the slots are fetched per staff member.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    //人员
                    personnelName = data.getStringExtra("name");
                    staffId = data.getStringExtra("staffId");
                    tvSelectPersonnel.setText(personnelName);
                    loadTimeSlots();//刷新人员选择时间
                    break;

            }
        }
    }

    /**
     * 时间段显示的
     * 属于那个项目 那个预约时间
     */
    protected void loadTimeSlots() {
        // Builds the query from date, organisation, customer, staff and project. It signs the map,
        // including the empty modifier and author values, into "secret" before calling
        // removeEmptyEntries.
        HashMap<String, String> stringStringHashMap = SignUtils.createParams();
        stringStringHashMap.put("preregistrationDate", appointmentDate);//时间
        stringStringHashMap.put("organId", AppUtils.getOrganId2());//机构
        stringStringHashMap.put("custId", custId);//客户Id
        stringStringHashMap.put("staffId", staffId);//员工
        stringStringHashMap.put("projectId", projectId);//项目
        stringStringHashMap.put("modifier", "");
        stringStringHashMap.put("author", "");
        // Only rebooking sends the id of the appointment being changed.
        if ("change".equals(actionType)) {
            stringStringHashMap.put("id", appointmentId);
        }
        stringStringHashMap.put("secret", SignUtils.sign(stringStringHashMap));
        DisplayUtils.removeEmptyEntries(stringStringHashMap);
        // Each response builds a new adapter and listener and points timeList at the new list, so
        // any earlier slot selection is dropped.
        session.listAppointmentsByPreregistration(stringStringHashMap).compose(new ListTransformer<>()).subscribe(new DefaultObserver(activity) {

            @Override
            public void onNext(Object o) {
                onTimeSlotsLoaded((ArrayList<AddAppointmentLifeBean>) o);
            }

            public void onTimeSlotsLoaded(final ArrayList<AddAppointmentLifeBean> timeSlots) {
                // Six slots per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
                mReChooseTime.setLayoutManager(gridLayoutManager);
                timeAdapter = new AppointmentTimeAdapter(AddAppointmentLifeActivity.this, timeSlots);
                timeList = timeSlots;
                timeAdapter.setOnItemClickListener(new AppointmentTimeAdapter.TimeItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Needs a project first. It clears every slot's flag and colours, then
                        // walks forward from the tapped slot. Each slot with isConflict "0" and
                        // isPreregistration "1" is highlighted, marked selected and its minutes
                        // added. For example, with useTime 90 and 30-minute slots, the tapped slot
                        // and the next two are chosen (30, 60, 90) before the loop stops.
                        int nowSumTime = 0;
                        if (!tvSelectProject.getText().toString().equals("请选择")) {
                            for (int i = 0; i < timeSlots.size(); i++) {
                                timeList.get(i).setSelect(false);
                                View viewItem;
                                viewItem = mReChooseTime.getChildAt(i);
                                mReChooseTime.getChildAt(i).setBackgroundColor(ContextCompat.getColor(AddAppointmentLifeActivity.this,
                                        R.color.white));
                                timeTextView = viewItem.findViewById(R.id.tv_date);
                                timeTextView.setTextColor(ContextCompat.getColor(AddAppointmentLifeActivity.this, R.color.timeChoose));
                            }
                            for (int i = position; i < timeSlots.size(); i++) {
                                //  时段是否标记为可选
                                if (timeSlots.get(i).getIsConflict().equals("0")
                                        && timeSlots.get(i).getIsPreregistration().equals("1")) {
                                    nowSumTime += timeSlots.get(i).getTimeQuantum();//时间的总和
                                    View viewItem;
                                    viewItem = mReChooseTime.getChildAt(i);
                                    mReChooseTime.getChildAt(i).setBackgroundResource(R.mipmap.order_bg_time);
                                    timeList.get(i).setSelect(true);
                                    timeTextView = viewItem.findViewById(R.id.tv_date);
                                    timeTextView.setTextColor(ContextCompat.getColor(AddAppointmentLifeActivity.this, R.color.white));
                                    // Keep walking while the summed minutes are still below the
                                    // project duration.
                                    if (nowSumTime < useTime) {

                                    } else {
                                        break;
                                    }
                                } else {
                                    // Reached when an unavailable slot comes before the duration
                                    // is covered, including when the tapped slot itself is
                                    // unavailable. The positive button keeps the partial
                                    // selection, and the negative button clears every slot.
                                    final CommonDialog dialog = new CommonDialog(activity);
                                    dialog.setMessage("提醒")
                                            .setTitle("此时段不足以做完选择的项目，是否继续预约？")
                                            .setNegativeText("取消")
                                            .setListener(new CommonDialog.OnDialogButtonClickListener() {
                                                @Override
                                                public void onPositiveClick() {
                                                    dialog.dismiss();

                                                }

                                                @Override
                                                public void onNegativeClick() {
                                                    for (int j = 0; j < timeSlots.size(); j++) {
                                                        timeList.get(j).setSelect(false);
                                                        View viewItem;
                                                        viewItem = mReChooseTime.getChildAt(j);
                                                        mReChooseTime.getChildAt(j).setBackgroundColor(ContextCompat.getColor(AddAppointmentLifeActivity.this,
                                                                R.color.white));
                                                        timeTextView = viewItem.findViewById(R.id.tv_date);
                                                        timeTextView.setTextColor(ContextCompat.getColor(AddAppointmentLifeActivity.this, R.color.timeChoose));
                                                    }
                                                    dialog.dismiss();

                                                }
                                            }).show();
                                    // Stop walking at the first unavailable slot, whichever button
                                    // is pressed later.
                                    break;
                                }

                            }
                        } else {
                            showToast("请选择项目");
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                mReChooseTime.setAdapter(timeAdapter);
            }
        });

    }

    /**
     * 选择时间段后保存提交预约
     */
    protected void submitAppointment() {
        // Joins the ids of selected slots with commas and drops the trailing comma; ids 7 and 8,
        // for example, become "7,8". An empty string means no slot was picked, so only a toast is
        // shown.
        String strTimeId = "";

        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).isSelect() == true) {
                strTimeId += timeList.get(i).getTimeId() + ",";
            }
        }
        if (strTimeId.length() == 0) {
            showToast("请选择预约时间！");
        } else {
            HashMap<String, String> stringStringHashMap = SignUtils.createParams();
            // New bookings send state "0" and an empty id; rebooking then overwrites the id and
            // uses the state passed in the Intent.
            stringStringHashMap.put("preregistrationState", "0");
            stringStringHashMap.put("custId", custId);//客户Id
            stringStringHashMap.put("staffId", staffId);//员工Id
            stringStringHashMap.put("projectId", projectId);//项目
            stringStringHashMap.put("organId", AppUtils.getOrganId2());//机构
            stringStringHashMap.put("id", "");//预约id
            stringStringHashMap.put("modifier", "");//修改者
            stringStringHashMap.put("author", "");//添加者
            stringStringHashMap.put("isonline", "1");
            stringStringHashMap.put("preregistrationDate", appointmentDate);//预约时间
            Log.i("timesId", strTimeId.substring(0, strTimeId.length() - 1));
            stringStringHashMap.put("preregistrationTimeIds", strTimeId.substring(0, strTimeId.length() - 1));//当日时间
            if ("change".equals(actionType)) {
                //改签
                stringStringHashMap.put("id", appointmentId);//预约id
                stringStringHashMap.put("modifier", "");
                stringStringHashMap.put("author", "");
                stringStringHashMap.put("preregistrationState", preregistrationState);
            }
            // The signature is computed after all values, including the rebooking overrides, are
            // in the map, and before empty entries are removed.
            stringStringHashMap.put("secret", SignUtils.sign(stringStringHashMap));
            DisplayUtils.removeEmptyEntries(stringStringHashMap);

            // The response is cast to String and passed to ListObserver's own onNext handling; the
            // screen does not close itself here.
            session.subscribeAppointment(stringStringHashMap).compose(new SaveTransformer()).subscribe(new ListObserver(activity) {

                @Override
                public void onNext(Object o) {
                    showErrorMessage((String) o);
                }

                public void showErrorMessage(String msg) {
                    super.onNext(msg);
                }

            });

        }
    }

}
