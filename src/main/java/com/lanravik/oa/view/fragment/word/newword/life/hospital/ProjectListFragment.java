/*
 * Shows a paged project list filtered by one category column and a keyword taken from the fragment
 * arguments. initData loads the first page and the category choices. Picking a category or
 * refreshing restarts at page 1, and scrolling to the end requests the next page. The cart icon
 * works on the static shopCartList of PublicLifeProjectListActivity, which also holds products. A
 * project already there has its number raised and the host's badge refreshed; otherwise it is
 * passed to projectCartListener with number 1.
 */
package com.lanravik.oa.view.fragment.word.newword.life.hospital;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.LifeProjectBean;
import com.lanravik.oa.model.life.ProductTypeBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.lifehospital.ChangeProjectActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ProjectDetailsAvtivity;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;
import com.lanravik.oa.view.adapter.setcard.LifeProjectAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 项目列表
 *
 */
public class ProjectListFragment extends BaseLifeHospFragment{
    /**
     * Empty until onResume reads it from the arguments; the first load, before onResume, sends it
     * too, and a null value in a field map fails the request.
     */
    private String searchText = "";
    /**
     * Id from the single category column. It is sent with every request and is "" when no category
     * is chosen.
     */
    private String typeId = "";
    /**
     * Set in onAttach only when the host implements ProjectCartListener.
     */
    public ProjectCartListener projectCartListener;
    /**
     * Read from OPERATION_TYPE by initArguments; 0 when the key is absent. It is given to
     * LifeProjectAdapter and compared with OP_EXCHANGE on row taps.
     */
    private int operationType;

    @Override
    protected int getChooseArrayRes() {
        return R.array.price_list_project_state;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProjectCartListener) {
            projectCartListener = (ProjectCartListener) activity;
        }
    }

    @Override
    protected String[] getChooseLabels() {
        // A single column, filled at chooseData index 0 by loadProjectTypes.
        return new String[]{"项目类别"};
    }

    @Override
    protected BaseQuickAdapter createProductAdapter() {
        // The adapter receives the operationType set at this point.
        productAdapter = new LifeProjectAdapter(operationType);
        mRvProduct.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LifeProjectBean data = ((LifeProjectBean) productAdapter.getData().get(position));
                // OP_EXCHANGE: the list was opened from ChangeProjectActivity
                if (operationType == PublicLifeProjectListActivity.OP_EXCHANGE) {
                    ((ChangeProjectActivity) activity).addProject(data);
                }else {
                    ProjectDetailsAvtivity.start(activity,data);
                }

            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LifeProjectBean data = ((LifeProjectBean) adapter.getData().get(position));
                switch (view.getId()) {
                    case R.id.iv_shop_cart: {
                        // With a null or empty cart the project goes straight to the listener with
                        // number 1.
                        if (PublicLifeProjectListActivity.shopCartList!=null && PublicLifeProjectListActivity.shopCartList.size() != 0) {
                            boolean alreadyInCart = false;
                            for (BaseLifeCommodityListBean projectBean:PublicLifeProjectListActivity.shopCartList) {
                                // Type 2 limits the match to projects, because rows from
                                // ProductListFragment are marked 1 and a matching id alone could
                                // belong to a product.
                                if (projectBean.getType() == 2 && projectBean.getId() == data.getId()) {
                                    // The new count is the cart entry's number plus one. The cart
                                    // badge is then refreshed, and the project is not added a
                                    // second time.
                                    projectBean.setNumber(projectBean.getNumber()+1);
                                    ((PublicLifeProjectListActivity)(getActivity())).updateCartBadge();
                                    alreadyInCart = true;
                                }
                            }
                            if (!alreadyInCart) {
                                // A new cart entry starts at number 1, and projects get no stock
                                // check.
                                data.setNumber(1);
                                projectCartListener.onProjectAdd(data);
                            }
                        }else {
                            data.setNumber(1);
                            projectCartListener.onProjectAdd(data);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });

        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before loading; reload, refresh and resetSearch set it back to
                // 1.
                pageNum++;
                loadProjects();
            }
        },mRvProduct);
        return productAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        // The first page and the category choices are requested together.
        loadProjects();
        loadProjectTypes();
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1; onRetry does nothing.
                pageNum = 1;
                loadProjects();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @Override
    protected void onStateSelected(int position) {
        ArrayList<SimpleChoosedBean> list = chooseData.get(selectedIndex);
        switch (selectedIndex) {
            case 0: {
                // Only index 0 exists here. Any other index changes no filter but still reloads.
                typeId = list.get(position).getRealValue();
                break;
            }
            default: {

                break;
            }
        }
        reload();
    }

    private void reload() {
        pageNum = 1;
        loadProjects();

    }

    /**
     * Requests categories from the same endpoint as ProductListFragment, but with type 1 instead
     * of 0.
     */
    private void loadProjectTypes() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("type", String.valueOf(1));
        params.put("secret", SignUtils.sign(params));
        session.listProductTypes(params)
                .compose(new ListTransformer<ProductTypeBean>())
                .compose(this.<ArrayList<ProductTypeBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ProductTypeBean>>(activity){
                    @Override
                    public void onNext(ArrayList<ProductTypeBean> data) {
                        onTypesLoaded(data);
                    }

                    public void onTypesLoaded(ArrayList<ProductTypeBean> list) {
                        super.onNext(list);
                        // Appends without clearing; the only call is from initData.
                        for (ProductTypeBean typeBean : list) {
                            chooseData.get(0).add(typeBean.toSimpleChoosedBean());

                        }
                    }
                });
    }


    private void loadProjects() {
        final HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        // Unlike ProductListFragment.loadProducts, typeId is always sent, and the map is not
        // passed through removeEmptyEntries.
        params.put("typeId", typeId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyWord",searchText);
        params.put("state","1");
        params.put("secret", SignUtils.sign(params));
        // PageTransformer gets the pageNum in effect when this request is built.
        session.listProjectPage(params)
                .compose(new PageTransformer<LifeProjectBean>(productAdapter,pageNum,mStateLayout))
                .compose(this.<PagesBean<LifeProjectBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<PagesBean<LifeProjectBean>>(activity, mStateLayout){
                    @Override
                    public void onNext(PagesBean<LifeProjectBean> data) {
                        onProjectsLoaded(data);
                    }

                    public void onProjectsLoaded(PagesBean<LifeProjectBean> pageBean) {
                        super.onNext(pageBean);
                        for (LifeProjectBean project:pageBean.getData()) {
                            // Type 2 marks rows as projects, which is what the cart handler
                            // matches on.
                            project.setType(2);
                        }
                    }
                });

    }

    @Override
    public void initArguments(Bundle bundle) {
        operationType = bundle.getInt("OPERATION_TYPE");
    }

    /**
     *
     * 页面数据重置
     */
    public void resetSearch() {
        // Clears the keyword and category in this fragment only, so the next onResume restores
        // searchText from the arguments.
        searchText = "";
        typeId = "";
        pageNum = 1;
        loadProjects();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaced from the arguments on every resume, after which the list restarts at page 1.
        searchText = getArguments().getString("searchText");
        Log.i("searchText",searchText);
        reload();
    }

    public interface ProjectCartListener {
        /**
         * Takes BaseLifeCommodityListBean, the element type of shopCartList, rather than
         * LifeProjectBean.
         */
        void onProjectAdd(BaseLifeCommodityListBean project);
    }
}
