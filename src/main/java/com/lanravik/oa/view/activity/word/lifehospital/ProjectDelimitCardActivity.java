/*
 * Shows a customer's deduction records in a list and lets staff pick them into a cart that moves
 * between screens. The caller passes the customer, the current cart count and the already selected
 * cards through start, and initView reads them. initListener requests the records for that
 * customer and stamps each one with type 4. The row's cart icon checks the deadline and remaining
 * uses before addToShopCart appends to selectedCards and bumps the badge. Going back returns
 * selectedCards and shopCartNumber to the caller, and the cart icon hands the list to
 * ShoppingProjectActivity.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.DeductRecordBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.setcard.DeductRecordAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectDelimitCardActivity extends BaseActivity {


    /**
     * Intent keys read in initView; EXTRA_CARD_LIST is reused in the result intent written when
     * going back.
     */
    private static final String EXTRA_CUSTOMER = "PARAM_CUST";
    private static final String EXTRA_SHOP_CART_NUMBER = "SHOP_CART_NUMBER";
    public static final String EXTRA_CARD_LIST = "SET_CARD_LIST";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_search1)
    ImageView mIvSearch;
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.iv_add_shop_cart)
    ImageView mIvAddShopCart;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_shop_cart_number)
    TextView mTvShopCartNumber;

    private CustomerDetail customer;
    private DeductRecordAdapter adapter;
    /**
     * Badge count; it grows by one on every addToShopCart call, including re-adds that replace an
     * existing entry, so it can exceed selectedCards.size().
     */
    private int shopCartNumber;
    /**
     * Replaced in initView by the list taken from the intent, so its contents are whatever the
     * caller passed.
     */
    private ArrayList<DeductRecordBean> selectedCards = new ArrayList<>();
    /**
     * Item view type handed to DeductRecordAdapter.
     */
    public static final int CARD_ITEM_TYPE = 111;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    /**
     * Search text sent as nameOrCode; it stays empty until a search result comes back on request
     * code 11.
     */
    private String nameOrCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_delimit_card;
    }

    @Override
    public void initView() {
        super.initView();
        // customer must be present, because initListener reads its id for the request.
        customer = getIntent().getParcelableExtra(EXTRA_CUSTOMER);
        // Sizes the spacer view to the status bar height; the cast throws unless the spacer's
        // layout params are LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        showViews(mIvSearch, mIvBack);
        mTvTitleName.setText("项目划卡");
        shopCartNumber = getIntent().getIntExtra(EXTRA_SHOP_CART_NUMBER, 0);
        selectedCards = getIntent().getParcelableArrayListExtra(EXTRA_CARD_LIST);
        // The badge stays hidden when the caller had nothing in the cart.
        if (shopCartNumber > 0) {
            showViews(mTvShopCartNumber);
            mTvShopCartNumber.setText(String.valueOf(shopCartNumber));
        }
    }

    @Override
    public void initData() {
        mRvProject.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DeductRecordAdapter(CARD_ITEM_TYPE);
        mRvProject.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                DeductRecordBean obj = adapter.getData().get(position);
            }
        });
        // Only the cart icon (iv_shop_cart) inside a row is handled; other child clicks fall
        // through the switch.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                DeductRecordBean obj = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_shop_cart:
                        // Empty cart: the record goes in with quantity 1 only if it is open-ended
                        // or not yet past its deadline, and it still has at least one remaining
                        // use.
                        if (selectedCards == null || selectedCards.size() == 0) {
                            if ("无期限".equals(obj.getDeadLineStr())) {  // 无期限
                                if (obj.getRemindNum() > 0) {
                                    obj.setNumber(1);
                                    addToShopCart(obj);
                                } else {
                                    showToast(obj.getProjectName() + "项目的剩余次数不足!");
                                }
                            } else { //未过截止日期 ,可上架
                                // An empty deadline string is treated like an expired one;
                                // otherwise the card passes when its deadline is not before today.
                                if (!TextUtils.isEmpty(obj.getDeadLineStr()) && !DateUtil.isBeforeDate(obj.getDeadLineStr(), DateUtil.nowDate())) {
                                    if (obj.getRemindNum() > 0) {
                                        obj.setNumber(1);
                                        addToShopCart(obj);
                                    } else {
                                        showToast(obj.getProjectName() + "项目的剩余次数不足!");
                                    }
                                } else {
                                    showToast("项目已到期");
                                }
                            }
                        } else {
                            //如果目前购物车中有项目  判断是否有当前项目
                            for (DeductRecordBean card : selectedCards) {
                                // A type-4 entry with the same id is merged by removing it and
                                // re-adding obj with quantity one higher, but only while remaining
                                // uses cover it. For example, remindNum 3 with 2 already in the
                                // cart gives 3 >= 3, so the quantity becomes 3; with 3 in the
                                // cart, 3 >= 4 fails and a toast appears. The return ends the loop
                                // right after the removal.
                                if (card.getType() == 4) {
                                    if (card.getId() == obj.getId()) {
                                        if (card.getRemindNum() >= card.getNumber() + 1) {
                                            selectedCards.remove(card);
                                            obj.setNumber(card.getNumber() + 1);
                                            addToShopCart(obj);
                                        } else {
                                            showToast(obj.getProjectName() + "项目的剩余次数不足!");
                                        }
                                        return;
                                    }
                                }
                            }
                            // No matching entry was found, so the same deadline and remaining-use
                            // checks as the empty-cart case apply, starting at quantity 1.
                            if ("无期限".equals(obj.getDeadLineStr())) {  // 无期限
                                if (obj.getRemindNum() > 0) {
                                    obj.setNumber(1);
                                    addToShopCart(obj);
                                } else {
                                    showToast(obj.getProjectName() + "项目的剩余次数不足!");
                                }
                            } else { //未过截止日期 ,可上架
                                if (!TextUtils.isEmpty(obj.getDeadLineStr()) && !DateUtil.isBeforeDate(obj.getDeadLineStr(), DateUtil.nowDate())) {
                                    if (obj.getRemindNum() > 0) {
                                        obj.setNumber(1);
                                        addToShopCart(obj);
                                    } else {
                                        showToast(obj.getProjectName() + "项目的剩余次数不足!");
                                    }
                                } else {
                                    showToast("项目已到期");
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows the badge and caps its text at "99+": the 100th add shows "99+" while the counter
     * keeps counting. Then it appends obj to selectedCards.
     */
    private void addToShopCart(DeductRecordBean obj) {
        showViews(mTvShopCartNumber);
        shopCartNumber = shopCartNumber + 1;
        if (shopCartNumber > 99) {
            mTvShopCartNumber.setText("99+");
        } else {
            mTvShopCartNumber.setText(String.valueOf(shopCartNumber));
        }
        selectedCards.add(obj);
    }

    /**
     * Builds the signed parameter map and loads page pageNo of this customer's records, filtered
     * by nameOrCode, through ListTransformer with the adapter and state layout. It runs again
     * after a search to reload with the new text.
     */
    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("pageNum", String.valueOf(pageNo));
        params.put("nameOrCode", nameOrCode);
        params.put("custId", String.valueOf(customer.getId()));
        params.put("pageSize", String.valueOf(pageSize));
        session.listDeductRecords(params).compose(new ListTransformer<DeductRecordBean>(adapter, mStateLayout))
                .subscribe(new DefaultObserver<ArrayList<DeductRecordBean>>(activity, mStateLayout) {
                    @Override
                    public void onNext(ArrayList<DeductRecordBean> list) {
                        super.onNext(list);
                        // Each loaded record is marked type 4 after the base observer's onNext;
                        // the cart merge in initData matches only type-4 entries.
                        for (DeductRecordBean deductRecordBean : list) {
                            deductRecordBean.setType(4);
                        }
                    }
                });
    }

    /**
     * Starts this screen for a result with request code 102, passing the customer, the current
     * badge count and the selected cards.
     */
    public static void start(Activity activity, CustomerDetail customer, int shopCartNumber, ArrayList<DeductRecordBean> selectedCards) {
        Intent intent = new Intent(activity, ProjectDelimitCardActivity.class);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        intent.putExtra(EXTRA_SHOP_CART_NUMBER, shopCartNumber);
        intent.putParcelableArrayListExtra(EXTRA_CARD_LIST, selectedCards);
        activity.startActivityForResult(intent, 102);
    }

    @OnClick({R.id.iv_search1, R.id.iv_back, R.id.iv_add_shop_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the search screen with request code 11; onActivityResult reads its searchText
            // extra.
            case R.id.iv_search1:
                Intent intent = new Intent(activity, BaseLiseSearchActivity.class);
                intent.putExtra("SEARCH_kEY", "ProjectDelimitCard");
                intent.putExtra("title", "项目划卡");
                activity.startActivityForResult(intent, 11);
                break;
            case R.id.iv_back:
                // Back returns the selected cards and the badge count (under "SetCardNumber") to
                // the caller as RESULT_OK before closing.
                Intent intent2 = new Intent();
                intent2.putParcelableArrayListExtra(EXTRA_CARD_LIST, selectedCards);
                intent2.putExtra("SetCardNumber", shopCartNumber);
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case R.id.iv_add_shop_cart:
                // Hands the current selection and the customer to the cart screen.
                ShoppingProjectActivity.start(activity, selectedCards, customer);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled: a search result (code 11) stores the text and reloads, and
        // any other OK result closes this screen as well.
        if (resultCode == RESULT_OK && resultCode == RESULT_OK) {
            if (requestCode == 11) {
                nameOrCode = data.getStringExtra("searchText");
                initListener();
            } else {
                finish();
            }
        }
    }
}
