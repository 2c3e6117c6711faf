/*
 * Checks how ImageUrlHelper builds file names and URLs from its base URL, a photo's page number
 * and index, and the landscape flag. It also checks how normalizeBounds orders PageRange. The
 * @After hook sets landscape back to false because the flag is static and would otherwise carry
 * into later tests.
 */
package com.sollarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

public class ImageUrlHelperTest {
    @After
    public void portrait() {
        ImageUrlHelper.landscape = false;
    }

    @Test
    public void namesFollowTheBaseUrlPageIndexAndOrientation() {
        PhotoInfo photo = new PhotoInfo();
        photo.pageNumber = 3;
        photo.index = 2;
        String base = ImageUrlHelper.baseUrl;
        assertEquals(base + "linksabc.txt", ImageUrlHelper.getLinksFile("abc"));
        // Portrait uses p, so page 3 and index 2 give f_3_p_2.jpg.
        assertEquals(base + "css/images/full/f_3_p_2.jpg", ImageUrlHelper.getFullImageUrl(photo));
        ImageUrlHelper.landscape = true;
        // Landscape swaps the p for l in the same name.
        assertEquals("f_3_l_2.jpg", ImageUrlHelper.getImageFileName(photo));
        ImageUrlHelper helper = new ImageUrlHelper();
        helper.items.add(photo);
        assertSame(photo, helper.getItem(0));
    }

    @Test
    public void normalizeBoundsOrdersDescendingInLandscapeAndAscendingOtherwise() {
        PageRange.start = 5;
        PageRange.end = 2;
        ImageUrlHelper.normalizeBounds();
        // Outside landscape, a reversed range of 5 to 2 is put in ascending order.
        assertEquals(2, PageRange.start);
        assertEquals(5, PageRange.end);
        ImageUrlHelper.landscape = true;
        ImageUrlHelper.normalizeBounds();
        assertEquals(5, PageRange.start);
        assertEquals(2, PageRange.end);
    }
}
