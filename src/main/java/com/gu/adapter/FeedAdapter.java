/*
 * Loads one native feed ad through the mediation SDK's MMAdFeed and renders it in its own layout
 * inside the feed container that AdManager passes in. The layout holds a title, the first image
 * and a close button. Every show call creates a new loader, destroys the ad from the previous call
 * and reuses a config built on the first call. Load and interaction events go to the base class's
 * notify methods. A click or a tap on close destroys the ad and empties the container.
 */
package com.gu.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.vivo_4424_adsdk.R;
import com.gu.encoded.strings.StringDecoder;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobileada.GudaAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告
 */
public final class FeedAdapter extends BaseAdapter {

    public FeedAdapter(AdManager adManager) {
        super(StringDecoder.decode("cf84e710eefa57d5084c8ec43774"), adManager);
    }


    /**
     * Holds the last loaded ad across show calls so that the next call can destroy it before
     * loading again.
     */
    MMFeedAd feedAd;
    private MMAdFeed feedLoader;
    private MMAdConfig feedConfig;

    @Override
    public final void show(Activity activity, ViewGroup feedContainer, GudaAdCallback callback, AdRequests.AdParams params) {
        super.show(activity, feedContainer, callback, params);
        // A new loader is created for every request with the tag id from the params, and onCreate
        // is called on it before load.
        feedLoader = new MMAdFeed(activity, params.tagId);
        feedLoader.onCreate();
        // The config is built only once and keeps the first activity passed to setFeedActivity; it
        // asks for a single 240 by 240 ad.
        if (this.feedConfig == null) {
            this.feedConfig = new MMAdConfig();
            this.feedConfig.imageWidth = 240;
            this.feedConfig.imageHeight = 240;
            this.feedConfig.adCount = 1;
            this.feedConfig.setFeedActivity(activity);
        }
        // The previous ad is destroyed before the new load, but its view stays in the container
        // until the next successful load replaces it.
        if (null != feedAd) {
            feedAd.destroy();
        }
        feedLoader.load(this.feedConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public final void onFeedAdLoadError(MMAdError error) {
                StringDecoder.decode("ce94ca");
                new StringBuilder()
                        .append(StringDecoder.decode("cc8cdd18ecf601d5385f8fd868"))
                        .append(error.errorMessage)
                        .append(StringDecoder.decode("8e8ec615ffb348c36a17"))
                        .append(error.errorMessage);
                // The base class receives the SDK error code as text.
                FeedAdapter.this.notifyError(error.errorCode + "");
            }

            @Override
            public final void onFeedAdLoaded(List<MMFeedAd> feedAdList) {
                View view = null;
                // A null or empty list falls to the else branch, which reports a fixed error
                // instead.
                if (feedAdList != null && feedAdList.size() != 0) {
                    // Only the first ad is used, which matches adCount 1.
                    feedAd = feedAdList.get(0);
                    // Height and gravity are reset on each load, so a landscape size from an
                    // earlier load does not carry into the height; in portrait the width keeps
                    // whatever value it had.
                    feedContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((FrameLayout.LayoutParams) feedContainer.getLayoutParams()).gravity = Gravity.CENTER;
                    if (adActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        view = LayoutInflater.from(adActivity).inflate(R.layout.nativa_ad_large_landsacpe, feedContainer, false);
                        DisplayMetrics dm = adActivity.getResources().getDisplayMetrics();
                        // adManager.feedContainer is the same container AdManager passed in, sized
                        // to 70 percent of each screen side, e.g. 2400 by 1080 gives 1680 by 756.
                        adManager.feedContainer.getLayoutParams().width = (int) (dm.widthPixels * 0.7);
                        adManager.feedContainer.getLayoutParams().height = (int) (dm.heightPixels * 0.7);
                    } else {
                        view = LayoutInflater.from(adActivity).inflate(R.layout.nativa_ad_large, feedContainer, false);
                    }
                    // Only the bottom container is registered as clickable, and the event button
                    // layout is given zero size.
                    final List<View> clickViews = new ArrayList<>();
                    FrameLayout.LayoutParams eventBtnLp = new FrameLayout.LayoutParams(0, 0);
                    ViewGroup mOtherContainer = view.findViewById(R.id.view_ad_container);
                    ViewGroup mBottomContainer = view.findViewById(R.id.view_ad_view);
                    clickViews.add(mBottomContainer);
                    TextView titleTv = view.findViewById(R.id.title_tv);
                    // The description is used only when the title is null, not when it is empty.
                    titleTv.setText(feedAd.getTitle() == null ? feedAd.getDescription() : feedAd.getTitle());

                    ImageView imgIv = view.findViewById(R.id.img_iv);
                    // The first image is loaded with Glide using GudaAd.GuContext; with no images
                    // the view keeps its layout default.
                    if (feedAd.getImageList().size() > 0)
                        Glide.with(GudaAd.GuContext).load(feedAd.getImageList().get(0).getUrl()).into(imgIv);

                    View v = view.findViewById(R.id.close1);
                    // The close button is forced to 60 by 60 raw pixels, not density-scaled units.
                    v.getLayoutParams().width = 60;
                    v.getLayoutParams().height = 60;
                    view.findViewById(R.id.close1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Closing destroys the ad and clears the container without sending any
                            // callback.
                            feedAd.destroy();
                            feedContainer.removeAllViews();

                        }
                    });

                    feedAd.registerView(activity, mOtherContainer, mBottomContainer, clickViews, null, eventBtnLp, new MMFeedAd.FeedAdInteractionListener() {
                        // This flag is per registered ad, so notifyClick fires at most once for
                        // each ad.
                        boolean clicked;

                        @Override
                        public final void onAdShown(MMFeedAd mmFeedAd) {
                            // This adapter passes true to notifyShow, while the reward and splash
                            // adapters pass false.
                            FeedAdapter.this.notifyShow(true);
                        }

                        @Override
                        public final void onAdClicked(MMFeedAd mmFeedAd) {
                            if (!clicked) {
                                clicked = true;
                                FeedAdapter.this.notifyClick();
                            }
                            // A click also destroys the ad and clears the container, so the ad
                            // disappears after the first tap.
                            mmFeedAd.destroy();
                            feedContainer.removeAllViews();

                        }

                        @Override
                        public final void onAdError(MMFeedAd mmFeedAd, MMAdError error) {
                            StringDecoder.decode("ce94ca");
                            new StringBuilder()
                                    .append(StringDecoder.decode("cc8cdd18ecf601c4255dc0cf20742db3b2a1"))
                                    .append(error.errorMessage)
                                    .append(StringDecoder.decode("8e8ec615ffb348c36a17"))
                                    .append(error.errorCode);
                            FeedAdapter.this.notifyError(error.errorCode + "");
                        }

                    }, null);
                    // The container is emptied before the new view is added, so it holds only one
                    // ad view after each successful load.
                    feedContainer.removeAllViews();
                    feedContainer.addView(view);
                } else {
                    FeedAdapter.this.notifyError(StringDecoder.decode("d088dd04e8fd01d12e0d89d9726837adfe"));
                }
            }
        });
    }
}
