/*
 * Shows a paged list of notices (infoType 1) whose full-text child opens a detail page. initData
 * sets up the adapter, load-more and pull-to-refresh, and each of these sets the inherited pageNo
 * before initListener signs and sends the list request through ListPageTransformer. A tap on
 * ll_see_full_text builds a message URL from the item id, the user id and a token, and passes it
 * to PublicNewsDetailsActivity with the tag "news". The back icon and the back key both post
 * NewsListClosedEvent and finish.
 */
package com.lanravik.oa.view.activity.news;

import android.app.Activity;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.event.NewsListClosedEvent;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.news.NewNoticeAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class NewNoticeActivity extends BaseActivity {
    /**
     * 通知公告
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
    RecyclerView mRvNewNotice;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private NewNoticeAdapter adapter;
    /**
     * Overwritten on every child click, whichever child was tapped, and used straight away to
     * build the detail URL.
     */
    private int currentNewsId;


    /**
     * Plain launch with no extras and no result request.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NewNoticeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }


    @Override
    public void initView() {
        // The cast requires the spacer's parent to be a LinearLayout. The height becomes the
        // status bar height so the title bar sits just below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("通知公告");
    }

    @Override
    public void initData() {
        mRvNewNotice.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NewNoticeAdapter();
        mRvNewNotice.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment comes before the fetch, so after page 1 the first load-more sends
                // pageNum 2.
                pageNo++;
                initListener();
            }
        }, mRvNewNotice);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is named explicitly because the parameter called adapter shadows
                // it.
                currentNewsId = NewNoticeActivity.this.adapter.getData().get(position).getId();
                switch (view.getId()) {
                    case R.id.ll_see_full_text:
                        // MESSAGE_URL gets two arguments: first the item id with the user id
                        // appended as a query pair, then the token. With id 42 and user u7, the
                        // first argument is "42&userId=u7".
                        PublicNewsDetailsActivity.start(activity, String.format(UrlConstants.MESSAGE_URL,
                                currentNewsId + "&userId=" + AppUtils.getStaffOrUserId(), AppUtils.getToken2()), "news");
                        break;
                }
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1, so later load-more calls continue from page 2.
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
        // All parameters are in the map before sign is called, and secret is added last, so sign's
        // input covers every other entry. infoType 1 is what sets this request apart from the
        // other two screens' requests.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("infoType", String.valueOf(1));
        map.put("oragnId", AppUtils.getOrganId2());
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", SignUtils.sign(map));
        // The transformer receives the adapter, the page number at call time and the state layout;
        // DefaultObserver gets the same state layout.
        session.listNews(map)
                .compose(new ListPageTransformer<>(adapter, pageNo, mStateLayout)).subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // NewsListClosedEvent is posted on both the back icon and the back key path.
        EventBus.getDefault().post(new NewsListClosedEvent());
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new NewsListClosedEvent());
            finish();
        }
        // After the back-key path has finished the activity, super.onKeyDown still runs; for any
        // other key it is the only handling.
        return super.onKeyDown(keyCode, event);
    }

}
