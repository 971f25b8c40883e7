/*
 * Drives MainActivity under Robolectric to check its bottom tab bar, the fragment each tab shows,
 * how it survives recreation, and the double-back exit. Each case starts the screen and drains the
 * main looper before it asserts anything. assertTab checks a tab's icon resource, its SRC_ATOP
 * tint and its label color, and assertShown checks which fragment is visible. Clicks and key
 * events are followed by another looper drain or a simulated wait, so that posted work and timers
 * run first.
 */
package taltarix.ipathology.cn.ihc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import taltarix.ipathology.cn.ihc.ApiServerRule;
import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.fragment.AntiFragment;
import taltarix.ipathology.cn.ihc.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public ApiServerRule api = new ApiServerRule();
    /**
     * BLUE is the color of the selected tab and GRAY the color of the unselected one: the cases
     * pass BLUE for the tab just chosen and GRAY for the other.
     */
    private static final int BLUE = 0xfffc754b, GRAY = 0xff929292;

    private MainActivity start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs the tasks that setup queued on the main looper, so fragment transactions and tab
        // tints are finished before callers assert.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private void assertTab(MainActivity main, int img, int txt, int icon, int color) {
        ImageView image = (ImageView) main.findViewById(img);
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
        assertEquals(color, ((TextView) main.findViewById(txt)).getCurrentTextColor());
    }

    private void assertShown(MainActivity main, Class<?> shown) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment must be hidden exactly when its class differs from `shown`. The
            // comparison is by exact class, so a subclass counts as a different fragment. With no
            // fragments, the loop passes without checking anything.
            assertEquals(f.getClass() != shown, f.isHidden());
        }
    }

    @Test
    public void opensOnHomeAndAClickSelectsAnotherTab() {
        MainActivity main = start();
        assertTab(main, R.id.home_img, R.id.home_txt, R.mipmap.tabbar_home_s2x, BLUE);
        assertTab(main, R.id.anti_img, R.id.anti_txt, R.mipmap.tabbar_anti2x, GRAY);
        assertShown(main, HomeFragment.class);
        assertTrue(ImageLoader.getInstance().getDiskCache() instanceof LruDiskCache); // 图片缓存有上限

        main.findViewById(R.id.anti_relativeLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, R.id.anti_img, R.id.anti_txt, R.mipmap.tabbar_anti_3s, BLUE);
        assertTab(main, R.id.home_img, R.id.home_txt, R.mipmap.tabbar_home2x, GRAY);
        // The home fragment is kept (hidden) rather than replaced, so two fragments exist after
        // the first switch.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        assertShown(main, AntiFragment.class);
    }

    @Test
    public void recreatedKeepsOneFragmentPerTabAndItsReceivers() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.anti_relativeLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver count is taken after the tab switch. Equality after recreation means the
        // new instance registers no more receivers than the old one left behind.
        int receivers = shadowOf(c.get().getApplication()).getRegisteredReceivers().size();
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, c.get().getSupportFragmentManager().getFragments().size());
        // After recreation, the home tab is shown again even though the anti tab was selected
        // before.
        assertShown(c.get(), HomeFragment.class);
        assertEquals(receivers, shadowOf(c.get().getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void backTwiceWithin2500msCloses() {
        MainActivity main = start();
        // A key other than back is not consumed.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 2600 ms is past the 2500 ms window, so this second press only shows a second toast
        // instead of closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // 2000 ms after the last press is inside the window, so this press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
