// Stand-in for Luban (top.zibin.luban): shrinks images over a size threshold to JPEGs in the cache dir, on a background thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context context;
    private final List<Uri> sources = new ArrayList<>();
    private int ignoreKb = 100;
    private OnNewCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<Uri> list) {
        sources.addAll(list);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setCompressListener(OnNewCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            for (Uri uri : sources) {
                boolean isFile = uri.getScheme() == null || "file".equals(uri.getScheme());
                String source = isFile ? uri.getPath() : uri.toString();
                try {
                    File out = compress(isFile ? new File(uri.getPath()) : copy(uri));
                    main.post(() -> listener.onSuccess(source, out));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> listener.onError(source, e));
                }
            }
        }).start();
    }

    private File copy(Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), "luban_src_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file;
    }

    private File compress(File in) throws IOException {
        if (!in.isFile()) throw new FileNotFoundException(in.getPath());
        if (in.length() <= ignoreKb * 1024L) return in;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(in.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= 1280) options.inSampleSize *= 2;
        // EXIF orientation is not read here, while Luban rotates its output to match it.
        Bitmap bitmap = BitmapFactory.decodeFile(in.getPath(), options);
        if (bitmap == null) throw new IOException("Cannot decode " + in.getPath());
        File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
