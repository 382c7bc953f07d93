/*
 * Drives the app once under Robolectric rather than asserting anything. Host.prepare starts the
 * local image API and points the app at it, then the main screen is launched. Once the grid loads,
 * its visible rows are printed and the window is drawn to a PNG. The server is stopped in the
 * finally block even when a step throws.
 */
package vr.development.animal.wallpapers.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import app.imagesearch.ImageItem;
import app.imagesearch.SearchFragment;
import imageapi.ImageApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The start: `mvn -q test -Dtest=AppStart`. Launches the app as Android does (MyApplication, then
// MainActivity) against the stand-in image API, prints what the main screen shows and writes a
// picture of it to target/main-screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ImageApiServer server = Host.prepare();
        try {
            MainActivity activity = Host.launchMain();
            Host.runFor(3500);
            SearchFragment grid = Host.grid(activity);
            RecyclerView list = grid.recyclerView;
            System.out.println("Title: " + activity.titleView.getText());
            System.out.println("Grid: " + grid.items.size() + " rows in the list, " + list.getChildCount() + " on screen:");
            for (int i = 0; i < list.getChildCount(); i++) {
                // Children are only the rows laid out on screen, so each child is mapped back to
                // its index in grid.items before that row is looked up.
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                Object item = grid.items.get(position);
                System.out.println("  " + position + ": " + (item instanceof ImageItem
                        ? "image by " + ((ImageItem) item).userName + "  " + ((ImageItem) item).imageUrl
                        : item.getClass().getSimpleName()));
            }
            View window = activity.getWindow().getDecorView();
            // Real pixels come out of draw only because the class runs in native graphics mode.
            // The bitmap takes the decor view's measured size.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            File file = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
