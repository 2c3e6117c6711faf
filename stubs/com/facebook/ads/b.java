package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad error: i is its message.
 */
public final class b {
    public final String i;

    public b(String message) {
        i = message;
    }
}
