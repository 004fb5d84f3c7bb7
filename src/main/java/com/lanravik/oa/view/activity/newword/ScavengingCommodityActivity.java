/*
 * Shows one customer's pickup goods as a paged list that grows as the user scrolls. The customer
 * id comes in through the launch Intent. Each page is fetched by initListener and applied in
 * handleBean: page 1 replaces the list and later pages are appended. Load-more requests and change
 * events only adjust pageNum and then call the same request again. Results reach the adapter on
 * the main thread.
 */
package com.lanravik.oa.view.activity.newword;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.CustomerPickupGoodsChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.model.word.PickupGoodsBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.PickupGoodsAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists one customer's pickup goods 15 rows per page, and reloads from the first page when a
 * CustomerPickupGoodsChangedEvent arrives.
 */
public class ScavengingCommodityActivity extends BaseActivity {

    /**
     * Intent extra key written by launch and read back in initData; both sides must use this same
     * constant.
     */
    private static final String EXTRA_CUSTOMER_ID = "CUSTOMER_ID";
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.rv_scavenging_commodity)
    RecyclerView mRvScavengingCommodity;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    private String customerId;
    /**
     * pageSize3 is the row count sent with every request. pageNum is a 1-based page counter, and
     * the value 1 tells handleBean to replace the list instead of appending to it.
     */
    private int pageSize3 = 15,pageNum=1;
    private PickupGoodsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scavenging_commodity;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("顾客详情");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so updateData receives events
        // only during this span of the lifecycle.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        mRvScavengingCommodity.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before any response arrives, because handleBean writes into it.
        adapter = new PickupGoodsAdapter(activity);

        mRvScavengingCommodity.setAdapter(adapter);
        // Scrolling to the end bumps pageNum before re-requesting; since it is then above 1, the
        // response is appended rather than replacing rows.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initListener();
            }
        }, mRvScavengingCommodity);
    }

    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("loginId", AppUtils.getStaffOrUserId());
        params.put("customerId", String.valueOf(customerId));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize3));
        // The signature is computed over the map as it stands, so it must be added after every
        // other parameter; a key put later would not be covered by it.
        params.put("secret", SignUtils.sign(params));

        // The request runs on the io scheduler and is observed on the main thread because
        // handleBean updates the RecyclerView adapter.
        session.queryPickUpList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                handleBean((BaseBean)o);
            }

            @Override
            public void onError(Throwable e) {
                showToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
            public void handleBean(BaseBean<PagesBean<PickupGoodsBean>> bean){
                // A code of 1 means success; any other code shows the server's message and leaves
                // the list unchanged.
                if(bean.getCode()==1){
                    PagesBean<PickupGoodsBean> data = bean.getData();
                    if(pageNum == 1){
                        adapter.setNewData(data.getData());
                    }else{
                        adapter.addData(data.getData());
                    }
                    // Compares rows held with the server total. For example, with a total of 40,
                    // pages 1 and 2 give 30 rows, so loadMoreComplete keeps loading enabled. Page
                    // 3 brings the count to 40, and loadMoreEnd stops further load-more callbacks.
                    if(adapter.getData().size() < data.getTotal()){
                        adapter.loadMoreComplete();
                    }else{
                        adapter.loadMoreEnd();
                    }
                }else{
                    showToast(bean.getMsg());
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Entry point for other screens; it passes the customer id through the extra key that initData
     * reads.
     */
    public static void launch(Activity activity, String customerId) {
        Intent intent = new Intent(activity, ScavengingCommodityActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(CustomerPickupGoodsChangedEvent event) {
        // Resetting to page 1 makes the next response replace the whole list and re-evaluate the
        // end-of-data state from scratch.
        pageNum = 1;
        initListener();
    }
}
