/*
 * Resolves a colour resource against the application context, so callers need no Context of their
 * own.
 */
package com.melbedex.assetmanagement.util;

import androidx.core.content.ContextCompat;

import com.melbedex.assetmanagement.base.BaseApplication;

public class Common {
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getInstance(), colorRes);
    }
}
