/*
 * Supplies the server address that requests such as PanChaFragment's build on by appending "app/"
 * and an endpoint, and keeps two static user values.
 */
package com.melbedex.assetmanagement.util;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseApplication;

/**
 * The backend's base URL and the logged-in user's values.
 */
public class InfoUtils {
    /**
     * Shared static state with no setter here: it holds whatever other code last assigned.
     */
    public static String token;
    public static String mphonenumber;

    /**
     * The base URL, ending in "/": the system property server.url when set, else the server_url
     * setting.
     */
    public static String getURL() {
        return System.getProperty("server.url", BaseApplication.getInstance().getString(R.string.server_url));
    }
}
