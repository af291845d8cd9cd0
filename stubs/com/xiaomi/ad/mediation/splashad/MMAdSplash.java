package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): a splash ad in the splash
 * container, with a skip view; it ends by itself after splashAdTimeOut.
 */
public class MMAdSplash extends MMAdLoader {
    public MMAdSplash(Activity activity, String tagId) {
        super(activity, tagId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onError(error);
            return;
        }
        ViewGroup container = config.container;
        View ad = addAdView(container, v -> listener.onAdClicked());
        TextView skip = addAdView(container, v -> listener.onAdSkip());
        skip.setText("跳过");
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (ad.getParent() == container) {
                container.removeView(ad);
                container.removeView(skip);
                listener.onAdDismissed();
            }
        }, config.splashAdTimeOut);
    }

    public interface SplashAdInteractionListener {
        void onAdDismissed();

        void onAdShow();

        void onError(MMAdError error);

        void onAdClicked();

        void onAdSkip();
    }
}
