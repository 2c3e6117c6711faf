package com.framework.input;

import com.badlogic.gdx.input.GestureDetector;

/**
 * Gesture callbacks with the detector that feeds them.
 */
public class GestureHandler extends GestureDetector.GestureAdapter {
    public final GestureDetector detector = new GestureDetector(this);
}
