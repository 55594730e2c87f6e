// Stand-in for the device's GPU: Robolectric has no EGL, the device's GL driver, so this shadow of
// libGDX's AndroidGraphics answers that the device has OpenGL ES 2.0.
package lanvavia.four;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
