/*
 * A JUnit rule plus static helpers that drive the app under Robolectric. before starts a Backend
 * with port 0 and points the "server.url" system property at the port the backend reports. after
 * closes every screen through ActivityManager, clears the property and stops the backend. The
 * helpers chain screens: start and next build activities from started intents, deliver hands
 * results back, and click and settle run the main looper until OkGo has no pending request. scan
 * and pickGalleryPhoto answer the scanner and the photo picker with generated content.
 */
package com.melbedex.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.okgo.OkGo;
import com.melbedex.assetmanagement.activity.AssetActivity;
import com.melbedex.assetmanagement.activity.LoginActivity;
import com.melbedex.assetmanagement.util.ActivityManager;
import com.melbedex.assetmanagement.util.zxing.activity.CaptureActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Test helper: runs the backend stand-in for each test, closes the app's screens after it, and
 * drives the app from its start.
 */
public class App extends ExternalResource {
    /**
     * Created anew in before for each test; tests read its port to query it directly.
     */
    public Backend backend;

    @Override
    protected void before() {
        backend = Backend.start(0);
        // Set before any screen is built in the test, and cleared in after so the next test points
        // at its own backend.
        System.setProperty("server.url", "http://localhost:" + backend.port() + "/");
    }

    @Override
    protected void after() {
        ActivityManager.getInstance().exit();
        System.clearProperty("server.url");
        backend.stop();
    }

    /** Runs the main looper until the condition holds and no request is in flight. */
    public static void waitFor(BooleanSupplier condition) {
        // The 10-second deadline is wall-clock time and is checked only after a failed pass, so a
        // condition that holds at the deadline still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs every task already posted to the main looper, including response
            // callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            // Both must hold in the same pass. A condition that is already true while a request is
            // still pending keeps waiting, so the screen update from that response is not missed.
            if (OkGo.pending() == 0 && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The 5 ms sleep gives background request threads time to progress between passes.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets every request in flight answer. */
    public static void settle() {
        // With an always-true condition this returns at the first pass after an idle that leaves
        // OkGo.pending() at 0.
        waitFor(() -> true);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Unlike the overload below, this one does not settle, so pending requests have not yet
        // answered when it returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that the activity started last, which must be of that class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so a later call sees the following start or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        if (!intent.getComponent().getClassName().equals(cls.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Hands the result that the finished screen set back to the screen that started it. */
    public static void deliver(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is passed as the request intent, so Robolectric matches
        // it to the start-for-result call that opened it.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Shows the QR code of the text to the scanner that the activity opened, and hands on its result. */
    public static void scan(Activity from, String text) throws Exception {
        CaptureActivity capture = next(from, CaptureActivity.class);
        // The camera field is private, so it is read by reflection; renaming it in CaptureActivity
        // breaks this helper.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is encoded at the full preview size, so each matrix cell maps to one luminance
        // byte.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // Luminance takes width×height bytes and chroma half as many more; a 320×240 preview, for
        // example, needs 76800 + 38400 = 115200 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma; the loop below overwrites the luminance part.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become luminance 0 and light ones 255, giving the binariser a clean
                // code.
                frame[y * size.width + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Runs onPreviewFrame synchronously. On a successful decode the scanner sets its result
        // and finishes before deliver checks isFinishing.
        shadowOf(camera).invokePreviewCallback(frame);
        deliver(from, capture);
    }

    /** Opens the screen's scanner with its scan button and shows it the QR code of the asset's id. */
    public static void scanAsset(Activity form, String id) throws Exception {
        grantCamera();
        click(form.findViewById(R.id.button1));
        // The id travels as the D query parameter of a URL.
        scan(form, "http://x/?D=" + id);
    }

    /** Picks a small gallery image in the photo sheet that is open, and waits for the view that shows it. */
    public static void galleryPhoto(Activity screen, View shown) throws Exception {
        pickGalleryPhoto(screen);
        waitFor(() -> shown.getVisibility() == View.VISIBLE);
    }

    /** Picks a small gallery image in the photo sheet that is open, without waiting for its upload. */
    public static void pickGalleryPhoto(Activity screen) throws Exception {
        // The sheet is the first child of the latest dialog's content view, and its first child is
        // tapped as the gallery entry.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(sheet.getChildAt(0));
        File file = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×4 PNG keeps the picked file tiny.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Checks that the tap launched a content picker before the picker is answered.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked image is returned as a file URI in the result's data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    public static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        // A missing id fails here with an assertion instead of a NullPointerException inside
        // performClick.
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Logs in, opens the fixed-asset module and the entry of its home menu. */
    public static <T extends Activity> T open(String user, int entry, Class<T> cls) {
        // Every user logs in here with the password "123456".
        MainActivity main = login(user, "123456");
        click(main.findViewById(R.id.guding));
        AssetActivity asset = next(main, AssetActivity.class);
        click(asset.findViewById(entry));
        return next(asset, cls);
    }

    /** Logs in from the launcher screen, accepting the agreement, and opens the main screen. */
    public static MainActivity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        // The accept button is looked up in the latest dialog, the one shown when the login screen
        // starts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.accept));
        type(login, R.id.et_username, user);
        type(login, R.id.et_psd, password);
        // Ticked without settling; the login click below settles.
        login.findViewById(R.id.rb_check1).performClick();
        click(login.findViewById(R.id.bt_login));
        // Waits until the login screen has started another one. peek leaves the intent in place
        // for next to consume.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }
}
