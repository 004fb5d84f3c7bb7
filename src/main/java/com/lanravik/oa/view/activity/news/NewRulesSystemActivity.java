/*
 * Keeps itself registered on EventBus from onCreate to onDestroy so that refreshList can reload
 * the list. initData sets up the adapter, load-more and pull-to-refresh, each setting pageNo
 * before initListener signs and sends the request through ListPageTransformer. Tapping
 * ll_see_full_text stores the item's readTokinaga value and id in SPUtils, then opens
 * RulesSystemActivity with the message URL and the whole bean. The screen is launched for a
 * result, and both back paths post NewsListClosedEvent before finishing.
 */
package com.lanravik.oa.view.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.event.RuleSignedEvent;
import com.lanravik.oa.event.NewsListClosedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.news.NewRulesAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists rules (infoType 3). The list is refetched from page 1 whenever a RuleSignedEvent arrives.
 */
public class NewRulesSystemActivity extends BaseActivity {
    /**
     * 规章制度
     */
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
    @BindView(R.id.rv)
    RecyclerView mRvRulesSystem;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private NewRulesAdapter adapter;
    private List<NewsListBean> newsList;
    private int currentNewsId;
    /**
     * Copied from the clicked item's readTokinaga and also written to shared preferences under
     * that key.
     */
    private int readSeconds;
    private BaseBean<List<NewsListBean>> response;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NewRulesSystemActivity.class);
        // Started for a result with request code 1, so the caller's onActivityResult sees code 1
        // when this screen finishes.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration requires a @Subscribe method, here refreshList; from this point
        // on, RuleSignedEvent posts reach the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        // The cast needs the spacer's parent to be a LinearLayout; the spacer takes the status bar
        // height so the title bar starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("规章制度");
    }

    @Override
    public void initData() {
        mRvRulesSystem.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NewRulesAdapter();
        mRvRulesSystem.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the parameter shadows it.
                NewsListBean bean = NewRulesSystemActivity.this.adapter.getData().get(position);
                currentNewsId = bean.getId();
                readSeconds = bean.getReadTokinaga();
                // Both values go into the default SPUtils store on every child click, before the
                // view id is checked, so the stored pair always belongs to the most recently
                // clicked item.
                SPUtils.getInstance().put("readTokinaga", readSeconds);
                SPUtils.getInstance().put("handSignId", currentNewsId);
                switch (view.getId()) {
                    case R.id.ll_see_full_text:
                        // Unlike the notice screen, the bean itself is passed along. The first
                        // format argument is the id with "&userId=" and the user id appended, for
                        // example "42&userId=u7".
                        RulesSystemActivity.startForNews(activity, String.format(UrlConstants.MESSAGE_URL,
                                currentNewsId + "&userId=" + AppUtils.getStaffOrUserId(), AppUtils.getToken2()), bean);
                        break;
                }
            }
        });
        // Registered without the RecyclerView argument, unlike the other two screens. pageNo is
        // incremented before the fetch, so page 1 is followed by 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initListener();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to page 1, the same reset that refreshList performs.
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
        // secret is computed last over a map holding every other entry, so new parameters must go
        // above the sign call. infoType 3 is the value that marks this request.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("infoType", String.valueOf(3));
        map.put("oragnId", AppUtils.getOrganId2());
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", SignUtils.sign(map));
        // The transformer gets the adapter, the page number at call time and the state layout;
        // DefaultObserver shares the state layout.
        session.listNews(map)
                .compose(new ListPageTransformer<>(adapter, pageNo, mStateLayout)).subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // NewsListClosedEvent is posted on both exit paths before finishing.
        EventBus.getDefault().post(new NewsListClosedEvent());
        finish();
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly. Any RuleSignedEvent post
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RuleSignedEvent event) {
        pageNo = 1;
        initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new NewsListClosedEvent());
            finish();
        }
        // super.onKeyDown still runs after the back-key path has called finish, and it alone
        // handles every other key.
        return super.onKeyDown(keyCode, event);
    }

}
