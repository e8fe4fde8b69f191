// Stand-in for Google Mobile Ads' banner AdView (plain, no real service): a visible "Ad" placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A 50dp tall, full-width banner showing "Ad" in white on dark blue. loadAd keeps the request.
 */
public class AdView extends TextView {
    public AdRequest request;

    public AdView(Context context) {
        super(context);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setMinHeight(height);
        setGravity(Gravity.CENTER);
        setText("Ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1A237E);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
