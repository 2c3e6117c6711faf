/*
 * Names the kinds of ad that AdLoader.load can request.
 */
package com.engine.ads.model;

public enum AdType {
    GBBanner, GBIcon, GBMore, GBFull
}
