/*
 * Shopping-cart screen for one customer, started for a result with the cart items, a
 * product-id-to-reserved-count map, the customer and a type code as Intent extras. Quantity
 * changes and deletions keep that map in step with the cart, including products bundled inside set
 * cards, and stock checks compare it with each product's store number. Totals are recomputed after
 * every change, using the customer's per-category rebates or, once the rate screen has returned a
 * rate, each item's own rate. Checkout sends a signed order whose details are a Gson JSON list,
 * then opens the order detail screen. Back returns the adapter's current list, and a paid-order
 * event on EventBus closes the screen.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ShoppingOrderPaidEvent;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.LifeOrderSaveBean;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.model.life.LifeProjectBean;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.model.life.SaveLifeOrderBean;
import com.lanravik.oa.model.life.SetCardChildBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSetActivity1;
import com.lanravik.oa.view.activity.word.lifecashier.ModifyRateActivity;
import com.lanravik.oa.view.adapter.word.life.ShoppingListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingListActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start and initView/initData for the customer, the cart list and
     * the reserved-count map.
     */
    private static final String EXTRA_CUST = "PARAM_CUST";
    private static final String EXTRA_CART_DATA = "SHOP_CART_DATA";
    private static final String EXTRA_PRODUCTS_MAP = "PARAM_PRODUCTS_MAP";

    /**
     * Request code for ModifyRateActivity; its result replaces the cart, rate, position and count
     * map in onActivityResult.
     */
    private static final int REQUEST_MODIFY_RATE = 101;
    /**
     * Request code for CommissionSetActivity1; its result replaces the cart and rebuilds the
     * commission-name label.
     */
    public static final int REQUEST_COMMISSION = 102;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_commission)
    LinearLayout vCommission;
    @BindView(R.id.tv_commissionName)
    TextView tvCommissionName;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    @BindView(R.id.v_empty_hint)
    TextView mTvEmptyHint;

    /**
     * Starting value when joining commission names into the label text.
     */
    public static final String EMPTY_TEXT = "";

    @BindView(R.id.rv)
    RecyclerView mRv;
    ShoppingListAdapter adapter;
    /**
     * Supplies the rebate percentages used by every pricing method; showCustomerInfo dereferences
     * it directly, so the caller must always pass a customer.
     */
    private CustomerDetail customer;
    private ArrayList<BaseLifeCommodityListBean> cartList;
    /**
     * Product id to units the cart currently takes, including products inside set cards;
     * arithmetic unboxes entries directly, so every product id in the cart must already have an
     * entry.
     */
    private HashMap<Integer, Integer> productCountMap;

    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.v_bottom_confrim)
    View mVBottomConfirm;
    @BindView(R.id.v_order_detail)
    View mVOrderDetail;
    private List<CustomerCcondition> commissions = new ArrayList<>();
    /**
     * Read from the "type" extra (1000 when absent) and only forwarded to ModifyRateActivity.
     */
    private int type;
    private int editPosition;
    /**
     * Empty until the rate screen returns one; while non-empty, calculateOrderMoney prices items
     * by their own rate instead of the customer rebates.
     */
    private String rate = "";
    /**
     * Returned by the rate screen and handed back to it on the next edit.
     */
    private String position = "";
    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * 打开购物车
     */
    public static void start(Activity activity, List<BaseLifeCommodityListBean> beanList, HashMap<Integer, Integer> productCountMap, CustomerDetail cust, int type) {
        // beanList is cast to ArrayList so it can go in as a parcelable list, so callers must pass
        // an ArrayList. The calling activity gets the edited cart back under request code 100 as
        // "mAddShopCartList".
        Intent intent = new Intent(activity, ShoppingListActivity.class);
        ArrayList<BaseLifeCommodityListBean> cartList = (ArrayList<BaseLifeCommodityListBean>) beanList;
        intent.putParcelableArrayListExtra(EXTRA_CART_DATA, cartList);
        intent.putExtra(EXTRA_CUST, cust);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA_PRODUCTS_MAP, productCountMap);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_list;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("购物车");
        // The title bar is sized to the status-bar height; the cast requires its parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        lp.height = AppUtils.getStatusBarHeight(activity.getApplicationContext()); //设置高度
        vTitleBar.setLayoutParams(lp);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvConfirm.setText("结算");
        // Extras are read before showCustomerInfo runs, because it needs customer; a missing count
        // map becomes empty.
        customer = getIntent().getParcelableExtra(EXTRA_CUST);
        productCountMap = (HashMap<Integer, Integer>) getIntent().getSerializableExtra(EXTRA_PRODUCTS_MAP);
        if (productCountMap == null)
            productCountMap = new HashMap<>();
        type = getIntent().getIntExtra("type", 1000);
        showCustomerInfo();
    }

    /**
     * 显示顾客信息
     */
    private void showCustomerInfo() {
        DisplayUtils.showImageOrText(customer.getIcon(), customer.getCustName(), mIvAvatar, mTvShortName);
        mTvName.setText(customer.getCustName());
        mTvCard.setText(customer.getLevelName());
        mTvPhone.setText(customer.getMobile());
    }

    @Override
    public void initData() {
        cartList = getIntent().getParcelableArrayListExtra(EXTRA_CART_DATA);
        // A missing or empty cart shows the hint and hides the confirm bar and order detail.
        if (cartList == null || cartList.size() == 0) {
            showViews(mTvEmptyHint);
            hideViews(mVBottomConfirm, mVOrderDetail);
        }

        mRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ShoppingListAdapter(this, customer);
        mRv.setAdapter(adapter);
        // Turns off all item animations, including the ones for payload updates.
        mRv.setItemAnimator(null);
        mRv.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                BaseLifeCommodityListBean bean = (BaseLifeCommodityListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bt_delete:
                        // Deleting a product row gives back its whole quantity to the map, for
                        // example 3 reserved minus a row of 2 leaves 1.
                        if (bean.getType() == BaseLifeCommodityListBean.TYPE_LIFE_PRODUCT) {
                            productCountMap.put(bean.getId(), productCountMap.get(bean.getId()) - bean.getNumber());
                        } else if (bean.getType() == BaseLifeCommodityListBean.TYPE_LIFE_CARD) {
                            // A set card releases its products once per card unit; a row of 3
                            // cards with a child needing 2 units releases 6.
                            for (int i = 0; i < bean.getNumber(); i++) {
                                releaseSetCardStock((LifeSetCardBean) bean, position);
                            }
                        }
                        adapter.getData().remove(position);
                        adapter.notifyItemRemoved(position);
                        // After removal the total is recomputed, and an empty list then switches
                        // to the empty layout through calculateRebateTotal.
                        updateTotalMoney();
                        break;
                    case R.id.tv_add:
                        increaseQuantity(bean, position);
                        break;
                    case R.id.tv_minus:
                        decreaseQuantity(bean, position);
                        break;
                    case R.id.iv_edit:
                        editPosition = position;
                        // Passes the current rate, position and type so the rate screen can start
                        // from the last choice; the answer arrives under REQUEST_MODIFY_RATE.
                        ModifyRateActivity.start(activity, cartList, productCountMap, position, REQUEST_MODIFY_RATE, customer, rate, ShoppingListActivity.this.position, ShoppingListActivity.this.type);
                        break;

                    default:
                        break;
                }
            }

        });
        // Each item starts at rate 100, i.e. full price, which only matters once rate is set.
        for (BaseLifeCommodityListBean bean : cartList) {
            bean.setRate(100);
        }
        adapter.setNewData(cartList);
        updateTotalMoney();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 增加商品数量
     */
    private void increaseQuantity(BaseLifeCommodityListBean bean, int position) {
        // Stock is checked first; on failure a toast is shown and nothing changes. On success the
        // map is raised, then the row number goes up by one and only the number part is rebound
        // through the UPDATE_NUMBER payload.
        switch (bean.getType()) {
            case BaseLifeCommodityListBean.TYPE_LIFE_PRODUCT:
                LifeProductBean productBean = (LifeProductBean) bean;
                if (hasEnoughStock(productBean)) {
                    productCountMap.put(bean.getId(), productCountMap.get(bean.getId()) + 1);
                } else {
                    showToast("产品库存不足");
                    return;
                }
                break;
            case BaseLifeCommodityListBean.TYPE_LIFE_CARD:
                LifeSetCardBean setCardBean = (LifeSetCardBean) bean;
                if (!hasEnoughSetCardStock(setCardBean)) {
                    showToast("套餐包含的产品库存不足");
                    return;
                }
                // Only children of type "0" are products with stock; each adds its per-card number
                // to the map.
                for (SetCardChildBean child : setCardBean.getChildren()) {
                    if (TextUtils.equals(child.getType(), "0")) {
                        productCountMap.put(child.getProductId(), productCountMap.get(child.getProductId()) + child.getNumber());
                    }
                }
                break;
            default:
                break;
        }
        bean.setNumber(bean.getNumber() + 1);
        adapter.notifyItemChanged(position, ShoppingListAdapter.UPDATE_NUMBER);
        updateTotalMoney();
    }

    /**
     * 检查套餐内的产品是否存足
     */
    private boolean hasEnoughSetCardStock(LifeSetCardBean setCardBean) {
        // A card fits only if every product child fits: with 3 reserved, a child needing 2 and a
        // store number of 4, 3 + 2 = 5 > 4 fails. Children of other types are not checked.
        for (SetCardChildBean child : setCardBean.getChildren()) {
            if (TextUtils.equals(child.getType(), "0") && (productCountMap.get(child.getProductId()) + child.getNumber()) > child.getStoreNum()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查产品是否存足
     */
    private boolean hasEnoughStock(LifeProductBean productBean) {
        // One more unit must stay within the store number: 4 reserved of 5 gives 5 <= 5, true; 5
        // reserved gives false.
        return productCountMap.get(productBean.getId()) + 1 <= productBean.getStoreNum();
    }

    /**
     * 减少商品数量
     */
    private void decreaseQuantity(BaseLifeCommodityListBean bean, int position) {
        // Quantity never goes below 1; the delete button removes a row.
        if (bean.getNumber() == 1) {
            showToast("数量已为最小值");
            return;
        }
        switch (bean.getType()) {
            case BaseLifeCommodityListBean.TYPE_LIFE_PRODUCT:
                productCountMap.put(bean.getId(), productCountMap.get(bean.getId()) - 1);
                break;
            case BaseLifeCommodityListBean.TYPE_LIFE_CARD:
                // One card unit is released, taking each product child's per-card number back out
                // of the map.
                releaseSetCardStock((LifeSetCardBean) bean, position);
                break;
            default:
                break;
        }
        bean.setNumber(bean.getNumber() - 1);
        adapter.notifyItemChanged(position, ShoppingListAdapter.UPDATE_NUMBER);
        updateTotalMoney();
    }

    /**
     * 释放套餐内的产品的库存
     */
    private void releaseSetCardStock(LifeSetCardBean setCardBean, int position) {
        // Inverse of the child loop in increaseQuantity; the position argument is not read.
        for (SetCardChildBean child : setCardBean.getChildren()) {
            if (TextUtils.equals(child.getType(), "0")) {
                productCountMap.put(child.getProductId(), productCountMap.get(child.getProductId()) - child.getNumber());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.v_commission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //购物车 返回
            case R.id.iv_back:
                // Returns the adapter's list as "mAddShopCartList" with RESULT_OK, the same as the
                // hardware back key in onKeyDown.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("mAddShopCartList", (ArrayList<BaseLifeCommodityListBean>) adapter.getData());
                activity.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_confirm://确认购买：（下单的）
                submitOrder();
                break;
            //项目提成页面
            case R.id.v_commission:
                // Opens the commission screen for the whole cart in "TYPE_SHOP" mode; its result
                // comes back under REQUEST_COMMISSION.
                CommissionSetActivity1.start(activity, cartList, "TYPE_SHOP", REQUEST_COMMISSION);
                break;
        }
    }

    /**
     * 确认下单
     */
    private void submitOrder() {
        // Every order field must be put before sign is called; the secret is computed over those
        // fields and added last.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("custId", String.valueOf(customer.getId()));
        params.put("orderState", "3");
        params.put("orderType", "0");
        // The unrounded double from calculateOrderMoney is sent as text.
        params.put("orderMoney", "" + calculateOrderMoney());
        params.put("orderDetails", buildOrderDetails());
        params.put("author", AppUtils.getStaffOrUserId());
        String secret = SignUtils.sign(params);
        params.put("secret", secret);
        Log.e("OKHTTP", params.toString());
        session.saveLifeOrder(params)
                .compose(new SimpleTransformer<SaveLifeOrderBean>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        onOrderSaved((SaveLifeOrderBean) o);
                    }

                    public void onOrderSaved(SaveLifeOrderBean bean) {
                        // The amount is the total label minus its first four characters, so it
                        // depends on the label format written by updateTotalMoney and
                        // refreshTotalPrice.
                        ShoppingDetailActivity.start(activity, (ArrayList<BaseLifeCommodityListBean>) adapter.getData(), customer, bean.getId(), bean.getOrderNo(), bean.getBalance(), mTvTotalMoney.getText().toString().substring(4, mTvTotalMoney.getText().toString().length()), rate);
                    }
                });
    }

    /**
     * 构造下单参数
     */
    private String buildOrderDetails() {
        // Each cart item becomes one LifeOrderSaveBean, and the list is serialized with Gson.
        ArrayList<BaseLifeCommodityListBean> datas = (ArrayList<BaseLifeCommodityListBean>) adapter.getData();
        ArrayList<LifeOrderSaveBean> results = new ArrayList<>();

        for (BaseLifeCommodityListBean data : datas) {
            LifeOrderSaveBean bean = null;
            // The rebate is chosen by confirmType: "0" product, "1" single project, "2" combo. The
            // unit price is discountPrice times rebate over 100 and the line total is that times
            // number, e.g. 200 at 80% is 160, times 2 is 320. confirmType must be one of these
            // three.
            if (data.getConfirmType().equals("0")) {//产品
                bean = new LifeOrderSaveBean(data.getId(), data.getType() - 1, data.getEachPrice(), customer.getProductRebate(),
                        (data.getDiscountPrice() * customer.getProductRebate() / 100.0),
                        data.getNumber(),
                        data.getDiscountPrice() * customer.getProductRebate() / 100.0 * data.getNumber());
            } else if (data.getConfirmType().equals("1")) {//项目
                bean = new LifeOrderSaveBean(data.getId(), data.getType() - 1, data.getEachPrice(), customer.getSingleProjectRebate(),
                        (data.getDiscountPrice() * customer.getSingleProjectRebate() / 100.0),
                        data.getNumber(),
                        data.getDiscountPrice() * customer.getSingleProjectRebate() / 100.0 * data.getNumber());
            } else if (data.getConfirmType().equals("2")) {//套餐
                bean = new LifeOrderSaveBean(data.getId(), data.getType() - 1, data.getEachPrice(), customer.getComboRebate(),
                        (data.getDiscountPrice() * customer.getComboRebate() / 100.0),
                        data.getNumber(),
                        data.getDiscountPrice() * customer.getComboRebate() / 100.0 * data.getNumber());
            }
            // Each commission becomes a record of its id and result share as strings; items
            // without commissions get an empty record list.
            if (data.getCommission() != null && data.getCommission().size() > 0) {
                ArrayList<LifeOrderSaveBean.OrderPriseRecordBean> recordBeanList = new ArrayList<>();
                for (CustomerCcondition c : data.getCommission()) {
                    LifeOrderSaveBean.OrderPriseRecordBean bean_1 = new LifeOrderSaveBean.OrderPriseRecordBean(c.getId() + "", c.getResultShare() + "");
                    recordBeanList.add(bean_1);
                }

                bean.setPriseRecord(recordBeanList);
            } else {
                bean.setPriseRecord(new ArrayList<LifeOrderSaveBean.OrderPriseRecordBean>());
            }
            // Project items carry their many-times value as the deduct count.
            if (data.getType() == BaseLifeCommodityListBean.TYPE_LIFE_PROJECT) {
                LifeProjectBean projectBean = (LifeProjectBean) data;
                bean.setDeductNumPreProject(projectBean.getManyTimes());
            } else if (data.getType() == BaseLifeCommodityListBean.TYPE_LIFE_CARD) {
                LifeSetCardBean setCardBean = (LifeSetCardBean) data;
                if (setCardBean.getChildren() != null && setCardBean.getChildren().size() > 0) {
                    ArrayList<SetCardChildBean> children = setCardBean.getChildren();
                    ArrayList<LifeOrderSaveBean> goodsOfCombo = new ArrayList<>();
                    // Each child of a set card is priced from its goods price with the rebate
                    // matching the parent's confirmType; the child's type string must parse as an
                    // integer.
                    for (int i = 0; i < children.size(); i++) {
                        SetCardChildBean childBean = children.get(i);
                        LifeOrderSaveBean bean_1 = null;
                        if (data.getConfirmType().equals("0")) {
                            bean_1 = new LifeOrderSaveBean(childBean.getProductId(), Integer.parseInt(childBean.getType()), childBean.getGoodsPrice(), customer.getProductRebate(),
                                    (childBean.getGoodsPrice() * customer.getProductRebate() / 100.0),
                                    childBean.getNumber(),
                                    childBean.getGoodsPrice() * customer.getProductRebate() / 100.0 * childBean.getNumber());
                        } else if (data.getConfirmType().equals("1")) {
                            bean_1 = new LifeOrderSaveBean(childBean.getProductId(), Integer.parseInt(childBean.getType()), childBean.getGoodsPrice(), customer.getSingleProjectRebate(),
                                    (childBean.getGoodsPrice() * customer.getSingleProjectRebate() / 100.0),
                                    childBean.getNumber(),
                                    childBean.getGoodsPrice() * customer.getSingleProjectRebate() / 100.0 * childBean.getNumber());
                        } else if (data.getConfirmType().equals("2")) {
                            bean_1 = new LifeOrderSaveBean(childBean.getProductId(), Integer.parseInt(childBean.getType()), childBean.getGoodsPrice(), customer.getComboRebate(),
                                    (childBean.getGoodsPrice() * customer.getComboRebate() / 100.0),
                                    childBean.getNumber(),
                                    childBean.getGoodsPrice() * customer.getComboRebate() / 100.0 * childBean.getNumber());
                        }
                        goodsOfCombo.add(bean_1);
                        // Children of type "1" get a fixed deduct count of 2 and an empty dead
                        // line.
                        if (TextUtils.equals(childBean.getType(), "1")) {
                            bean_1.setDeductNumPreProject(2);
                            bean_1.setDead_line("");
                        }
                    }
                    bean.setGoodsOfCombo(goodsOfCombo);
                }
            }
            results.add(bean);
        }
        String result = null;
        Gson gson = new Gson();
        result = gson.toJson(results);
        Log.e("TAG", "result : " + results);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MODIFY_RATE:
                    // The returned list, rate, position and count map replace the current ones;
                    // the list is copied into the adapter's data, and cartList is pointed back at
                    // that data so later edits and screens see one list.
                    cartList = data.getParcelableArrayListExtra("RESULT_LIST");
                    rate = data.getStringExtra("rate");
                    position = data.getStringExtra("position");
                    productCountMap = (HashMap<Integer, Integer>) data.getSerializableExtra("RESULT_MAP");
                    adapter.getData().clear();
                    adapter.getData().addAll(cartList);
                    cartList = (ArrayList<BaseLifeCommodityListBean>) adapter.getData();
                    adapter.notifyItemRangeChanged(0, cartList.size(), 2);
                    // After a rate edit the label shows the plain discount-price total from
                    // refreshTotalPrice, not the rebate total.
                    refreshTotalPrice();
                    break;
                case REQUEST_COMMISSION:
                    Log.i("mData", cartList.size() + "");
                    // Commission names are collected from every item's commission list, so each
                    // returned item must carry one.
                    cartList = data.getParcelableArrayListExtra("RESULT_DATA");
                    adapter.getData().clear();
                    adapter.getData().addAll(cartList);
                    cartList = (ArrayList<BaseLifeCommodityListBean>) adapter.getData();
                    adapter.notifyDataSetChanged();
                    List<String> nameList = new ArrayList<>();
                    for (int i = 0; i < cartList.size(); i++) {
                        for (int j = 0; j < cartList.get(i).getCommission().size(); j++) {
                            nameList.add(cartList.get(i).getCommission().get(j).getName());
                        }
                    }
                    if (nameList.size() > 0) {
                        distinctList(nameList);
                        String name = EMPTY_TEXT;
                        // Names are joined in first-seen order with commas and the trailing comma
                        // is cut off, so [A, B] and [B] give "A,B"; with no names the label is
                        // left unchanged.
                        for (int i = 0; i < distinctList(nameList).size(); i++) {
                            name = name + distinctList(nameList).get(i) + ",";
                        }
                        tvCommissionName.setText(name.substring(0, name.length() - 1));
                    }

            }
        }
    }

    /**
     * Keeps each element's first occurrence in order, comparing with equals; the result is a new
     * list, and an empty input gives an empty list.
     */
    public static List distinctList(List list) {
        List newList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!newList.contains(list.get(i))) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }

    /**
     * 更新总金额
     */
    public void updateTotalMoney() {
        // Called for its empty-cart view changes; its returned sum is not used here.
        calculateRebateTotal();
        double money = calculateOrderMoney();
        // Rounds half-up to cents first; ROUND_UP then only sets the scale for display, so 123.456
        // shows as "123.46".
        double p = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal b = BigDecimal.valueOf(p).setScale(2, BigDecimal.ROUND_UP);
        mTvTotalMoney.setText("合计：¥ " + b);
    }

    /**
     * Sums eachPrice times the customer's rebate for the item's confirmType, over 100, times
     * number; other confirmTypes add nothing. An empty cart hides confirm, detail, commission and
     * bottom views and shows the empty layout.
     */
    public double calculateRebateTotal() {
        ArrayList<BaseLifeCommodityListBean> mData = (ArrayList<BaseLifeCommodityListBean>) adapter.getData();
        if (mData.size() == 0) {
            mTvConfirm.setVisibility(View.GONE);
            mVOrderDetail.setVisibility(View.GONE);
            vCommission.setVisibility(View.GONE);
            mVBottomConfirm.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
        double sum = 0;
        double unitPrice;
        for (BaseLifeCommodityListBean li : mData) {
            if (li.getConfirmType().equals("0")) {//product

                unitPrice = li.getEachPrice() * customer.getProductRebate() / 100.0;
                sum += unitPrice * li.getNumber();
            } else if (li.getConfirmType().equals("1")) {//project
                unitPrice = li.getEachPrice() * customer.getSingleProjectRebate() / 100.0;
                sum += unitPrice * li.getNumber();
            } else if (li.getConfirmType().equals("2")) {//套餐
                unitPrice = li.getEachPrice() * customer.getComboRebate() / 100.0;
                sum += unitPrice * li.getNumber();
            }
        }
        return sum;
    }

    /**
     * With a non-empty rate, every item uses its own rate, e.g. eachPrice 100 at rate 90 times 2
     * gives 180; otherwise the customer rebate for the item's confirmType is used, as in
     * calculateRebateTotal.
     */
    public double calculateOrderMoney() {
        ArrayList<BaseLifeCommodityListBean> mData = (ArrayList<BaseLifeCommodityListBean>) adapter.getData();
        if (mData.size() == 0) {
            mTvConfirm.setVisibility(View.GONE);
        }
        double sum = 0;
        double unitPrice = 0;
        for (BaseLifeCommodityListBean li : mData) {
            if (!"".equals(rate) && rate != null) {
                if (li.getConfirmType().equals("0")) {//product
                    unitPrice = li.getEachPrice() * li.getRate() / 100.0;
                    sum += unitPrice * li.getNumber();
                } else if (li.getConfirmType().equals("1")) {//project
                    unitPrice = li.getEachPrice() * li.getRate() / 100.0;
                    sum += unitPrice * li.getNumber();
                } else if (li.getConfirmType().equals("2")) {//套餐
                    unitPrice = li.getEachPrice() * li.getRate() / 100.0;
                    sum += unitPrice * li.getNumber();
                }
            } else {
                if (li.getConfirmType().equals("0")) {//product
                    unitPrice = li.getEachPrice() * customer.getProductRebate() / 100.0;
                    sum += unitPrice * li.getNumber();
                } else if (li.getConfirmType().equals("1")) {//project
                    unitPrice = li.getEachPrice() * customer.getSingleProjectRebate() / 100.0;

                    sum += unitPrice * li.getNumber();
                } else if (li.getConfirmType().equals("2")) {//套餐
                    unitPrice = li.getEachPrice() * customer.getComboRebate() / 100.0;
                    sum += unitPrice * li.getNumber();
                }
            }
        }

        return sum;
    }

    /**
     * Sums discountPrice times number with no rebate, e.g. two rows of 45.5 x 2 give 182.00, and
     * writes the same label format as updateTotalMoney.
     */
    public void refreshTotalPrice() {
        ArrayList<BaseLifeCommodityListBean> mData = (ArrayList<BaseLifeCommodityListBean>) adapter.getData();
        double discountPrice;
        double sum = 0;
        for (BaseLifeCommodityListBean li : mData) {
            discountPrice = li.getDiscountPrice();
            sum += discountPrice * li.getNumber();
        }
        double p = BigDecimal.valueOf(sum).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal b = BigDecimal.valueOf(p).setScale(2, BigDecimal.ROUND_UP);
        mTvTotalMoney.setText("合计：¥ " + b);
    }

    /**
     * Returns the live map itself, so changes made through it affect the stock checks here.
     */
    public HashMap<Integer, Integer> getProductCountMap() {
        return productCountMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any ShoppingOrderPaidEvent posted on the bus closes this screen on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED unless a result was
     * set earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreFilterConfirmed(ShoppingOrderPaidEvent event) {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key returns the cart like the title-bar back button and consumes the key;
            // other keys go to the default handling.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("mAddShopCartList", (ArrayList<BaseLifeCommodityListBean>) adapter.getData());
                activity.setResult(RESULT_OK, intent);
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
