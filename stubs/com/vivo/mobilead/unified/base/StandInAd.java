// Stand-in for vivo's ad SDK: what its two ad kinds share here. An ad loads for any position id
// that is not empty and, when shown, plays through at once; nothing is fetched or drawn. Every
// answer comes on the main thread.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class StandInAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdParams params;

    protected StandInAd(AdParams params) {
        this.params = params;
    }

    protected void load(Runnable onReady, Consumer<VivoAdError> onFailed) {
        String posId = params.getPositionId();
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                onFailed.accept(new VivoAdError(VivoAdError.INVALID_ID, "position id is empty"));
            } else {
                onReady.run();
            }
        });
    }

    protected void show(String kind, Runnable... events) {
        Log.i("VivoAd", kind + " shown " + params.getPositionId());
        handler.post(() -> {
            for (Runnable event : events) {
                event.run();
            }
        });
    }
}
