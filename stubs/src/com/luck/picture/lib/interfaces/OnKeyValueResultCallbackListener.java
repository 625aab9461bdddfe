// Stand-in for PictureSelector 3.x (com.luck.picture.lib): reports a source path and its compressed path (null if none).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
