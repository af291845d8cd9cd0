package com.alsatra.othersdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class Mi_SDK {
    private static Mi_SDK instance = null;

    public static Mi_SDK getInstance(){
        if (instance == null) {
            synchronized (Mi_SDK.class) {
                if (instance == null) {
                    instance = new Mi_SDK();
                }
            }
        }

        return instance;
    }

    public void login(Activity activity){
        MiCommplatform.getInstance().miLogin(activity, new MiCommplatform.OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, String uid) {
                if (code == MiCommplatform.LOGIN_SUCCESS) {
                    Log.i("Mi_SDK", "login success, uid: " + uid);
                } else {
                    Log.i("Mi_SDK", "login failed, code: " + code);
                }
            }
        });
    }
}
