// Stand-in for ViewPump: a list of interceptors, installed once per process with init(pump).
package io.github.inflationx.viewpump;

import java.util.ArrayList;

/**
 * Built with ViewPump.builder().addInterceptor(interceptor).build(); init(pump) installs it for every
 * ViewPumpContextWrapper.
 */
public class ViewPump {
    private static ViewPump installed;

    public final ArrayList<Interceptor> interceptors;

    private ViewPump(ArrayList<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Installs the pump process-wide. */
    public static void init(ViewPump pump) {
        installed = pump;
    }

    /** The installed pump, or null if none. */
    public static ViewPump get() {
        return installed;
    }

    public static class Builder {
        private final ArrayList<Interceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public ViewPump build() {
            return new ViewPump(new ArrayList<>(interceptors));
        }
    }
}
