/*
 * An empty class with no fields, methods or state.
 */
package com.telnetra.build.house.tower.maniacity.factory;

public final class ButtonFactory {
}
