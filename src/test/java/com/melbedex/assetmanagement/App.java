package com.melbedex.assetmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.melbedex.assetmanagement.activity.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Test helper: runs the backend stand-in for each test and drives the app from its start.
 */
public class App extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() {
        backend = Backend.start(0);
        System.setProperty("server.url", "http://localhost:" + backend.port() + "/");
    }

    @Override
    protected void after() {
        System.clearProperty("server.url");
        backend.stop();
    }

    /** Runs the main looper until the condition holds and no request is in flight. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.pending() == 0 && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets every request in flight answer. */
    public static void settle() {
        waitFor(() -> true);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        if (!intent.getComponent().getClassName().equals(cls.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Logs in from the launcher screen, accepting the agreement, and opens the main screen. */
    public static MainActivity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.accept));
        type(login, R.id.et_username, user);
        type(login, R.id.et_psd, password);
        login.findViewById(R.id.rb_check1).performClick();
        click(login.findViewById(R.id.bt_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }
}
