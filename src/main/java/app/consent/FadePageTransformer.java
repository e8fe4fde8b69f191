package app.consent;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades a page by its distance from the centre: opaque when current, invisible one page away.
 */
public class FadePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, Math.min(1f, 1f - Math.abs(position))));
    }
}
