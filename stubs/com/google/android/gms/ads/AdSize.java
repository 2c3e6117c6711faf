package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad sizes.
 */
public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();
}
