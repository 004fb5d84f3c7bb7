/*
 * Shows the paged list of approvals copied to the current user, with search, filtering and refresh
 * that all restart from page one. initData sets up the list and loads page one, then attaches the
 * load-more, item-click and pull-to-refresh handlers. Every path ends in loadData, which sends the
 * current filter fields, flag and page to getMyApply through ListPageTransformer. Results returned
 * under request code 2 are handled in onActivityResult. A CopyToMeChangedEvent posted on the
 * EventBus also reloads page one, which is why the fragment registers in onCreate and unregisters
 * in onDestroy.
 */
package com.lanravik.oa.view.fragment.word.newword;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.CopyToMeChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.CopyGiveBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.ApprovalScreenActivity;
import com.lanravik.oa.view.activity.newword.ApprovalSearchActivity;
import com.lanravik.oa.view.activity.newword.PublicApprovalActivity;
import com.lanravik.oa.view.adapter.items.CopyGiveAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CopyFragment extends BaseFragment {


  @BindView(R.id.rv_copy)
  RecyclerView mRvCopy;
  @BindView(R.id.state_layout)
  StateLayout mStateLayout;
  @BindView(R.id.ll_search)
  LinearLayout mLlSearch;
  @BindView(R.id.ll_screen)
  LinearLayout mLlScreen;
  // 筛选Category
  private String categoryId;
  // 筛选ApprovalType
  private String approveState;
  //搜索
  private String searchKeyword;

  /**
   * Argument key whose value initArguments stores in flag.
   */
  public static final String KEY_COPY_GIVE_TYPE = "COPY_GIVE_TYPE";

  public static final String TYPE_N = "N";
  public static final String TYPE_C = "C";
  public static final String TYPE_A = "A";


  private BaseBean<List<CopyGiveBean>> responseBean;

  private List<CopyGiveBean> copyList;

  private CopyGiveAdapter  adapter;

  private int pageNum  = 1;
  private int pageSize = 15;

  /**
   * Stays null when there are no arguments. String.valueOf then sends the text "null" as the flag
   * parameter.
   */
  private String flag;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_copy;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void initData() {
    mRvCopy.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new CopyGiveAdapter();
    mRvCopy.setAdapter(adapter);


    loadData();

    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Advances to the next page while keeping the current search and filter values, so
        // appended pages match what is already shown.
        pageNum++;
        loadData();
      }
    }, mRvCopy);


    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The tapped record's id is sent as the string extra APPLY_ID, together with the fixed
        // detail title and copyType "Y".
        int id = ( adapter.getData().get(i)).getId();
        Intent  intent = new Intent(activity, PublicApprovalActivity.class);
        intent.putExtra("APPLY_ID",String.valueOf(id));
        intent.putExtra("DETAILS_TYPE_NAME", "抄送给我");
        intent.putExtra("copyType","Y");

        // Request code 2 is shared with the filter screen, so this screen's result codes go
        // through the same switch in onActivityResult.
        startActivityForResult(intent,2);
      }
    });

    mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
      @Override
      public void onRefresh() {
        // Resetting to 1 makes the next request, and the page number given to ListPageTransformer,
        // the first page again.
        pageNum = 1;

        loadData();
      }

      @Override
      public void onRetry() {

      }
    });
  }

  @Override
  public void initArguments(Bundle savedInstanceState) {

    if (getArguments() != null) {
      flag = (String) getArguments().get(KEY_COPY_GIVE_TYPE);
    }

  }

  private void loadData() {
    HashMap<String, String> map = SignUtils.createParams();
    map.put("userId", AppUtils.getStaffOrUserId());

    // Optional filters are sent only when non-empty, so a null or "" value leaves the key out of
    // the request entirely.
    if (!TextUtils.isEmpty(searchKeyword)) {
      map.put("search", searchKeyword);
    }
    if (!TextUtils.isEmpty(approveState)) {
      map.put("approveState", approveState);
    }
    if (!TextUtils.isEmpty(categoryId)) {
      map.put("categoryId", categoryId);
    }

    map.put("flag", String.valueOf(flag));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    // Added after all other parameters, including the optional filters, so the signature is
    // computed over the full map.
    map.put("secret", SignUtils.sign(map));

    session.getMyApply(map)
            .compose(new ListPageTransformer<>(adapter, pageNum, mStateLayout))
            .subscribe(new DefaultObserver<ArrayList<CopyGiveBean>>(activity, mStateLayout) {
              @Override
              public void onNext(ArrayList<CopyGiveBean> response) {
                super.onNext(response);
              }
            });
  }


  @OnClick({R.id.ll_search,R.id.ll_screen})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.ll_search:
        // Search is opened through ApprovalSearchActivity.start with TYPE_C, not through this
        // fragment's startActivityForResult.
        ApprovalSearchActivity.start(activity, TYPE_C);
        break;
      case R.id.ll_screen:
        intent = new Intent(activity, ApprovalScreenActivity.class);
        // TYPE_C is passed as screenType, and the filter result comes back under request code 2.
        intent.putExtra("screenType", TYPE_C);
        startActivityForResult(intent, 2);

        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // All three result codes reload from page one. The intent is read only for codes 1 and 2,
    // while code 3 and any other code never touch it.
    if (requestCode == 2) {
      switch (resultCode) {
        // 筛选
        case 1:
          // Both filter values are replaced together. An extra that is absent comes back as null,
          // and loadData then omits it.
          approveState = intent.getStringExtra("ApprovalType");
          categoryId = intent.getStringExtra("categoryId");
          pageNum = 1;

          loadData();
          break;
        // 搜索
        case 2:
          searchKeyword = intent.getStringExtra("search");
          pageNum = 1;

          loadData();
          break;
        //刷新
        case 3:
          pageNum = 1;
          loadData();
          break;
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateCopyOnEvent(CopyToMeChangedEvent event) {

      pageNum = 1;
      loadData();

  }
}
