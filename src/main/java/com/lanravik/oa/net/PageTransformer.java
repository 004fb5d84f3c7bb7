/*
 * Unwraps a paged response whose PagesBean holds both this page's items and the overall total. It
 * updates the adapter's list and load-more state from them. Page 1 replaces the list and later
 * pages append. The end of paging is found by comparing the adapter's item count with the total,
 * not by page size. The request runs on the io scheduler, extractData runs on the main thread, and
 * a code other than 1 becomes an ApiException for the observer.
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
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.widget.stateLayout.StateLayout;

/**
 * 列表辅助类
 */
public class PageTransformer<T> implements ObservableTransformer<BaseBean<PagesBean<T>>, PagesBean<T>> {
    /**
     * Required, since both constructors take it and extractData calls it without a null check.
     */
    private BaseQuickAdapter adapter;
    private int page;
    /**
     * Optional; the two-argument constructor leaves it null.
     */
    private StateLayout stateLayout;

    public PageTransformer(BaseQuickAdapter adapter, int page) {
        this.page = page;
        this.adapter = adapter;
    }

    public  PageTransformer(BaseQuickAdapter adapter, int page, StateLayout stateLayout) {
        this.page = page;
        this.adapter = adapter;
        this.stateLayout = stateLayout;
    }

    @Override
    public ObservableSource<PagesBean<T>> apply(Observable<BaseBean<PagesBean<T>>> upstream) {

        return upstream
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.e("RxPageTransformer", "dispose 掉了 --- ");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractData((BaseBean) o);
                    }

                    public PagesBean<T> extractData(BaseBean<PagesBean<T>> baseBean) throws Exception {
                        if (baseBean.getCode()!=1){
                            throw new ApiException(baseBean.getCode(),baseBean.getMsg());
                        }else {
                            // The bean and its list are used unchecked, so a success response must
                            // carry a PagesBean.
                            PagesBean<T> data = baseBean.getData();
                            if (page==1) {
                                adapter.setNewData(data.getData());
                            }else {
                                adapter.addData(data.getData());
                            }
                            // Measured after this page is added, so it counts items across all
                            // pages. For example, 30 held of a total of 45 takes
                            // loadMoreComplete(), while 45 of 45 takes loadMoreEnd().
                            if (adapter.getData().size() < data.getTotal()){
                                adapter.loadMoreComplete();
                            }else {
                                adapter.loadMoreEnd();
                            }
                            if (stateLayout!=null){
                                // Emptiness is judged from the total, so a first page with total 0
                                // shows the empty view and every other case hides the layout.
                                if (page == 1 && data.getTotal() == 0) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView("");
                                } else {
                                    stateLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                            // The whole PagesBean is passed on, so the observer also sees the
                            // total.
                            return data;
                        }
                    }
                });

    }



}
