package com.sollarel.android;

/**
 * The pages in use, from start to end.
 */
public final class PageRange {
    public static int start;
    public static int end;
}
