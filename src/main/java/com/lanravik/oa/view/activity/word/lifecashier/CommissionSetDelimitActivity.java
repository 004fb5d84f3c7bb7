/*
 * Lists the deduction records passed in by the caller by project name. A click on a record opens a
 * commission editor with money amounts derived from that record, and confirm returns the list to
 * the caller. start stores the records and a type string in the intent for initView to read. The
 * click handler stores the row index in mPosition so onActivityResult can put the editor's
 * returned conditions on that same record. The list returned under EXTRA_RESULT_DATA is mData, so
 * commissions set in onActivityResult are part of the result.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.DeductRecordBean;
import com.lanravik.oa.utils.AppUtils;

import java.util.ArrayList;

/**
 * @desc 扣卡设置门店提成
 */
public class CommissionSetDelimitActivity extends BaseActivity {


  /**
   * Only TYPE_DELIMIT leads to the editor in this screen; with other type values, clicks only
   * record mPosition.
   */
  public static final String EXTRA_PARAM_TYPE = "PARAM_TYPE";
  public static final String EXTRA_PARAM_DATA = "PARAM_DATA";
  public static final String TYPE_SHOP = "TYPE_SHOP";
  public static final String TYPE_DELIMIT = "TYPE_DELIMIT";

  public static final String EXTRA_RESULT_DATA = "RESULT_DATA";

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.v_title_bar)
  View vTitleBar;
  @BindView(R.id.tv_title_name)
  TextView tvTitleName;
  @BindView(R.id.tv_next)
  TextView tvNext;
  @BindView(R.id.rv)
  RecyclerView mRvSet;

  /**
   * A raw BaseQuickAdapter built inline in setupRecyclerView, whose row layout shows only the
   * project name.
   */
  private BaseQuickAdapter adapter;
  private ArrayList<DeductRecordBean> mData;

  private String mType;
  private int mPosition;

  public static void start(Activity activity, ArrayList<DeductRecordBean> datas, String type, int requestCode) {
    Intent intent = new Intent(activity, CommissionSetDelimitActivity.class);
    intent.putExtra(EXTRA_PARAM_TYPE, type);
    intent.putExtra(EXTRA_PARAM_DATA, datas);
    activity.startActivityForResult(intent, requestCode);
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_commission_set_layout1;
  }


  @Override
  public void initView() {
    super.initView();

    tvTitleName.setText("提成设置");

    //沉浸式模式代码
    LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
    // The spacer's height becomes the status bar height, so content starts below the status bar.
    layout.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
    vTitleBar.setLayoutParams(layout);
    vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
      tvNext.setText("确定");
      mType = getIntent().getStringExtra(EXTRA_PARAM_TYPE);
    mData = getIntent().getParcelableArrayListExtra(EXTRA_PARAM_DATA);
    setupRecyclerView();
  }


  @OnClick({R.id.iv_back, R.id.tv_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_next:
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_DATA, mData);
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  private void setupRecyclerView() {
    mRvSet.setLayoutManager(new LinearLayoutManager(activity));
    // Created with null data; the records are supplied by setNewData right after the adapter is
    // attached.
    adapter = new BaseQuickAdapter<DeductRecordBean, BaseViewHolder>(R.layout.recycler_commissionset_item_new,null) {
      @Override
      protected void convert(BaseViewHolder helper, DeductRecordBean item) {
        helper.setText(R.id.tv_title, item.getProjectName());
      }
    };
    mRvSet.setAdapter(adapter);
    adapter.setNewData(mData);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeductRecordBean info = (DeductRecordBean) adapter.getData().get(position);
        mPosition = position;
        // mType must not be null here, because a switch on a null String throws.
        switch (mType) {
            case TYPE_DELIMIT:
                // Per-use amount, e.g. a dependMoney of 300 over manyTimes 3 gives 100; with
                // getNumber 2, the amount passed on becomes 200.
                double    dependMoney = info.getDependMoney() / info.getManyTimes();//单次
                dependMoney = dependMoney * info.getNumber();

                // This amount scales the full dependMoney by getmNumber instead, so 300 with 2
                // gives 600. Both amounts and the goods id, as a string, go to the editor.
                double money = info.getDependMoney() * info.getmNumber();
                int goodsId = info.getGoodsId();
                CommissionSetItemActivity.start(activity, info.getCommission(), dependMoney, "" + goodsId, money);
                break;
        }
      }
    });
  }





  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // Handles request code 11 only. The editor's list is read from the extra "RESULT_LIST", a
        // different key from the one CommissionSetActivity1 reads.
        case 11:
            ArrayList conditionDatas = data.getParcelableArrayListExtra("RESULT_LIST");
          mData.get(mPosition).setCommission(conditionDatas);
          break;
      }
    }
  }


}
