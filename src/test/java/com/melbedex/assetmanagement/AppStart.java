/*
 * A single Robolectric test that starts the login screen against the test backend, with native
 * graphics on a w360dp-h640dp xhdpi screen, and writes the rendered window to target/screen.png.
 * save draws the decor view into a bitmap of its laid-out size and encodes it as PNG.
 */
package com.melbedex.assetmanagement;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melbedex.assetmanagement.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start: the backend stand-in, then the launcher screen under Robolectric, saved as
 * target/screen.png. Not part of the test run (run it with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Rule
    public App app = new App();

    @Test
    public void start() throws IOException {
        // App.start settles the pending requests first, so content fetched at start is in the
        // picture.
        save(App.start(LoginActivity.class), "target/screen.png");
    }

    static void save(Activity activity, String file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Sized from the decor view after setup; at xhdpi, 2 px per dp, a 360×640 dp screen gives
        // 720×1280.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
