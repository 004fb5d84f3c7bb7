/*
 * Shows a paged list of warm-tip entries (infoType 2) and lets the user delete one by
 * long-pressing it. initData sets up the adapter, load-more and pull-to-refresh. Each of these
 * changes the inherited pageNo and calls initListener, which signs and sends the list request and
 * hands the result to ListPageTransformer with the adapter and state layout. A long press records
 * deleteId and opens a popup. The popup's delete row calls deleteNews, which removes the pressed
 * row once the server call succeeds. Both the back icon and the back key post NewsListClosedEvent
 * before finishing.
 */
package com.lanravik.oa.view.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.news.SystemNoticeAdapter;
import com.lanravik.oa.widget.popup.CustomPopupWindow;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 温馨提示
 */

public class CozyPromptActivity extends BaseActivity {

    /**
     * 温馨提示 公告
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
    RecyclerView mRvCozyPrompt;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private SystemNoticeAdapter adapter;
    private List<NewsListBean> newsList;
    /**
     * Set on every child long press, before the view id is checked, and read later by deleteNews,
     * so the delete request carries the id of the most recently long-pressed item.
     */
    private int deleteId;
    private CustomPopupWindow deletePopup;
    /**
     * Anchor for the delete popup; it must be set by the long-press handler before showDeletePopup
     * runs.
     */
    private LinearLayout clickedItemView;
    private BaseBean<List<NewsListBean>> newsResponse;


    /**
     * Plain launch with no extras and no result request.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CozyPromptActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        // The cast needs the spacer's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. The spacer's height is set to the status bar height so the white
        // title bar starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("温馨提示");
    }

    @Override
    public void initData() {
        mRvCozyPrompt.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SystemNoticeAdapter();
        mRvCozyPrompt.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The inherited page counter goes up before the fetch, so after page 1 the next
                // load-more sends pageNum 2, then 3.
                pageNo++;
                initListener();
            }
        }, mRvCozyPrompt);


        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // findViewById on the pressed child returns that child itself when its own id is
                // ll_news_content, so the popup is anchored to the pressed row.
                clickedItemView = view.findViewById(R.id.ll_news_content);
                // The outer adapter field is named explicitly because the parameter called adapter
                // shadows it.
                deleteId = CozyPromptActivity.this.adapter.getData().get(position).getDeleteId();
                switch (view.getId()) {
                    case R.id.ll_news_content:
                        showDeletePopup(position);
                        break;
                }
                return false;
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so the next load-more asks for page 2.
                pageNo = 1;
                initListener();
            }

            @Override
            public void onRetry() {
            }
        });


    }

    /**
     * A new popup is built on each long press, replacing the previous reference, and it is shown
     * against clickedItemView.
     */
    private void showDeletePopup(int position) {
        deletePopup = new CustomPopupWindow.Builder(activity)
                .setContentLayoutId(R.layout.pop_delete_news_item)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.time_dialog)
                .setOnInflatedListener(new CustomPopupWindow.OnContentInflatedListener() {
                    @Override
                    public void onContentInflated(View view, int layoutResId) {

                        ((LinearLayout) view.findViewById(R.id.ll_delete)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delete request is sent and the popup closed at once without
                                // waiting for the server; the row is removed only when the
                                // response arrives.
                                deleteNews(position);
                                deletePopup.dismiss();
                            }
                        });


                    }

                })
                .setDimAmount(1.0f)
                .setFocusable(true)
                .build();

        // Shown as a drop-down of the pressed row with a vertical offset of -500, which lifts it
        // up over the row.
        deletePopup.showAsDropDown(clickedItemView, 0, -500);
    }

    private void deleteNews(int position){
           // Every field except secret is in the map before sign is called, so sign sees the whole
           // parameter set. Any parameter added after the secret line is not part of the signature
           // input.
           HashMap<String, String> map = SignUtils.createParams();
           map.put("deleteId", String.valueOf(deleteId));
           map.put("infoType", String.valueOf(2));
           map.put("isRead", "Y");
           map.put("secret", SignUtils.sign(map));

           session.deleteReadRecord(map)
                   .compose(new SaveTransformer())
                   .subscribe(new ListObserver(activity,true,"删除成功",false) {
                       @Override
                       public void onNext(Object o) {
                           // The emitted value must be a String, or the cast throws
                           // ClassCastException.
                           handleResult((String) o);
                       }
                       public void handleResult(String result) {
                           // super.onNext runs first so ListObserver's own success handling
                           // happens before the row is removed.
                           super.onNext(result);
                           // Removes the row at the position captured when the popup was opened,
                           // then redraws the whole list.
                           adapter.remove(position);
                           adapter.notifyDataSetChanged();
                       }
                   });
    }

    @Override
    protected void initListener(){
        // Builds the request from the current pageNo. infoType 2 is the same value that deleteNews
        // sends.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("infoType", String.valueOf(2));
        map.put("oragnId", AppUtils.getOrganId2());
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", SignUtils.sign(map));
        // The transformer receives pageNo as it is at this moment, together with the adapter and
        // state layout; DefaultObserver gets the same state layout.
        session.listNews(map)
                .compose(new ListPageTransformer<>(adapter, pageNo, mStateLayout)).subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // NewsListClosedEvent is posted on both exit paths, the back icon and the back key, before finishing.
        EventBus.getDefault().post(new NewsListClosedEvent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new NewsListClosedEvent());
            finish();
        }
        // super.onKeyDown still runs after the back-key path has called finish, and for every
        // other key it is the only handling.
        return super.onKeyDown(keyCode, event);
    }


}
