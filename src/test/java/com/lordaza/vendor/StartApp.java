/*
 * Runs as a single Robolectric test with native graphics so the screen can be drawn into a real
 * bitmap. It signs in first so every screen's requests reach the local VendorBackend, builds and
 * shows home, and, when an entry is named, clicks the matching button and builds the started
 * activity from its recorded intent. settle then polls the screen's texts until they stop
 * changing, and the final texts and drawing are written out before the backend is stopped.
 */
package com.lordaza.vendor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import backend.VendorBackend;

/**
 * The start: runs the app in Robolectric against the backend stand-in, signed in as the seeded
 * vendor. Opens home, taps the entry named by -Dentry (none: stays home), waits until the screen
 * has settled, prints its texts and writes target/start-ENTRY.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        VendorBackend backend = TestApp.signIn();
        // Read from a system property; an empty value keeps the run on home.
        String entry = System.getProperty("entry", "");
        Activity screen = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        if (!entry.isEmpty()) {
            LinearLayout entries = screen.findViewById(R.id.homeEntries);
            for (int i = 0; i < entries.getChildCount(); i++) {
                View child = entries.getChildAt(i);
                // Button texts are matched ignoring case, so banner and Banner select the same
                // entry.
                if (child instanceof Button && ((Button) child).getText().toString().equalsIgnoreCase(entry)) {
                    child.performClick();
                }
            }
            // Robolectric records the started intent instead of launching it; null means no button
            // matched or its click started nothing.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                throw new IllegalArgumentException("no home entry named " + entry);
            }
            // The target class is loaded from the intent's component and built with that intent,
            // so it receives the extras the entry sent.
            Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(target, next).setup().visible().get();
        }
        View root = screen.getWindow().getDecorView();
        List<String> shown = settle(root);
        System.out.println("== " + screen.getClass().getSimpleName());
        shown.forEach(text -> System.out.println(text));
        // The bitmap takes the decor view's laid-out size, which visible() above gave it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each run of non-word characters becomes one dash: an entry "My Team" writes
        // target/start-my-team.png.
        String name = "target/start-" + (entry.isEmpty() ? "home" : entry.replaceAll("\\W+", "-").toLowerCase()) + ".png";
        try (FileOutputStream out = new FileOutputStream(name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + name);
        backend.stop();
    }

    /** Waits until the shown texts have stayed the same for a second (ten at the most). */
    private static List<String> settle(View root) {
        // One-element arrays hold the state the lambda changes, since it may only capture
        // effectively final locals.
        long[] stableSince = {System.currentTimeMillis()};
        long start = stableSince[0];
        @SuppressWarnings("unchecked") List<String>[] last = new List[]{TestApp.texts(root)};
        TestApp.waitFor(() -> {
            List<String> now = TestApp.texts(root);
            if (!now.equals(last[0])) {
                last[0] = now;
                stableSince[0] = System.currentTimeMillis();
            }
            // Done after a second without change, or after nine seconds in all, which stays under
            // waitFor's ten-second limit so a screen that never settles returns its last texts
            // instead of failing.
            return System.currentTimeMillis() - stableSince[0] > 1000 || System.currentTimeMillis() - start > 9000;
        });
        return last[0];
    }
}
