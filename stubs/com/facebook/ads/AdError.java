package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad error: message is its text.
 */
public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
