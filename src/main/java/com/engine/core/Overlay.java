package com.engine.core;

/**
 * A screen drawn over the current one. It joins the running game's loop when it is created; while
 * active it is updated, drawn on top and gets input first.
 */
public abstract class Overlay {
    public boolean active;

    public Overlay() {
        App.instance.overlays.add(this);
    }

    public abstract void layout();

    public abstract void update(float dt);

    /** Draws inside the game's open batch. */
    public abstract void render(float dt);

    public abstract boolean onBackPressed();

    public abstract boolean onTouchDown(int pointer);

    public abstract boolean onTouchUp(int pointer);

    /** The tap that follows a touch-up. */
    public abstract boolean onShareRequested(int pointer);

    public void setActive(boolean active) {
        this.active = active;
    }
}
