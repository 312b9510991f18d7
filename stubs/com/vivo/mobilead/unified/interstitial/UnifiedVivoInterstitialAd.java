// Stand-in for vivo's ad SDK: an interstitial video that, when shown, closes at once.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/**
 * Shows nothing: onAdShow then onAdClose fire at once, unlike vivo's real video.
 */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(params);
        this.listener = listener;
    }

    public void loadVideoAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void showVideoAd(Activity activity) {
        show("interstitial", listener::onAdShow, listener::onAdClose);
    }
}
