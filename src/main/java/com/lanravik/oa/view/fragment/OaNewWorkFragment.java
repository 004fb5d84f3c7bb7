/*
 * Builds the work tab: several four-column icon grids, each filled from a MenuCache list and
 * hidden when that list is null. initData sizes the status-bar spacer, creates the camera
 * permission helper and calls loadAllMenus. A WorkMenuChangedEvent rebuilds every grid, while
 * onResume and ApplyChangedEvent only fetch badge counts through loadIconNumbers and write them
 * into the cached store and management items. The toggles switch a grid between its first four
 * items and its whole list. The scan icon opens a QR capture screen, whose result is handled in
 * onActivityResult.
 */
package com.lanravik.oa.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lanravik.oa.AppEnvironment;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.WorkMenuChangedEvent;
import com.lanravik.oa.event.ApplyChangedEvent;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.model.newword.IconNumberBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.MenuCache;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.lifecashier.CancelVerificationLifeActivity;
import com.lanravik.oa.view.adapter.items.MenuIconAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OaNewWorkFragment extends BaseFragment {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.tv_stop)
    TextView mTvStop;
    @BindView(R.id.rv_intelligence)
    RecyclerView mRvIntelligence;
    @BindView(R.id.ll_intelligence)
    LinearLayout mLlIntelligence;
    @BindView(R.id.rv_quality_work)
    RecyclerView mRvQualityWork;
    @BindView(R.id.rv_efficient_work)
    RecyclerView mRvEfficientWork;
    @BindView(R.id.tv_hospital_work_stop)
    TextView mTvHospitalWorkStop;
    @BindView(R.id.rv_hospital_work)
    RecyclerView mRvHospitalWork;
    @BindView(R.id.rv_other)
    RecyclerView mRvOther;
    @BindView(R.id.rv_life)
    RecyclerView mRvLife;
    @BindView(R.id.ll_hospital)
    LinearLayout mLlHospital;
    @BindView(R.id.ll_high_efficiency)
    LinearLayout mLlHighEfficiency;
    @BindView(R.id.ll_admin)
    LinearLayout mLlAdmin;
    @BindView(R.id.ll_finance)
    LinearLayout mLlFinance;
    @BindView(R.id.ll_administration)
    LinearLayout mLlAdministration;
    @BindView(R.id.ll_other)
    LinearLayout mLlOther;
    @BindView(R.id.tv_admin_stop)
    TextView mTvAdminStop;
    @BindView(R.id.rv_admin)
    RecyclerView mRvAdmin;
    @BindView(R.id.rv_finance)
    RecyclerView mRvFinance;
    @BindView(R.id.iv_scan)
    ImageView mIvscan;
    /**
     * One adapter per grid. Each init method replaces its adapter on every loadAllMenus call.
     * loadIconNumbers reuses hospitalAdapter and efficientAdapter, so it relies on those two
     * having been built already.
     */
    private MenuIconAdapter intelligenceAdapter;
    private MenuIconAdapter qualityAdapter;
    private MenuIconAdapter efficientAdapter;
    private MenuIconAdapter hospitalAdapter;
    private MenuIconAdapter otherAdapter;
    private MenuIconAdapter lifeAdapter;
    private MenuIconAdapter financeAdapter;
    private MenuIconAdapter adminAdapter;
    /**
     * Latest badge counts; overwritten by each successful response.
     */
    private IconNumberBean iconNumber;

    /**
     * 扫码结果
     */
    private static final int REQUEST_CODE_SCAN = 201;
    /**
     * Created in initData, so the scan click needs initData to have run first.
     */
    private RxPermissions permissionClient;
    /**
     * Read from SPUtils in initHospitalMenu and passed into every MenuIconAdapter built
     * afterwards.
     */
    private int organType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oa_new_work;
    }

    @Override
    public void initData() {
        // Makes the spacer exactly as tall as the status bar so the title sits below it. The cast
        // assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvMyTitleName.setText("工作");
        permissionClient = new RxPermissions(this);
        mIvscan.setVisibility(View.VISIBLE);
        loadAllMenus();
    }

    /**
     * 加载全部菜单
     */
    private void loadAllMenus() {
        // initHospitalMenu must stay first because it reads organType, which every following call
        // hands to its adapter.
        initHospitalMenu();//门店工作--
        initIntelligenceMenu();//数智工作台
        initQualityMenu();//品质中心


        initEfficientMenu();//高效办公
        initFinanceMenu();//财务工作
        initAdminMenu();//行政人力
        initOtherMenu();//其他
    }

    /**
     * 生活馆的菜单--默认是所有都有，且类型为108
     */
    private void initLifeMenu() {

        // Unlike the other grids, this one is filled with five fixed entries built only from a
        // name, not from MenuCache.
        mRvLife.setLayoutManager(new GridLayoutManager(activity, 4));
        lifeAdapter = new MenuIconAdapter(activity,MenuIconAdapter.MODE_LIFE,organType);
        List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> lifeMenuLists = new ArrayList<>();
        lifeMenuLists.add(new DataBean.MenuListBean.ChildrenBean.TwoChildrenBean("收银"));
        lifeMenuLists.add(new DataBean.MenuListBean.ChildrenBean.TwoChildrenBean("预约"));
        lifeMenuLists.add(new DataBean.MenuListBean.ChildrenBean.TwoChildrenBean("价目表"));
        lifeMenuLists.add(new DataBean.MenuListBean.ChildrenBean.TwoChildrenBean("护理日志"));
        lifeMenuLists.add(new DataBean.MenuListBean.ChildrenBean.TwoChildrenBean("回访"));
        mRvLife.setAdapter(lifeAdapter);
        lifeAdapter.setNewData(lifeMenuLists);
        // Turns off the grid's own nested scrolling so it moves with the enclosing scroll
        // container; each init method ends the same way.
        mRvLife.setNestedScrollingEnabled(false);
    }

    /**
     * 需要加载角标
     */
    private void loadIconNumbers() {
        // Parameters are created first and their signature is then stored under "secret". A
        // parameter put into the map after this line would not be covered by the signature.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("secret", SignUtils.sign(params));
        // SimpleTransformer is applied before the lifecycle binding. The subscription ends at
        // fragment DESTROY, so a response arriving after that is not delivered.
        session.queryCounselTreatmentNum(params)
                .compose(new SimpleTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(null) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the stream emits IconNumberBean.
                        handleIconNumber((IconNumberBean) o);
                    }

                    // Copies counts onto cached menu items by exact name match. Items whose names
                    // match none of the checks keep whatever number they already had. The numbers
                    // are set on the objects MenuCache returns, so a later grid rebuild from
                    // MenuCache shows them too.
                    public void handleIconNumber(IconNumberBean bean) {
                        super.onNext(bean);
                        iconNumber = bean;
                        // A null store list skips both the count copy and the store grid refresh.
                        if (MenuCache.getOfficeWorkChildren() != null){
                            List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> officeList = MenuCache.getOfficeWorkChildren();
                            for (DataBean.MenuListBean.ChildrenBean.TwoChildrenBean childrenBean : officeList) {
                                if (TextUtils.equals(childrenBean.getName(), "回访")) {
                                    childrenBean.setNumber(iconNumber.getCallbackePlanNum());
                                }

                                if (TextUtils.equals(childrenBean.getName(), "诊疗")) {
                                    childrenBean.setNumber(iconNumber.getTreatmentNum());
                                }

                                if (TextUtils.equals(childrenBean.getName(), "反馈")) {
                                    childrenBean.setNumber(iconNumber.getComplanitNum());
                                }

                                if (TextUtils.equals(childrenBean.getName(), "咨询")) {
                                    childrenBean.setNumber(iconNumber.getCounselNum());
                                }
                            }
                            // Keeps the current collapsed state. With the toggle reading "展开" and
                            // at least four items, only items 0–3 are shown; otherwise the whole
                            // list is shown. For example, 7 items with "展开" shows 4 icons, and 7
                            // items with "收起" shows all 7.
                            hospitalAdapter.setNewData(TextUtils.equals(mTvHospitalWorkStop.getText(),"展开") && officeList.size() >= 4 ? officeList.subList(0,4) : officeList);
                        }

                        if (MenuCache.getManagementChildren() != null) {
                            List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> managementList = MenuCache.getManagementChildren();
                            for (DataBean.MenuListBean.ChildrenBean.TwoChildrenBean childrenBean : managementList) {
                                if (TextUtils.equals(childrenBean.getName(), "待我审批")) {
                                    childrenBean.setNumber(iconNumber.getWaitMyApply());
                                }
                                if (TextUtils.equals(childrenBean.getName(), "抄送给我")) {
                                    childrenBean.setNumber(iconNumber.getCcToMe());
                                }
                            }
                            // The management grid has no toggle and always gets its full list
                            // back.
                            efficientAdapter.setNewData(managementList);
                        }
                    }
                });
    }

    /**
     * 初始化其它菜单
     */
    private void initOtherMenu() {

        mRvOther.setLayoutManager(new GridLayoutManager(activity, 4));
        // Every init method follows this pattern: a 4-column grid and a fresh adapter tied to
        // organType, then either data or a hidden section.
        otherAdapter = new MenuIconAdapter(activity,MenuIconAdapter.MODE_MAILBOX,organType);
        mRvOther.setAdapter(otherAdapter);
        // Only a null list hides the section. An empty list still shows it, with no icons.
        if (MenuCache.getOtherChildren() != null){
            mLlOther.setVisibility(View.VISIBLE);
            otherAdapter.setNewData(MenuCache.getOtherChildren());
        }else {
            mLlOther.setVisibility(View.GONE);
        }
        mRvOther.setNestedScrollingEnabled(false);
    }

    /**
     * 行政人力工作
     */
    private void initAdminMenu() {
        mRvAdmin.setLayoutManager(new GridLayoutManager(activity, 4));
        adminAdapter = new MenuIconAdapter(activity,MenuIconAdapter.MODE_TALENT,organType);
        mRvAdmin.setAdapter(adminAdapter);
        if (MenuCache.getHrAdminChildren() != null){
            mLlAdministration.setVisibility(View.VISIBLE);
            adminAdapter.setNewData(MenuCache.getHrAdminChildren());
            // With four or fewer items (e.g. 3) there is nothing to collapse, so the toggle is
            // hidden. This method only ever hides it, never shows it.
            if (MenuCache.getHrAdminChildren().size() <= 4){//如果数量超过4才显示
                mTvAdminStop.setVisibility(View.GONE);
            }
        }else {
            mLlAdministration.setVisibility(View.GONE);
        }
        mRvAdmin.setNestedScrollingEnabled(false);
    }

    /**
     * 财务工作
     */
    private void initFinanceMenu() {
        mRvFinance.setLayoutManager(new GridLayoutManager(activity, 4));
        financeAdapter = new MenuIconAdapter(activity,MenuIconAdapter.MODE_NEWS,organType);
        mRvFinance.setAdapter(financeAdapter);
        if (MenuCache.getFinanceChildren() != null){
            mLlFinance.setVisibility(View.VISIBLE);
            financeAdapter.setNewData(MenuCache.getFinanceChildren());
        }else {
            mLlFinance.setVisibility(View.GONE);
        }
        mRvFinance.setNestedScrollingEnabled(false);
    }

    /**
     * 高效办公
     */
    private void initEfficientMenu() {
        mRvEfficientWork.setLayoutManager(new GridLayoutManager(activity, 4));
        // The management list fills this grid under mLlAdmin. loadIconNumbers later writes
        // approval counts into these same items and refreshes the grid.
        efficientAdapter = new MenuIconAdapter(activity,MenuIconAdapter.MODE_APPROVAL,organType);
        mRvEfficientWork.setAdapter(efficientAdapter);
        if (MenuCache.getManagementChildren() != null){
            mLlAdmin.setVisibility(View.VISIBLE);
            efficientAdapter.setNewData(MenuCache.getManagementChildren());
        }else {
            mLlAdmin.setVisibility(View.GONE);
        }
        mRvEfficientWork.setNestedScrollingEnabled(false);
    }

    /**
     * 品质中心
     */
    private void initQualityMenu() {
        mRvQualityWork.setLayoutManager(new GridLayoutManager(activity, 4));
        qualityAdapter = new MenuIconAdapter(activity,MenuIconAdapter.MODE_WORK_LOG,organType);
        mRvQualityWork.setAdapter(qualityAdapter);
        // The quality grid is filled from the efficient-work list and shown or hidden through
        // mLlHighEfficiency.
        if (MenuCache.getEfficientWorkChildren() != null){
            mLlHighEfficiency.setVisibility(View.VISIBLE);
            qualityAdapter.setNewData(MenuCache.getEfficientWorkChildren());
        }else {
            mLlHighEfficiency.setVisibility(View.GONE);
        }
        mRvQualityWork.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化门店工作
     */
    private void initHospitalMenu() {
        // Read before any adapter is built, so every grid created in this pass gets the same
        // value.
        organType = SPUtils.getInstance().getInt("organType");
        mRvHospitalWork.setLayoutManager(new GridLayoutManager(activity, 4));
        hospitalAdapter = new MenuIconAdapter(activity,MenuIconAdapter.MODE_HOSPITAL,organType);
        mRvHospitalWork.setAdapter(hospitalAdapter);
        // When AppEnvironment.initEnvironment() returns true, the store section is hidden whatever
        // MenuCache holds.
        if (!AppEnvironment.initEnvironment()){

            if (MenuCache.getOfficeWorkChildren() != null){
                mLlHospital.setVisibility(View.VISIBLE);
                hospitalAdapter.setNewData(MenuCache.getOfficeWorkChildren());
                // Same rule as the other toggled grids: four or fewer items hides the toggle.
                if (MenuCache.getOfficeWorkChildren().size() <= 4){
                    mTvHospitalWorkStop.setVisibility(View.GONE);
                }
            }else {
                mLlHospital.setVisibility(View.GONE);
            }
        }else {
            mLlHospital.setVisibility(View.GONE);
        }
        mRvHospitalWork.setNestedScrollingEnabled(false);
    }

    /**
     * 数智办公
     */
    private void initIntelligenceMenu() {
        mRvIntelligence.setLayoutManager(new GridLayoutManager(activity, 4));
        intelligenceAdapter = new MenuIconAdapter(activity,MenuIconAdapter.MODE_ATTENDANCE,organType);
        mRvIntelligence.setAdapter(intelligenceAdapter);
        if (MenuCache.getSmartOfficeChildren() != null){
            mLlIntelligence.setVisibility(View.VISIBLE);
            intelligenceAdapter.setNewData(MenuCache.getSmartOfficeChildren());
            if (MenuCache.getSmartOfficeChildren().size() <= 4){//数智办公的菜单不超过4个时隐藏展开按钮
                mTvStop.setVisibility(View.GONE);
            }

        }else {
            mLlIntelligence.setVisibility(View.GONE);
        }
        mRvIntelligence.setNestedScrollingEnabled(false);
    }


    /**
     * One handler for the three toggles and the scan icon. These ids must match the ones the view
     * binding wires to onViewClicked.
     */
    @OnClick({R.id.tv_stop, R.id.tv_hospital_work_stop,R.id.iv_scan,R.id.tv_admin_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_scan://扫描二维码
                permissionClient.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            // Started from the fragment, so the capture result returns to this
                            // fragment's onActivityResult under REQUEST_CODE_SCAN.
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』,那么下次再次启动时，还会提示请求权限的对话框
                            showToast("您拒绝了摄像机权限，无法扫码签到");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            CommonUtil.showPermissionDialog((BaseActivity) activity, "打开摄像机权限，才可扫码签到哦。是否到设置中开启");
                        }
                    }
                });
                break;
            case R.id.tv_stop://数智办公转开关
                // The toggle keeps its state in its label. "收起" means the full list is shown, so a
                // click cuts it to the first four and relabels it "展开"; "展开" does the reverse. For
                // example, 6 items with "收起" goes to 4 icons. A null list or fewer than four items
                // just hides the toggle.
                if (MenuCache.getSmartOfficeChildren() != null && MenuCache.getSmartOfficeChildren().size() >= 4){
                    if (TextUtils.equals(mTvStop.getText(),"收起")){
                        intelligenceAdapter.setNewData(MenuCache.getSmartOfficeChildren().subList(0,4));
                    }else {
                        intelligenceAdapter.setNewData(MenuCache.getSmartOfficeChildren());
                    }
                    mTvStop.setText(TextUtils.equals(mTvStop.getText(),"收起") ? "展开" : "收起");
                }else {
                    mTvStop.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_hospital_work_stop://门店工作转开关
                // Same label-driven toggle as the smart-office grid, applied to the store list.
                if (MenuCache.getOfficeWorkChildren() != null && MenuCache.getOfficeWorkChildren().size() >= 4){
                    if (TextUtils.equals(mTvHospitalWorkStop.getText(),"收起")){
                        hospitalAdapter.setNewData(MenuCache.getOfficeWorkChildren().subList(0,4));
                    }else {
                        hospitalAdapter.setNewData(MenuCache.getOfficeWorkChildren());
                    }
                    mTvHospitalWorkStop.setText(TextUtils.equals(mTvHospitalWorkStop.getText(),"收起") ? "展开" : "收起");
                }else {
                    mTvHospitalWorkStop.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_admin_stop://行政人力转开关
                // Same label-driven toggle, applied to the HR admin list.
                if (MenuCache.getHrAdminChildren() != null && MenuCache.getHrAdminChildren().size() >= 4){
                    if (TextUtils.equals(mTvAdminStop.getText(),"收起")){
                        adminAdapter.setNewData(MenuCache.getHrAdminChildren().subList(0,4));
                    }else {
                        adminAdapter.setNewData(MenuCache.getHrAdminChildren());
                    }
                    mTvAdminStop.setText(TextUtils.equals(mTvAdminStop.getText(),"收起") ? "展开" : "收起");
                }else {
                    mTvAdminStop.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy and pairs with the unregister below. Both
        // @Subscribe handlers run on the main thread, so they may touch views directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 只需要进行角标的更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToUpdateIconNumberEvent(ApplyChangedEvent event) {
        loadIconNumbers();
    }

    /**
     * 重新请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMenuEvent(WorkMenuChangedEvent event){
        // Rebuilds every grid with new adapters. It does not fetch badge counts itself; those come
        // from the next onResume or ApplyChangedEvent.
        loadAllMenus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are refetched on every resume, so returning from another screen refreshes the
        // badges.
        loadIconNumbers();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果
        if (requestCode == REQUEST_CODE_SCAN && data != null) {

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string, which is passed on as
            // "peopleId". 2 means decoding failed. Any other value does nothing.
            if (bundle.getInt("result_type") == 1) {
                String mResult = bundle.getString("result_string");

                //扫描成功之后直接跳转
                Intent intent = new Intent(activity,CancelVerificationLifeActivity.class);
                intent.putExtra("peopleId",mResult);
                // Started from the host activity with startActivity, so no result comes back to
                // this fragment.
                activity.startActivity(intent);
            } else if (bundle.getInt("result_type") == 2) {
                Log.e("TAG", "解析失败");
               showToast("扫码失败，请重试");
            }
        }
    }
}
