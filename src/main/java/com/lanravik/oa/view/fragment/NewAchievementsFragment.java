/*
 * Shows a points screen with two lists: a four-column grid of the user's achievement integrals and
 * a list of shareable activities, both loaded from the session service with signed parameter maps.
 * Tapping a grid item opens its content screen. Tapping an activity's share view opens a share
 * panel, and the panel's callbacks post positive or negative score changes for that activity. The
 * fields oneTimeScore and activityId are shared state: the share click writes them and updateScore
 * reads them when a callback arrives. The activity list reloads on pull-to-refresh, after a
 * successful share, after a negative score save and on each ShareActivityChangedEvent.
 */
package com.lanravik.oa.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.event.ShareActivityChangedEvent;
import com.lanravik.oa.model.NewAchIntegralBean;
import com.lanravik.oa.model.newword.ActivityListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.achievements.IntegralContentActivity;
import com.lanravik.oa.view.activity.achievements.IntegralDetailedActivity;
import com.lanravik.oa.view.adapter.integral.ActivityShareAdapter;
import com.lanravik.oa.view.adapter.integral.NewAchIntegralAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewAchievementsFragment extends BaseFragment {


    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;
    @BindView(R.id.rv_integral)
    RecyclerView mRvIntegral;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.rv_share)
    RecyclerView mRvShare;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;

    /**
     * Score and id of the activity whose row was tapped last; written in the child-click handler
     * and read by updateScore when a share callback fires.
     */
    private int oneTimeScore;
    private int activityId;


    private ActivityShareAdapter activityAdapter;
    private NewAchIntegralAdapter achIntegralAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_achievements;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without this registration toUpdateShareEvent
        // never receives events.
        EventBus.getDefault().register(NewAchievementsFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

        // The spacer view is resized to the status bar height; the cast requires the spacer's
        // parent to be a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        mTvMyTitleName.setText("绩效");

        mTvSeeHistory.setVisibility(View.VISIBLE);
        mTvSeeHistory.setText("积分明细");


        // Nested scrolling is turned off on both lists, so neither list runs its own nested scroll
        // inside the page.
        mRvIntegral.setLayoutManager(new GridLayoutManager(activity, 4));
        achIntegralAdapter = new NewAchIntegralAdapter();
        mRvIntegral.setAdapter(achIntegralAdapter);
        achIntegralAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the last list passed
                // to setNewData.
                NewAchIntegralBean newAchIntegralBean = achIntegralAdapter.getData().get(position);
                IntegralContentActivity.start(activity, newAchIntegralBean);
            }
        });
        mRvIntegral.setNestedScrollingEnabled(false);

        mRvShare.setLayoutManager(new LinearLayoutManager(activity));
        activityAdapter = new ActivityShareAdapter();
        mRvShare.setAdapter(activityAdapter);
        mRvShare.setNestedScrollingEnabled(false);
        mRvShare.setFocusable(false);
        activityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityListBean shareActivity = activityAdapter.getData().get(position);
                // The cover field holds a JSON array string that is parsed into a list of strings;
                // only its first entry is used, as the share thumbnail.
                final List<String> cover = new Gson().fromJson(shareActivity.getCover(), new TypeToken<List<String>>() {
                }.getType());

                // Stored before the switch because the share callbacks carry no activity, and
                // updateScore needs to know which activity and score to post.
                oneTimeScore = shareActivity.getOneTimeScore();
                activityId = shareActivity.getId();

                // Only tv_share is handled; a tap on any other child view still overwrites
                // oneTimeScore and activityId but opens nothing.
                switch (view.getId()) {
                    case R.id.tv_share:

                        UMImage image = new UMImage(activity, cover.get(0));

                        // The link is SHARING_DETAIL_URL with the id appended; for example, id 42
                        // gives SHARING_DETAIL_URL + "42".
                        UMWeb web = new UMWeb(UrlConstants.SHARING_DETAIL_URL + shareActivity.getId());
                        web.setTitle(shareActivity.getActivityName());
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareActivity.getActivityBriefIntroduction());
                        // The panel lists only the two WEIXIN targets, and every outcome is
                        // reported through shareListener.
                        new ShareAction(activity)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .open();

                        break;
                }

            }
        });

        // Pull-to-refresh reloads only the activity list; the integral grid is loaded once, in
        // initData. Only onRefresh has an action.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadShareActivities();
            }

            @Override
            public void onRetry() {

            }
        });

        loadIntegralList();
        loadShareActivities();

    }


    /**
     * onStart credits oneTimeScore at once, and onError or onCancel sends the same amount negated.
     * A share that does not finish therefore nets zero: a score of 5 posts +5, then -5. onResult
     * shows a toast and reloads the list.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            updateScore(true);


        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("成功");
            loadShareActivities();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            updateScore(false);


        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            updateScore(false);

        }
    };


    /**
     * 获取活动列表
     */
    private void loadShareActivities() {
        // The secret is computed over the map before it is added, so every other parameter has to
        // be put in before sign is called.
        HashMap<String, String> params = SignUtils.createParams();

        params.put("secret", SignUtils.sign(params));

        // This call gives ListTransformer the adapter and state layout, unlike the integral load.
        // bindUntilEvent ends the stream when the fragment is destroyed.
        session
                .listActivityPhones(params)
                .compose(new ListTransformer<>(activityAdapter, mStateLayout))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(null, mStateLayout) {

                    @Override
                    public void onNext(Object o) {

                        // Unchecked cast of the emitted object; the element type is not verified
                        // here.
                        showList((ArrayList<ActivityListBean>) o);

                    }

                    public void showList(ArrayList<ActivityListBean> list) {
                        super.onNext(list);
                        // A null or empty list hides the whole share section and keeps the
                        // adapter's previous data; a non-empty list shows the section and replaces
                        // the data.
                        if (list == null || list.size() == 0) {
                            mLlShare.setVisibility(View.GONE);
                        } else {
                            mLlShare.setVisibility(View.VISIBLE);
                            activityAdapter.setNewData(list);
                        }
                    }
                });
    }


    private void loadIntegralList() {
        HashMap<String, String> params = SignUtils.createParams();

        params.put("userId", AppUtils.getStaffOrUserId());
        // userId is put in before signing, so sign receives a map that already holds it.
        params.put("secret", SignUtils.sign(params));

        session.queryStaffAchIntegral(params)
                .compose(new ListTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(null) {

                    @Override
                    public void onNext(Object o) {

                        showIntegrals((ArrayList<NewAchIntegralBean>) o);

                    }


                    public void showIntegrals(ArrayList<NewAchIntegralBean> list) {

                        super.onNext(list);
                        // Replaces every grid item with the list as received; there is no null or
                        // empty check on this path.
                        achIntegralAdapter.setNewData(list);
                    }


                });
    }

    @OnClick(R.id.tv_see_history)
    public void onViewClicked() {

        IntegralDetailedActivity.start(activity);

    }

    /**
     * Posts oneTimeScore for the current activityId, positive when add is true and negated
     * otherwise; for example, 5 is sent as "5" or "-5". Only a negative save reloads the activity
     * list here; after a positive save, the reload comes from onResult.
     */
    private void updateScore(boolean add) {
        HashMap<String, String> params = SignUtils.createParams();

        if (add) {
            params.put("score", String.valueOf(oneTimeScore));
        } else {
            params.put("score", String.valueOf(-oneTimeScore));
        }
        params.put("activityId", String.valueOf(activityId));
        params.put("secret", SignUtils.sign(params));
        session.saveActivityScore(params)
                .compose(new SaveTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(null) {
                    @Override
                    public void onNext(Object o) {

                        handleResponse((String) o);

                    }

                    public void handleResponse(String s) {
                        super.onNext(s);
                        if (!add) {
                            loadShareActivities();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateShareEvent(ShareActivityChangedEvent event) {


        // Runs on the main thread for each posted ShareActivityChangedEvent and reloads only the
        // activity list.
        loadShareActivities();

    }
}
