/*
 * Keeps a single manager that turns an ad request into a shown ad of the right kind. requestAd
 * asks Guda for the config tied to a key and gets the answer on the main looper. loadAdByConfig
 * then parses it into AdRequests.AdParams and, on the first load only, adds a banner container and
 * a feed container over the activity's content. It then sends the request by adType to one of six
 * adapters, all built once in the constructor. Each adapter gets this manager, so it can reach the
 * shared containers.
 */
package com.gu.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.support.sdk.Guda;
import com.gu.encoded.strings.StringDecoder;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告中心
 */
public class AdManager {

    public Handler mainHandler = new Handler(Looper.getMainLooper());//主线程Handler
    /**
     * Both stay null until the first loadAdByConfig call that gets past the key check; after that
     * they are reused for the life of the singleton, so they stay attached to the activity used on
     * that first call.
     */
    public FrameLayout bannerContainer, feedContainer;//横幅容器、信息流容器
    private static AdManager instance;
    private BannerAdapter bannerAdapter;//横幅接口
    private InterstitialAdapter interstitialAdapter;//插屏接口
    private RewardVideoAdapter rewardVideoAdapter;//激励视频接口
    private SplashAdapter splashAdapter;
    private FeedAdapter feedAdapter;
    private ExpressAdapter expressAdapter;
    /**
     * The same object is handed to Guda.getOtherConfig on every request rather than a fresh one
     * per call.
     */
    JSONObject otherConfig = new JSONObject();
    public JSONObject otherAdJson = new JSONObject();

    /**
     * Each adapter is given this manager; FeedAdapter, for one, reads feedContainer back through
     * it to resize it in landscape.
     */
    private AdManager() {
        bannerAdapter = new BannerAdapter(this);
        interstitialAdapter = new InterstitialAdapter(this);
        rewardVideoAdapter = new RewardVideoAdapter(this);
        splashAdapter = new SplashAdapter(this);
        feedAdapter = new FeedAdapter(this);
        expressAdapter = new ExpressAdapter(this);
    }

    /**
     * The second null check inside the synchronized block stops two threads that both saw null
     * from each building a manager.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }


    //记录当前时间戳
    private void recordAdTime() {
        try {
            // Stores the current epoch milliseconds under a fixed key and then passes the whole
            // object to Guda; if put throws, the push to Guda is skipped as well.
            otherAdJson.put(StringDecoder.decode("ce84dd"), System.currentTimeMillis());
            Guda.setOtherAdJsonObect(otherAdJson, GudaAd.mClassLoader);
        } catch (JSONException e) {
        }
    }


    /**
     * 请求广告
     *
     * @param activity
     * @param callback
     */
    public final void requestAd(Activity activity, GudaAdCallback callback, ViewGroup viewGroup, String key) {
        // The reply Handler is bound to the main looper, so handleMessage, and every view change
        // loadAdByConfig makes, runs on the UI thread.
        Guda.getOtherConfig(activity, key, otherConfig, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A null obj means no config came back; the callback gets ERROR and nothing loads.
                if (msg.obj == null) {
                    if (callback != null) {
                        callback.result(GudaAdResult.ERROR, "");
                    }
                    return;
                }
                // Concatenating with an empty string turns whatever object arrived into its string
                // form before parsing.
                loadAdByConfig(activity, msg.obj + "", callback);
            }
        }, GudaAd.mClassLoader);
    }


    //加载广告
    public final void loadAdByConfig(Activity activity, String s, GudaAdCallback callback) {
        AdRequests.AdParams params = AdRequests.AdParams.parse(s, "");
        // With no ad key the request ends with SHIELD before any container is created or any
        // adapter is called.
        if (TextUtils.isEmpty(params.adKey)) {
            if (callback != null) {
                callback.result(GudaAdResult.SHIELD, "");
            }
            return;
        }
        // Runs once: both containers span the full width and wrap their height, the banner sits at
        // the bottom unless showOnTop, and the feed is centred.
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(activity);
            feedContainer = new FrameLayout(activity);
            activity.addContentView(bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            activity.addContentView(feedContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (!params.showOnTop) {
                ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.BOTTOM;
            }
            ((FrameLayout.LayoutParams) feedContainer.getLayoutParams()).gravity = Gravity.CENTER;
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // In landscape the banner is sized from the screen height, e.g. heightPixels 1080
                // gives a width of 972, and it is centred horizontally.
                bannerContainer.getLayoutParams().width = (int) (dm.heightPixels * 0.9);
                if (params.showOnTop) {
                    ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else {
                    ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
            }
        }
        // adType values outside 0, 2, 4, 6, 7, 8 and 9 match no case, so nothing is shown and the
        // callback is never called.
        switch (params.adType) {
            case 0: {//横幅
                // The banner gravity is set again on every banner request from the current params,
                // replacing the setup from the first call, including the horizontal centring used
                // in landscape.
                if (params.showOnTop) {
                    ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.TOP;
                } else {
                    ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.BOTTOM;
                }
                bannerAdapter.show(activity, bannerContainer, callback, params);
                break;
            }
            case 2: {//插屏
                interstitialAdapter.show(activity, callback, params);
                break;
            }
            case 4: {//激励视频
                rewardVideoAdapter.show(activity, callback, params);
                break;
            }
            case 7: {//开屏
                splashAdapter.show(activity, callback, params);
                break;
            }
            // Types 6 and 8 both go to the feed adapter, and type 9 uses the same feed container
            // through the express adapter.
            case 6:
            case 8: {//信息流
                feedAdapter.show(activity, feedContainer, callback, params);
                break;
            }
            case 9: {//信息流
                expressAdapter.show(activity, feedContainer, callback, params);
                break;
            }
        }
    }

    public final void destroyInterstitial() {
        // Reads the interstitial adapter's ad field directly; if no interstitial has been loaded
        // yet, the method does nothing.
        if (null != interstitialAdapter.interstitialAd) {
            interstitialAdapter.interstitialAd.onDestroy();
        }
    }
}
