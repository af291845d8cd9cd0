package com.gu.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evmevex.buin.activity.MainActivity;
import com.gu.mobileada.GudaAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AgreementVerifierTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Cleared so each test sees whether this launch, and not an earlier one, starts the SDK.
     */
    @Before
    public void noStartUpYet() {
        GudaAd.GuContext = null;
    }

    /**
     * The config holds only the isLogin answer. Each call writes a new file and points guda.config
     * at it.
     */
    private void answerIsLogin(String answer) throws IOException {
        File config = folder.newFile();
        Files.write(config.toPath(), ("{\"isLogin\": " + answer + "}").getBytes("UTF-8"));
        System.setProperty("guda.config", config.getPath());
    }

    private Activity launch() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int logins() {
        return ShadowLog.getLogsForTag("Mi_SDK").size();
    }

    /**
     * The second launch answers isInit 0, but a login still happens, so an agreement once given is
     * kept.
     */
    @Test
    public void agreedFirstLaunchStartsAndLogsInThenKeepsAgreement() throws IOException {
        answerIsLogin("{\"isInit\": 1, \"isLogin\": 1, \"verify\": 0}");
        Activity activity = launch();
        assertSame(activity.getApplication(), GudaAd.GuContext);
        assertTrue(ShadowLog.getLogsForTag("Mi_SDK").get(0).msg.startsWith("login success"));

        answerIsLogin("{\"isInit\": 0, \"isLogin\": 0, \"verify\": 0}");
        launch();
        assertEquals(2, logins());
    }

    /**
     * With isInit 0 the SDK context stays unset and no login is logged, whatever isLogin says.
     */
    @Test
    public void notAgreedNeitherStartsNorLogsIn() throws IOException {
        answerIsLogin("{\"isInit\": 0, \"isLogin\": 1, \"verify\": 0}");
        launch();
        assertNull(GudaAd.GuContext);
        assertEquals(0, logins());
    }

    /**
     * verify 1 without login skips the login and opens VerifyWebActivity, which loads a local
     * asset page.
     */
    @Test
    public void verifyWithoutLoginOpensVerificationPage() throws IOException {
        answerIsLogin("{\"isInit\": 1, \"isLogin\": 0, \"verify\": 1}");
        Activity activity = launch();
        assertEquals(0, logins());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyWebActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(VerifyWebActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/verify.html", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * A string instead of an object counts as unreadable. The launch must still end with the SDK
     * started and exactly one login.
     */
    @Test
    public void unreadableAnswerIsAskedAgainThenAgreesAndLogsIn() throws IOException {
        answerIsLogin("\"busy\"");
        Activity activity = launch();
        assertSame(activity.getApplication(), GudaAd.GuContext);
        assertEquals(1, logins());
    }
}
