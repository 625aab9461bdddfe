// Stand-in for XPopup 2.x (com.lxj.xpopup): the animator type popups may supply; popups here open without animation.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
