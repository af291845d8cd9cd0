package com.evmevex.buin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alsatra.othersdk.NetworkWatcher;
import com.gu.verify.AgreementVerifier;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Watching starts on every create, so a recreated activity is the one the watcher reports
        // to.
        NetworkWatcher.getInstance().startWatch(this);
        new AgreementVerifier().checkAgreement(this);
    }

    @Override
    protected void onDestroy() {
        // Stop before super.onDestroy so this activity's connectivity receiver is unregistered and
        // nothing keeps the destroyed activity.
        NetworkWatcher.getInstance().stopWatch(this);
        super.onDestroy();
    }
}
