/*
 * Shows a short toast through the application context, so any caller can use it without an
 * activity.
 */
package com.melbedex.assetmanagement.util;

import android.widget.Toast;

import com.melbedex.assetmanagement.base.BaseApplication;

public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
