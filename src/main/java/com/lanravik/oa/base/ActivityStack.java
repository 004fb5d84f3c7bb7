package com.lanravik.oa.base;

import java.util.ArrayList;
import java.util.List;

/** The open activities, so that a finished flow can close all of them. */
public final class ActivityStack {

    private static final List<LifecycleActivity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static void add(LifecycleActivity activity) {
        activities.add(activity);
    }

    public static void remove(LifecycleActivity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (LifecycleActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
