/*
 * Shows a splash ad through MMAdSplash in a full-screen container that is added over the
 * activity's content on the first call and then reused. The config is built once, binds that first
 * activity and container, and gives loading a 3000 ms timeout. Show, click and error events go to
 * the base class, and a skip empties the container.
 */
package com.gu.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gu.encoded.strings.StringDecoder;
import com.gu.mobilead.GudaAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public final class SplashAdapter extends BaseAdapter {

    public SplashAdapter(AdManager adManager) {
        super(StringDecoder.decode("c684da01f6f258fd237e90c633752a"), adManager);
    }

    /**
     * Created on the first show with full width and height and kept attached to that activity
     * afterwards.
     */
    FrameLayout splashContainer;
    private MMAdConfig splashConfig;

    @Override
    public final void show(Activity activity, GudaAdCallback callback, AdRequests.AdParams params) {
        super.show(activity, callback, params);
        final MMAdSplash spashAd = new MMAdSplash(activity, params.tagId);
        spashAd.onCreate();
        if (splashContainer == null) {
            splashContainer = new FrameLayout(activity);
            activity.addContentView(splashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Built once, so later calls keep the first activity and container, with a 1080 by 1920
        // size and a timeout of 3000 ms.
        if (splashConfig == null) {
            splashConfig = new MMAdConfig();
            splashConfig.imageWidth = 1080;
            splashConfig.imageHeight = 1920;
            splashConfig.viewWidth = 1080;
            splashConfig.viewHeight = 1920;
            splashConfig.splashAdTimeOut = 3000;
            splashConfig.setSplashActivity(activity);
            splashConfig.setSplashContainer(splashContainer);
        }
        spashAd.load(splashConfig, new MMAdSplash.SplashAdInteractionListener() {
            // Dismissal clears nothing; the container is emptied only on a skip.
            @Override
            public final void onAdDismissed() {
            }

            @Override
            public final void onAdShow() {
                SplashAdapter.this.notifyShow(false);
            }

            @Override
            public final void onError(MMAdError error) {
                StringDecoder.decode("eeb4ea");
                new StringBuilder()
                        .append(StringDecoder.decode("d19dc510e9fb01d5385f8fd868"))
                        .append(error.errorMessage)
                        .append(StringDecoder.decode("8e8ec615ffa9"))
                        .append(error.errorCode);
                // Unlike the other adapters, this passes the string form of the whole error
                // object, not just its code.
                SplashAdapter.this.notifyError(String.valueOf(error));
            }

            @Override
            public final void onAdClicked() {
                SplashAdapter.this.notifyClick();
            }

            @Override
            public final void onAdSkip() {
                // Only the child views are removed; the empty container stays attached for the
                // next splash.
                splashContainer.removeAllViews();
            }
        });
    }
}
