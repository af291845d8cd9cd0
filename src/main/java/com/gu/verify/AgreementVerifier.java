package com.gu.verify;

import a.b.c.MiddleApplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.support.sdk.Guda;
import com.gu.GuSdk;
import com.gu.encoded.strings.StringDecoder;
import com.alsatra.othersdk.Mi_SDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementVerifier {
    private boolean retried = false;

    private void loadRemoteConfig(final Activity activity){
        Guda.getOtherConfig(activity,StringDecoder.decode("cb9ee51efdfa4f"), new Handler(Looper.getMainLooper()){
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    JSONObject data = new JSONObject("" + msg.obj);
                    boolean bAgree = (data.optInt(StringDecoder.decode("cb9ee01ff3e7"), 1) == 1);
                    boolean bLogin = (data.optInt(StringDecoder.decode("cb9ee51efdfa4f"), 1) == 1);
                    boolean bShowVerifyWebPage = (data.optInt(StringDecoder.decode("d488db18fcea"), 0) == 1);
                    if (bAgree) {
                        MiddleApplication.onCreate(activity.getApplication());
                        MiCommplatform.getInstance().onUserAgreed(activity);
                        if (bLogin) {
                            Mi_SDK.getInstance().login(activity);
                        }
                    }
                    if (bShowVerifyWebPage && !bLogin) {
                        Intent intent = new Intent(activity, VerifyWebActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // retry once, then fall back to agreeing and logging in
                    if (!retried) {
                        retried = true;
                        loadRemoteConfig(activity);
                    } else {
                        MiddleApplication.onCreate(activity.getApplication());
                        MiCommplatform.getInstance().onUserAgreed(activity);
                        Mi_SDK.getInstance().login(activity);
                    }
                }
            }
        }, GuSdk.mClassLoader);
    }

    public void checkAgreement(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(StringDecoder.decode("c598f61cf3cc45d13e4c82cb2163"), Context.MODE_PRIVATE);
        int firstLaunch = preferences.getInt(StringDecoder.decode("cb9ee01ff3e7"),-1);
        String pkgName = activity.getPackageName();
        if (firstLaunch == -1) {
            //第一次启动
            loadRemoteConfig(activity);
        }else if(firstLaunch == 1){
            MiddleApplication.onCreate(activity.getApplication());
            MiCommplatform.getInstance().onUserAgreed(activity);
            Mi_SDK.getInstance().login(activity);
        }
        if(pkgName.endsWith(StringDecoder.decode("cf84"))){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(StringDecoder.decode("cb9ee01ff3e7"), 1);
            editor.apply();
        }
    }

}
