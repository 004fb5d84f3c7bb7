/*
 * Shows a paged list of return-visit records for one staff member, reusing the list screen of
 * BaseNursingListActivity and supplying only the request and the adapter. start passes the staff
 * bean and a date. initListener builds signed query parameters from the date, organisation, staff
 * id and page, and PageTransformer loads the response into the adapter and state layout; the
 * subscription ends when the activity is destroyed.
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
import com.lanravik.oa.view.adapter.word.life.NursingLogAdapter;
import com.lanravik.oa.view.adapter.word.life.NursingReturnAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

/**
 * @decrption 生活护理 - 回访任务列表
 */
public class ReturnLifeActivity extends BaseNursingListActivity {

	/**
	 * The extras go under PARAM_STAFF and PARAM_DATE, keys the base screen reads.
	 */
	public static void start(Activity activity, BaseLifeHomeListBean bean, String date) {
		Intent mIntent = new Intent(activity, ReturnLifeActivity.class);
		mIntent.putExtra("PARAM_STAFF", bean);
		mIntent.putExtra("PARAM_DATE", date);
		activity.startActivity(mIntent);
	}

	/**
	 * With showAll the date stays empty; otherwise the on-screen date is used, falling back to the
	 * date field when that text is empty.
	 */
	@Override
	protected void initListener() {
		String date = "";

		if (!showAll) {
			date = mTvDate.getText().toString();
			if (TextUtils.isEmpty(date)) {
				date = this.date;
			}
		}

		HashMap<String, String> params = SignUtils.createParams();
		params.put("createDate", date);
		params.put("organId", AppUtils.getOrganId2());
		params.put("id", staffBean.getStaffId());
		// pageNo and pageSize are passed to the request and to PageTransformer, which uses pageNo
		// when filling the adapter.
		params.put("pageNum", String.valueOf(pageNo));
		params.put("pageSize", String.valueOf(pageSize));
		params.put("secret", SignUtils.sign(params));
		// Signing happens before this call, so the secret is computed from the map as it stood
		// then, empty values included.
		DisplayUtils.removeEmptyEntries(params);
		session.getReturnRecordDetails(params)
				.compose(new PageTransformer<>(adapter, pageNo, mStateLayout))
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver(activity, mStateLayout));
	}

	@Override
	protected NursingLogAdapter createAdapter() {
		// Return-visit rows use NursingReturnAdapter, returned under the NursingLogAdapter type
		// the base class expects.
		return new NursingReturnAdapter();
	}
}
