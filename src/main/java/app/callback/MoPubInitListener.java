package app.callback;

import android.util.Log;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SplashActivity;
import com.mopub.common.SdkInitializationListener;

/**
 * Told when the MoPub SDK started by the splash screen has initialised.
 */
public class MoPubInitListener implements SdkInitializationListener {
    public final SplashActivity activity;

    public MoPubInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        Log.d("MoPub", "SDK initialized");
    }
}
