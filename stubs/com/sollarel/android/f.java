package com.sollarel.android;

/**
 * Stand-in for the maker's ad library settings: b turns its log on.
 */
public final class f {
    public static boolean b;
}
