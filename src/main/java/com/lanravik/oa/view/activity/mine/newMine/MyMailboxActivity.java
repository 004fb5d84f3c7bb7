/*
 * Shows mailbox entries for the organisation id from AppUtils.getOrganId2() in a paged
 * RecyclerView. initData wires the adapter's load-more and item-click callbacks and the state
 * layout's refresh callback. The load-more and refresh callbacks end in initListener, which signs
 * a page request and feeds the reply through ListPageTransformer into the adapter and state
 * layout. The inherited pageNo field decides which page initListener requests, so each caller sets
 * it first: load-more increments it, and refresh and the close event set it to 1.
 */
package com.lanravik.oa.view.activity.mine.newMine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.MailboxDetailsClosedEvent;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.assets.mailbox.MailboxAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged mailbox list. Tapping an entry opens MailboxDetailsActivity with that entry's id.
 * Pull-to-refresh and a MailboxDetailsClosedEvent both reload from page 1.
 */
public class MyMailboxActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRvMyMailbox;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    /**
     * Created in initData. The click and load-more listeners and initListener all read it, so it
     * must exist before the first request.
     */
    private MailboxAdapter adapter;
    /**
     * Id of the most recently tapped entry, also the value handed to MailboxDetailsActivity.start.
     */
    private int selectedId;


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyMailboxActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering makes mailboxRefreshEvent receive posted events. The unregister in onDestroy
        // pairs with it, so a destroyed activity stops receiving them.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        //状态栏、沉浸式状态
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the placeholder to the status bar height so the title bar sits below it. The cast
        // needs v_title_bar's parent to be a LinearLayout; otherwise it throws ClassCastException.
        mLayoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(mLayoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);

        mTvTitleName.setText("信箱");
    }

    @Override
    public void initData() {
        mRvMyMailbox.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MailboxAdapter();
        mRvMyMailbox.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting. For example, after page 1 is shown,
                // the next request carries pageNum "2".
                pageNo = ++pageNo;
                initListener();
            }
        }, mRvMyMailbox);

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                // position indexes the adapter's current data list, so the id comes from the row
                // that was tapped.
                selectedId = MyMailboxActivity.this.adapter.getData().get(position).getId();
                MailboxDetailsActivity.start(activity,selectedId);
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes this request ask for the first page, and
                // ListPageTransformer is given 1.
                pageNo = 1;
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("organId", AppUtils.getOrganId2());
        // sign() receives the map with pageNum, pageSize and organId already in it, and "secret"
        // is added only after that.
        params.put("secret", SignUtils.sign(params));
        // pageNo is read when this chain is built, so the transformer is told the same page number
        // the request asked for.
        session.listHotLine(params)
                .compose(new ListPageTransformer<>(adapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    /**
     * The binding class calls this no-argument form, so its signature has to stay without a View
     * parameter.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void mailboxRefreshEvent(MailboxDetailsClosedEvent event) {
        // Any MailboxDetailsClosedEvent reloads this list from page 1, the same as pull-to-refresh.
        pageNo = 1;
        initListener();
    }
}
