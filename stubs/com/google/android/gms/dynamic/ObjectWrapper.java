// Stand-in for Google Play services' ObjectWrapper (plain, no real service).
package com.google.android.gms.dynamic;

/**
 * Wraps an object to hand it to a service.
 */
public class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T object) {
        this.wrapped = object;
    }
}
