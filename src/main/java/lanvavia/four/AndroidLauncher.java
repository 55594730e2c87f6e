package lanvavia.four;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Activity that stacks the libGDX game view above an AdMob banner at the bottom of one
 * RelativeLayout.
 */
public class AndroidLauncher extends AndroidApplication {
    protected AdView adView;
    protected View gameView;

    // Id de la app en AdMob
    private static final String CA_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    // Id del adUnit
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate before the rest of the setup.
        super.onCreate(savedInstanceState);
        final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;

        // Creamos un RelativeLayout como layout principal de la vista
        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // iniciamos el SDK de anuncios
        MobileAds.initialize(this);

        // Creamos una view con un adUnit (de google)
        adView = new AdView(this);
        // The ad unit id has to be set before loadAd at the end of onCreate.
        adView.setAdUnitId(AD_UNIT_ID);
        // Darle un id
        adView.setId(12345);
        // Darle el tamaño acorde al dispositivo
        adView.setAdSize(AdSize.SMART_BANNER);

        // Creamos un RelativeLayout.LayoutParams para posicionar la barra (de propaganda) en la parte inferior del centro
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // seteando alineamiento para centrar y poner abajo
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.LayoutParams.MATCH_PARENT);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.LayoutParams.MATCH_PARENT);
        // posicionando la barra con los parametros obtenidos
        adView.setLayoutParams(adParams);
        // añadiendo la barra al RelativeLayout
        layout.addView(adView);

        // Tambien añadimos nuestro juego en una vista normal de libgdx y setteamos los parametros
        gameView = initializeForView(new Four(), config);
        RelativeLayout.LayoutParams gameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // Posicionamiento del juego
        gameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.LayoutParams.MATCH_PARENT);
        gameParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Keeps the game out of the banner's area. This only works because the banner was given
        // its id above, since ABOVE finds it by that id.
        gameParams.addRule(RelativeLayout.ABOVE, adView.getId());
        // Se setean estos parametros al juego
        gameView.setLayoutParams(gameParams);
        layout.addView(gameView);

        // quitar la barra de titulo
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setear el layout como la vista de la Activity
        setContentView(layout);
        // ocultar las barras de estado y navegacion (para tener pantalla completa)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(
                    WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()
                );
                // From now on a swipe shows the hidden bars for a moment.
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Before Android R only the status bar is hidden, because FLAG_FULLSCREEN does not
            // hide the navigation bar.
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        // Generando la solicitud de publicidad
        AdRequest request = new AdRequest.Builder().build();
        // Loaded last, once the banner is already part of the content view.
        adView.loadAd(request);
    }
}
