// Stand-in for Picasso's MemoryPolicy.
package d.m.a;

public enum s {
    NO_CACHE, NO_STORE
}
