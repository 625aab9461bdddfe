// Stand-in for PictureSelector 3.x (com.luck.picture.lib): one picked image, by its file path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }
}
