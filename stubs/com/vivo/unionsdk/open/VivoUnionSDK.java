// Stand-in for vivo's union (account) SDK: it signs in a local account kept on this device, with
// no vivo service behind it.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback accountCallback;

    public static void setOaidCollection(Context context, boolean enabled) {
        Log.i(TAG, "oaid collection " + enabled);
    }

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "privacy agreed");
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** Signs in the device's local account, made at the first login, with a new token each time. */
    public static void login(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("vivo_union_account", Context.MODE_PRIVATE);
        String username = prefs.getString("username", null);
        if (username == null) {
            username = "vivo" + (100000 + new Random().nextInt(900000));
            prefs.edit().putString("username", username).apply();
        }
        final String name = username;
        final String openid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        final String authToken = UUID.randomUUID().toString();
        final VivoAccountCallback callback = accountCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onVivoAccountLogin(name, openid, authToken));
        }
    }
}
