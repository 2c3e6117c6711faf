package com.sollarel.android;

/**
 * Stand-in for the maker's GB full-screen ad cache: a is the cached ad, b whether one is ready,
 * c_3 who hears about it.
 */
public final class c {
    public Object a;
    public boolean b;
    public d.a_2 c_3;

    public static void a(String message) {
        if (f.b) {
            System.out.println(message);
        }
    }
}
