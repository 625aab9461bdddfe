/*
 * Reads and writes string values in the app's private "config" preferences file, which it reaches
 * through the application instance, so no caller needs a Context. cleanHistory removes a fixed set
 * of login keys in one edit and leaves every other key alone.
 */
package com.melbedex.assetmanagement.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melbedex.assetmanagement.base.BaseApplication;

/**
 * The app's stored values.
 */
public class SPUtil {
    /**
     * The keys that cleanHistory removes; any other key stored in "config" survives it.
     */
    private static final String[] LOGIN_KEYS = {"SP_KEY_TOKEN", "SP_KEY_PHONE", "SP_KEY_NAME", "dataAccess", "WORD_SSSYB_COM", "COMPANY_ID", "DEPT_ID"};

    public static SharedPreferences getSP() {
        return BaseApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or "" when there is none.
     */
    public static String getString(String key) {
        return getSP().getString(key, "");
    }

    public static void saveString(String key, String value) {
        // commit writes synchronously, unlike apply, so the value is stored before this returns;
        // its boolean result is ignored.
        getSP().edit().putString(key, value).commit();
    }

    /**
     * Forgets the stored login.
     */
    public static void cleanHistory() {
        SharedPreferences.Editor editor = getSP().edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        // All the removals are queued on one editor and applied by this single commit.
        editor.commit();
    }
}
