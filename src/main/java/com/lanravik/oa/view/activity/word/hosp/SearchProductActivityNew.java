/*
 * Searches products of one type and returns the chosen item to the caller. The productType extra
 * picks both the labels and the query: type 101 searches by name across all types, and any other
 * type is sent as productType to the typed query. Each result replaces the adapter data and
 * switches between the list and the empty view. Tapping a row checks stock for types 1, 3 and 5,
 * sets default count, discount and price on the item, and returns it as SELECT_PRODUCT with
 * RESULT_OK.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ProductAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchProductActivityNew extends BaseSearchActivity {

    private int productType;

    /**
     * Started for a result, so the selection comes back to the caller's onActivityResult under
     * requestCode.
     */
    public static void start(Activity activity, int productType, int requestCode) {
        Intent intent = new Intent(activity, SearchProductActivityNew.class);
        intent.putExtra("PARAM_TYPE", productType);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    public void initView() {
        // Defaults to type 1 when the extra is absent. It is read before super.initView so that,
        // if the base class reads the hint or title there, the labels already match the type.
        productType = getIntent().getIntExtra("PARAM_TYPE", 1);
        super.initView();
    }

    @Override
    protected String getSearchHint() {
        return formatString(R.string.search_product_hint, getTypeLabel(false));
    }

    /**
     * With withUnit false (the hint), type 101 gives an empty label; with withUnit true (the
     * title) it gives 单. Types 1, 2, 3 and 5 give the same label either way, and any other type
     * gives "".
     */
    public String getTypeLabel(boolean withUnit) {
        String label = "";
        switch (productType) {
            case 1:
                label = "产品";
                break;
            case 2:
                label = "项目";
                break;
            case 3:
                label = "套餐";
                break;
            case 5:
                label = "药品";
                break;
            case 101:
                if (withUnit) {
                    label = "单";
                }
                break;
        }
        return label;
    }

    @Override
    protected String getTitleText() {
        return formatString(R.string.search_product_title, getTypeLabel(true));
    }

    @Override
    protected void initAdapter() {
        adapter = new ProductAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                ProductInfoBean p = (ProductInfoBean) quickAdapter.getData().get(position);
                // Types other than 1, 5 and 3 are always selectable; those three need a stock
                // number above zero. For example, type 2 with stock 0 is returned, while type 1
                // with stock 0 only shows a toast.
                if (!(p.getProductType() == 1
                        || p.getProductType() == 5
                        || p.getProductType() == 3) ||
                        p.getStockNumber() > 0) {
                    // The defaults are written onto the adapter's own item before it is put into
                    // the result: count 1, discount 10 and a discount price equal to the list
                    // price.
                    p.setCount(1);
                    p.setDiscount(10D);
                    p.setChoosed(true);
                    p.setDiscountPrice(p.getPrice());
                    Intent intent = new Intent();
                    intent.putExtra("SELECT_PRODUCT", p);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("库存不足，无法选中");
                }
            }
        });
    }

    @Override
    protected void search(String key) {
        // Type 101 has no type filter, so it uses the untyped query; every other type is searched
        // within its own type.
        if (productType==101){
            searchByName(key);
        }else {
            searchByType(key);
        }
    }

    public void searchByName(String key) {
        // The request has no productType; isSection is fixed to "N" and paging comes from the base
        // class's pageNo and pageSize.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("isSection","N");
        params.put("productName", key);
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Signed after every other entry, since the secret covers only what is already in the map.
        params.put("secret", SignUtils.sign(params));
        session.queryProductInfoByNameNoType(params)
                .compose(new ListTransformer<ProductInfoBean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ProductInfoBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ProductInfoBean> productInfoBeans) {
                        showProducts(productInfoBeans);
                    }

                    // The adapter gets the new data even when it is null or empty; in that case a
                    // toast is shown and the empty view replaces the list.
                    void showProducts(ArrayList<ProductInfoBean> data) {
                        adapter.setNewData(data);
                        if (null != data && data.size() > 0) {
                            mVEmpty.setVisibility(View.INVISIBLE);
                            mRvProducts.setVisibility(View.VISIBLE);
                        } else {
                            showToast("查无记录");
                            mVEmpty.setVisibility(View.VISIBLE);
                            mRvProducts.setVisibility(View.INVISIBLE);
                        }
                    }

                });
    }

    /**
     * Same request and display as searchByName, plus productType, sent to the typed query.
     */
    public void searchByType(String key) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("isSection","N");
        params.put("productName", key);
        params.put("productType", String.valueOf(productType));
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // The secret must come last so that it also covers productType.
        params.put("secret", SignUtils.sign(params));
        session.queryProductInfoByName(params)
                .compose(new ListTransformer<ProductInfoBean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ProductInfoBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ProductInfoBean> productInfoBeans) {
                        showProducts(productInfoBeans);
                    }

                    void showProducts(ArrayList<ProductInfoBean> data) {
                        adapter.setNewData(data);
                        if (null != data && data.size() > 0) {
                            mVEmpty.setVisibility(View.INVISIBLE);
                            mRvProducts.setVisibility(View.VISIBLE);
                        } else {
                            showToast("查无记录");
                            mVEmpty.setVisibility(View.VISIBLE);
                            mRvProducts.setVisibility(View.INVISIBLE);
                        }
                    }

                });
    }
}
