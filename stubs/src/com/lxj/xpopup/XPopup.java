// Stand-in for XPopup 2.x (com.lxj.xpopup): the builder that configures and hands out a custom popup view.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** The popup sits in the activity's content view, which follows the window's keyboard resizing. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            // The argument is ignored. In the library, true (its default) lifts the popup above
            // the soft keyboard itself.
            return this;
        }

        /** Nothing in the popup is focused when it opens. */
        public Builder autoFocusEditText(boolean focus) {
            return this;
        }

        /** The soft keyboard is not opened when the popup opens. */
        public Builder autoOpenSoftInput(boolean open) {
            return this;
        }

        /** Popups are not draggable. */
        public Builder enableDrag(boolean drag) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }
    }
}
