// Stand-in for Calligraphy's CalligraphyInterceptor: sets the font from assets on each inflated TextView.
package io.github.inflationx.calligraphy3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.Interceptor;

import java.util.HashMap;

/**
 * A TextView gets the font named by its font attribute (the config's attr id), else the default font.
 * Typefaces are loaded once per path; a missing font asset is logged and the view keeps its font.
 */
public class CalligraphyInterceptor implements Interceptor {
    private final CalligraphyConfig config;
    private final HashMap<String, Typeface> typefaces = new HashMap<>();

    public CalligraphyInterceptor(CalligraphyConfig config) {
        this.config = config;
    }

    @Override
    public void intercept(View view, Context context, AttributeSet attrs) {
        if (!(view instanceof TextView)) {
            return;
        }
        String path = null;
        if (config.getAttrId() != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{config.getAttrId()});
            path = values.getString(0);
            values.recycle();
        }
        if (path == null) {
            path = config.getFontPath();
        }
        if (path == null) {
            return;
        }
        if (!typefaces.containsKey(path)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException e) {
                Log.w("Calligraphy", "Cannot load font " + path, e);
            }
            typefaces.put(path, typeface);
        }
        Typeface typeface = typefaces.get(path);
        if (typeface != null) {
            ((TextView) view).setTypeface(typeface);
        }
    }
}
