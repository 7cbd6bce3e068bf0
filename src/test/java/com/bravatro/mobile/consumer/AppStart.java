package com.bravatro.mobile.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start command (see README), not part of the test run: starts the stand-in server,
 * launches the launcher activity as a user would, follows each activity it starts, prints each
 * screen reached, and saves a picture of the last one as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The server is up before the app starts, as the app fetches its remote config from it then. */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        print(current);
        for (int screens = 0; screens < 20; screens++) {
            Intent next = nextStarted(current);
            if (next == null) {
                break;
            }
            current = Robolectric.buildActivity(activityClass(next), next).setup().get();
            print(current);
        }
        TestSupport.idleUntil("the screen to settle", () -> true);
        save(current.getWindow().getDecorView(), "target/screen.png");
        System.out.println("Saved target/screen.png");
    }

    /** The next activity the current one starts, waiting up to ten seconds for it. */
    private static Intent nextStarted(Activity current) {
        final Intent[] next = new Intent[1];
        try {
            TestSupport.idleUntil("the next screen", () -> {
                next[0] = shadowOf(current).getNextStartedActivity();
                if (next[0] == null) {
                    next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return next[0] != null && next[0].getComponent() != null;
            });
        } catch (AssertionError timedOut) {
            return null;
        }
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        String screen = activity.getClass().getSimpleName();
        if (activity instanceof FragmentActivity) {
            Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.dynFragment);
            if (shown != null) {
                screen += " / " + shown.getTag();
            }
        }
        System.out.println("Screen: " + screen);
    }

    private static void save(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
