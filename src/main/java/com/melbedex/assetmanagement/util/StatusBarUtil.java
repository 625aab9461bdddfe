/*
 * Switches an activity's status bar to dark icons by adding the light-status-bar flag to its decor
 * view.
 */
package com.melbedex.assetmanagement.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    /**
     * Dark status bar icons, for a light screen.
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing in the flag keeps any system UI flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
