// Stand-in for vivo's ad SDK: initialisation succeeds for any media id that is not empty.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mediaId == null || mediaId.isEmpty()) {
                callback.failed(new VivoAdError(VivoAdError.INVALID_ID, "media id is empty"));
            } else {
                callback.suceess();
            }
        });
    }
}
