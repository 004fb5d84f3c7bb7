package com.lanravik.oa.net;

import a.a.ab;
import a.a.ag;
import a.a.ah;
import a.a.c.c_2;
import a.a.f.g;
import a.a.f.h;

import android.util.Log;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;

/**
 * 简单转换器
 */
public class SimpleTransformer<T> implements ah<BaseBean<T>, T> {
    /**
     * Returned in place of a null payload on success. It is null unless given to the constructor,
     * so a success without data then maps to null.
     */
    private T defaultValue;
    private final String TAG = "RxSimpleTransformer";

    public SimpleTransformer() {
    }

    public SimpleTransformer(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public ag<T> apply(ab<BaseBean<T>> upstream) {
        return upstream
                .doOnSubscribe(new g() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSubscribe((c_2) o);
                    }

                    public void onSubscribe(c_2 d) throws Exception {

                    }
                })
                .doOnDispose(new a.a.f.a_2() {
                    @Override
                    public void a() throws Exception {
                        Log.e(TAG, "dispose 掉了");
                    }
                })
                .subscribeOn(a.a.m.b_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractData((BaseBean) o);
                    }

                    public T extractData(BaseBean<T> baseBean) throws Exception {
                        // Any code other than 1 becomes an ApiException, so it reaches onError
                        // instead of onNext.
                        if (baseBean.getCode()!=1){
                            throw new ApiException(baseBean.getCode(),baseBean.getMsg());
                        }else {
                            return baseBean.getData()==null? defaultValue : baseBean.getData();
                        }
                    }
                });

    }
}
