/*
 * Lists fixed-asset statistics for the current staff member page by page, with a header row above
 * the list once there is data. initData sets up the RecyclerView and a load-more listener that
 * advances pageNum, then loads page one. Each loadData call sends signed paging parameters to
 * getAssetsStatistics and lets PageTransformer work with the adapter and state layout. Its own
 * onNext then adds the header the first time a returned page has at least one item.
 */
package com.lanravik.oa.view.fragment.assets;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.FixedAssetsBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.assets.FixedAssetsAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

public class FixedAssetsFragment extends BaseFragment {

  @BindView(R.id.rv_fixed_assets)
  RecyclerView mRvFixedAssets;
  @BindView(R.id.state_layout)
  StateLayout mStateLayout;

  /**
   * Starts at 1 and is only incremented, because nothing in this fragment resets it. Paging here
   * never returns to page one.
   */
  private int pageNum = 1;
  private int pageSize = 15;

  private FixedAssetsAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_fixed_assets;
  }

    @Override
    public void initData() {
        mRvFixedAssets.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FixedAssetsAdapter();
        mRvFixedAssets.setAdapter(adapter);


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before loadData, so the new value is both sent to the
                // server and given to PageTransformer.
                pageNum++;

                loadData();
            }
        }, mRvFixedAssets);

        loadData();
    }

    private void loadData() {

        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The signature is computed over the map after staffId and the paging values are in place,
        // so it must be the last entry added.
        map.put("secret", SignUtils.sign(map));


        session.getAssetsStatistics(map)
                .compose(new PageTransformer<>(adapter, pageNum, mStateLayout))
                .subscribe(new DefaultObserver<PagesBean<FixedAssetsBean>>(activity, mStateLayout) {

                    @Override
                    public void onNext(PagesBean<FixedAssetsBean> response) {
                        // DefaultObserver's handling runs first, before the header check below.
                        super.onNext(response);
                        // A null response stops here, before getData() is called on it.
                        if (response == null) {
                            return;
                        }

                        // The header is added once, the first time a returned page has at least one
                        // item. An empty page adds none.
                        if (response.getData().size() != 0 && adapter.getHeaderLayoutCount() == 0) {
                            adapter.addHeaderView(createHeadView());
                        }

                    }
                });

    }

    /**
     * Because the parent is null, the inflater does not apply the layout_ attributes on the
     * header's root element.
     */
    private View createHeadView() {
        return getLayoutInflater().inflate(R.layout.view_fixed_assets_head_item, null);

    }
}
