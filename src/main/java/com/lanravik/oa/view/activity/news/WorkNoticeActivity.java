/*
 * Shows a paged list of work notices for the current staff member and opens a matching screen when
 * an item is tapped. initView sizes and titles the title bar. initData attaches the adapter
 * together with its load-more, item-click and refresh listeners. initListener builds a signed
 * request for the page in pageNo and passes the response through ListPageTransformer into the
 * adapter and state layout. Load-more and refresh both change pageNo before calling initListener,
 * so that field decides which page is fetched. Leaving by the back icon or the back key posts a
 * NewsListClosedEvent and then finishes.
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
import com.lanravik.oa.event.NewsListClosedEvent;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.PublicApprovalActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.AttendanceClockActivityNew;
import com.lanravik.oa.view.activity.word.newIntelligence.GoOutSignInActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.NewShiftActivity;
import com.lanravik.oa.view.adapter.news.ContentNoticeAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

public class WorkNoticeActivity extends BaseActivity {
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
    RecyclerView mRvWorkNotice;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    /**
     * Created in initData; initListener hands it to the transformer, so it must exist before any
     * request runs.
     */
    private ContentNoticeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        // The spacer takes the status-bar height; the cast requires the view's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("工作通知");
    }

    @Override
    public void initData() {
        mRvWorkNotice.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ContentNoticeAdapter();
        mRvWorkNotice.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page, for example from 1 to 2, and then requests it; the
                // transformer receives the updated pageNo.
                pageNo++;
                initListener();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int index) {
                // The tapped position indexes the adapter's current list.
                NewsListBean bean = adapter.getData().get(index);
                // infoType picks the screen to open. Types 5, 6 and 15 open the approval screen
                // with their own title; 5 and 6 pass "N" and 15 passes "Y". Types 19, 21 and 22
                // share one screen, and unlisted types do nothing.
                switch (bean.getInfoType()) {
                    case 5://待审批
                        PublicApprovalActivity.start(activity, bean.getBusinessId(), "待审批", "N");
                        break;
                    case 6://我审批
                        PublicApprovalActivity.start(activity, bean.getBusinessId(), "我审批", "N");
                        break;
                    case 15://抄送给我
                        PublicApprovalActivity.start(activity, bean.getBusinessId(), "抄送给我", "Y");
                        break;
                    case 13:
                        NewShiftActivity.start(activity);
                        break;
                    case 14:
                        AttendanceClockActivityNew.launch(activity);
                        break;
                    case 20:
                        GoOutSignInActivity.start(activity);
                        break;
                    case 19:
                    case 21:
                    case 22:
                        OpenBillConfirmRemindActivity.start(activity,bean.getBusinessId());
                        break;
                }
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page before fetching again.
                pageNo = 1;
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, WorkNoticeActivity.class));
    }

    @Override
    protected void initListener() {
        // The map starts from SignUtils.createParams. The secret is computed from the entries
        // present when sign runs, so it is added last.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", AppUtils.getStaffOrUserId());
        // The request always sends infoType 5, yet the listed items can carry other infoType
        // values, which the click handler tells apart.
        map.put("infoType", String.valueOf(5));
        map.put("oragnId", AppUtils.getOrganId2());
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", SignUtils.sign(map));
        // pageNo is read when this call runs, so the transformer gets the page just set by
        // load-more or refresh.
        session.listNews(map)
                .compose(new ListPageTransformer<>(adapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back button and the back key both make this call with a new NewsListClosedEvent before
        // finish(). Keep the two paths alike.
        org.greenrobot.eventbus.EventBus.getDefault().post(new NewsListClosedEvent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键：发送事件并关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same event and finish as the back icon; other keys go straight to the default
            // handling.
            org.greenrobot.eventbus.EventBus.getDefault().post(new NewsListClosedEvent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
