// Stand-in for Luban (top.zibin.luban): compression callbacks, run on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
