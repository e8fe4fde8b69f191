// Stand-in for android-inapp-billing-v3's BillingProcessor (plain, no real service): answers unpaid unless a
// test calls setPurchased(true).
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

/**
 * Nothing is purchased unless a test sets it with the static setPurchased; then every product is.
 */
public class BillingProcessor {
    /** Error code given to onBillingError when the purchase does not happen (billing unavailable). */
    public static final int BILLING_UNAVAILABLE = 3;

    private static boolean purchased;

    /** Also reachable as BillingProcessor.IBillingHandler, the library's own name. */
    public interface IBillingHandler extends com.anjlab.android.iab.v3.IBillingHandler {
    }

    private final com.anjlab.android.iab.v3.IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, com.anjlab.android.iab.v3.IBillingHandler handler) {
        this.handler = handler;
    }

    /** For tests only: whether every product counts as purchased. */
    public static void setPurchased(boolean value) {
        purchased = value;
    }

    public boolean isPurchased(String productId) {
        return purchased;
    }

    public void purchase(Activity activity, String productId) {
        if (purchased) {
            handler.onProductPurchased(productId, null);
        } else {
            handler.onBillingError(BILLING_UNAVAILABLE, null);
        }
    }
}
