/*
 * Boots the app against a locally started ApiServer and reports what its first screen shows. After
 * Router points at the server, MainActivity is created and resumed. The main looper is then
 * drained so that work already posted to it runs. Finally the window is drawn offscreen into a PNG
 * and walked for visible texts.
 */
package taltarix.ipathology.cn.ihc;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import taltarix.ipathology.cn.ihc.activity.MainActivity;
import taltarix.ipathology.cn.ihc.network.Router;

import java.io.FileOutputStream;

/**
 * The app's start in its host (README): `mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the API server stand-in, launches MainActivity through MyApplication, prints the screen's texts
 * and saves a screenshot to target/start.png. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0);
        server.start();
        Router.setBaseUrlHuaXia(server.getBaseUrl());
        Router.setAppUpdateUrl(server.getAppUpdateUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only work already posted is run; replies that arrive later from worker threads are not
        // waited for.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 480 by 800 so the drawn layout
        // matches the bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder does not exist, so the screenshot needs
        // target to be present.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity shows: " + texts(root, new StringBuilder()) + "\nScreenshot: target/start.png");
        server.stop();
    }

    /**
     * Walks the tree depth first in child order and appends each shown TextView's text in
     * brackets; buttons and edit fields are TextViews too, and a TextView that is not shown adds
     * nothing.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
