package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.MMDialogAd;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): a loaded interstitial ad.
 */
public class MMFullScreenInterstitialAd extends MMDialogAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onShown() {
        listener.onAdShown(this);
    }

    @Override
    protected void onClicked() {
        listener.onAdClicked(this);
    }

    @Override
    protected void onClosed() {
        listener.onAdClosed(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);
    }
}
