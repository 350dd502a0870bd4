/*
 * Resolves the launcher activity from the package manager at run time, runs it through
 * Robolectric's start-up, renders its window at the configured 411 by 1100 dp, and writes that
 * image as a PNG.
 */
package evrinor.constructioncalculator;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start, not a test: opens the app as Android does, from the manifest's launcher
 * intent, and saves the screen it shows as target/launcher.png. Run by mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives null when the manifest declares no launcher activity, and the next line then
        // throws NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so the decor view is laid out and has a
        // size before the bitmap is made.
        View root = Robolectric.buildActivity(screen, launcher).setup().get().getWindow().getDecorView();
        // createBitmap throws if the view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; throws FileNotFoundException if no target folder
        // exists there.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getName() + "; its screen is in target/launcher.png");
    }
}
