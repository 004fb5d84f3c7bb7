/*
 * Shows a customer's orders page by page. start packs the customer, consult, service record and
 * source type ids into the intent, and initView reads them back. initData builds the adapter: its
 * load-more callback advances pageNo, while pull-to-refresh and a BillChangedEvent reset it to 1.
 * Both paths then call initListener, which signs the request for that page and feeds the result
 * through PageTransformer into the adapter and state layout. The mix and advance-receive buttons
 * open other screens with the same ids.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.BillChangedEvent;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.NewFormBillAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class BillActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_bills)
    RecyclerView mRvBills;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Only customerId goes into page requests; consultId, serviceRecordId and sourceType are just
     * passed on to the screens opened from onViewClicked.
     */
    private String customerId;
    private NewFormBillAdapter adapter;
    private String consultId;
    private String sourceType;
    private String serviceRecordId;
    public static final String CUSTOMER_ID_KEY = "PARAM_CUSTOMER_ID";
    public static final String CONSULT_ID_KEY = "PARAM_CONSULT_ID";
    public static final String SERVICE_RECORD_ID_KEY = "PARAM_SERVICE_RECORD_ID";
    /**
     * Being private, only start can write this extra, so callers must use start to pass a source
     * type.
     */
    private static final String SOURCE_TYPE_KEY = "PARAM_SOURCETYPE";

    /**
     * Any id may be null; getStringExtra then returns null and that value is used as is.
     */
    public static void start(Activity context, String customerId, String consultId, String serviceRecordId,String sourceType) {
        Intent starter = new Intent(context, BillActivity.class);
        starter.putExtra(CUSTOMER_ID_KEY, customerId);
        starter.putExtra(CONSULT_ID_KEY, consultId);
        starter.putExtra(SERVICE_RECORD_ID_KEY, serviceRecordId);
        starter.putExtra(SOURCE_TYPE_KEY, sourceType);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("订单列表");

        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParam.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParam);

        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        customerId = getIntent().getStringExtra(CUSTOMER_ID_KEY);
        consultId = getIntent().getStringExtra(CONSULT_ID_KEY);
        serviceRecordId = getIntent().getStringExtra(SERVICE_RECORD_ID_KEY);
        sourceType = getIntent().getStringExtra(SOURCE_TYPE_KEY);
        // Registered so a BillChangedEvent reloads the list from page one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mRvBills.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NewFormBillAdapter(activity,false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request, so after page 1 has loaded the callback
                // asks for pageNum "2".
                pageNo++;
                initListener();
            }
        });
        mRvBills.setAdapter(adapter);
        // Pull-to-refresh goes through the same refresh path as a bill change.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onRefresh() {
                refresh();
            }

        });

    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so refresh can touch views even when the event
     * is posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateBill(BillChangedEvent event) {
        refresh();
    }

    private void refresh() {
        // pageNo is the one counter shared with load-more. Resetting it makes the next request ask
        // for page 1, e.g. after pages 1 to 3 a refresh sends pageNum "1".
        pageNo = 1;
        initListener();
    }

    @Override
    protected void initListener() {
        HashMap<String, String> prarms = SignUtils.createParams();
        prarms.put("customerId", customerId);
        prarms.put("organId", AppUtils.getOrganId2());
        prarms.put("pageNum", String.valueOf(pageNo));
        prarms.put("pageSize", String.valueOf(pageSize));

        // sign sees the map as it stands, so secret is added after every other field.
        prarms.put("secret", SignUtils.sign(prarms));
        // PageTransformer receives the pageNo in force at this call, together with the adapter and
        // state layout it updates.
        session.listOrderFormPage(prarms)
                .compose(new PageTransformer<>(adapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick({R.id.iv_back, R.id.tv_mix, R.id.tv_advance_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mix:
                // Both buttons forward the same ids this screen received; the mix screen also gets
                // 101.
                CreateProductActivityNew.start(activity, 101, customerId, consultId, serviceRecordId);
                break;
            case R.id.tv_advance_receive:
                AdvanceReceiveActivity.start(activity, customerId, consultId, serviceRecordId, sourceType);
                break;
            default:
                break;
        }
    }
}
