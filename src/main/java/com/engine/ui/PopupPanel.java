package com.engine.ui;

import com.framework.ui.ButtonGroup;

/**
 * A group that opens by scaling from startScale to endScale at speed per second and closes the way
 * back. The listener hears when it has opened and when it has closed.
 */
public final class PopupPanel {
    public final ButtonGroup group;
    public Listener listener;
    public float speed = 1;
    public float startScale;
    public float endScale = 1;
    public float scale;
    public boolean visible;
    public boolean animating;
    private boolean opening;

    public interface Listener {
        void onStateChanged();
    }

    public PopupPanel(ButtonGroup group) {
        this.group = group;
    }

    public void show() {
        visible = animating = opening = true;
        scale = startScale;
    }

    public void close() {
        animating = true;
        opening = false;
    }

    public void update(float dt) {
        if (!animating) {
            return;
        }
        float target = opening ? endScale : startScale;
        float step = Math.signum(target - scale) * speed * dt;
        if (Math.abs(target - scale) > Math.abs(step)) {
            scale += step;
            return;
        }
        scale = target;
        animating = false;
        visible = opening;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    public void draw() {
        if (visible) {
            group.scale = scale;
            group.draw();
        }
    }
}
