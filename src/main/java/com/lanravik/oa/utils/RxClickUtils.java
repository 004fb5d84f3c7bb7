/*
 * Turns a view's clicks into an RxJava stream that passes the first click and drops any others for
 * the next 2 seconds, e.g. clicks at 0 s, 1 s and 2.5 s deliver the first and third. The activity
 * and fragment variants also end the stream when that screen reaches DESTROY. RxView.clicks sets
 * the view's single click listener, so a later call on the same view replaces the earlier one.
 */
package com.lanravik.oa.utils;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/***
 * rxJava防抖动封装类,在连续点击中避免同一个点击事件在制定时间内被执行多次。
 * <p>
 * 其内部依据rxbinding将防抖时间设置为2秒
 */
public class RxClickUtils {

    /**
     * 在普通控件中调用，不绑定生命周期
     */
    public static void setThrottledClick(View view, Consumer clickConsumer) {

        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(clickConsumer);
    }

    /**
     * 在activity中调用，activity销毁时解除
     */
    public static void setThrottledClickForActivity(View view,final Consumer clickConsumer, final BaseActivity baseActivity) {

        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(baseActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(clickConsumer);
    }

    public static void setThrottledClickForFragment(View view,final Consumer clickConsumer, final BaseFragment baseFragment) {

        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(baseFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(clickConsumer);
    }


}
