// Stand-in for the ads SDK's interstitial. No ad server is reached: a load fills only while a
// test has turned fillForTests on. A filled ad shows as a plain dialog that reads "Ad", and
// closing it calls the listener's onAdClosed().
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    /** Set only by tests: while true, each loadAd fills. */
    public static boolean fillForTests;

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills at once; the SDK loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = fillForTests;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        new AlertDialog.Builder(context)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdClosed())
                .show();
    }
}
