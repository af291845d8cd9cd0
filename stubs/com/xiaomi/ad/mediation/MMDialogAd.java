package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): a full-screen ad shown as a plain
 * Dialog. A tap on it is a click; closing the dialog closes the ad.
 */
public abstract class MMDialogAd {
    protected Dialog dialog;

    public void showAd(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setOnClickListener(v -> onClicked());
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClosed());
        dialog.show();
        onShown();
    }

    protected abstract void onShown();

    protected abstract void onClicked();

    protected abstract void onClosed();
}
