package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): what a load asks for.
 */
public class MMAdConfig {
    public int imageWidth, imageHeight, viewWidth, viewHeight, adCount, rewardCount, splashAdTimeOut;
    public boolean supportDeeplink;
    public String rewardName, userId;
    public ViewGroup container;

    public void setFeedActivity(Activity activity) {
        // the loader has its activity
    }

    public void setRewardVideoActivity(Activity activity) {
        // the loader has its activity
    }

    public void setSplashActivity(Activity activity) {
        // the loader has its activity
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }
}
