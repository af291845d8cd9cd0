package com.xiaomi.ad.mediation.feedad;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): an image of a feed ad.
 */
public interface MMAdImage {
    String getUrl();
}
