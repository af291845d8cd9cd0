/*
 * Loads a reward video through MMAdRewardVideo and shows it as soon as it arrives. Each show call
 * creates a new loader and reuses a config built on the first call. Once the ad loads, its
 * interaction listener is set and showAd follows. A reward event sends report code 5 and then
 * REWARD, and a close sends CLOSE. A flag pushed to Guda is set when the video appears and cleared
 * when it closes.
 */
package com.gu.adapter;

import android.app.Activity;

import com.android.support.sdk.Guda;
import com.gu.encoded.strings.StringDecoder;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardVideoAdapter extends BaseAdapter {

    public RewardVideoAdapter(AdManager adManager) {
        super(StringDecoder.decode("c684da01f6f258fd237f85dd33742697fbffd791"), adManager);
    }

    /**
     * Built on the first show and then reused, so it stays bound to the first activity given to
     * setRewardVideoActivity.
     */
    private MMAdConfig rewardConfig;

    /**
     * Separate from AdManager's otherAdJson; every saveRewardFlag call passes this whole object to
     * Guda.
     */
    JSONObject otherAdJson = new JSONObject();

    private void saveRewardFlag(boolean value) {
        // If put throws, the flag is not pushed to Guda.
        try {
            otherAdJson.put(StringDecoder.decode("cb9efa19f5e477d92e488f"), value);
            Guda.setOtherAdJsonObect(otherAdJson, GudaAd.mClassLoader);
        } catch (JSONException e) {
        }
    }
    @Override
    public final void show(Activity activity, GudaAdCallback callback, AdRequests.AdParams params) {
        super.show(activity, callback, params);
        // A new loader is created for every request, with the tag id from the params.
        final MMAdRewardVideo rewardVideoAd = new MMAdRewardVideo(activity, params.tagId);
        rewardVideoAd.onCreate();
        if (this.rewardConfig == null) {
            this.rewardConfig = new MMAdConfig();
            this.rewardConfig.supportDeeplink = true;
            this.rewardConfig.imageWidth = 1080;
            this.rewardConfig.imageHeight = 1920;
            this.rewardConfig.viewWidth = 1080;
            this.rewardConfig.viewHeight = 1920;
            // The reward count, reward name and user id are fixed values sent with every request
            // made through this config.
            this.rewardConfig.rewardCount = 5;
            this.rewardConfig.rewardName = StringDecoder.decode("4b6a38942212");
            this.rewardConfig.setRewardVideoActivity(activity);
            this.rewardConfig.userId = StringDecoder.decode("ca8cc605fbfd108279");
        }
        rewardVideoAd.load(this.rewardConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public final void onRewardVideoAdLoadError(MMAdError error) {
                StringDecoder.decode("ce94ca");
                new StringBuilder()
                        .append(StringDecoder.decode("c185c81ff4f64d90234393cf207262a4e0e9dd8cc9a644a2de"))
                        .append(error.errorMessage)
                        .append(StringDecoder.decode("82c1ca1efef601d93917"))
                        .append(error.errorCode);
                // Load failures go to the base class with the SDK error code as text.
                RewardVideoAdapter.this.notifyError(error.errorCode + "");
            }

            @Override
            public final void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                // A null ad is ignored, so the request ends without any callback.
                if (rewardVideoAd != null) {
                    rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        // The flag is per loaded video, so notifyClick fires at most once for each
                        // video.
                        boolean clicked;

                        @Override
                        public final void onAdShown(MMRewardVideoAd rewardVideoAd) {
                            RewardVideoAdapter.this.notifyShow(false);
                            // The flag is set after the base class is notified of the show.
                            saveRewardFlag(true);
                        }

                        @Override
                        public final void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                            // The close result goes straight to the base class's callback, and
                            // then the flag is cleared.
                            RewardVideoAdapter.this.adCallback.result(GudaAdResult.CLOSE, "");
                            saveRewardFlag(false);

                        }

                        // Completion and skip events are ignored; the reward is granted only
                        // through onAdReward.
                        @Override
                        public final void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {

                        }

                        @Override
                        public final void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {

                        }

                        @Override
                        public final void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                            if (!this.clicked) {
                                this.clicked = true;
                                RewardVideoAdapter.this.notifyClick();
                            }
                        }

                        @Override
                        public final void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                            // Report code 5 is sent before the REWARD result reaches the callback.
                            BaseAdapter.report(adActivity, adName, adParams, 5, "");
                            adCallback.result(GudaAdResult.REWARD, "");

                        }

                        @Override
                        public final void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError mmAdError) {
                            // The reward flag is not cleared here, so after a playback error it
                            // stays true until a close event arrives.
                            RewardVideoAdapter.this.notifyError(mmAdError.errorCode + "");
                        }

                    });
                    // The listener is set before showAd so that no show or click event is missed.
                    rewardVideoAd.showAd(activity);
                }
            }
        });
    }
}
