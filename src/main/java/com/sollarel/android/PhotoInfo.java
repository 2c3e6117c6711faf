package com.sollarel.android;

/**
 * One image of the stored set: its page and its index on that page.
 */
public final class PhotoInfo {
    public int pageNumber;
    public int index;
}
