/*
 * Stores the running Application in a static field during start-up so code without a Context can
 * reach it; getInstance returns null until onCreate has run.
 */
package com.melbedex.assetmanagement.base;

import android.app.Application;

import java.util.UUID;

/**
 * The application: keeps itself for the static helpers that need a Context.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * A new random id of 32 hex digits, as the backend's record ids.
     */
    public static String get32UUID() {
        // toString yields 36 characters with four hyphens; removing them leaves 32.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
