// Stand-in for MoPub's PersonalInfoManager (plain, no real service): it keeps its listeners and never calls them.
package com.mopub.common.privacy;

import java.util.ArrayList;

/**
 * Keeps the subscribed consent listeners; the consent status never changes here.
 */
public class PersonalInfoManager {
    public final ArrayList<ConsentStatusChangeListener> listeners = new ArrayList<>();

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        listeners.add(listener);
    }
}
