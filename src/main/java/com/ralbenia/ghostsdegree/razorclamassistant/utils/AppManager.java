package com.ralbenia.ghostsdegree.razorclamassistant.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open screens in the order they were created; the last one is on top.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes the screen on top. */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            activities.lastElement().finish();
        }
    }
}
