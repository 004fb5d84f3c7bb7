/*
 * Shows the user's point exchange records as a paged list with load-more. initData sets up the
 * list and a load-more listener that increments pageNo and calls initListener. initListener signs
 * the page request, runs getPointExchangeList on an IO thread and handles results on the main
 * thread. Each onNext stores the reply in the response field, and onComplete reads that field to
 * fill or extend the adapter and to report the load-more outcome. pageNo is shared between the
 * listener and the observer, which rolls it back when a later page fails.
 */
package com.lanravik.oa.view.activity.achievements;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.IntegralSettlementBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.integral.IntegralSettlementAdapter;

import java.util.HashMap;
import java.util.List;

public class IntegralSettlementActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.rv_integral_settlement)
    RecyclerView mRvIntegralSettlement;
    private IntegralSettlementAdapter adapter;
    /**
     * Holds the latest reply, written in onNext and read in onComplete; the two callbacks pass the
     * reply only through this field.
     */
    private BaseBean<List<IntegralSettlementBean>> response;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, IntegralSettlementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_settlement;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        this.mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("积分结算");
    }

    @Override
    public void initData() {
        mRvIntegralSettlement.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new IntegralSettlementAdapter();
        mRvIntegralSettlement.setAdapter(adapter);
        mRvIntegralSettlement.setNestedScrollingEnabled(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request so that initListener asks for the
                // next page; onError and a failed code undo this.
                pageNo++;
                initListener();
            }
        },mRvIntegralSettlement);
    }

    @Override
    protected void initListener() {
        // Paging values and userId go in before signing, and the secret is added last so the
        // signature covers all of them. For example, with pageNo 2 and pageSize 10 the request
        // carries pageNum "2" and pageSize "10".
        HashMap<String, String> params = SignUtils.createParams();
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("userId",AppUtils.getStaffOrUserId() );
        params.put("secret", SignUtils.sign(params));

        session.getPointExchangeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<List<IntegralSettlementBean>>>() {
                    // Holds the current page's data while onComplete runs, and each success
                    // overwrites it.
                    private List<IntegralSettlementBean> list;
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<List<IntegralSettlementBean>> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<List<IntegralSettlementBean>> response){
                        Logger.json(new Gson().toJson(response));
                        IntegralSettlementActivity.this.response = response;
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("加载失败");
                        // A failed first page keeps pageNo at 1. A failed later page steps back,
                        // for example from 3 to 2, so the next load-more requests page 3 again,
                        // and the adapter shows its load-more failure state.
                        if (pageNo > 1) {
                            pageNo--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A code of 1 marks success; any other code shows the server message and
                        // is handled like an error.
                        if (response.getCode() == 1){
                            list = response.getData();
                            if (list != null) {
                                // the first page replaces the list, later pages are appended
                                if (pageNo == 1) {
                                    adapter.setNewData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                // An empty page takes the same call as a missing list. Only a
                                // non-empty page takes loadMoreComplete().
                                if (list.size() == 0) {
                                    adapter.loadMoreEnd();
                                } else
                                    adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }else {
                            showToast(response.getMsg());
                            // This is the same rollback as in onError: only pages after the first
                            // are undone.
                            if (pageNo > 1) {
                                pageNo--;
                                adapter.loadMoreFail();
                            }
                        }

                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
