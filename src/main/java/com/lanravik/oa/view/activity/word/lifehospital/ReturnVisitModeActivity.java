/*
 * Offers a list of visit modes and returns the chosen one to the caller. start opens it for a
 * result under the caller's request code; initData fills the list from
 * OptionDataUtil.getVisitModes, and a tap marks that row as the only selected one, puts its name
 * under the VisitMode extra, sets RESULT_OK and closes. Leaving by the back icon finishes without
 * setting a result.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.VisitModeBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.OptionDataUtil;
import com.lanravik.oa.view.adapter.setcard.VisitModeAdapter;

import java.util.List;

public class ReturnVisitModeActivity extends BaseActivity {

	@BindView(R.id.v_title_bar)
	View mVTitleBar;
	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.tv_title_name)
	TextView mTvTitleName;
	@BindView(R.id.rv_visit_mode)
	RecyclerView mRvVisitMode;
	private VisitModeAdapter adapter;

	private static final String VISIT_MODE_KEY = "VISIT_MODE";

	@Override
	public int getLayoutId() {
		return R.layout.activity_return_visit_mode;
	}

	@Override
	public void initView() {
		// Sizes the spacer to the status bar height; the cast requires the spacer's parent to be a
		// LinearLayout.
		LinearLayout.LayoutParams mTitleBarLayoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
		mTitleBarLayoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
		mVTitleBar.setLayoutParams(mTitleBarLayoutParams);
		mTvTitleName.setText("回访方式");
		showViews(mIvBack);
	}

	@Override
	public void initData() {
		mRvVisitMode.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new VisitModeAdapter();
		mRvVisitMode.setAdapter(adapter);
		adapter.setNewData(OptionDataUtil.getVisitModes());
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// Clearing every flag before setting the tapped one leaves exactly one row
				// selected.
				List<VisitModeBean> list = adapter.getData();
				for (VisitModeBean bean : list) {
					bean.setSelect(false);
				}
				list.get(i).setSelect(true);
				adapter.notifyDataSetChanged();
				Intent intent = new Intent();
				intent.putExtra("VisitMode",list.get(i).getVisitModeName());
				// The result is set before finish so the caller receives RESULT_OK with the mode
				// name.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	/**
	 * The caller gets the choice in onActivityResult under this requestCode.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent mIntent = new Intent(activity, ReturnVisitModeActivity.class);
		activity.startActivityForResult(mIntent, requestCode);
	}

	@OnClick({R.id.iv_back})
	public void onViewClicked() {
		finish();
	}
}
