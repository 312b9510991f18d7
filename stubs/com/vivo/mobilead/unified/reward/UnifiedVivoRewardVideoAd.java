// Stand-in for vivo's ad SDK: a rewarded video that, when shown, plays through to the reward and
// closes.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        show("reward video", listener::onAdShow, listener::onRewardVerify, listener::onAdClose);
    }
}
