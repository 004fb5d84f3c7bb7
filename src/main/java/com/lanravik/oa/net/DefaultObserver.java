/*
 * Base RxJava observer for requests started from a screen. It shows a loading dialog on subscribe
 * and closes it on completion or error. Failures are checked in order: an ApiException goes to
 * handleError, an HTTP 500 gets a server-error view or toast, and anything else gets a no-network
 * view or toast. The StateLayout is used for those views when one was given. Subclasses override
 * onNext to use the data and reach activity and stateLayout directly.
 */
package com.lanravik.oa.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.LoadingDialogUtil;
import com.lanravik.oa.utils.ResultDialogUtil;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import retrofit2.HttpException;

public class DefaultObserver<T> implements Observer<T> {
    public static final String TAG = "DataObserver";
    public Activity activity;
    public StateLayout stateLayout;
    /**
     * False unless set through the two-argument constructor.
     */
    private boolean showFailDialog;

    public DefaultObserver(Activity activity, boolean showFailDialog) {
        this.activity = activity;
        this.showFailDialog = showFailDialog;
    }

    public DefaultObserver(Activity activity) {
        this.activity = activity;
    }

    public DefaultObserver(Activity activity, StateLayout stateLayout) {
        this.activity = activity;
        this.stateLayout = stateLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Skipped for a null activity, while onError and onComplete still call dismiss.
        if (activity!=null) LoadingDialogUtil.show(activity);
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // When showFailDialog is set (two-argument constructor only), a generic fail dialog
        // replaces all the handling below. The flag does not affect onSubscribe.
        if (showFailDialog) ResultDialogUtil.showFail(activity);
        else{
            if (e instanceof ApiException){
                ((ApiException)e).handleError(activity);
            }else if (e instanceof HttpException && ((HttpException)e).code()==500){
                if (stateLayout!=null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showErrorView("");
                }else{
                    AppUtils.showToast("换个姿势再试一下");
                }
            }else {
                if (stateLayout!=null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView("");
                }else{
                    AppUtils.showToast("网络不给力，请检查网络设置");
                }
            }
        }
        // Runs after every branch, including the fail-dialog one, so the loading dialog opened in
        // onSubscribe is closed on error.
        LoadingDialogUtil.dismiss();
        Log.e(TAG, "onError: "+e.getMessage());
    }

    @Override
    public void onComplete() {
        LoadingDialogUtil.dismiss();
        Log.e(TAG, "onComplete");
    }
}
