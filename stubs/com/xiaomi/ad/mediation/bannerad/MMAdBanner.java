package com.xiaomi.ad.mediation.bannerad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): a banner ad, one plain view in
 * the banner container.
 */
public class MMAdBanner extends MMAdLoader {
    public MMAdBanner(Activity activity, String tagId) {
        super(activity, tagId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onBannerAdLoadError(error);
            return;
        }
        addAdView(config.container, v -> listener.onAdClick());
        listener.onAdShow();
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onAdShow();

        void onAdClick();
    }
}
