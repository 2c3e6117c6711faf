/*
 * place recomputes each button's centre and scale from the group's position and scale before every
 * draw and touch-down, so changes to the group take effect on the next draw or touch. Only the
 * button that took the touch-down sees the drags and the release that follow.
 */
package com.framework.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Buttons placed by their offsets around the group's position, at the group's scale. A touch goes
 * to the topmost button under it; selectedIndex is the button released inside, or -1.
 */
public class ButtonGroup {
    public final Array<Button> items = new Array<>();
    public final Vector2 position = new Vector2();
    public final Vector2 offset = new Vector2();
    public float scale = 1;
    public int selectedIndex = -1;
    private Button touched;

    public ButtonGroup(float x, float y) {
        offset.set(x, y);
    }

    public void add(Button button) {
        items.add(button);
    }

    private void place() {
        for (Button button : items) {
            button.scale = scale;
            // Example: group at (240,427), scale 0.5, button offset (100,-40) gives a centre of
            // (290,407).
            button.setPosition(position.x + button.offset.x * scale, position.y + button.offset.y * scale);
        }
    }

    public void draw() {
        place();
        for (Button button : items) {
            button.draw();
        }
    }

    public boolean onTouchDown() {
        place();
        // Clears the last selection, so a release outside any button leaves -1.
        selectedIndex = -1;
        touched = null;
        // Searches from the last added button, which is drawn on top, and stops at the first hit.
        for (int i = items.size - 1; i >= 0 && touched == null; i--) {
            if (items.get(i).onTouchDown()) {
                touched = items.get(i);
            }
        }
        return touched != null;
    }

    public boolean onTouchDragged() {
        return touched != null && touched.onTouchDragged();
    }

    public boolean onTouchUp() {
        if (touched != null && touched.onTouchUp()) {
            // Looked up by identity; selectedIndex then stays set until the next touch-down.
            selectedIndex = items.indexOf(touched, true);
        }
        touched = null;
        return selectedIndex >= 0;
    }

    public boolean isSelected() {
        return selectedIndex >= 0;
    }
}
