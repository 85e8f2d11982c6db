/*
 * Launches the app through the splash against the local server and prints which activity and
 * visible fragment are on screen. It then draws the window's decor view into a bitmap and saves it
 * as target/start.png. Native graphics mode makes Robolectric render real pixels.
 */
package in.ind.envirocare.supervisor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start command: the launcher under Robolectric against the backend stand-in, with a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppRun {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Fragment fragment = shown(activity);
        System.out.println("On screen: " + activity.getClass().getSimpleName()
                + " / " + (fragment == null ? "-" : fragment.getClass().getSimpleName()));
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist or the stream throws; PNG is lossless, so the
        // quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
