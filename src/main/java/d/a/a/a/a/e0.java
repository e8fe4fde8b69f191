package d.a.a.a.a;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SplashActivity;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;

import app.consent.AppConfig;

/**
 * Follows the MoPub consent: ads are non-personalized ("0") while personal information can't be
 * collected. adConsentStatus gets the same text that ConfigLoadTask checks.
 */
public class e0 implements ConsentStatusChangeListener {
    public final SplashActivity a;

    public e0(SplashActivity activity) {
        this.a = activity;
    }

    @Override
    public void onConsentStateChange(ConsentStatus oldStatus, ConsentStatus newStatus,
                                     boolean canCollectPersonalInformation) {
        if (canCollectPersonalInformation) {
            AppConfig.adConsentStatus = "PERSONALIZED";
            a.adPreferences.setPersonalizedAds("1");
        } else {
            AppConfig.adConsentStatus = "NON_PERSONALIZED";
            a.adPreferences.setPersonalizedAds("0");
        }
    }
}
