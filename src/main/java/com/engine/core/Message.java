/*
 * Text for a platform listener, flagged by the bridge's prepare step.
 */
package com.engine.core;

public final class Message {
    public final String text;
    public boolean prepared;

    public Message(String text) {
        this.text = text;
    }
}
