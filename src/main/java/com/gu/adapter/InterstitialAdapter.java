package com.gu.adapter;

import android.app.Activity;

import com.gu.encoded.strings.StringDecoder;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * 插屏广告
 */
public final class InterstitialAdapter extends BaseAdapter {

    public InterstitialAdapter(AdManager adManager) {
        super(StringDecoder.decode("c684da01f6f258fd23648ede377431b5fbefdb9fce"), adManager);
    }

    /**
     * Holds the last loaded ad. A successful load replaces it; a failed load leaves it as it was.
     */
    MMFullScreenInterstitialAd interstitialAd;
    /**
     * Made once per adapter and shared by every load; an interstitial needs no container.
     */
    private MMAdConfig interstitialConfig = new MMAdConfig();

    @Override
    public final void show(Activity activity, GudaAdCallback callback, AdRequests.AdParams params) {
        super.show(activity, callback, params);
        final MMAdFullScreenInterstitial interstitialLoader = new MMAdFullScreenInterstitial(activity, params.tagId);
        interstitialLoader.onCreate();
        interstitialLoader.load(interstitialConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public final void onFullScreenInterstitialAdLoadError(MMAdError error) {
                InterstitialAdapter.this.notifyError(error.errorCode + "");
            }

            @Override
            public final void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // Stored before showing, so the ad can still be reached while it is on screen.
                interstitialAd = ad;
                // The listener must be set before showAd, or show, click and close events from
                // that call have no receiver.
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public final void onAdShown(MMFullScreenInterstitialAd ad) {
                        InterstitialAdapter.this.notifyShow(false);
                    }

                    @Override
                    public final void onAdClicked(MMFullScreenInterstitialAd ad) {
                        InterstitialAdapter.this.notifyClick();
                    }

                    @Override
                    public final void onAdClosed(MMFullScreenInterstitialAd ad) {
                        // Close goes straight to the caller's callback with an empty message, not
                        // through a notify helper.
                        InterstitialAdapter.this.adCallback.result(GudaAdResult.CLOSE, "");
                    }
                });
                // Shown over the activity passed to show, not the one the loader was built with.
                ad.showAd(activity);
            }
        });
    }
}
