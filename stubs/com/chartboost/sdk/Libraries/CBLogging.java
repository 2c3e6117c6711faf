package com.chartboost.sdk.Libraries;

/**
 * Stand-in for the Chartboost SDK's logging levels.
 */
public final class CBLogging {
    public enum Level {
        NONE, ALL
    }
}
