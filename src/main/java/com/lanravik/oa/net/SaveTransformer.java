/*
 * Reduces a save or submit response to a success signal. A code of 1 emits an empty string and
 * anything else becomes an ApiException with the server's code and message. The response's data
 * field is never read. The call runs on the io scheduler and the check on the main thread, so an
 * observer such as ListObserver can show its result dialog directly.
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

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;

/**
 * 保存 提交提示转换器
 */
public class SaveTransformer implements ObservableTransformer<BaseBean, String> {
    @Override
    public ObservableSource<String> apply(Observable<BaseBean> upstream) {
        return upstream.doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                Log.e("RxSaveTransformer", "dispose 掉了 --- ");
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractData((BaseBean) o);
                    }

                    public String extractData(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() != 1) {
                            throw new ApiException(baseBean.getCode(), baseBean.getMsg());
                        } else {
                            // The emitted value carries nothing. ListObserver's onNext, for one,
                            // ignores it and reacts only to its arrival.
                            return "";
                        }
                    }
                });
    }
}
