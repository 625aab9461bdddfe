// Stand-in for Material's AppBarLayout: only what SmartRefreshLayout names (it looks for an app bar in a CoordinatorLayout); the app uses none.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * addOnOffsetChangedListener drops its listener in this stub, while Material's AppBarLayout calls
 * it each time its offset changes.
 */
public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    /** No app bar is shown here, so no offset ever changes. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
