package com.lanravik.oa.utils;

import android.view.View;

import com.b.b.b.o;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;

import java.util.concurrent.TimeUnit;

import a.a.f.g;

/***
 * rxJava防抖动封装类,在连续点击中避免同一个点击事件在制定时间内被执行多次。
 * <p>
 * 其内部依据rxbinding将防抖时间设置为2秒
 */
public class RxClickUtils {

    /**
     * 在普通控件中调用，不绑定生命周期
     */
    public static void setThrottledClick(View view, g clickConsumer) {

        // Only the first click in each 2-second window reaches clickConsumer; later clicks in that
        // window are dropped.
        o.d(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(clickConsumer);
    }

    /**
     * 在activity中调用，activity销毁时解除
     */
    public static void setThrottledClickForActivity(View view,final g clickConsumer, final BaseActivity baseActivity) {

        // The subscription ends on the activity's DESTROY event, so clickConsumer is not called
        // after that.
        o.d(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(baseActivity.a(com.trello.rxlifecycle2.a.a_2.DESTROY))
                .subscribe(clickConsumer);
    }

    /**
     * Same 2-second throttle, ended on the fragment's DESTROY event.
     */
    public static void setThrottledClickForFragment(View view,final g clickConsumer, final BaseFragment baseFragment) {

        o.d(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(baseFragment.a(com.trello.rxlifecycle2.a.c_2.DESTROY))
                .subscribe(clickConsumer);
    }


}
