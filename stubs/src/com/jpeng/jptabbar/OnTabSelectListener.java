// Stand-in for JPTabBar (com.jpeng.jptabbar): tab tap callbacks; onInterruptSelect returning true cancels the selection.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    boolean onInterruptSelect(int index);
}
