/*
 * Shows a case detail list built entirely on the device. initView sets the title and the
 * status-bar spacer, initData attaches a CaseDetailAdapter to a vertical list, and initListener
 * fills that adapter with items. No extras are read, and the screen sends no result back.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.CaseDetailTypeBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.hosp.CaseDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv)
    RecyclerView mRvItems;

    private CaseDetailAdapter adapter;

    /**
     * Starts the screen without extras and without asking for a result.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CaseDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("案例详情");

        // Sizes the spacer view to the status bar height. The cast requires the spacer's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public void initData() {
        // The layout manager is set before the adapter so the list can lay out as soon as items
        // arrive.
        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CaseDetailAdapter();
        mRvItems.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Items are built locally: one of type TYPE_HEAD, then three of type TYPE_NORMAL. adapter
        // is only set in initData, so that must have run first.
        List<CaseDetailTypeBean> list = new ArrayList<>();
        list.add(new CaseDetailTypeBean(CaseDetailTypeBean.TYPE_HEAD));
        list.add(new CaseDetailTypeBean(CaseDetailTypeBean.TYPE_NORMAL));
        list.add(new CaseDetailTypeBean(CaseDetailTypeBean.TYPE_NORMAL));
        list.add(new CaseDetailTypeBean(CaseDetailTypeBean.TYPE_NORMAL));
        adapter.setItems(list);
    }
}
