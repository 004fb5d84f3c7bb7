/*
 * Base for list fragments that page data into a RecyclerView. initData builds the list, asks the
 * subclass for its adapter, and hooks load-more to bump pageIndex and call loadData. It hooks the
 * state layout's refresh to reset pageIndex to 1, reload and clear select-all. Subclasses supply
 * initAdapter, which must assign adapter, and loadData, which reads pageIndex and pageSize.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.utils.PatchModeController;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public abstract class BaseHospFragment extends BaseFragment {
    @BindView(R.id.rv_items)
    public RecyclerView mRvItems;

    @Override
    public int getLayoutId() {
        return R.layout.item_hosp_home_content_vp;
    }

    @BindView(R.id.iv_patch)
    protected ImageView mIvPatch;

    @BindView(R.id.patch_bottom_stub)
    ViewStub mPatchBottomStub;

    public PatchModeController patchHelper;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * One-based page counter: refresh sets it to 1, and each load-more request raises it before
     * loadData runs. Starting at 1, two load-more events lead loadData to see 2 and then 3.
     */
    protected int pageIndex = 1;
    /**
     * Page length that subclasses can pass to their queries.
     */
    protected int pageSize = 15;
    protected boolean loading = false;
    public BaseQuickAdapter adapter;

    @Override
    public void initData() {
        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        // initAdapter must assign the adapter field here, because the next lines set it on the
        // list and attach listeners to it.
        initAdapter();
        mRvItems.setAdapter(adapter);
        // Passing mRvItems lets the adapter watch this list for the scroll that triggers the next
        // page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadData();
            }
        }, mRvItems);
        initRefreshListener();

        // patchHelper is built only at the end of initData, and onRefresh calls it, so a refresh
        // depends on initData having finished.
        patchHelper = new PatchModeController(activity, adapter, mIvPatch, mPatchBottomStub);
    }

    protected abstract void initAdapter();

    protected abstract void loadData();

    public void initRefreshListener() {
        getStateLayout().setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                BaseHospFragment.this.onRefresh();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    /**
     * Resets to the first page, reloads, then clears any select-all state held by patchHelper.
     */
    protected void onRefresh() {
        pageIndex = 1;
        loadData();

        patchHelper.resetChooseAll();
    }

    /**
     * Subclasses can override this to supply a different state layout for the refresh wiring.
     */
    public StateLayout getStateLayout() {
        return mStateLayout;
    }
}
