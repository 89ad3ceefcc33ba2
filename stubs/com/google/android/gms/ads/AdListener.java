// Stand-in for the ads SDK's AdListener: InterstitialAd calls onAdClosed when its placeholder closes.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists; the SDK's class has more callbacks.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
