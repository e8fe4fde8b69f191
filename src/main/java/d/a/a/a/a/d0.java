package d.a.a.a.a;

import android.util.Log;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SplashActivity;
import com.mopub.common.SdkInitializationListener;

/**
 * Told when the MoPub SDK started by the splash screen has initialised.
 */
public class d0 implements SdkInitializationListener {
    public final SplashActivity a;

    public d0(SplashActivity activity) {
        this.a = activity;
    }

    @Override
    public void onInitializationFinished() {
        Log.d("MoPub", "SDK initialized");
    }
}
