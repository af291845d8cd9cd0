package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for Xiaomi's ad SDK (the ad service is not here): what its loaders share. A load
 * with an empty tag id fails; otherwise there is one ad.
 */
public class MMAdLoader {
    protected final Activity activity;
    protected final String tagId;

    public MMAdLoader(Activity activity, String tagId) {
        this.activity = activity;
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    protected MMAdError loadError() {
        return TextUtils.isEmpty(tagId) ? new MMAdError(-100, "empty tag id") : null;
    }

    /** a plain view of the ad put into the container; a tap on it is a click */
    protected TextView addAdView(ViewGroup container, View.OnClickListener click) {
        TextView view = new TextView(activity);
        view.setText("Ad " + tagId);
        view.setOnClickListener(click);
        container.addView(view);
        return view;
    }
}
