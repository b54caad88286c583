/*
 * Keeps one shared list of activities. Callers add and remove them, and finishAllActivity asks
 * each listed activity to finish and then empties the list.
 */
package com.zenvarix.sjsy.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that exitApp can finish them all.
 */
public class AtyContainer {
    private static final AtyContainer INSTANCE = new AtyContainer();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AtyContainer getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterating a copy means a removeActivity that reaches the list during the loop cannot
        // break the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
