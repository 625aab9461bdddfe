// Stand-in for PictureSelector 3.x (com.luck.picture.lib): the media kinds; only images are picked here.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static int ofImage() {
        return 1;
    }
}
