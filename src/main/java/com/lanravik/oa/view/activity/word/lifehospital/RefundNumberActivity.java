/*
 * Shows one row per order item from the launching intent so the user can enter a refund quantity
 * and amount for each, then checks every row and forwards the data to RefundSureActivity.
 * readIntentExtras fills the fields from the intent, initView sets up the title bar, and initData
 * binds orderList to a list whose amount fields are held to two decimals as the user types. On
 * confirm, onViewClicked reads each row's inputs from the list's child views. It writes the
 * accepted values back onto the matching OrderBean and sums the amounts into the total it sends
 * on.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.LifecycleActivity;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.OrderBean;
import com.lanravik.oa.utils.AppUtils;

import java.util.ArrayList;

/**
 * 功能描述：生活公社点击退款，跳转到选择数量界面
 */

public class RefundNumberActivity extends LifecycleActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_complate)
    TextView mTvRight;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The string and customer fields below are copied from the intent in readIntentExtras and
     * passed on unchanged to RefundSureActivity on confirm.
     */
    private String deductId;
    /**
     * Starts as an empty list, but readIntentExtras replaces it with the OrderList extra, which is
     * null if the intent has none; its items are the rows shown and also receive the entered
     * quantity and amount before being forwarded.
     */
    private ArrayList<OrderBean> orderList = new ArrayList<>();
    private String orderNumber;
    private String customerId;
    private String getType;
    private String orderId;
    private String createDate;
    private CustomerDetail customer;

    /**
     *
     * @param context 上下文
     */
    public static void start(Activity context) {
        // Starts this screen with an intent that carries no extras.
        Intent intent = new Intent(context, RefundNumberActivity.class);
        context.startActivity(intent);
    }

    /**
     * Copies each extra under its key; onViewClicked writes the same keys again so
     * RefundSureActivity can read them.
     */
    private void readIntentExtras() {
        orderList = getIntent().getParcelableArrayListExtra("OrderList");
        orderNumber = getIntent().getStringExtra("orderNumber");
        deductId = getIntent().getStringExtra("deductId");
        customerId = getIntent().getStringExtra("mCustId");
        getType = getIntent().getStringExtra("getType");
        orderId = getIntent().getStringExtra("orderId");
        createDate = getIntent().getStringExtra("CreateDate");
        customer = getIntent().getParcelableExtra("mCust");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_number;
    }

    @Override
    public void initView() {
        // Reads the extras at the start of view setup so the fields hold the intent's values.
        readIntentExtras();
        showViews(ivBack, mTvRight);
        tvTitleName.setText("选择退款数量");
        //获取控件当前的布局对象
        LinearLayout.LayoutParams para;
        // The cast needs vTitleBar's parent to be a LinearLayout; the bar's height is set to the
        // status bar height, so the white bar is exactly that tall.
        para = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        para.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(para);//重新给控件设置高

        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        mTvRight.setText("确定");
        mTvRight.setTextColor(getResources().getColor(R.color.lifeBaseColor));
    }

    @Override
    public void initData() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        // Each row shows the item's name and an amount field whose input is corrected as it is
        // typed.
        BaseQuickAdapter<OrderBean, BaseViewHolder> adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_refund_number) {
            @Override
            protected void convert(final BaseViewHolder helper, final OrderBean item) {
                // Goods type 0 shows the product name, 1 the project name and 2 the combo name;
                // any other type leaves tv_name as it is.
                if (item.getGoodsType() == 0) {
                    helper.setText(R.id.tv_name, item.getProductName());
                } else if (item.getGoodsType() == 1) {
                    helper.setText(R.id.tv_name, item.getProjectName());
                } else if (item.getGoodsType() == 2) {
                    helper.setText(R.id.tv_name, item.getComboName());
                }
                // etMoney and the view the watcher is added to are the same et_money field, so the
                // watcher edits the text it watches; each setText below runs the watcher again on
                // the corrected text.
                final EditText etMoney = helper.getView(R.id.et_money);

                ((EditText) helper.getView(R.id.et_money)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //判断小数点后只能输入两位
                        if (s.toString().contains(".")) {
                            // Digits after the point are length - 1 - index of the point; for
                            // "12.345" that is 6 - 1 - 2 = 3, so the text is cut to index + 3
                            // characters, giving "12.34", and the cursor moves to the end.
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                etMoney.setText(s);
                                etMoney.setSelection(s.length());
                            }
                        }
                        //判断第一个字符是不是小数点
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            etMoney.setText(s);
                            etMoney.setSelection(2);
                        }

                        //以0开头时，第二位只能是小数点
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                etMoney.setText(s.subSequence(0, 1));
                                etMoney.setSelection(1);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        };
        mRv.setAdapter(adapter);
        mRv.setNestedScrollingEnabled(false);
        // Rows appear in orderList order, which onViewClicked relies on when it pairs child view i
        // with orderList item i.
        adapter.setNewData(orderList);
    }

    @RequiresApi(api = 24)
    @OnClick({R.id.iv_back, R.id.tv_right_complate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_complate:
                // Rows are checked in turn; the first failing row shows a toast and returns
                // without leaving this screen, though rows before it already have their values
                // written onto their OrderBeans.
                double money = 0;
                for (int i = 0; i < orderList.size(); i++) {
                    // Row views are looked up by position in the RecyclerView, pairing child i
                    // with orderList item i.
                    EditText etNumber = (EditText) mRv.getChildAt(i).findViewById(R.id.et_number);
                    EditText etMoney = (EditText) mRv.getChildAt(i).findViewById(R.id.et_money);
                    // An empty quantity or amount stops the confirm with a prompt.
                    if (TextUtils.isEmpty(etNumber.getText().toString())) {
                        showToast("输入购买数");
                        return;
                    } else if (TextUtils.isEmpty(etMoney.getText().toString())) {
                        showToast("输入购买金额");
                        return;
                    } else {
                        double refundMoney;
                        try {
                            // An amount that does not parse as a number stops the confirm with the
                            // same prompt as an empty one.
                            refundMoney = Double.parseDouble(etMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            showToast("输入购买金额");
                            return;
                        }
                        // The same two limits apply for goods types 0, 1 and 2: the quantity may
                        // not exceed the purchased num, and the amount may not exceed salePrice
                        // times num, so with a price of 20 and num 3 the cap is 60 and 60.5 is
                        // refused. Rows of any other type skip both checks.
                        if (orderList.get(i).getGoodsType() == 0) {
                            if (Integer.parseInt(etNumber.getText().toString()) > orderList.get(i).getNum()) {
                                showToast("输入数量大于实际购买数");
                                return;
                            } else if (refundMoney > Double.parseDouble(String.valueOf(orderList.get(i).getSalePrice() * orderList.get(i).getNum()))) {
                                showToast("输入的退款金额大于实际购买金额");
                                return;
                            }
                        }
                        if (orderList.get(i).getGoodsType() == 1) {
                            if (Integer.parseInt(etNumber.getText().toString()) > orderList.get(i).getNum()) {
                                showToast("输入数量大于实际购买数");
                                return;
                            } else if (refundMoney > Double.parseDouble(String.valueOf(orderList.get(i).getSalePrice() * orderList.get(i).getNum()))) {
                                showToast("输入的退款金额大于实际购买金额");
                                return;
                            }
                        }
                        if (orderList.get(i).getGoodsType() == 2) {
                            if (Integer.parseInt(etNumber.getText().toString()) > orderList.get(i).getNum()) {
                                showToast("输入数量大于实际购买数");
                                return;
                            } else if (refundMoney > Double.parseDouble(String.valueOf(orderList.get(i).getSalePrice() * orderList.get(i).getNum()))) {
                                showToast("输入的退款金额大于实际购买金额");
                                return;
                            }
                        }

                        // The raw entered strings are stored on the item and the parsed amount is
                        // added to the total; refunds of 10.5 and 4.25 give 14.75.
                        orderList.get(i).setSetMoney(etMoney.getText().toString());
                        orderList.get(i).setSetNumber(etNumber.getText().toString());
                        money += refundMoney;
                    }
                }
                // The extras read at start are passed on under the same keys, plus the summed
                // total as PARAM_MONEY, the constant 103 as PARAM_TYPE and the updated orderList.
                Intent intent = new Intent(activity, RefundSureActivity.class);
                intent.putExtra("mCustId", customerId);
                intent.putExtra("deductId", deductId);
                intent.putExtra("CreateDate", createDate);
                intent.putExtra("orderNumber", orderNumber);
                intent.putExtra("getType", getType);
                intent.putExtra("PARAM_MONEY", money);
                intent.putExtra("PARAM_TYPE", 103);
                intent.putExtra("orderId", orderId);
                intent.putExtra("mCust", customer);
                intent.putParcelableArrayListExtra("OrderList", orderList);
                activity.startActivity(intent);
                break;
        }
    }
}
