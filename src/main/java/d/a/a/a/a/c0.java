package d.a.a.a.a;

import app.callback.ConfigCallback;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SplashActivity;

/**
 * ConfigLoadTask's handle on the splash screen.
 */
public class c0 implements ConfigCallback {
    public final SplashActivity a;

    public c0(SplashActivity activity) {
        this.a = activity;
    }
}
