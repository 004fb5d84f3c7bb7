package com.lanravik.oa.net;

import a.a.ab;
import a.a.ag;
import a.a.ah;
import a.a.f.h;

import android.util.Log;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;

/**
 * 保存 提交提示转换器
 */
public class SaveTransformer implements ah<BaseBean, String> {
    /**
     * For save or submit calls whose payload is ignored. Any code other than 1 becomes an
     * ApiException. Success emits an empty string so the observer's onNext still runs.
     */
    @Override
    public ag<String> apply(ab<BaseBean> upstream) {
        return upstream.doOnDispose(new a.a.f.a_2() {
            @Override
            public void a() throws Exception {
                Log.e("RxSaveTransformer", "dispose 掉了 --- ");
            }
        })
                .subscribeOn(a.a.m.b_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .map(new h() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractData((BaseBean) o);
                    }

                    public String extractData(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() != 1) {
                            throw new ApiException(baseBean.getCode(), baseBean.getMsg());
                        } else {
                            return "";
                        }
                    }
                });
    }
}
