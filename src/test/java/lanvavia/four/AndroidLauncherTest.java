/*
 * Starts AndroidLauncher under Robolectric and checks what it builds: the game's GL surface
 * stacked on a banner pinned to the bottom of a RelativeLayout, a window with no title bar, and
 * system bars hidden until a swipe shows them.
 */
package lanvavia.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void startStacksTheGameAboveTheBanner() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // Runs the work queued on the main looper, so layout and window insets are settled before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        AdView banner = activity.findViewById(12345);
        RelativeLayout layout = (RelativeLayout) banner.getParent();
        View game = layout.getChildAt(1);
        assertTrue(game instanceof GLSurfaceView20);
        // AdSize's smart banner is 50dp high on screens over 400dp and up to 720dp high, so the
        // test display must fall in that band; the pixel height is 50 times the density, rounded.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), banner.getHeight());
        assertEquals(layout.getHeight(), banner.getBottom());
        assertEquals(banner.getTop(), game.getBottom());
        // AdView sets a background only in loadAd, so a background here shows that an ad was
        // requested.
        assertNotNull(banner.getBackground());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals("Four", activity.getTitle().toString());
        WindowInsetsController bars = activity.getWindow().getInsetsController();
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
        assertFalse(activity.getWindow().getDecorView().getRootWindowInsets().isVisible(WindowInsets.Type.statusBars()));
    }
}
