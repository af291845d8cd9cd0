package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import java.util.UUID;

/**
 * Stand-in for Xiaomi's game sign-in service (not here): a login is refused until the player has
 * agreed, and otherwise answers with an account id.
 */
public final class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_NOT_AGREED = -1;
    private static final MiCommplatform instance = new MiCommplatform();
    private boolean agreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        agreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (agreed) {
            listener.finishLoginProcess(LOGIN_SUCCESS, UUID.randomUUID().toString());
        } else {
            listener.finishLoginProcess(LOGIN_NOT_AGREED, null);
        }
    }

    public interface OnLoginProcessListener {
        void finishLoginProcess(int code, String uid);
    }
}
