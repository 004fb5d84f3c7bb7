/*
 * Shows the set-card list inside a PublicLifeProjectListActivity, loading pages of cards filtered
 * by a search word and reporting a card the user adds to the cart. initArguments stores the
 * operation type that initList passes to the adapter, and initData builds the list and loads page
 * 1. onResume, refresh, load more and resetSearch all reload by setting pageNum and calling
 * loadData. Item taps open the card's detail screen. The cart icon runs checkStockAndAdd, which
 * checks each child's stock against the card quantity and the host's cart counts before notifying
 * OnCardSelectedListener.
 */
package com.lanravik.oa.view.fragment.word.newword.life.hospital;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.model.life.SetCardChildBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;
import com.lanravik.oa.view.activity.word.lifehospital.SetCardDetailsActivity;
import com.lanravik.oa.view.adapter.setcard.LifeSetCardAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class SetCardFragment extends BaseFragment {
    // empty until onResume reads it: the first load sends it, and a null value in a field map fails the request
    private String searchText = "";

    /**
     * Receives a card only after it passes checkStockAndAdd; onAttach sets it when the host
     * activity implements this interface.
     */
    public interface OnCardSelectedListener {
        void onCardSelected(LifeSetCardBean model);
    }

    public PublicLifeProjectListActivity hostActivity;

    @BindView(R.id.rv_set_card)
    RecyclerView mRvSetCard;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    public OnCardSelectedListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves listener null, and cart taps then
        // end after the stock check without effect.
        if (activity instanceof OnCardSelectedListener) {
            listener = (OnCardSelectedListener) activity;
        }
    }
    /**
     * Read in initArguments and handed to the adapter once in initList, so it must be set before
     * initData runs.
     */
    private int operationType;
    private int pageNum = 1;
    private int pageSize=15;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_card;
    }

    @Override
    public void initData() {
        // The host must be a PublicLifeProjectListActivity, or this cast throws
        // ClassCastException; checkStockAndAdd reads its cart map.
        hostActivity = (PublicLifeProjectListActivity) getActivity();
        initList();
        loadData();
    }

    private LifeSetCardAdapter adapter;

    private void initList() {
        mRvSetCard.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new LifeSetCardAdapter(operationType);
        mRvSetCard.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the adapter field, the same instance the callback
                // receives.
                LifeSetCardBean data = SetCardFragment.this.adapter.getData().get(position);
                SetCardDetailsActivity.start(hostActivity, String.valueOf(data.getId()), data);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LifeSetCardBean bean = (LifeSetCardBean) adapter.getData().get(position);
                bean.getChildren();
                switch (view.getId()) {
                    // Only the cart icon is handled; other child clicks fall through.
                    case R.id.iv_shop_cart:
                        // 添加到购物车
                        checkStockAndAdd(bean);
                        break;
                }
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1.
                pageNum = 1;
                loadData();
            }

            @Override
            public void onRetry() {

            }
        });


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before loading, so pageNum names the page just requested.
                pageNum++;
                loadData();
            }
        }, mRvSetCard);
    }

    /**
     * Only children of type "0" are stock-checked. With an empty cart, a child with zero or
     * negative stock, or stock below its card quantity, blocks the card. Otherwise each child
     * needs stock of at least its card quantity, plus room for what is already in the cart.
     */
    private void checkStockAndAdd(LifeSetCardBean bean) {
        ArrayList<SetCardChildBean> children = bean.getChildren();
        // A card with no children goes to the listener without any stock check.
        if (children == null || children.size() == 0) {
            if (listener != null){
                if (children != null) {
                    for (SetCardChildBean child : children) {
                        if (TextUtils.equals(child.getType(), "0") && child.getStoreNum() <= 0) {
                            // 判断库存
                            showToast("套餐中" + child.getProductName() + "库存不足");
                            return;
                        }
                    }
                }
                listener.onCardSelected(bean);
            }

        } else {
            // Cart quantities by product id, held by the host activity.
            HashMap<Integer, Integer> shopProductMap = hostActivity.getShopProductMap();
            // 组合套餐，判断库存
            if (shopProductMap == null || shopProductMap.size() == 0) {
                for (SetCardChildBean child : children) {
                    if (TextUtils.equals(child.getType(), "0") && (child.getStoreNum() <= 0 || child.getStoreNum() < child.getNumber())) {
                        // 判断库存
                        showToast("套餐中" + child.getProductName() + "库存不足");
                        return;
                    }
                }
            } else {
                for (SetCardChildBean child : children) {
                    if (TextUtils.equals(child.getType(), "0")) {

                        if (child.getStoreNum() < child.getNumber()) {
                            // 套餐中的数量已经超过商品库存
                            showToast("套餐中" + child.getProductName() + "库存不足");
                            return;
                        }

                        // Example: the cart holds 2 of product 7, and the card needs 1 with stock
                        // 3. Since 3 is not below 1 and 2 + 1 = 3 does not exceed 3, it passes.
                        // With stock 2 the sum 3 exceeds 2, and the toast blocks the card.
                        // Products not in the map are checked only against the card quantity.
                        if (shopProductMap.get(child.getProductId()) != null && shopProductMap.get(child.getProductId()) + child.getNumber() > child.getStoreNum()) {
                            // 购物车中、套餐中的数量已经超过商品库存
                            showToast("套餐中" + child.getProductName() + "库存不足");
                            return;
                        }
                    }
                }
            }
            // Reached only when no child failed, since each failure returns right after its toast.
            if (listener != null) {
                listener.onCardSelected(bean);
            }

        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // All values are sent as strings; state is fixed to "1" and keyWord comes from searchText.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("keyWord",searchText);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("state", "1");
        params.put("pageSize", String.valueOf(pageSize));
        // PageTransformer gets pageNum as it is when the request is made, along with the adapter
        // and the state layout.
        session
                .listComboPage(params)
                .compose(new PageTransformer<LifeSetCardBean>(adapter, pageNum, mStateLayout))
                .subscribe(new DefaultObserver<PagesBean<LifeSetCardBean>>(hostActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<LifeSetCardBean> data) {
                        // After the default handling, each loaded card is marked with type 3.
                        super.onNext(data);
                        for (LifeSetCardBean lifeSetCardBean : data.getData()) {
                            lifeSetCardBean.setType(3);
                        }
                    }
                });
    }

    /**
     * A missing OPERATION_TYPE key gives 0.
     */
    @Override
    public void initArguments(Bundle arguments) {
        // 获取操作类型
        operationType = arguments.getInt("OPERATION_TYPE");
    }

    /**
     * Clears the keyword and reloads page 1; the next onResume reads searchText from the arguments
     * again.
     */
    public void resetSearch() {
        searchText = "";
        pageNum = 1;
        loadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reads the searchText argument and reloads from page 1.
        // getArguments must be non-null here.
        searchText = getArguments().getString("searchText");
        pageNum = 1;
        loadData();
    }

}
