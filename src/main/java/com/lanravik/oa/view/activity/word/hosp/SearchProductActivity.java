/*
 * A search screen that returns one chosen item to its caller. start passes a type code, which
 * initViews stores in productType and uses for the title and hint. The keyboard's search action
 * sends the typed text to searchBills for type 101 and to searchProducts with the type otherwise.
 * Each result set replaces the list and toggles an empty view. Tapping a result rejects
 * stock-tracked types that have no stock; otherwise it resets count, discount and price and
 * returns the item under SELECT_PRODUCT with RESULT_OK.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.net.rx.ApiSubscriber;
import com.lanravik.oa.net.rx.BeanTransformer;
import com.lanravik.oa.net.rx.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ProductAdapter2;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchProductActivity extends BaseActivity {
    /**
     * Extra key for the type code; initViews falls back to 1 when it is absent.
     */
    public static final String EXTRA_TYPE = "PARAM_TYPE";
    @BindView(R.id.rv_products)
    RecyclerView mRvProducts;
    @BindView(R.id.v_empty)
    View mVEmpty;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;

    /**
     * Type code from the intent. Codes 1, 2, 3, 5 and 101 get labels in getTypeName, and 101 also
     * routes searches to searchByName.
     */
    private int productType;

    private ProductAdapter2 adapter;


    /**
     * Started for a result, so the caller gets the picked item back in onActivityResult under
     * request_code.
     */
    public static void start(Activity activity, int productType, int request_code) {
        Intent startIntent = new Intent(activity, SearchProductActivity.class);
        startIntent.putExtra(EXTRA_TYPE, productType);
        activity.startActivityForResult(startIntent, request_code);
    }

    @Override
    public void initViews() {
        initTitleViews(ivBack);
        productType = getIntent().getIntExtra(EXTRA_TYPE, 1);

        tvTitleName.setText(getFormattedString(R.string.search_product_title, getTypeName(true)));

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        lp.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        vTitleBar.setLayoutParams(lp);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        mTvSearchHint.setText(getFormattedString(R.string.search_product_hint, getTypeName(false)));
    }

    /**
     * Maps productType to a label for the title and the hint, and unknown codes give an empty
     * string. For 101 a label is returned only when containDanWei is true, so the title gets it
     * and the hint gets an empty string.
     */
    public String getTypeName(boolean containDanWei) {
        String typeName = "";
        switch (productType) {
            case 1:
                typeName = "产品";
                break;
            case 2:
                typeName = "项目";
                break;
            case 3:
                typeName = "套餐";
                break;
            case 5:
                typeName = "药品";
                break;
            case 101:
                if (containDanWei) {
                    typeName = "单";
                }
                break;
        }
        return typeName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    public void initData() {
        mRvProducts.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ProductAdapter2();
        mRvProducts.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ProductInfoBean item = (ProductInfoBean) baseAdapter.getData().get(position);

                // Stock-tracked types cannot be chosen when out of stock
                if ((item.getProductType()==1||item.getProductType()==5||item.getProductType()==3)&&item.getStockNumber() <= 0) {
                    showToast("库存不足，无法选中");
                    return;
                }

                // Sets the defaults for a fresh pick: count 1, discount 100, and discountPrice
                // equal to price.
                item.setCount(1);
                item.setDiscount(100);
                item.setChoosed(true);
                item.setDiscountPrice(item.getPrice());

                Intent backIntent = new Intent();
                // Passing the item as an extra requires ProductInfoBean to be Parcelable or
                // Serializable.
                backIntent.putExtra("SELECT_PRODUCT", item);
                setResult(RESULT_OK, backIntent);
                finish();
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.tv_cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel_search:
                finish();
                break;
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (productType == 101) {
                searchByName(v.getText().toString());
            } else {
                searchByType(v.getText().toString());
            }
            return true;
        }
        return false;
    }

    /**
     * Searches bills by name alone, using the paging fields mPageNum and mPageSize. The reply goes
     * through ListTransformer, while searchByType uses BeanTransformer. Each search replaces the
     * list rather than appending to it.
     */
    public void searchByName(String productName) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("isSection", "N");
        params.put("productName", productName);
        params.put("pageNum", mPageNum + "");
        params.put("pageSize", mPageSize + "");
        // The secret is signed over the entries above, so it must be added last.
        params.put("secret", SignUtils.sign(params));
        mApiService.searchBills(params).compose(new ListTransformer<>()).subscribe(new ApiSubscriber(mActivity) {
            @Override
            public void onNext(Object data) {
                showResults((ArrayList<ProductInfoBean>) data);
            }

            public void showResults(ArrayList<ProductInfoBean> data) {
                adapter.setNewData(data);
                // Null or empty results show the empty view and hide the list; INVISIBLE keeps the
                // list's space in the layout.
                boolean hasNoData = data == null || data.size() <= 0;
                if (hasNoData) {
                    showToast("查无记录");
                    mVEmpty.setVisibility(View.VISIBLE);
                    mRvProducts.setVisibility(View.INVISIBLE);
                } else {
                    mVEmpty.setVisibility(View.INVISIBLE);
                    mRvProducts.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Like searchByName, but sends productType as well and calls searchProducts.
     */
    public void searchByType(String productName) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("isSection", "N");
        params.put("productName", productName);

        params.put("productType", productType + "");
        params.put("pageNum", mPageNum + "");
        params.put("pageSize", mPageSize + "");
        params.put("secret", SignUtils.sign(params));
        mApiService.searchProducts(params).compose(new BeanTransformer<>()).subscribe(new ApiSubscriber(mActivity) {
            @Override
            public void onNext(Object data) {
                showResults((ArrayList<ProductInfoBean>) data);
            }

            public void showResults(ArrayList<ProductInfoBean> data) {
                adapter.setNewData(data);
                boolean hasNoData = data == null || data.size() <= 0;
                if (hasNoData) {
                    showToast("查无记录");
                    mVEmpty.setVisibility(View.VISIBLE);
                    mRvProducts.setVisibility(View.INVISIBLE);
                } else {
                    mVEmpty.setVisibility(View.INVISIBLE);
                    mRvProducts.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
