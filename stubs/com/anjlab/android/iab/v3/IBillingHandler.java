// Stand-in for android-inapp-billing-v3's BillingProcessor.IBillingHandler.
package com.anjlab.android.iab.v3;

/**
 * Purchase callbacks. The details argument of onProductPurchased is always null here.
 */
public interface IBillingHandler {
    void onProductPurchased(String productId, Object details);

    void onPurchaseHistoryRestored();

    void onBillingError(int errorCode, Throwable error);

    void onBillingInitialized();
}
