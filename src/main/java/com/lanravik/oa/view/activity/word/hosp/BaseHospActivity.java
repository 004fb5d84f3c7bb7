/*
 * Base screen for a filterable, paged list of records. It has a header row of up to four state
 * dropdowns, up to three term labels, QR scanning, a more-filter fragment and phone calls that are
 * gated by a permission. onCreate registers the activity on EventBus and creates RxPermissions.
 * initView sizes the status-bar spacer and groups the bound views into parallel arrays. initData
 * then fills the titles, reads the option groups from resources, and builds the state list, the
 * item list and the PatchModeController, in that order. Tapping a header opens that header's
 * option list; picking an option marks it, shows it in the header and closes the list. A HashMap
 * posted on EventBus replaces the extra filter parameters and reloads from page one.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.PatchModeController;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply the state titles, the term titles, the option-group array resource and
 * the item adapter; most other protected methods are hooks with empty bodies.
 */
public abstract class BaseHospActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Term slot F is kept in termViews and termTexts, but setTermTexts writes from index 1, so
     * term titles land only in slots S, T and Four.
     */
    @BindView(R.id.ll_term_f)
    View mVTermF;
    @BindView(R.id.tv_term_f)
    TextView mTvTermF;
    @BindView(R.id.iv_term_f)
    ImageView mIvTermF;
    @BindView(R.id.ll_term_s)
    View mVTermS;
    @BindView(R.id.tv_term_s)
    TextView mTvTermS;
    @BindView(R.id.iv_term_s)
    ImageView mIvTermS;
    @BindView(R.id.ll_term_t)
    View mVTermT;
    @BindView(R.id.tv_term_t)
    TextView mTvTermT;
    @BindView(R.id.iv_term_t)
    ImageView mIvTermT;
    @BindView(R.id.ll_term_four)
    View mVTermFour;
    @BindView(R.id.tv_term_four)
    TextView mTvTermFour;
    @BindView(R.id.iv_term_four)
    ImageView mIvTermFour;

    /**
     * State headers F, S, T and Four become indexes 0 to 3 of the arrays built in initStateViews
     * and of filterGroups.
     */
    @BindView(R.id.tv_state_f)
    TextView mTvStateF;
    @BindView(R.id.tv_state_s)
    TextView mTvStateS;
    @BindView(R.id.iv_state_s)
    ImageView mIvStateS;
    @BindView(R.id.tv_state_t)
    TextView mTvStateT;
    @BindView(R.id.iv_state_t)
    ImageView mIvStateT;
    @BindView(R.id.tv_state_four)
    TextView mTvStateFour;
    @BindView(R.id.iv_state_four)
    ImageView mIvStateFour;

    /**
     * Returned by getStateLayout; setupRefresh attaches its refresh callback to refresh().
     */
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    @BindView(R.id.v_filter_state_f)
    View mVFilterStateF;
    @BindView(R.id.v_filter_state_s)
    View mVFilterStateS;
    @BindView(R.id.v_filter_state_t)
    View mVFilterStateT;
    @BindView(R.id.v_filter_state_four)
    View mVFilterStateFour;
    @BindView(R.id.ll_filter_state_f)
    View mLlFilterStateF;
    @BindView(R.id.ll_filter_state_s)
    View mLlFilterStateS;
    @BindView(R.id.ll_filter_state_t)
    View mLlFilterStateT;
    @BindView(R.id.ll_filter_state_four)
    View mLlFilterStateFour;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_right_scan)
    ImageView mRightScan;
    @BindView(R.id.iv_patch)
    ImageView mIvPatch;
    @BindView(R.id.iv_more_filter)
    View mIvMoreFilter;

    /**
     * Panel that holds mRvState; a tap on it calls toggleState(selectedStateIndex), which closes
     * whichever dropdown is open.
     */
    @BindView(R.id.v_state)
    View mVState;
    @BindView(R.id.rv_state)
    RecyclerView mRvState;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R.id.iv_state_f)
    ImageView mIvStateF;
    @BindView(R.id.patch_bottom_stub)
    ViewStub mPatchBottomStub;


    /**
     * Created only on the first showMoreFilter call and stays null until then.
     */
    protected BaseFragment filterFragment;

    /**
     * -1 means no dropdown is open; otherwise it is the open header's index, 0 to 3.
     */
    protected int selectedStateIndex = -1;
    /**
     * These arrays run parallel, so index i in each one refers to the same header; they stay null
     * until initStateViews runs.
     */
    private TextView[] stateTexts;
    private View[] stateFilterViews;
    private ImageView[] stateIcons;
    private View[] stateFilterLayouts;
    private View[] termViews;
    private TextView[] termTexts;
    protected BaseQuickAdapter stateAdapter;
    protected BaseQuickAdapter itemAdapter;
    /**
     * Holds one option list per entry of the option-group array resource, in resource order;
     * toggleState(i) shows entry i, so there must be a group for each header the user can tap.
     */
    protected ArrayList<ArrayList<SimpleChoosedBean>> filterGroups = new ArrayList<>();
    protected int selectedTermIndex = -1;
    protected boolean filterEnabled = false;
    /**
     * Built in initData after itemAdapter exists; refresh calls it, so refresh can only run after
     * initData.
     */
    protected PatchModeController pathHelper;

    /**
     * Empty until the first EventBus event, then replaced whole by the posted map.
     */
    private HashMap<String, String> moreFilterParams = new HashMap<>();
    /**
     * Ties the CaptureActivity launch in openScanner to its branch in onActivityResult.
     */
    private static final int scanRequestCode = 201;
    private RxPermissions permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration lets onMoreFilterConfirmed receive the posted map, and the
        // RxPermissions instance is shared by openScanner and callPhone.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        permissions = new RxPermissions(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_hosp;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        // The cast needs the spacer's parent to be a LinearLayout; setting the height to the
        // status-bar height pushes the content below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // setStateTexts, setTermTexts and toggleState index these arrays, so this has to run
        // before any of them.
        initStateViews();
    }

    private void initStateViews() {
        stateTexts = new TextView[]{mTvStateF, mTvStateS, mTvStateT, mTvStateFour};
        stateFilterViews = new View[]{mVFilterStateF, mVFilterStateS, mVFilterStateT, mVFilterStateFour};
        stateIcons = new ImageView[]{mIvStateF, mIvStateS, mIvStateT, mIvStateFour};
        stateFilterLayouts = new View[]{mLlFilterStateF, mLlFilterStateS, mLlFilterStateT, mLlFilterStateFour};
        termViews = new View[]{mVTermF, mVTermS, mVTermT, mVTermFour};
        termTexts = new TextView[]{mTvTermF, mTvTermS, mTvTermT, mTvTermFour};
        // Only three icons, starting at S, which matches the one-slot offset that setTermTexts
        // uses.
        termIcons = new ImageView[]{mIvTermS, mIvTermT, mIvTermFour};
    }

    @Override
    public void initData() {
        // itemAdapter has to exist before it is handed to PatchModeController, so setupItemList
        // runs first.
        setStateTexts(getStateTitles());
        setTermTexts(getTermTitles());
        loadFilterOptions();
        setupStateList();
        setupItemList();
        pathHelper = new PatchModeController(activity, itemAdapter, mIvPatch, mPatchBottomStub);
    }

    private void setStateTexts(String[] states) {
        // Takes at most four titles, or the array index overflows. For example, three titles fill
        // headers 0 to 2, and the second loop hides layout 3 because 3 >= 4 is false.
        for (int i = 0; i < states.length; i++) {
            stateTexts[i].setText(states[i]);
        }
        for (int i = 0; i < 4; i++) {
            stateFilterLayouts[i].setVisibility(states.length >= i + 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void setTermTexts(String[] terms) {
        // terms[i] goes to slot i + 1, and at most three are allowed. With two terms, S and T get
        // text and stay visible while Four is hidden; slot F's visibility is never touched here.
        for (int i = 0; i < terms.length; i++) {
            termTexts[i + 1].setText(terms[i]);
        }
        for (int i = 0; i < 3; i++) {
            termViews[i + 1].setVisibility(terms.length >= i + 1 ? View.VISIBLE : View.GONE);
        }
    }

    //加载状态筛选项
    protected void loadFilterOptions() {
        // Each string in the outer array names another array resource, which getIdentifier
        // resolves by name. Each item reads "label,flag[,extra]", where a flag of exactly "true"
        // marks the item chosen. "Open,false,3" gives label Open, not chosen, with "3" passed as
        // the third constructor argument. An item with no comma makes split[1] overflow, and a
        // name that does not resolve gives id 0, which getStringArray rejects. Groups are
        // appended, so a second call would duplicate them.
        String[] array = getResources().getStringArray(getOptionGroupsRes());
        for (String s : array) {
            String[] itemsArr = getResources().getStringArray(
                    getResources().getIdentifier(s, "array", getPackageName()));
            ArrayList<SimpleChoosedBean> choosedBeens = new ArrayList<>();
            for (String str : itemsArr) {
                String[] split = str.split(",");
                // Three or more fields use the three-argument form, and any field after the third
                // is dropped.
                if (split.length > 2) {
                    choosedBeens.add(new SimpleChoosedBean(split[0], TextUtils.equals(split[1], "true"), split[2]));
                } else {
                    choosedBeens.add(new SimpleChoosedBean(split[0], TextUtils.equals(split[1], "true")));
                }
            }
            filterGroups.add(choosedBeens);
        }
    }

    protected abstract int getOptionGroupsRes();

    protected abstract String[] getTermTitles();

    private void setupStateList() {
        //初始化状态选择列表
        mRvState.setLayoutManager(new LinearLayoutManager(activity));
        stateAdapter = new BaseQuickAdapter<SimpleChoosedBean, BaseViewHolder>(R.layout.recycler_hosp_choose_state) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleChoosedBean item) {
                helper.setText(R.id.tv_value, item.getValue());
                // A chosen row gets green text and its tick; the divider is hidden on the first
                // row only.
                helper.setTextColor(R.id.tv_value, item.isChoosed() ?
                        BaseHospActivity.this.getResources().getColor(R.color.text_green)
                        : BaseHospActivity.this.getResources().getColor(R.color.gray_Typeface));
                helper.setGone(R.id.iv_choosed, item.isChoosed());
                helper.setVisible(R.id.view_divider, helper.getAdapterPosition() != 0);
            }
        };
        mRvState.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every other chosen bean is cleared and the tapped one is set. The
                // beans are the ones taken from filterGroups, so the choice is still there when
                // the dropdown opens again.
                ArrayList<SimpleChoosedBean> data = (ArrayList<SimpleChoosedBean>) stateAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    //之前是选中的所有按钮选中为false
                    if (data.get(i).isChoosed() && i != position) {
                        data.get(i).setChoosed(false);
                    }
                    //选中按钮设为true
                    else if (i == position) {
                        data.get(i).setChoosed(true);
                    }
                }
                // Must run while selectedStateIndex still names the open header, because the
                // toggleState call below sets it back to -1. onStateSelected receives the option's
                // position inside the group, not the header index.
                stateTexts[selectedStateIndex].setText(data.get(position).getValue());
                onStateSelected(position);
                toggleState(selectedStateIndex);
            }
        });
    }

    protected void onStateSelected(int stateIndex) {

    }

    protected abstract String[] getStateTitles();

    protected void toggleState(int currentIndex) {
        //之前选中的状态取消
        if (selectedStateIndex != -1) {
            // First restores the previously open header to its closed look: plain background,
            // indicator hidden, arrow down.
            stateTexts[selectedStateIndex].setBackgroundResource(R.drawable.bg_gray_corner_5);
            stateFilterViews[selectedStateIndex].setVisibility(View.INVISIBLE);
            stateIcons[selectedStateIndex].setImageResource(R.mipmap.ic_little_tria_down);
        }

        // Example: header 1 is open and header 2 is tapped. Header 1 is reset, the index becomes 2
        // and the panel shows group 2. Tapping 2 again resets it, sets -1 and hides the panel.
        // Passing -1 while nothing is open skips both visual blocks and leaves the panel hidden.
        if (selectedStateIndex == currentIndex) {
            selectedStateIndex = -1;
            mVState.setVisibility(View.GONE);
        } else {
            selectedStateIndex = currentIndex;
            mVState.setVisibility(View.VISIBLE);
            stateAdapter.setNewData(filterGroups.get(currentIndex));
            //该状态栏选中
            stateTexts[currentIndex].setBackgroundResource(R.drawable.bg_gray_corner_5_top);
            stateFilterViews[currentIndex].setVisibility(View.VISIBLE);
            stateIcons[currentIndex].setImageResource(R.mipmap.ic_little_tria_up);
        }
    }

    private void setupItemList() {
        // Load-more bumps pageNo and calls initListener again, while refresh resets pageNo to 1
        // before doing the same.
        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        itemAdapter = createItemAdapter();
        itemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initListener();
            }
        }, mRvItems);
        mRvItems.setAdapter(itemAdapter);
    }

    protected abstract BaseQuickAdapter createItemAdapter();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreFilterConfirmed(HashMap params) {
        moreFilterParams = params;
        onFilterChanged();
        refresh();
    }

    protected void onFilterChanged() {

    }

    protected void refresh() {
        // Restarts paging at page one and clears the patch controller's select-all state so that
        // it matches the reloaded list.
        pageNo = 1;
        initListener();
        pathHelper.resetChooseAll();
    }

    protected Map<String, String> getFilterParams() {
        // Returns the stored map itself, which stays empty until an event arrives.
        return moreFilterParams;
    }

    public void setupRefresh() {
        // The retry callback does nothing here.
        getStateLayout().setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    public StateLayout getStateLayout() {
        return mStateLayout;
    }


    @OnClick({R.id.ll_filter_state_f, R.id.ll_filter_state_s,
            R.id.ll_filter_state_t, R.id.ll_filter_state_four, R.id.v_state, R.id.iv_right_scan, R.id.iv_back,
            R.id.iv_more_filter})
    public void onBaseViewClicked(View view) {
        // All four header layouts go through toggleState with a fixed index.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_filter_state_f:
                toggleState(0);
                break;
            case R.id.ll_filter_state_s:
                toggleState(1);
                break;
            case R.id.ll_filter_state_t:
                toggleState(2);
                break;
            case R.id.ll_filter_state_four:
                toggleState(3);
                break;
            case R.id.v_state:
                toggleState(selectedStateIndex);
                break;
            case R.id.iv_right_scan:
                openScanner();
                break;
            case R.id.iv_more_filter:
                showMoreFilter();
                break;

        }
    }

    public void showMoreFilter() {
        // On first use the fragment is added over android.R.id.content; after that it is only
        // shown. Subclasses that offer iv_more_filter must override createFilterFragment.
        if (filterFragment == null) {
            filterFragment = createFilterFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, filterFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(filterFragment).commit();
        }
    }

    protected BaseFragment createFilterFragment() {
        return null;
    }

    public void openScanner() {
        // requestEachCombined emits one combined Permission. If granted, the scanner opens. If
        // denied but the app may still ask, a toast appears. If permanently denied, a dialog
        // points the user to settings.
        permissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    startActivityForResult(intent, scanRequestCode);

                } else if (permission.shouldShowRequestPermissionRationale) {
                    showToast("您拒绝了摄像机权限，无法扫码");
                } else {
                    CommonUtil.showPermissionDialog(activity, "打开摄像机权限，才可扫码哦。是否到设置中开启");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result_type 1 carries the scanned text in result_string and triggers the lookup; 2 means
        // the scan could not be decoded; any other value is ignored. A null intent or empty extras
        // end the branch quietly.
        switch (requestCode) {
            case scanRequestCode:
                //处理扫描结果
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        requestByCode(result);
                    } else if (bundle.getInt("result_type") == 2) {
                        Log.e("TAG", "解析失败");
                        showToast("扫码失败，请重试");
                    }
                }
                break;
        }
        // Request AddLabelActivity.REQUEST_CODE is handled only on RESULT_OK and expects a
        // RESULT_PARAM_TAGS extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AddLabelActivity.REQUEST_CODE:
                    String tags = data.getStringExtra("RESULT_PARAM_TAGS");
                    onTagsSelected(tags);
                    break;
            }
        }
    }

    protected void requestByCode(String code) {
        // The secret is computed from the map as it stands, before empty entries are removed, so
        // swapping these two steps would change what gets signed. The scanned text is sent as
        // peopleId, and a successful reply goes to onScanResult.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("peopleId", code);
        params.put("organId", AppUtils.getOrganId2());
        params.put("receptionistId", AppUtils.getStaffOrUserId());
        params.put("modelType", getModelType());
        params.put("secret", SignUtils.sign(params));
        DisplayUtils.removeEmptyEntries(params);

        session.scanQrCode(params)
                .compose(new SimpleTransformer<ScanResultBean>())
                .subscribe(new DefaultObserver<ScanResultBean>(activity) {
                    @Override
                    public void onNext(ScanResultBean resultBean) {
                        onScanResult(resultBean);
                    }
                });

    }

    protected void onTagsSelected(String tags) {

    }

    protected String getModelType() {
        // Default modelType sent with the scan lookup; subclasses may return a different value.
        return "2";
    }

    protected void onScanResult(ScanResultBean resultBean) {
    }

    public void hideMoreFilter() {
        // Hides the fragment without removing it, so it keeps its state and showMoreFilter can
        // show it again.
        getSupportFragmentManager().beginTransaction().hide(filterFragment).commit();
    }

    public void callPhone(String phone, int type, String peopleName, String peopleId) {
        // type is sent as a string together with a fixed "1". On either refusal path onCallRefused
        // runs first, then a toast or a settings dialog follows.
        permissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    CallUtils.callCustomer(activity, phone, String.valueOf(type), "1", peopleName, peopleId);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    onCallRefused();
                    showToast("您拒绝了打电话权限，无法拨打电话");
                } else {
                    onCallRefused();
                    CommonUtil.showPermissionDialog(activity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
                }
            }
        });

    }

    /**
     * The call permission was refused, so no call is placed: a screen that waits for the call's
     * end forgets the customer here.
     */
    protected void onCallRefused() {
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible more-filter panel, and only then leaves the screen.
        if (filterFragment != null && filterFragment.isVisible()) {
            hideMoreFilter();
        } else {
            super.onBackPressed();
        }
    }

    public boolean isMoreFilterShown() {
        // Stays true once the fragment has been created, even after it is hidden.
        return filterFragment != null;
    }

    /**
     * Filled in initStateViews with the S, T and Four icons only.
     */
    protected ImageView[] termIcons;
}
