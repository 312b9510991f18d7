package com.minovan.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.minovan.Common;

import demo.MainActivity;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SDK calls as the game script makes them, on the class that Common.getChannel names. */
@RunWith(RobolectricTestRunner.class)
public class VivoSdkTest {
    private Class<?> sdk;

    @Before
    public void startGame() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The assertions below expect this name to resolve to com.minovan.vivo.VivoSdk.
        sdk = Class.forName("com.minovan." + Common.getChannel());
    }

    /** Calls the SDK method as the script does and returns what the script hears back. */
    private List<String> scriptHears(String method, String... arguments) throws Exception {
        // Clearing first means only this call's answers are returned.
        ShadowLog.clear();
        // Every argument is a String, so the method is looked up with that many String parameters
        // and invoked statically; scriptHears("login") finds login() with none.
        Class<?>[] types = new Class<?>[arguments.length];
        Arrays.fill(types, String.class);
        sdk.getMethod(method, types).invoke(null, (Object[]) arguments);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> heard = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExportJavaFunction.TAG)) {
            heard.add(item.msg);
        }
        return heard;
    }

    @Test
    public void initSdkAnswersOnlyWhenTheAdSdkStarts() throws Exception {
        assertEquals(List.of("com.minovan.vivo.VivoSdk initSdk init sdk success"), scriptHears("initSdk", "media-1"));
        // An empty media id makes initialisation fail, and on failure the script hears nothing.
        assertTrue(scriptHears("initSdk", "").isEmpty());
    }

    @Test
    public void loginSendsTheAccountAsJson() throws Exception {
        List<String> heard = scriptHears("login");
        assertEquals(1, heard.size());
        String prefix = "com.minovan.vivo.VivoSdk login ";
        assertTrue(heard.get(0).startsWith(prefix));
        JSONObject account = new JSONObject(heard.get(0).substring(prefix.length()));
        assertFalse(account.getString("username").isEmpty());
        assertFalse(account.getString("openid").isEmpty());
        assertFalse(account.getString("authToken").isEmpty());
    }

    @Test
    public void rewardVideoAnswersAfterTheRewardedAdCloses() throws Exception {
        // After the rewarded ad closes, the script hears the value null. An empty position id
        // fails the load, so no answer follows.
        assertEquals(List.of("com.minovan.vivo.VivoSdk showRewardVideoAd null"), scriptHears("showRewardVideoAd", "reward-1"));
        assertTrue(scriptHears("showRewardVideoAd", "").isEmpty());
    }

    @Test
    public void interstitialIsShownAndTheScriptHearsNothing() throws Exception {
        assertTrue(scriptHears("showInterstitial", "interstitial-1").isEmpty());
        assertEquals("interstitial shown interstitial-1", ShadowLog.getLogsForTag("VivoAd").get(0).msg);
    }
}
