/*
 * Walks the app screen by screen, from the launcher activity through each activity it starts next.
 * For each screen, show prints the texts that collect gathers from the visible view tree, then
 * draws the decor view into a PNG numbered in visiting order. The loop then runs the main looper
 * until the current screen starts another activity, and builds that activity from the started
 * intent. The walk ends when nothing is started within the wait, or when the intent names no
 * component.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import activities.SplashScreen;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import support.Device;

/**
 * Starts the app as its users would here: the launcher activity against the backend stand-in,
 * with the device's part played. It prints each screen the app reaches with its texts and writes
 * a PNG of each to target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        // Runs before the first activity is built, so the launcher already sees the granted
        // permissions and the device id.
        Device.prepare();
        File screens = new File("target/screens");
        screens.mkdirs();
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // n numbers the files in visiting order; the first screen is saved as 1-SplashScreen.png.
        for (int n = 1; screen != null; n++) {
            show(screen, new File(screens, n + "-" + screen.getClass().getSimpleName() + ".png"));
            // The lambda needs an effectively final copy, because screen is reassigned at the end
            // of each pass.
            final Activity current = screen;
            Intent next = null;
            try {
                // waitUntil throws an AssertionError after 2000 rounds of 10 ms, about 20 seconds;
                // the catch below treats that as the end of the walk.
                Device.waitUntil(() -> Shadows.shadowOf(current).peekNextStartedActivity() != null);
                next = Shadows.shadowOf(current).getNextStartedActivity();
            } catch (AssertionError settled) {
                // the app stays on this screen
            }
            // A null intent, or one without a component, ends the loop. Otherwise the named class
            // is built with the intent itself, so its extras reach that screen.
            screen = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        backend.stop();
    }

    static void show(Activity screen, File png) throws Exception {
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("SCREEN " + screen.getClass().getName() + " " + texts + " -> " + png);
        // Math.max keeps both sides at least 1 pixel, since createBitmap rejects a zero width or
        // height from a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
