package com.engine.core;

/**
 * What the session asks of the platform: which track entries to skip, and message delivery.
 */
public interface PlatformBridge {
    boolean shouldSkip(String entry);

    /** Marks the message ready for dispatch. */
    default void prepare(Listener listener, Message message) {
        message.prepared = true;
    }

    void dispatch(Listener listener, Message message);

    interface Listener {
        void onMessage(Message message);
    }
}
