package com.gu.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.encoded.strings.StringDecoder;
import com.gu.mobilead.GudaAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

/**
 * 模板信息流广告
 */
public final class ExpressAdapter extends BaseAdapter {

    public ExpressAdapter(AdManager adManager) {
        super(StringDecoder.decode("c684da01f6f258fd237985c7226a23b5f7"), adManager);
    }

    private MMAdConfig templateConfig;

    @Override
    public final void show(Activity activity, ViewGroup feedContainer, GudaAdCallback callback, AdRequests.AdParams params) {
        super.show(activity, feedContainer, callback, params);
        // A new loader each call, built for the tag id of this request.
        final MMAdTemplate templateAd = new MMAdTemplate(activity, params.tagId);
        templateAd.onCreate();
        // The config is made on the first show and reused by every later one.
        if (templateConfig == null) {
            templateConfig = new MMAdConfig();
        }
        // Set on every call, since the reused config would otherwise still point at the container
        // of an earlier show.
        templateConfig.setTemplateContainer(feedContainer);
        // Clears any earlier ad, so repeated shows leave one view in the container.
        feedContainer.removeAllViews();
        templateAd.load(templateConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public final void onTemplateAdLoadError(MMAdError error) {
                ExpressAdapter.this.notifyError(error.errorCode + "");
            }

            @Override
            public final void onAdShow() {
                ExpressAdapter.this.notifyShow(true);
            }

            @Override
            public final void onAdClicked() {
                ExpressAdapter.this.notifyClick();
            }
        });
    }
}
