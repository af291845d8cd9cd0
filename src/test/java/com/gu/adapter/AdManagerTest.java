package com.gu.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.support.sdk.Guda;
import com.evmevex.buin.activity.MainActivity;
import com.example.vivo_4424_adsdk.R;
import com.gu.mobilead.GudaAdResult;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<GudaAdResult> results = new ArrayList<>();
    private Activity activity;
    private AdManager adManager;

    /**
     * Each entry's adType selects the kind the entry is named after. noAd lacks adKey, noTag lacks
     * tagId, and isLogin lets start-up agree and log in.
     */
    @Before
    public void startAndAgree() throws Exception {
        File config = folder.newFile();
        // Written with single quotes for readability, then turned into valid JSON by the replace
        // below.
        Files.write(config.toPath(), ("{'isLogin': {'isInit': 1, 'isLogin': 1, 'verify': 0},"
                + "'noAd': {'adType': 0, 'tagId': 't'}, 'noTag': {'adKey': 'b', 'adType': 0},"
                + "'top': {'adKey': 'b', 'adType': 0, 'tagId': 't', 'showOnTop': true},"
                + "'bottom': {'adKey': 'b', 'adType': 0, 'tagId': 't'},"
                + "'interstitial': {'adKey': 'i', 'adType': 2, 'tagId': 't'},"
                + "'reward': {'adKey': 'r', 'adType': 4, 'tagId': 't'},"
                + "'feed': {'adKey': 'f', 'adType': 6, 'tagId': 'feed'},"
                + "'splash': {'adKey': 's', 'adType': 7, 'tagId': 't'},"
                + "'express': {'adKey': 'e', 'adType': 9, 'tagId': 't'}}").replace('\'', '"').getBytes("UTF-8"));
        System.setProperty("guda.config", config.getPath());
        // Resets the AdManager singleton so no container or ad from an earlier test remains.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        adManager = AdManager.getInstance();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper so callbacks posted by the request have arrived before results are
     * read.
     */
    private void request(String key) {
        adManager.requestAd(activity, (result, msg) -> results.add(result), null, key);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertResults(GudaAdResult... expected) {
        assertEquals(Arrays.asList(expected), results);
    }

    /**
     * An unknown key and a missing tagId give ERROR. A missing adKey gives SHIELD.
     */
    @Test
    public void missingAnswerAdKeyOrTagIdAreReported() {
        request("unknown");
        request("noAd");
        request("noTag");
        assertResults(GudaAdResult.ERROR, GudaAdResult.SHIELD, GudaAdResult.ERROR);
    }

    @Test
    public void bannerShowsAtTopOrBottom() {
        request("top");
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) adManager.bannerContainer.getLayoutParams()).gravity);
        // The second banner request moves the shared container from top to bottom gravity and
        // replaces the first banner rather than adding to it.
        request("bottom");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) adManager.bannerContainer.getLayoutParams()).gravity);
        assertEquals(1, adManager.bannerContainer.getChildCount());
        adManager.bannerContainer.getChildAt(0).performClick();
        assertResults(GudaAdResult.SHOW, GudaAdResult.SHOW, GudaAdResult.CLICK);
    }

    @Test
    public void interstitialShowsAndIsDestroyed() {
        request("interstitial");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Destroying closes the shown dialog, and that close is reported as CLOSE.
        adManager.destroyInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertResults(GudaAdResult.SHOW, GudaAdResult.CLOSE);
    }

    /**
     * isShowVideo is true while the video shows and false again once it is closed. REWARD comes
     * before CLOSE.
     */
    @Test
    public void rewardVideoRewardsWhenClosed() throws Exception {
        request("reward");
        assertTrue(Guda.otherAdJson.getBoolean("isShowVideo"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertResults(GudaAdResult.SHOW, GudaAdResult.REWARD, GudaAdResult.CLOSE);
        assertTrue(ShadowLog.getLogsForTag("GudaAd").get(1).msg.endsWith("displayMiRewardVideo t event 5 "));
        assertFalse(Guda.otherAdJson.getBoolean("isShowVideo"));
    }

    /**
     * The splash container holds the ad and the skip view. Skipping empties it and reports nothing
     * beyond SHOW.
     */
    @Test
    public void splashShowsOverThePageUntilSkipped() {
        request("splash");
        ArrayList<View> skip = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        FrameLayout splashContainer = (FrameLayout) skip.get(0).getParent();
        assertEquals(2, splashContainer.getChildCount());
        skip.get(0).performClick();
        assertEquals(0, splashContainer.getChildCount());
        assertResults(GudaAdResult.SHOW);
    }

    @Test
    public void feedShowsTitleUntilClosed() {
        request("feed");
        assertEquals("Ad feed", ((TextView) adManager.feedContainer.findViewById(R.id.title_tv)).getText().toString());
        adManager.feedContainer.findViewById(R.id.close1).performClick();
        assertEquals(0, adManager.feedContainer.getChildCount());
        assertResults(GudaAdResult.SHOW);
    }

    @Test
    public void expressShowsInFeedContainer() {
        request("express");
        assertEquals(1, adManager.feedContainer.getChildCount());
        assertResults(GudaAdResult.SHOW);
    }

    /**
     * Each adapter first shows into a throwaway container, then into a new one. The second ad must
     * land in the new container even though the config is reused.
     */
    @Test
    public void bannerAndTemplateGoIntoTheContainerPassedNow() {
        AdRequests.AdParams params = AdRequests.AdParams.parse("{\"tagId\": \"t\"}", "");
        for (BaseAdapter adapter : new BaseAdapter[] {new BannerAdapter(adManager), new ExpressAdapter(adManager)}) {
            adapter.show(activity, new FrameLayout(activity), null, params);
            FrameLayout container = new FrameLayout(activity);
            adapter.show(activity, container, null, params);
            assertEquals(1, container.getChildCount());
        }
    }
}
