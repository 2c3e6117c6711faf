package com.engine.app;

/**
 * Logging side of the platform services.
 */
public interface Platform {
    void log(String message);
}
