/*
 * Loads the integral web page into an AgentWeb view placed inside mLlScheduling at full width and
 * height. The fragment's pause, resume and destroy are forwarded to the web view's lifecycle.
 */
package com.lanravik.oa.view.fragment;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.utils.AppUtils;
import com.just.agentweb.AgentWeb;

public class OaAchievementsFragment extends BaseFragment {

	private AgentWeb agentWeb;
	@BindView(R.id.ll_Scheduling)
	LinearLayout mLlScheduling;

	@Override
	public int getLayoutId() {
		return R.layout.oa_fragment_achievements;
	}

	@Override
	public void initData() {

		// The format arguments fill INTEGRAL_URL in this order: staff or user id, organ id, then
		// token. Reordering them puts values in the wrong slots.
		agentWeb = AgentWeb.with(this)//传入Activity or Fragment
				.setAgentWebParent(mLlScheduling
						, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
				.useDefaultIndicator()// 使用默认进度条
				.createAgentWeb()
				.ready()
				.go(String.format(UrlConstants.INTEGRAL_URL, AppUtils.getStaffOrUserId()
						, AppUtils.getOrganId2(), AppUtils.getToken2()));
	}

	@Override
	public void onPause() {
		// agentWeb is set only in initData; this check avoids a NullPointerException if a
		// lifecycle call comes first.
		if (agentWeb != null) {
			agentWeb.getWebLifeCycle().onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (agentWeb != null) {
			agentWeb.getWebLifeCycle().onResume();
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		if (agentWeb != null) {
			agentWeb.getWebLifeCycle().onDestroy();
		}
		super.onDestroy();
	}
}
