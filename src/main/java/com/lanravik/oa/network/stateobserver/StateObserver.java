/*
 * DefaultObserver that hides the StateLayout it was given on each item, revealing the content
 * behind it; error views and the loading dialog are still handled by DefaultObserver.
 */
package com.lanravik.oa.network.stateobserver;

import android.app.Activity;

import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class StateObserver<T> extends DefaultObserver<T> {

    public StateObserver(Activity activity) {
        super(activity);
    }

    public StateObserver(Activity activity, StateLayout stateLayout) {
        super(activity, stateLayout);
    }

    @Override
    public void onNext(T data) {
        // Nothing is hidden when the activity-only constructor was used.
        if (stateLayout!=null) stateLayout.setVisibility(StateLayout.INVISIBLE);
    }
}
