package com.xiaomi.ad.mediation.feedad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): the native feed ad loader.
 */
public class MMAdFeed extends MMAdLoader {
    public MMAdFeed(Activity activity, String tagId) {
        super(activity, tagId);
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onFeedAdLoadError(error);
        } else {
            listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd("Ad " + tagId)));
        }
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }
}
