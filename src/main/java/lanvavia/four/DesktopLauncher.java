package lanvavia.four;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Runs the game in libGDX's desktop backend, in a window the size of the game's 480 x 800 world.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Four");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new Four(), config);
    }
}
