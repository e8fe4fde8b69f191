// Stand-in for ViewPump's context wrapper (ViewPumpContextWrapper): its inflater runs the installed pump's
// interceptors on every view it creates.
package io.github.inflationx.viewpump;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Activities wrap their base context with wrap(newBase). The wrapper's LayoutInflater (a clone of the base one,
 * made once) gets a Factory2 that creates the view itself and then calls the interceptors; inflaters cloned
 * from it (the activity's) keep that factory. With no pump installed views are created as usual.
 */
public class ViewPumpContextWrapper extends ContextWrapper {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private LayoutInflater inflater;

    public ViewPumpContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context base) {
        return new ViewPumpContextWrapper(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                // First factory on this fresh clone, so setFactory2 cannot throw.
                inflater.setFactory2(new PumpFactory());
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    private class PumpFactory implements LayoutInflater.Factory2 {

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = create(name, context, attrs);
            ViewPump pump = ViewPump.get();
            if (view != null && pump != null) {
                for (Interceptor interceptor : pump.interceptors) {
                    interceptor.intercept(view, context, attrs);
                }
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        // Null leaves the tag to the inflater's own handling (fragments, unknown names).
        private View create(String name, Context context, AttributeSet attrs) {
            if (name.equals("view") || name.equals("fragment")) {
                return null;
            }
            if (name.indexOf('.') != -1) {
                try {
                    return inflater.createView(context, name, null, attrs);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(context, name, prefix, attrs);
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
            return null;
        }
    }
}
