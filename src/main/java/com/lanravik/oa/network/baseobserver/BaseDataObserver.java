/*
 * Abstract observer that receives raw BaseBean responses and checks the code itself, without a
 * transformer. A code of 1 passes the data to onSuccess, and anything else shows the server's
 * message as a toast. The loading dialog opened on subscribe closes on complete or error.
 */
package com.lanravik.oa.network.baseobserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.util.Log;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.LoadingDialogUtil;

import retrofit2.HttpException;

/**
 * Implements the raw Observer type, so onNext casts each item to BaseBean; any other item type
 * fails with a ClassCastException.
 */
public abstract class BaseDataObserver<T> implements Observer {
    private static final String TAG = "DataObserver";

    private Activity activity;

    public BaseDataObserver(Activity activity) {
        this.activity = activity;
    }



    @Override
    public void onSubscribe(Disposable d) {
        LoadingDialogUtil.show(activity);

    }

    @Override
    public void onNext(Object o) {
        handleResponse((BaseBean) o);
    }

    public void handleResponse(BaseBean<T> baseBean){
        if (baseBean.getCode() == 1)
            onSuccess(baseBean.getData());
        else
            AppUtils.showToast(baseBean.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException shows its message and an HttpException a generic retry toast. Other
        // errors, such as timeouts, only close the dialog and are logged.
        if (e instanceof ApiException){
            AppUtils.showToast(e.getMessage());
        } else if (e instanceof HttpException){
            AppUtils.showToast("联网失败，请重试");
        }

        LoadingDialogUtil.dismiss();
        Log.e(TAG, "onError: "+e.getMessage());
    }

    @Override
    public void onComplete() {
        LoadingDialogUtil.dismiss();
        Log.e(TAG, "onComplete");
    }

    public abstract void onSuccess(T t);
}
