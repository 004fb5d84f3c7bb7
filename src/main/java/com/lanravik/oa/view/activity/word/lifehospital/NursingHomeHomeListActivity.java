/*
 * Lists nursing logs for the date shown in tvNowTime, one page at a time, by filling in the base
 * list screen's hooks. initListener builds a signed query from that date, the organ id and the
 * base class's paging fields. It passes the result through PageTransformer into the shared adapter
 * and state layout, and the request is dropped when the screen is destroyed. The next action opens
 * the create screen, and a row opens its nursing list for the current time. A
 * NursingLogCreatedEvent resets to page one and reloads.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.event.NursingLogCreatedEvent;
import com.lanravik.oa.model.life.BaseLifeHomeListBean;
import com.lanravik.oa.model.life.NursingLogListBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NursingHomeHomeListActivity extends BaseLifeHomeListActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NursingHomeHomeListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate, so onCreateNursingEvent receives events posted while
        // this screen exists.
        EventBus.getDefault().register(this);    //在onCreate里面注册
    }

    @Override
    protected String getPageTitle() {
        return "护理日志";
    }

    @Override
    protected void onNextClick() {
        CreateNursingActivity.start(activity);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        BaseLifeHomeListBean bean = (BaseLifeHomeListBean) adapter1.getData().get(position);
        NursingListActivity.start(activity, bean, getNowTime());
    }

    @Override
    protected void initListener() {
        HashMap<String, String> map = SignUtils.createParams();
        // The date is read from the displayed text, so the query follows whatever date the screen
        // currently shows.
        map.put("createDate", tvNowTime.getText().toString());
        map.put("organId", AppUtils.getOrganId2());
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is signed before empty entries are removed, so the signature is computed with
        // any empty values still in the map.
        map.put("secret", SignUtils.sign(map));
        DisplayUtils.removeEmptyEntries(map);
        // PageTransformer receives the adapter, pageNo and the state layout; bindUntilEvent ends
        // the request when the activity is destroyed.
        session.listNursingLogPage(map).compose(new PageTransformer<>(adapter, pageNo, mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<PagesBean<NursingLogListBean>>(activity, mStateLayout) {
            @Override
            public void onNext(PagesBean<NursingLogListBean> data) {
            }
        });

    }

    /**
     * 创建护理日志之后更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateNursingEvent(NursingLogCreatedEvent event) {
        // Resetting pageNo before reloading restarts the list from the top: even after three pages
        // have loaded, the next request asks for pageNum 1.
        pageNo = 1;
        initListener();
    }
}
