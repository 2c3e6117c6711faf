package com.engine.app;

/**
 * Names of the running app; the game sets them before the session and the preferences are built.
 */
public final class AppInfo {
    public static String shortName;
    public static String fullName;
}
