// Stand-in for Picasso's MemoryPolicy.
package com.squareup.picasso;

public enum MemoryPolicy {
    NO_CACHE, NO_STORE
}
