package com.engine.core;

/**
 * What the session asks of the platform: which track entries to skip, and message delivery.
 */
public interface PlatformBridge {
    boolean shouldSkip(String entry);

    void prepare(Listener listener, Message message);

    void dispatch(Listener listener, Message message);

    interface Listener {
        void onMessage(Message message);
    }
}
