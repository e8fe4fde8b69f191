// Stand-in for ViewPump: a list of interceptors, installed once per process with c(pump).
package e.a.a.a;

import java.util.ArrayList;

/**
 * Built with f_2.a().a(interceptor).b(); c(pump) installs it for every g_2 context wrapper.
 */
public class f_2 {
    private static f_2 installed;

    public final ArrayList<d_2> interceptors;

    private f_2(ArrayList<d_2> interceptors) {
        this.interceptors = interceptors;
    }

    /** ViewPump.builder(). */
    public static Builder a() {
        return new Builder();
    }

    /** ViewPump.init(pump): installs it process-wide. */
    public static void c(f_2 pump) {
        installed = pump;
    }

    /** The installed pump, or null if none. */
    public static f_2 get() {
        return installed;
    }

    public static class Builder {
        private final ArrayList<d_2> interceptors = new ArrayList<>();

        /** addInterceptor(interceptor). */
        public Builder a(d_2 interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /** build(). */
        public f_2 b() {
            return new f_2(new ArrayList<>(interceptors));
        }
    }
}
