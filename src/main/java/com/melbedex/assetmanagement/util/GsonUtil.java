/*
 * Turns any object into JSON with a default Gson instance.
 */
package com.melbedex.assetmanagement.util;

import com.google.gson.Gson;

public class GsonUtil {
    public static String GsonString(Object object) {
        return new Gson().toJson(object);
    }
}
