/*
 * Shows the customer and order details of one pickup order, along with a three-step progress
 * indicator. start passes an order id and a status string as Intent extras. initData reads them
 * and attaches an empty CarryGoodsInfoAdapter to the list. initListener sends a signed request
 * keyed by the order id and, in onNext, fills the header, customer card, timeline texts and item
 * list from the returned CarryGoodsDetailsBean. The response's isOutbound code then decides which
 * timeline rows and connector lines are hidden.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.newword.CarryGoodsDetailsBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.CarryGoodsInfoAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 提货详情客户资料
 */

public class CarryGoodsCusDetailsActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_collar_name)
    TextView mTvCollarName;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_user_confirm)
    LinearLayout mLlUserConfirm;
    @BindView(R.id.tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.tv_cus_age)
    TextView mTvCusAge;
    @BindView(R.id.tv_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.tv_collar_time)
    TextView mTvCollarTime;
    @BindView(R.id.iv_grade_img)
    ImageView mIvGradeImg;
    @BindView(R.id.ll_establish_order)
    LinearLayout mLlEstablishOrder;
    @BindView(R.id.tv_establish_time)
    TextView mTvEstablishTime;
    @BindView(R.id.tv_establish_name)
    TextView mTvEstablishName;
    @BindView(R.id.ll_library)
    LinearLayout mLlLibrary;
    @BindView(R.id.tv_library_name)
    TextView mTvLibraryName;
    @BindView(R.id.tv_out_library_time)
    TextView mTvOutLibraryTime;
    @BindView(R.id.rv_info)
    RecyclerView mRvInfo;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.v_upper_line)
    View mVUpperLine;
    @BindView(R.id.iv_order_state)
    ImageView mIvOrderState;
    @BindView(R.id.v_order_line)
    View mVOrderLine;
    @BindView(R.id.v_lower_line)
    View mVLowerLine;

    /**
     * Extra keys shared by start and initData.
     */
    private static final String ORDER_ID_EXTRA = "ORDER_ID";
    private static final String ISOUT_BOUND_EXTRA = "ISOUT_BOUND";
    private String orderId;  //订单Id
    private String isOutBound;//状态
    // 提货详情商品列表
    private CarryGoodsInfoAdapter adapter;



    @Override
    public int getLayoutId() {
        return R.layout.activity_carry_goods_details;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        linear.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(linear);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        showViews(mIvBack);
        mTvTitleName.setText("顾客资料");
    }

    @Override
    public void initData() {

        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
        isOutBound = getIntent().getStringExtra(ISOUT_BOUND_EXTRA);
        // The adapter is attached empty here so that the later setData in onNext has a list to
        // populate.
        mRvInfo.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CarryGoodsInfoAdapter();
        mRvInfo.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        /**
         * 查询提货详情 [orderFormId :订单Id]
         */

        HashMap<String, String> paramsEmp = SignUtils.createParams();
        // The request is keyed by orderId, which is null when the activity was not launched with
        // that extra.
        paramsEmp.put("orderFormId", orderId);
        // SignUtils.sign receives the map as it stands at this point, so every parameter to be
        // covered must be put before this line.
        paramsEmp.put("secret", SignUtils.sign(paramsEmp));
        session.getProductAndDrugList(paramsEmp)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The observer receives Object, and the cast assumes the response is a
                        // CarryGoodsDetailsBean.
                        CarryGoodsDetailsBean bean = (CarryGoodsDetailsBean) o;
                        super.onNext(bean);
                        // Only the last two characters are shown in the name badge, so "ABC" shows
                        // "BC", and a one-character name leaves the badge text unchanged.
                        if (bean.getCustName().length() >= 2) //将客户姓名简略显示
                            mTvName.setText(bean.getCustName().substring(bean.getCustName().length() - 2));
                        mTvCollarName.setText("领用人: " + bean.getApplierName());
                        mTvFullName.setText(bean.getCustName());
                        // The age is converted with String.valueOf, so it displays as plain
                        // digits.
                        mTvCusAge.setText(String.valueOf(bean.getAge()));
                        // 设置客户性别图标
                        if (TextUtils.equals(bean.getSex(), "M")) {
                            mTvCusAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_male), null, null, null);
                        } else if (TextUtils.equals(bean.getSex(), "F")) {
                            mTvCusAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_female), null, null, null);
                        }
                        mTvCardNumber.setText("会员卡号：" + bean.getCardNo());
                        // The grade icon shows the placeholder until Glide finishes loading the
                        // level icon URL.
                        Glide.with(activity)
                                .load(bean.getLevelIconUrl())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_grade))
                                .into(mIvGradeImg);
                        mTvEstablishTime.setText(bean.getOrderTime());
                        mTvEstablishName.setText(bean.getAuthorName());
                        mTvLibraryName.setText(bean.getOutbounderName());
                        mTvOutLibraryTime.setText(bean.getCreateDate());
                        // The adapter is given the order's item list as returned, with no copy or
                        // filtering.
                        List<CarryGoodsDetailsBean.OrderDetailListBean> orderDetailList = bean.getOrderDetailList();
                        adapter.setData(orderDetailList); //设置订单详情数据源

                        // 设置状态指示器
                        if (TextUtils.equals(bean.getIsOutbound(), "W")) {
                            hideViews(mLlLibrary, mLlUserConfirm);
                            mVOrderLine.setVisibility(View.INVISIBLE);
                            mIvOrderState.setBackgroundResource(R.drawable.shape_green_circular);
                        } else if (TextUtils.equals(bean.getIsOutbound(), "Q")) {
                            // For "Q" only the user-confirm row is hidden, and the upper line is
                            // made invisible while the state dot turns green.
                            hideViews(mLlUserConfirm);
                            mVUpperLine.setVisibility(View.INVISIBLE);
                            mIvState.setBackgroundResource(R.drawable.shape_green_circular);
                        } else
                            mTvCollarTime.setText(bean.getSignatureTime());

                    }
                });
    }

    /**
     * The isOutBound argument is passed only as an extra, while the indicator itself is driven by
     * the server's isOutbound value.
     */
    public static void start(Activity activity, String orderId, String isOutBound) {
        Intent intent = new Intent(activity, CarryGoodsCusDetailsActivity.class);
        intent.putExtra(CarryGoodsCusDetailsActivity.ORDER_ID_EXTRA, orderId);
        intent.putExtra(CarryGoodsCusDetailsActivity.ISOUT_BOUND_EXTRA, isOutBound);
        activity.startActivity(intent);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
