/*
 * Follow-up visit list screen built on the shared life home list base class. It loads one page of
 * return-visit records for the organization and for the date shown in tvNowTime. The next button
 * opens a new-visit screen, and tapping a row opens a detail screen. The activity listens on the
 * EventBus from onCreate to onDestroy, and a change event sends it back to the first page and
 * reloads.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.event.LifeReturnVisitChangedEvent;
import com.lanravik.oa.model.life.BaseLifeHomeListBean;
import com.lanravik.oa.model.life.LifeReturnListBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回访首页列表
 */
public class LifeHomeReturnVisitActivity extends BaseLifeHomeListActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so events reach it only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getPageTitle() {
        return "回访";
    }

    @Override
    protected void onNextClick() {
        NewlyBuildReturnVisitActivity.start(activity);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are cast to BaseLifeHomeListBean; the tapped item and the current
        // time go to the detail screen.
        BaseLifeHomeListBean bean = (BaseLifeHomeListBean) adapter.getData().get(position);
        ReturnLifeActivity.start(activity,bean,getNowTime());
    }

    @Override
    protected void initListener() {
        HashMap<String,String> hashMap = SignUtils.createParams();
        // The date filter is whatever text tvNowTime currently shows.
        hashMap.put("createDate",tvNowTime.getText().toString());
        hashMap.put("organId", AppUtils.getOrganId2());
        hashMap.put("pageNum",String.valueOf(pageNo));
        hashMap.put("pageSize",String.valueOf(pageSize));
        // Signed last, over every parameter added above.
        hashMap.put("secret",SignUtils.sign(hashMap));

        session.listReturnRecordPage(hashMap)
                .compose(new PageTransformer<>(adapter,pageNo,mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))

                .subscribe(new DefaultObserver<PagesBean<LifeReturnListBean>>(activity,mStateLayout){});
    }

    public static void  start(Activity activity){
        activity.startActivity(new Intent(activity,LifeHomeReturnVisitActivity.class));
    }

    /**
     * A LifeReturnVisitChangedEvent, handled on the main thread, resets to the first page and then reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVisitEvent(LifeReturnVisitChangedEvent event) {
        // initListener reads pageNo for pageNum, so pageNo must be reset before the call.
        pageNo = 1;
        initListener();
    }

}
