/*
 * Builds remote file URLs from a shared, mutable base URL and keeps a list of photo entries read
 * by index. The static landscape flag both names image files and orders the shared page range, so
 * set it before calling either.
 */
package com.sollarel.android;

import java.util.ArrayList;

public final class ImageUrlHelper {

    public static String baseUrl =
            "https://play.google.com/store/apps/developer?id=Example+Developer";

    public static boolean landscape = false;
    
    ArrayList<PhotoInfo> items = new ArrayList<PhotoInfo>();
    
    /**
     * Matches runs of commas, double quotes, carriage returns or line feeds, so one match can
     * cover several adjacent separators.
     */
    String splitRegex = "[,\"\\r\\n]+";
    
    public final PhotoInfo getItem(final int i) {
        // Throws IndexOutOfBoundsException when i is outside the list.
        return items.get(i);
    }

    public static String getLinksFile(final String name) {
        return baseUrl + "links" + name + ".txt";
    }

    public static String getFullImageUrl(final PhotoInfo photo) {
        return baseUrl + "css/images/full/" + getImageFileName(photo);
    }
    
    public static String getImageFileName(final PhotoInfo photo) {
        // For example, page 3 and index 7 in portrait give f_3_p_7.jpg.
        return "f_" + photo.pageNumber + "_" + (landscape ? "l" : "p") + "_" + photo.index + ".jpg";
    }

    // Orders the page range: descending in landscape, ascending otherwise.
    public static void normalizeBounds() {
        if (landscape) {
            // Equal bounds are left untouched.
            if (PageRange.start < PageRange.end) {
                final int btmp = PageRange.start;
                PageRange.start = PageRange.end;
                PageRange.end = btmp;
            }
        } else {
            if (PageRange.start > PageRange.end) {
                final int btmp = PageRange.start;
                PageRange.start = PageRange.end;
                PageRange.end = btmp;
            }
        }
    }
}
