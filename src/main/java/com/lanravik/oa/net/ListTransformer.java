/*
 * Turns a list response that is not paged into its item list. It can replace a BaseQuickAdapter's
 * contents and switch a StateLayout between hidden and an empty view. No load-more calls are made,
 * so the whole list comes in one load. The request runs on the io scheduler and extractData on the
 * main thread, and a code other than 1 becomes an ApiException sent to onError.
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
public class ListTransformer<T> implements ObservableTransformer<BaseBean<ArrayList<T>>, ArrayList<T>> {
    private BaseQuickAdapter adapter;
    private StateLayout stateLayout;

    public ListTransformer() {
    }

    public ListTransformer(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    public ListTransformer(BaseQuickAdapter adapter, StateLayout stateLayout) {
        this.adapter = adapter;
        this.stateLayout = stateLayout;
    }

    @Override
    public ObservableSource<ArrayList<T>> apply(Observable<BaseBean<ArrayList<T>>> upstream) {
        return upstream.doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                Log.e("RxListTransformer", "dispose 掉了 --- ");
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractData((BaseBean) o);
                    }

                    public ArrayList<T> extractData(BaseBean<ArrayList<T>> baseBean) throws Exception {
                        if (baseBean.getCode()!=1){
                            throw new ApiException(baseBean.getCode(),baseBean.getMsg());
                        }else{
                            ArrayList<T> data = baseBean.getData();
                            // The adapter gets data as received, which may be null; the null check
                            // is applied only to the value returned below.
                            if (adapter!=null) adapter.setNewData(data);
                            if (stateLayout!=null) {
                                // Null and empty lists both show the empty view. For example, a
                                // response with 3 items hides the layout and one with none shows
                                // it.
                                if (data!=null && data.size()>0){
                                    stateLayout.setVisibility(View.INVISIBLE);
                                }else{
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView("");
                                }
                            }
                            // The observer always receives a non-null list, even when the server
                            // sends no data.
                            return data==null? new ArrayList<T>() : data;
                        }
                    }
                });

    }
}
