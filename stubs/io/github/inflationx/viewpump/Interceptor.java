// Stand-in for ViewPump's Interceptor, simplified: told about each view the pump's inflater creates.
package io.github.inflationx.viewpump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface Interceptor {

    /** Called right after view was created from a layout, with its context and XML attributes. */
    void intercept(View view, Context context, AttributeSet attrs);
}
