// Stand-in for PictureSelector 3.x (com.luck.picture.lib): the selection modes.
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    public static final int SINGLE = 1;
}
