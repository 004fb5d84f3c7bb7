/*
 * Turns a paged list response into its item list while driving a BaseQuickAdapter and a
 * StateLayout. The request runs on the io scheduler and the result is handled on the main thread.
 * A code other than 1 becomes an ApiException for the observer. A success fills or extends the
 * adapter depending on the page number. No total is read, so the end of paging is detected only by
 * an empty page.
 */
package com.lanravik.oa.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;

/**
 * 列表辅助类
 */
public class ListPageTransformer<T> implements ObservableTransformer<BaseBean<ArrayList<T>>, ArrayList<T>> {
    /**
     * Optional, like stateLayout; when null, the adapter steps are skipped.
     */
    private BaseQuickAdapter adapter;
    /**
     * A value of 1 replaces the adapter's list and any other value appends. Constructors that take
     * no page leave it at 0, which appends.
     */
    private int page;
    private StateLayout stateLayout;
    private int pageSize = 15;

    public ListPageTransformer() {
    }

    public ListPageTransformer(BaseQuickAdapter adapter, int page, StateLayout stateLayout) {
        this.adapter = adapter;
        this.page = page;
        this.stateLayout = stateLayout;
    }

    public ListPageTransformer(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    @Override
    public ObservableSource<ArrayList<T>> apply(Observable<BaseBean<ArrayList<T>>> upstream) {
        return upstream.doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                Log.e("RxListPageTransformer", "dispose 掉了 --- ");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // Runs on the main thread because map follows observeOn, so extractData
                        // can touch the adapter and views directly.
                        return extractData((BaseBean) o);
                    }

                    public ArrayList<T> extractData(BaseBean<ArrayList<T>> baseBean) throws Exception {
                        if (baseBean.getCode()!=1){
                            // Thrown inside map, so it reaches the subscriber's onError, where
                            // observers such as DefaultObserver pass it to handleError.
                            throw new ApiException(baseBean.getCode(),baseBean.getMsg());
                        }else {
                            ArrayList<T> data = baseBean.getData();
                            // Null data becomes an empty list, so the adapter calls and size
                            // checks below never see null and the observer always receives a list.
                            if (data == null) data = new ArrayList<>();
                            if (adapter!=null) {
                                if (page==1) {
                                    adapter.setNewData(data);
                                }else {
                                    adapter.addData(data);
                                }
                                // Only an empty page takes the loadMoreEnd() branch. A page holding
                                // a single item still takes loadMoreComplete().
                                if (data.size()==0) adapter.loadMoreEnd();
                                else adapter.loadMoreComplete();
                            }
                            if (stateLayout!=null){
                                // The empty view appears only for an empty first page. An empty
                                // later page keeps the loaded rows and hides the layout.
                                if (page == 1 && data.size() == 0) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView("");
                                } else {
                                    stateLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                            return data;
                        }
                    }
                });

    }
}
