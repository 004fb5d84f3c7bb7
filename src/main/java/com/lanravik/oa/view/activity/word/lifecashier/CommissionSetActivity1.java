/*
 * Shows a list of commodities passed in by the caller, lets the user open a commission editor for
 * one of them, and returns the list when the confirm button is pressed. start packs the list and a
 * type string into the intent and launches with startActivityForResult; initView reads them back
 * and fills the RecyclerView. A click records the row index in mPosition, and onActivityResult
 * later uses that index to store the returned commission conditions on the item in mData. Back
 * finishes without setting a result.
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
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.life.CommodityTitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 设置门店提成
 */
public class CommissionSetActivity1 extends BaseActivity {


  /**
   * Intent keys and type values shared by start, initView and the item click; only TYPE_SHOP opens
   * an editor in this screen.
   */
  public static final String EXTRA_PARAM_TYPE = "PARAM_TYPE";
  public static final String EXTRA_PARAM_DATA = "PARAM_DATA";
  public static final String TYPE_SHOP = "TYPE_SHOP";
  public static final String TYPE_DELIMIT = "TYPE_DELIMIT";

  /**
   * Key under which the whole list, with any commissions set here, is returned to the caller.
   */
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

  private CommodityTitleAdapter mAdapter;
  private ArrayList<BaseLifeCommodityListBean> mData;

  private String mType;
  /**
   * Index of the last clicked row, read in onActivityResult to choose which item receives the new
   * conditions.
   */
  private int mPosition;

  /**
   * The caller receives the list in its own onActivityResult, under EXTRA_RESULT_DATA and with
   * this requestCode.
   */
  public static void start(Activity activity, ArrayList<BaseLifeCommodityListBean> datas, String type, int requestCode) {
    Intent intent = new Intent(activity, CommissionSetActivity1.class);
    intent.putExtra(EXTRA_PARAM_TYPE, type);
    intent.putExtra(EXTRA_PARAM_DATA, datas);
    activity.startActivityForResult(intent, requestCode);
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_commission_set_layout1;
  }

  Map<String, List<CustomerCcondition>> conditionMap = new HashMap<>();


  @Override
  public void initView() {
    super.initView();

    tvTitleName.setText("提成设置");

    //沉浸式模式代码
    LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
    // Sizes the spacer view to the status bar height so the title sits below the status bar in
    // immersive mode.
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
        // mData carries any commissions set in onActivityResult, so the caller gets the edited
        // items.
        intent.putExtra(EXTRA_RESULT_DATA, mData);
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  private void setupRecyclerView() {
    mRvSet.setLayoutManager(new LinearLayoutManager(activity));
    mAdapter = new CommodityTitleAdapter();
    mRvSet.setAdapter(mAdapter);
    mAdapter.setNewData(mData);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseLifeCommodityListBean info = (BaseLifeCommodityListBean) adapter.getData().get(position);
        mPosition = position;
        // mType must not be null here, because a switch on a null String throws; with TYPE_DELIMIT
        // or any other value, a click only updates mPosition.
        switch (mType) {
          case TYPE_SHOP:
            RechargeCommissionSetItemActivity.start(activity, info.getCommission());
            break;
        }
      }
    });
  }





  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 11 with RESULT_OK is handled. The conditions under the extra "datas"
    // replace the commission of the item at mPosition.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 11:
          ArrayList conditionDatas = data.getParcelableArrayListExtra("datas");
          mData.get(mPosition).setCommission(conditionDatas);
          break;
      }
    }
  }


}
