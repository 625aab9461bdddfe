// Stand-in for PictureSelector 3.x (com.luck.picture.lib): picks a photo through the system gallery or camera intent, then compresses it.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelector {
    private final Activity activity;
    private boolean camera;
    private int selectionMode = SelectModeConfig.SINGLE;
    private CompressFileEngine compressEngine;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openSystemGallery(int mimeType) {
        camera = false;
        return this;
    }

    /**
     * The mimeType argument is ignored, so this always takes a JPEG photo. In the library, a video
     * type records video instead.
     */
    public PictureSelector openCamera(int mimeType) {
        camera = true;
        return this;
    }

    public PictureSelector setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelector setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public void forSystemResult(OnResultCallbackListener<LocalMedia> listener) {
        start(listener);
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        start(listener);
    }

    private void start(OnResultCallbackListener<LocalMedia> listener) {
        ResultFragment fragment = new ResultFragment();
        fragment.engine = compressEngine;
        fragment.listener = listener;
        Intent intent;
        if (camera) {
            fragment.output = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fragment.output));
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != SelectModeConfig.SINGLE);
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "picture_selector").commitNow();
        fragment.startActivityForResult(intent, 1);
    }

    /** Headless fragment that starts the system intent and receives its result. */
    public static class ResultFragment extends Fragment {
        CompressFileEngine engine;
        OnResultCallbackListener<LocalMedia> listener;
        File output;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Context context = requireActivity();
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                if (output != null) {
                    if (output.isFile()) uris.add(Uri.fromFile(output));
                } else if (data != null) {
                    ClipData clip = data.getClipData();
                    if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) addLocal(context, clip.getItemAt(i).getUri(), uris);
                    else if (data.getData() != null) addLocal(context, data.getData(), uris);
                }
            }
            if (uris.isEmpty()) {
                listener.onCancel();
                return;
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            OnKeyValueResultCallbackListener done = (src, compressed) -> {
                // The compressed path, when there is one, becomes the real path. The library keeps
                // the original file in getRealPath and the compressed file in getCompressPath.
                result.add(new LocalMedia(compressed != null ? compressed : src));
                if (result.size() == uris.size()) new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
            };
            if (engine != null) engine.onStartCompress(context, uris, done);
            else for (Uri uri : uris) done.onCallback(uri.getPath(), null);
        }

        /** Adds a file Uri for the picked item, copying a content Uri's bytes into the cache first. */
        private static void addLocal(Context context, Uri uri, ArrayList<Uri> uris) {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                uris.add(uri);
                return;
            }
            File copy = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                uris.add(Uri.fromFile(copy));
            } catch (IOException e) {
                copy.delete();
            }
        }
    }
}
