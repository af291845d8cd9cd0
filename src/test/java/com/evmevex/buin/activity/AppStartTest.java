package com.evmevex.buin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.alsatra.othersdk.NetworkWatcher;
import com.gu.GuSdk;
import com.gu.encoded.strings.StringDecoder;
import com.gu.mobileada.GudaAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Clears the NetworkWatcher singleton and the config path, so each test starts as a new
     * process would. Otherwise a watcher tied to an earlier test's activity would carry over.
     */
    @Before
    public void newProcess() throws Exception {
        Field instance = NetworkWatcher.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        System.clearProperty("guda.config");
    }

    @Test
    public void launcherStartsAppWatchAndAgreement() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during start-up before the asserts check its effects.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getApplication() instanceof GameApp);
        assertEquals("GameApp onCreate", ShadowLog.getLogsForTag("gameapp").get(0).msg);
        assertSame(activity.getClassLoader(), GuSdk.mClassLoader);
        assertSame(activity.getClassLoader(), GudaAd.mClassLoader);
        // The watcher listens for connectivity changes through a receiver registered on the
        // application.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().get(0).intentFilter
                .hasAction(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(ShadowLog.getLogsForTag("Mi_SDK").get(0).msg.startsWith("login success"));
    }

    @Test
    public void networkLossShowsDialogUntilNetworkReturns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The dialog is delayed: none after 1900 ms without network, shown by 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请检查您的网络连接", shadowOf(dialog).getMessage());
        // The positive button opens the system settings screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // When the network returns and is broadcast, the open dialog is dismissed.
        shadowOf(manager).setActiveNetworkInfo(network);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recreatedActivityIsWatchedAndFinishedOneIsLetGo() {
        // After recreate, the dialog must attach to the new activity, and destroying that one must
        // unregister every receiver.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertSame(controller.get(), ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(controller.get().getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void decodesTheEncodedStrings() {
        // These pin the decoder's output for known inputs; they change whenever the encoding
        // changes.
        assertEquals("isInit", StringDecoder.decode("cb9ee01ff3e7"));
        assertEquals("gu_mi_database", StringDecoder.decode("c598f61cf3cc45d13e4c82cb2163"));
        assertEquals("金币", StringDecoder.decode("4b6a38942212"));
        assertEquals("return ad is null", StringDecoder.decode("d088dd04e8fd01d12e0d89d9726837adfe"));
    }
}
