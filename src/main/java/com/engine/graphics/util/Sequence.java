package com.engine.graphics.util;

/**
 * Frames shown one after another, frameTime seconds each.
 */
public final class Sequence<T> {
    public final T[] frames;
    public float frameTime = 0.04f;

    public Sequence(T[] frames) {
        this.frames = frames;
    }

    /** The frame at the given time, or null once the sequence is over. */
    public T get(float time) {
        int index = (int) (time / frameTime);
        return index < frames.length ? frames[index] : null;
    }
}
