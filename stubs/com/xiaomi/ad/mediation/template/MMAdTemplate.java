package com.xiaomi.ad.mediation.template;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): a template (express) ad, one
 * plain view in the template container.
 */
public class MMAdTemplate extends MMAdLoader {
    public MMAdTemplate(Activity activity, String tagId) {
        super(activity, tagId);
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onTemplateAdLoadError(error);
            return;
        }
        addAdView(config.container, v -> listener.onAdClicked());
        listener.onAdShow();
    }

    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onAdShow();

        void onAdClicked();
    }
}
