/*
 * Shows a paged list of nursing log entries for one staff member, either for one day or, when
 * showAll is set, across all dates. start passes the staff bean and a date as extras. initListener
 * builds and signs the request for the current page. The result then flows through PageTransformer
 * into the adapter that createAdapter supplies, and mStateLayout shows the load state.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanravik.oa.model.life.BaseLifeHomeListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.life.NursingImageAdapter;
import com.lanravik.oa.view.adapter.word.life.NursingLogAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

/**
 * 护理记录列表
 */
public class NursingListActivity extends BaseNursingListActivity {

    public static void start(Activity activity, BaseLifeHomeListBean staffBean, String date) {
        Intent intent = new Intent(activity, NursingListActivity.class);
        intent.putExtra("PARAM_STAFF", staffBean);
        intent.putExtra("PARAM_DATE", date);
        activity.startActivity(intent);
    }


    @Override
    protected void initListener() {
        // The date filter stays empty when showAll is set. Otherwise it is the date on screen,
        // falling back to the date field when that text is blank.
        String createDate = "";
        if (!showAll) {
            String shownDate = mTvDate.getText().toString();
            if (!TextUtils.isEmpty(shownDate)) {
                createDate = shownDate;
            } else {
                createDate = date;
            }
        }
        HashMap<String, String> map = SignUtils.createParams();
        map.put("createDate", createDate);
        map.put("organId", AppUtils.getOrganId2());
        map.put("id", staffBean.getStaffId());
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // The signature covers every entry put so far, including an empty createDate, because
        // removeEmptyEntries runs only after secret has been added.
        String secret = SignUtils.sign(map);
        map.put("secret", secret);
        DisplayUtils.removeEmptyEntries(map);
        // bindUntilEvent disposes the subscription on DESTROY, so a response that arrives after
        // the screen closes never reaches the adapter.
        session.listNursingLogDetails(map)
                .compose(new PageTransformer<>(adapter, pageNo, mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<>(activity, mStateLayout));
    }

    @Override
    protected NursingLogAdapter createAdapter() {
        return new NursingImageAdapter(activity);
    }
}
