/*
 * Share targets; AndroidServices maps each ordinal to an app package.
 */
package com.engine.core;

public final class Social {
    public enum Platform {
        FACEBOOK, GMAIL, TWITTER, GOOGLE_PLUS, WHATS_APP, MESSENGER
    }
}
