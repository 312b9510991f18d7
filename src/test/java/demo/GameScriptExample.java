package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.minovan.Common;
import com.minovan.vivo.R;
import com.minovan.vivo.UI.UserAgreementPrivacyPolicy;

import layaair.game.browser.ExportJavaFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Plays the host's part: launches the app, agrees to the privacy policy, and then makes the game
 * script's calls with the ids given as -DmediaId, -DrewardPosId and -DinterstitialPosId.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {
    @Test
    public void run() throws Exception {
        UserAgreementPrivacyPolicy gate = Robolectric.buildActivity(UserAgreementPrivacyPolicy.class).setup().get();
        gate.findViewById(R.id.btnAgree).performClick();
        Intent started = shadowOf(gate).getNextStartedActivity();
        System.out.println("agreed, opened " + started.getComponent().getClassName());
        MainActivity game = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        Class<?> sdk = Class.forName("com.minovan." + Common.getChannel());
        String[][] script = {
            {"initSdk", System.getProperty("mediaId", "")},
            {"login"},
            {"showRewardVideoAd", System.getProperty("rewardPosId", "")},
            {"showInterstitial", System.getProperty("interstitialPosId", "")},
            {"popPrivacyPolicy"},
        };
        for (String[] call : script) {
            // The first element names the method and the rest are its String arguments; login and
            // popPrivacyPolicy take none.
            String[] arguments = Arrays.copyOfRange(call, 1, call.length);
            Class<?>[] types = new Class<?>[arguments.length];
            Arrays.fill(types, String.class);
            // Cleared before each call so the printed answers belong to that call alone.
            ShadowLog.clear();
            sdk.getMethod(call[0], types).invoke(null, (Object[]) arguments);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("script calls " + call[0] + Arrays.toString(arguments));
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExportJavaFunction.TAG)) {
                System.out.println("  script hears: " + item.msg);
            }
            // Null when the call started nothing; popPrivacyPolicy is the call that opens a
            // screen.
            Intent opened = shadowOf(game).getNextStartedActivity();
            if (opened != null) {
                System.out.println("  opened " + opened.getComponent().getClassName());
            }
        }
    }
}
