/*
 * Unwraps a single-object response. A code of 1 emits its data, using defaultValue in its place
 * when the data field is null. Any other code throws an ApiException with the server's code and
 * message. Subscription happens on the io scheduler and extraction on the main thread, and
 * disposal is logged.
 */
package com.lanravik.oa.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;

/**
 * 简单转换器
 */
public class SimpleTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {
    /**
     * Null when the no-argument constructor is used. RxJava 2 reports a null returned from map as
     * a NullPointerException to onError, so null data then reaches the observer as an error, not
     * an item.
     */
    private T defaultValue;
    private final String TAG = "RxSimpleTransformer";

    public SimpleTransformer() {
    }

    public SimpleTransformer(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        return upstream
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives the upstream Disposable, which the cast hands
                        // to the onSubscribe hook below.
                        onSubscribe((Disposable) o);
                    }

                    public void onSubscribe(Disposable d) throws Exception {

                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.e(TAG, "dispose 掉了");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractData((BaseBean) o);
                    }

                    public T extractData(BaseBean<T> baseBean) throws Exception {
                        if (baseBean.getCode()!=1){
                            throw new ApiException(baseBean.getCode(),baseBean.getMsg());
                        }else {
                            // Only a null triggers defaultValue, so an empty string or empty list
                            // passes through unchanged.
                            return baseBean.getData()==null? defaultValue : baseBean.getData();
                        }
                    }
                });

    }
}
