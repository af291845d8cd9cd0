package com.gu.mobilead;

/**
 * Called once for each ad event with its result and a message; the message may be empty.
 */
public interface GudaAdCallback {
    void result(GudaAdResult result, String msg);
}
