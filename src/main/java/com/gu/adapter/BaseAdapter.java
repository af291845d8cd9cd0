package com.gu.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;

/**
 * 广告接口基类
 */
public abstract class BaseAdapter {
    protected final String adName;
    protected final AdManager adManager;
    protected Activity adActivity;
    protected GudaAdCallback adCallback;
    protected AdRequests.AdParams adParams;

    public BaseAdapter(String adName, AdManager adManager) {
        this.adName = adName;
        this.adManager = adManager;
    }

    public void show(Activity activity, GudaAdCallback callback, AdRequests.AdParams params) {
        adActivity = activity;
        adCallback = callback;
        adParams = params;
    }

    public void show(Activity activity, ViewGroup container, GudaAdCallback callback, AdRequests.AdParams params) {
        show(activity, callback, params);
    }

    protected final void notifyShow(boolean isNative) {
        notifyResult(1, GudaAdResult.SHOW, isNative ? "native" : "");
    }

    protected final void notifyClick() {
        notifyResult(2, GudaAdResult.CLICK, "");
    }

    protected final void notifyError(String msg) {
        notifyResult(3, GudaAdResult.ERROR, msg);
    }

    private void notifyResult(int event, GudaAdResult result, String msg) {
        report(adActivity, adName, adParams, event, msg);
        if (adCallback != null) {
            adCallback.result(result, msg);
        }
    }

    //上报广告事件：1展示 2点击 3错误 5奖励
    public static void report(Activity activity, String adName, AdRequests.AdParams params, int event, String msg) {
        Log.i("GudaAd", activity.getLocalClassName() + " " + adName + " " + params.tagId + " event " + event + " " + msg);
    }
}
