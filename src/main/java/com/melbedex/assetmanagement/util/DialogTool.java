/*
 * Shows a message in an AlertDialog whose only button, given no listener, just closes it.
 */
package com.melbedex.assetmanagement.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogTool {
    /**
     * A message with an OK button.
     */
    public static void showToastDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }
}
