/*
 * Holds the list of world objects a level creates, such as its clouds.
 */
package com.telnetra.build.house.tower.maniacity.world;

import com.badlogic.gdx.utils.Array;

public final class ObjectGroup {
    public final Array<WorldObject> items = new Array<>();
}
