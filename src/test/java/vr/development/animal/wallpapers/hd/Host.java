package vr.development.animal.wallpapers.hd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.imagesearch.ImageItem;
import app.imagesearch.MainPagerAdapter;
import app.imagesearch.SearchFragment;
import imageapi.ImageApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// The host's part that Android does before an app runs, shared by the tests and the start: the
// stand-in image API on this machine as the app's ApiUrl setting, and the startup provider that
// initialises WorkManager.
public final class Host {

    public static ImageApiServer prepare() {
        ImageApiServer server = ImageApiServer.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sharedpref", 0).edit().putString("ApiUrl", server.url()).commit();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        return server;
    }

    // Launches MainActivity as Android does and waits until its grid shows images.
    public static MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> countImages(grid(activity)) > 0);
        return activity;
    }

    public static SearchFragment grid(MainActivity activity) {
        return MainPagerAdapter.searchFragment(activity);
    }

    public static int countImages(SearchFragment grid) {
        return grid == null ? 0 : (int) grid.items.stream().filter(item -> item instanceof ImageItem).count();
    }

    // Taps the toolbar's drawer toggle.
    public static void openDrawer(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.myToolBar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        runFor(500);
    }

    // Runs the main thread until the condition holds (network answers arrive on other threads).
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    // Lets the main thread's clock run on, so delayed work comes due.
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
