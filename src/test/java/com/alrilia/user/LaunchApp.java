/*
 * Starts the activity the manifest marks as launcher under Robolectric on a 360×640 dp xhdpi
 * screen and idles about a second of background work. It then prints the view tree with ids, texts
 * and bounds. The Native subclass reruns the same test under native graphics, and only there is
 * the decor view drawn into a PNG.
 */
package com.alrilia.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Run by ShowApp (its name keeps it out of the test phase): resolves the launcher from the
 * manifest, starts it, prints its view tree and, with native graphics, writes target/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * Exists only to carry the annotation; launch compares getClass() with it to decide whether to
     * draw.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Native extends LaunchApp {
    }

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching launcher activity; if none matches, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create through resume and makes the window visible, so views are laid out
        // before printing.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Sleeping between idles lets other threads post their answers to the main looper: 50 × 20
        // ms.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Launcher: " + launcher.getName());
        print(decor, "");
        if (getClass() == Native.class) {
            // A zero width or height of the decor makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Relative to the working directory; a missing target directory makes the stream throw
            // FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream("target/app.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote target/app.png");
        }
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Ids of 0 or less, such as NO_ID, print nothing.
            id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException generatedId) {
            // an id made in code has no name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getLeft() + "," + view.getTop() + "," + view.getRight() + "," + view.getBottom() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
