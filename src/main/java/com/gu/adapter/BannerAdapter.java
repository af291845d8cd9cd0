package com.gu.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.encoded.strings.StringDecoder;
import com.gu.mobilead.GudaAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;

/**
 * 横幅广告
 */
public final class BannerAdapter extends BaseAdapter {

    public BannerAdapter(AdManager adManager) {
        super(StringDecoder.decode("c684da01f6f258fd236f81c43c6330"), adManager);
    }

    private MMAdConfig bannerConfig;

    @Override
    public final void show(Activity activity, ViewGroup bannerContainer, GudaAdCallback callback, AdRequests.AdParams params) {
        super.show(activity, bannerContainer, callback, params);
        // A new loader each call, built for the tag id of this request.
        final MMAdBanner bannerAd = new MMAdBanner(activity, params.tagId);
        bannerAd.onCreate();
        // The config is made on the first show and reused by every later one.
        if (bannerConfig == null) {
            bannerConfig = new MMAdConfig();
        }
        // Set on every call, since the reused config would otherwise still point at the container
        // of an earlier show.
        bannerConfig.setBannerContainer(bannerContainer);
        // Clears any earlier banner, so repeated shows leave one ad view, not a stack.
        bannerContainer.removeAllViews();
        bannerAd.load(bannerConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public final void onBannerAdLoadError(MMAdError error) {
                // The numeric error code is passed on as text.
                BannerAdapter.this.notifyError(error.errorCode + "");
            }

            @Override
            public final void onAdShow() {
                BannerAdapter.this.notifyShow(false);
            }

            @Override
            public final void onAdClick() {
                BannerAdapter.this.notifyClick();
            }
        });
    }
}
