/*
 * Keeps a list of screens that add themselves and remove themselves, so any code can find an open
 * screen by class or close them all at once.
 */
package com.melbedex.assetmanagement.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    /**
     * A plain list: a screen added twice is held twice, and removeActivity drops only one entry.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The open screen of that class, or null.
     */
    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Compares exact classes, so a subclass of cls is never matched.
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Closes every open screen.
     */
    public void exit() {
        // Iterates over a copy so that a removeActivity call made while screens finish cannot
        // change the list under the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
