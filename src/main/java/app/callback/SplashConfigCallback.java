/*
 * Keeps a final reference to the splash screen; the ConfigCallback interface it implements
 * declares no methods.
 */
package app.callback;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SplashActivity;

/**
 * ConfigLoadTask's handle on the splash screen.
 */
public class SplashConfigCallback implements ConfigCallback {
    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
