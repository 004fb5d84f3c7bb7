/*
 * Shows a paged product list filtered by a type, brand or series chosen in three filter columns,
 * plus a keyword taken from the fragment arguments. initData loads the first page and fills the
 * type and brand columns. Series choices load only when the series column is opened after a brand
 * is chosen. Each filter pick stores an id and reloads from page 1, and scrolling to the end
 * requests the next page. Tapping a row either passes it to the host or opens its details. The
 * cart icon checks stock against the host's cart map before passing the product to the listener.
 */
package com.lanravik.oa.view.fragment.word.newword.life.hospital;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.model.life.ProductBrandBean;
import com.lanravik.oa.model.life.ProductSeriesBean;
import com.lanravik.oa.model.life.ProductTypeBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.lifehospital.ChangeProjectActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ProductDetailsActivity;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;
import com.lanravik.oa.view.adapter.setcard.LifeProductAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 产品列表
 */
public class ProductListFragment extends BaseLifeHospFragment{
    /**
     * Sent as keyWord. It is replaced from the "searchText" argument on every onResume, so a
     * keyword cleared by resetSearch comes back on the next resume.
     */
    private String searchText;
    /**
     * Set in onAttach only when the host activity implements ProductCartListener. It stays null
     * otherwise, and addToCart then passes nothing on.
     */
    public ProductCartListener productCartListener;
    /**
     * Read from OPERATION_TYPE by initArguments. It is given to LifeProductAdapter and compared
     * with OP_EXCHANGE on row taps.
     */
    private int operationType;
    public static final String PRODUCT_DATA_KEY = "PRODUCT_DATA";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProductCartListener) {
            productCartListener = (ProductCartListener) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the keyword currently in the arguments, so coming back
        // to this fragment refreshes the list.
        searchText = getArguments().getString("searchText");
        reload();
    }

    @Override
    protected int getChooseArrayRes() {
        return R.array.price_list_state;
    }

    @Override
    protected String[] getChooseLabels() {
        // One label per filter column. The order type, brand, series matches the chooseData
        // indexes 0, 1 and 2 used by onStateSelected and the three loaders.
        return new String[]{"产品类型", "产品品牌", "产品系列"};
    }

    /**
     * Implemented by the host to receive a product that passed the stock checks in addToCart.
     */
    public interface ProductCartListener {
        void onProductAdd(LifeProductBean product);
    }

    /**
     * Ids of the chosen type, brand and series; "" means nothing is chosen. brandId must be
     * non-empty before the series column can open.
     */
    private String typeId = "",seriesId = "",brandId = "";
    /**
     * Cast in initData. It supplies the cart map and is the context for the observers and the
     * detail screen.
     */
    public PublicLifeProjectListActivity hostActivity;

    @Override
    public void initData() {
        super.initData();
        // Assigned before the loads below because their observers take hostActivity. A host of any
        // other class fails here with ClassCastException.
        hostActivity = (PublicLifeProjectListActivity) getActivity();
        // The first page and the type and brand choices are requested together. Series choices
        // wait for a brand to be chosen.
        loadProducts();
        loadProductTypes();
        // Fills the brand column (chooseData index 1).
        loadProductBrands();
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with the current filters; onRetry does
                // nothing.
                reload();
            }

            @Override
            public void onRetry() {

            }
        });

    }

    //-------------------------------事件监听-----------------------------------
    @Override
    protected void onSeriesClicked() {
        super.onSeriesClicked();
        // Series are requested per brand through brandSeriesPid, so the column stays closed and a
        // toast is shown until a brand is chosen.
        if (TextUtils.isEmpty(brandId)) {
            showToast("请先选择产品品牌");
        } else {
            // The column opens before its data arrives, and loadProductSeries rebuilds it each
            // time it is opened.
            toggleFilter(2);
            loadProductSeries();
        }
    }

    @Override
    protected void onBrandClicked() {
        super.onBrandClicked();
    }

    @Override
    protected void onStateSelected(int position) {
        // selectedIndex names the open column. position indexes that column's list, and
        // getRealValue gives the id to filter on.
        ArrayList<SimpleChoosedBean> list = chooseData.get(selectedIndex);
        switch (selectedIndex) {
            case 0: {
                typeId = list.get(position).getRealValue();
                break;
            }
            case 1: {
                brandId = list.get(position).getRealValue();
                // The series label goes back to "产品系列" when some brand entry's value differs from
                // the brand label's text. This keeps the label match in loadProductSeries from
                // marking a series of the earlier brand; seriesId itself keeps its value.
                for (SimpleChoosedBean choosedBean : list) {
                    if (!TextUtils.equals(mTvBrandB.getText().toString(),choosedBean.getValue())) {
                        mTvSeriesS.setText("产品系列");
                    }
                }
                break;
            }
            case 2: {
                seriesId = list.get(position).getRealValue();
                break;
            }
            default: {
                break;
            }
        }
        // Any choice restarts the list at page 1.
        reload();
    }

    private void loadProductSeries() {
        final HashMap<String, String> params = SignUtils.createParams();
        // brandId is non-empty here because onSeriesClicked checks it before calling.
        params.put("brandSeriesPid", brandId);
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        session.listProductSeries(params)
                .compose(new ListTransformer<ProductSeriesBean>())
                .compose(this.<ArrayList<ProductSeriesBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ProductSeriesBean>>(hostActivity) {
                    @Override
                    public void onNext(ArrayList<ProductSeriesBean> data) {
                        onSeriesLoaded(data);
                    }

                    public void onSeriesLoaded(ArrayList<ProductSeriesBean> list) {
                        super.onNext(list);
                        // Cleared and refilled on every call, while the type and brand columns
                        // only append. Entry 0 is always "全部" with value "", so choosing it sets
                        // seriesId to "".
                        chooseData.get(2).clear();
                        chooseData.get(2).add(new SimpleChoosedBean("全部",true,""));
                        if (list != null && list.size() != 0) {
                            for (ProductSeriesBean seriesBean : list) {
                                // A series whose name matches the series label is shown as chosen,
                                // and "全部" is then un-chosen; its value is the series id, as in
                                // toSimpleChoosedBean.
                                if (TextUtils.equals(mTvSeriesS.getText().toString(),seriesBean.getSeriesName())) {
                                    chooseData.get(2).get(0).setChoosed(false);
                                    chooseData.get(2).add(new SimpleChoosedBean(seriesBean.getSeriesName(),true,seriesBean.getId()));
                                }else {
                                    chooseData.get(2).add(seriesBean.toSimpleChoosedBean());
                                }

                            }
                            stateAdapter.notifyDataSetChanged();
                        }else {
                            // When the brand has no series, the column shows only "全部".
                            stateAdapter.setNewData(chooseData.get(2));
                        }
                    }
                });
    }

    private void loadProductBrands() {
        final HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        session.listProductBrands(params)
                .compose(new ListTransformer<ProductBrandBean>())
                .compose(this.<ArrayList<ProductBrandBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ProductBrandBean>>(hostActivity){
                    @Override
                    public void onNext(ArrayList<ProductBrandBean> data) {
                        onBrandsLoaded(data);
                    }
                    public void onBrandsLoaded(ArrayList<ProductBrandBean> list) {
                        super.onNext(list);
                        // Appends to the brand column without clearing; the only call is from
                        // initData.
                        for (ProductBrandBean brandBean : list) {
                            chooseData.get(1).add(brandBean.toSimpleChoosedBean());
                        }
                    }
                });
    }


    private void loadProductTypes() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        // The same listProductTypes endpoint is called with type 1 by ProjectListFragment for its
        // category column.
        params.put("type", String.valueOf(0));
        params.put("secret", SignUtils.sign(params));
        session.listProductTypes(params)
                .compose(new ListTransformer<ProductTypeBean>())
                .compose(this.<ArrayList<ProductTypeBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ProductTypeBean>>(hostActivity){
                    @Override
                    public void onNext(ArrayList<ProductTypeBean> data) {
                        onTypesLoaded(data);
                    }

                    public void onTypesLoaded(ArrayList<ProductTypeBean> list) {
                        super.onNext(list);
                        for (ProductTypeBean typeBean : list) {
                            chooseData.get(0).add(typeBean.toSimpleChoosedBean());
                        }
                    }
                });
    }

    private void loadProducts() {
        final HashMap<String, String> params = SignUtils.createParams();
        // Only the id of the column used last is sent. For example, after a type and then a brand
        // are chosen, selectedIndex is 1 and only brandId goes out, though typeId keeps its value.
        switch (selectedIndex) {
            case 0: {
                params.put("typeId", typeId);
                break;
            }
            case 1: {
                params.put("brandId", brandId);
                break;
            }
            case 2: {
                params.put("seriesId", seriesId);
                break;
            }
        }
        params.put("organId", AppUtils.getOrganId2());
        params.put("state","1");
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyWord",searchText);
        params.put("secret", SignUtils.sign(params));
        DisplayUtils.removeEmptyEntries(params);
        // PageTransformer gets the pageNum in effect when this request is built, together with the
        // adapter and state layout.
        session.listProductPage(params)
                .compose(new PageTransformer<LifeProductBean>(productAdapter,pageNum,mStateLayout))
                .compose(this.<PagesBean<LifeProductBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<PagesBean<LifeProductBean>>(hostActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<LifeProductBean> data) {
                        onProductsLoaded(data);
                    }

                    public void onProductsLoaded(PagesBean<LifeProductBean> pageBean) {
                        super.onNext(pageBean);
                        for (LifeProductBean product:pageBean.getData()) {
                            // Marks each row as a product (type 1). ProjectListFragment marks its
                            // rows 2, and its cart check matches on type 2 as well as id.
                            product.setType(1);
                        }
                    }
                });
    }

    @Override
    protected BaseQuickAdapter createProductAdapter() {
        // The adapter receives the operationType set at this point.
        productAdapter = new LifeProductAdapter(operationType);
        mRvProduct.setAdapter(productAdapter);
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before loading; reload and resetSearch set it back to 1.
                pageNum++;
                loadProducts();
            }
        },mRvProduct);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LifeProductBean data = ((LifeProductBean) productAdapter.getData().get(position));
                // OP_EXCHANGE: the list was opened from ChangeProjectActivity
                if (operationType == PublicLifeProjectListActivity.OP_EXCHANGE) {
                    ((ChangeProjectActivity) hostActivity).addProduct(data);
                }else {
                    ProductDetailsActivity.start(hostActivity,data);
                }

            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the callback's adapter. Only the cart icon child has an
                // action.
                LifeProductBean data = ((LifeProductBean) adapter.getData().get(position));
                switch (view.getId()) {
                    case R.id.iv_shop_cart: {
                        addToCart(data);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });

        return productAdapter;
    }

    /**
     * shopProductMap maps product id to the quantity already in the cart. An add needs a listener
     * and storeNum > 0. An item already in the cart also needs storeNum >= quantity + 1: with
     * storeNum 3, a quantity of 2 may grow, but a quantity of 3 shows the stock toast. With no
     * listener, nothing happens and no toast is shown, except in that last stock case.
     */
    private void addToCart(LifeProductBean data) {
        HashMap<Integer, Integer> shopProductMap = hostActivity.getShopProductMap();
        // A missing or empty map means the product cannot already be in the cart, so only stock is
        // checked.
        if (shopProductMap == null ||shopProductMap.size() == 0) {
            if (productCartListener!=null) {
                if (data.getStoreNum() <= 0) {
                    showToast("该产品库存不足");
                }else {
                    productCartListener.onProductAdd(data);
                }
            }
        }else {
            if (shopProductMap.get(data.getId()) == null) {
                if (productCartListener!=null) {
                    if (data.getStoreNum() <= 0) {
                        showToast("该产品库存不足");
                    }else {
                        productCartListener.onProductAdd(data);
                    }
                }
            }else {
                if (data.getStoreNum() >= shopProductMap.get(data.getId()) + 1) {
                    if (productCartListener!=null) {
                        if (data.getStoreNum() <= 0) {
                            showToast("该产品库存不足");
                        }else {
                            productCartListener.onProductAdd(data);
                        }
                    }
                }else {
                    showToast("该产品库存不足");
                }
            }
        }

    }

    private void reload() {
        // Keeps the filters and keyword and resets only the page.
        pageNum = 1;
        loadProducts();
    }

    /**
     *
     * 页面数据重置
     */
    public void resetSearch() {
        // Clears the keyword and all three ids in this fragment only. The arguments are untouched,
        // so the next onResume restores searchText.
        searchText = "";
        typeId = "";
        seriesId = "";
        brandId = "";
        pageNum = 1;
        loadProducts();
    }

    @Override
    public void initArguments(Bundle bundle) {
        // bundle.getInt returns 0 when OPERATION_TYPE is absent.
        operationType = bundle.getInt("OPERATION_TYPE");
    }

}
