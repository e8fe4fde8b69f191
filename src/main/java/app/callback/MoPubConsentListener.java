package app.callback;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SplashActivity;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;

import app.consent.AppConfig;

/**
 * Follows the MoPub consent: ads are non-personalized ("0") while personal information can't be
 * collected. adConsentStatus gets the same text that ConfigLoadTask checks.
 */
public class MoPubConsentListener implements ConsentStatusChangeListener {
    public final SplashActivity activity;

    public MoPubConsentListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentStateChange(ConsentStatus oldStatus, ConsentStatus newStatus,
                                     boolean canCollectPersonalInformation) {
        if (canCollectPersonalInformation) {
            AppConfig.adConsentStatus = "PERSONALIZED";
            activity.adPreferences.setPersonalizedAds("1");
        } else {
            AppConfig.adConsentStatus = "NON_PERSONALIZED";
            activity.adPreferences.setPersonalizedAds("0");
        }
    }
}
