package com.engine.core;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of app entries; an entry matches an app when it names it.
 */
public final class Track {
    public final List<String> entries = new ArrayList<>();

    public String entryAt(int index) {
        return entries.get(index);
    }

    public boolean matches(int index, String appName) {
        return entries.get(index).equals(appName);
    }
}
