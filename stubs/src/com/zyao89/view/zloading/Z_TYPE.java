// Stand-in for ZLoading (com.zyao89.view.zloading): the spinner styles; one style is drawn here.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CIRCLE_CLOCK
}
