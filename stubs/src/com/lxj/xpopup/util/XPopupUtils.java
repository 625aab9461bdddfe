// Stand-in for XPopup 2.x (com.lxj.xpopup): screen size helper.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
