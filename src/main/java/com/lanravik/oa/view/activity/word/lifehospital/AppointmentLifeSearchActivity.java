/*
 * Shows a paged, keyword-filtered list of customers and, when one is tapped, acts according to the
 * request type passed in the launching intent. Every load goes through initListener, which builds
 * a signed parameter map from the inherited pageNo, pageSize and the current keyword, then sends
 * it through the session into the adapter and state layout. pageNo is reset to 1 on resume,
 * pull-to-refresh, a search key press or an AppointmentLifeSearchChangedEvent, and is incremented
 * on load-more. A tap opens the add-appointment screen, returns the customer to the caller, or
 * opens the collect-silver screen while storing the customer's fields in static fields.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.AppointmentLifeSearchChangedEvent;
import com.lanravik.oa.model.life.LifeCustomerBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.life.LifeCustomerSearchAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 预约-》生活馆-》客户检索（选择客户）
 */
public class AppointmentLifeSearchActivity extends BaseActivity {

    /**
     * Request types read from EXTRA_PARAMS_TYPE. The item-click switch handles all four of them,
     * and a tap with any other value does nothing.
     */
    public static final int TYPE_ADD_APPOINTMENT = 0X65;
    public static final int TYPE_SELECT_RESULT = 0X66;//选取一个用户
    public static final int TYPE_COLLECT_SILVER = 0X67;
    public static final int TYPE_SELECT_RESULT_ALT = 0X68;

    /**
     * Key for the request type. If the extra is absent, initView falls back to
     * TYPE_ADD_APPOINTMENT.
     */
    public static final String EXTRA_PARAMS_TYPE = "PARAMS_TYPE";

    /**
     * Key under which the tapped LifeCustomerBean is returned for TYPE_SELECT_RESULT and
     * TYPE_SELECT_RESULT_ALT.
     */
    public static final String EXTRA_RESULT_CUST = "RESULT_CUST";
    /**
     * Static, so these values outlive this screen and are shared by every instance. They hold
     * their initial strings until a tap in TYPE_COLLECT_SILVER mode overwrites all three.
     */
    public static String selectedCustName = "custName";
    public static String selectedMobile = "mobile";
    public static String selectedLevelName = "levelName";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv)
    RecyclerView mRvAppointLifeSearch;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    private LifeCustomerSearchAdapter searchAdapter;
    @BindView(R.id.et_search)
    EditText mEdtSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * Sent as keyWord on every page. It changes only on the search key, so clearing the box with
     * iv_clear keeps filtering by the old keyword until the next search.
     */
    private String keyword = "";
    private int requestType;

    /**
     * Uses startActivityForResult so that, in the select modes, the caller receives RESULT_OK and
     * EXTRA_RESULT_CUST under its own requestCode.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AppointmentLifeSearchActivity.class);
        intent.putExtra(EXTRA_PARAMS_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_life_search_layout;
    }

    @Override
    public void initView() {
        super.initView();
        showViews(ivBack);
        tvTitleName.setText("选择顾客");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        // Sizes the spacer view to the status bar height so the title sits below it.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("新建");
        tvNext.setTextColor(getResources().getColor(R.color.appointmenBtn));

        initRecyclerView();

        // Read after the adapter is set up; this is safe because requestType is only consulted
        // when a row is tapped.
        requestType = getIntent().getIntExtra(EXTRA_PARAMS_TYPE, TYPE_ADD_APPOINTMENT);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Does not finish this screen. On return, onResume reloads page 1, so a newly
                // created record can appear.
                AddRecordActivity.start(this);
                break;
            case R.id.iv_clear:
                // Only empties the text; it neither resets keyword nor reloads the list.
                if(!TextUtils.isEmpty(mEdtSearch.getText())){
                    mEdtSearch.getText().clear();
                }
                break;
        }
    }


    private void initRecyclerView() {
        mRvAppointLifeSearch.setLayoutManager(new LinearLayoutManager(activity));
        searchAdapter = new LifeCustomerSearchAdapter();
        mRvAppointLifeSearch.setAdapter(searchAdapter);
        // Load-more advances pageNo and fetches with the same keyword, so the next page continues
        // the current search.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initListener();
            }
        }, mRvAppointLifeSearch);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LifeCustomerBean bean = (LifeCustomerBean) adapter.getData().get(position);
                switch (requestType) {
                    case TYPE_ADD_APPOINTMENT://预约
                        //带着数据到增约的界面
                        Intent intent = new Intent(activity, AddAppointmentLifeActivity.class);
                        intent.putExtra("CUSTNAME", bean.getCustName());
                        intent.putExtra("MOBILE", bean.getMobile());
                        intent.putExtra("LEVELNAME", bean.getLevelName());
                        intent.putExtra("mCustId", bean.getId() + "");
                        activity.startActivity(intent);
                        finish();
                        break;
                    case TYPE_SELECT_RESULT:
                    case TYPE_SELECT_RESULT_ALT:
                        // Returns the whole bean to the caller and closes the screen.
                        Intent intent2 = new Intent();
                        intent2.putExtra(EXTRA_RESULT_CUST, bean);
                        setResult(RESULT_OK, intent2);
                        finish();
                        break;
                    case TYPE_COLLECT_SILVER:
                        // Unlike the other branches, this screen stays open. The static fields are
                        // written after the next screen is started.
                        LifeCollectingSilverActivity.start(activity, bean, bean.getId() + "");
                        selectedCustName = bean.getCustName();
                        selectedMobile = bean.getMobile();
                        selectedLevelName = bean.getLevelName();

                        break;
                }
            }

        });
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page with the current keyword.
                pageNo = 1;
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes back to the front, using the current
        // keyword.
        pageNo = 1;
        initListener();
    }

    @Override
    protected void initListener() {
        // pageNum counts from 1, matching every reset of pageNo in this class.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("organId", AppUtils.getOrganId2());
        map.put("simple", "1");
        map.put("orderByName", "1");
        map.put("keyWord", keyword);
        // Added after every other parameter, so SignUtils.sign sees the full map.
        map.put("secret", SignUtils.sign(map));
        // pageNo is passed by value, so the transformer works with the page number current at call
        // time even if pageNo changes before the response arrives.
        session.listCustomerPage(map)
                .compose(new PageTransformer<LifeCustomerBean>(searchAdapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver<PagesBean<LifeCustomerBean>>(activity, mStateLayout));
    }

    /**
     * Any AppointmentLifeSearchChangedEvent on the main thread reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppointmentLifeSearchEvent(AppointmentLifeSearchChangedEvent event) {
        pageNo = 1;
        initListener();
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for the search action, which consumes it; any other IME action is left
        // to default handling.
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageNo = 1;
            // An empty box sends an empty keyword. Otherwise the text is sent as typed and
            // untrimmed, so " ab" searches with the leading space.
            if (TextUtils.isEmpty(mEdtSearch.getText())) {
                keyword = "";
                initListener();
            } else {
                keyword = mEdtSearch.getText().toString();
                initListener();
            }
            result = true;
        }
        return result;
    }
}
