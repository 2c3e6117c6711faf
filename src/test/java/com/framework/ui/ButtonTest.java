/*
 * Exercises Button, ButtonGroup and PopupPanel by setting App.touch directly and then calling
 * their touch or update methods. The helper builds a square button of the given size, offset
 * sideways by x. Touch handling reads the shared App.touch, so each step sets it before the call
 * it checks.
 */
package com.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.engine.core.App;
import com.engine.ui.PopupPanel;
import org.junit.Test;

public class ButtonTest {
    private static Button button(float size, float x) {
        Sprite sprite = new Sprite();
        sprite.setSize(size, size);
        Button button = new Button(sprite, "b");
        button.setOffset(x, 0);
        return button;
    }

    @Test
    public void aButtonShowsPressedWhileHeldInsideAndReportsOnlyAReleaseInside() {
        Button button = button(70, 0);
        button.setPosition(100, 100);
        // A touch near the button's position counts as a press and marks the button pressed.
        App.touch.set(120, 80);
        assertTrue(button.onTouchDown() && button.pressed);
        App.touch.set(200, 100);
        // Dragging away still returns true but clears pressed, so the release that follows reports
        // no click.
        assertTrue(button.onTouchDragged());
        assertFalse(button.pressed);
        assertFalse(button.onTouchUp());
        App.touch.set(100, 100);
        button.onTouchDown();
        assertTrue(button.onTouchUp());
        App.touch.set(300, 300);
        // A touch far outside is neither a press nor a click.
        assertFalse(button.onTouchDown() || button.onTouchUp());
    }

    @Test
    public void aGroupSelectsTheTopmostButtonReleasedInside() {
        ButtonGroup group = new ButtonGroup(0, 0);
        group.add(button(400, 0));
        group.add(button(50, 75));
        group.position.set(240, 400);
        // The point 315,400 lies 75 to the right of the group's position, where both the small
        // button offset by 75 and the large one reach; the group picks index 1, the one added
        // last.
        App.touch.set(315, 400);
        assertTrue(group.onTouchDown() && group.onTouchUp());
        assertEquals(1, group.selectedIndex);
        // At 200,400 only the large button is hit, so index 0 is selected.
        App.touch.set(200, 400);
        group.onTouchDown();
        group.onTouchUp();
        assertEquals(0, group.selectedIndex);
        App.touch.set(0, 0);
        assertFalse(group.onTouchDown() || group.onTouchUp() || group.isSelected());
    }

    @Test
    public void aPopupScalesOpenAndClosedAtItsSpeedTellingItsListener() {
        PopupPanel panel = new PopupPanel(new ButtonGroup(0, 0));
        int[] changes = new int[1];
        panel.listener = () -> changes[0]++;
        panel.speed = 5;
        panel.show();
        panel.update(0.1f);
        // At speed 5, a 0.1 second step grows the scale by 0.5.
        assertEquals(0.5f, panel.scale, 0.001f);
        assertTrue(panel.visible && panel.animating && changes[0] == 0);
        panel.update(0.2f);
        // Another 0.2 seconds would reach 1.5, but the scale stops at 1, ends the animation and
        // calls the listener once.
        assertEquals(1, panel.scale, 0.001f);
        assertFalse(panel.animating);
        assertEquals(1, changes[0]);
        panel.close();
        // Closing for 0.3 seconds at speed 5 takes the scale from 1 past zero, which hides the
        // panel and calls the listener a second time.
        panel.update(0.3f);
        assertFalse(panel.visible || panel.animating);
        assertEquals(2, changes[0]);
    }
}
