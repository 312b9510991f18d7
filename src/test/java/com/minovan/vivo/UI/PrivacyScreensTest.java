/*
 * Robolectric tests of the privacy screens and the SDK list behind them, checked against the list
 * that JsonUtils reads from the app's assets rather than against fixed counts or names. The
 * agreement given on the gate persists within a test, so a second launch of the gate forwards
 * straight to the game. The game activity must be created before popPrivacyPolicy, because the
 * table screen is started from it.
 */
package com.minovan.vivo.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.minovan.vivo.JsonUtils;
import com.minovan.vivo.R;
import com.minovan.vivo.SdkItem;
import com.minovan.vivo.VivoSdk;

import demo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {
    /**
     * Read with the same loader the screens use, so a change to the asset changes what every test
     * expects.
     */
    private final List<SdkItem> sdks = JsonUtils.loadSdkList(RuntimeEnvironment.getApplication());

    @Test
    public void firstLaunchShowsBothTabsAndOneRowPerSdk() {
        // setup() drives the activity through create, start and resume, and this test relies on
        // the gate showing its first-launch screen with no agreement from earlier tests.
        UserAgreementPrivacyPolicy gate = Robolectric.buildActivity(UserAgreementPrivacyPolicy.class).setup().get();
        TabLayout tabs = gate.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // The tab titles are compared as exact strings, so editing their resources breaks this
        // test.
        assertEquals("隐私政策", tabs.getTabAt(0).getText());
        assertEquals("服务条款", tabs.getTabAt(1).getText());

        RecyclerView list = gate.findViewById(R.id.recyclerView);
        // Robolectric does no layout on its own, and a RecyclerView creates its row views only
        // once it is measured and laid out; without these calls getChildAt(0) returns null. A 2000
        // by 2000 area leaves room for at least the first row.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        assertEquals(sdks.size(), list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tvSdkName);
        assertEquals(sdks.get(0).getSdkName(), name.getText().toString());
    }

    @Test
    public void agreeingStartsTheGameNowAndOnEveryLaterLaunch() {
        UserAgreementPrivacyPolicy gate = Robolectric.buildActivity(UserAgreementPrivacyPolicy.class).setup().get();
        // A back press must not finish the gate, so the policy cannot be skipped.
        gate.onBackPressed();
        assertFalse(gate.isFinishing());

        gate.findViewById(R.id.btnAgree).performClick();
        // getNextStartedActivity takes the intent most recently started from this activity off the
        // shadow's queue.
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());

        // A new launch after agreeing shows no tabs, starts the game at once and finishes itself.
        UserAgreementPrivacyPolicy next = Robolectric.buildActivity(UserAgreementPrivacyPolicy.class).setup().get();
        assertNull(next.findViewById(R.id.tabLayout));
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void sdkTableHasSevenCellsPerSdkAndCloses() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent appears on the game's shadow, so the table screen is started from the game
        // activity created above.
        VivoSdk.popPrivacyPolicy();
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(SinglePrivacyPolicy.class.getName(), opened.getComponent().getClassName());

        // Built with the received intent, so the table sees whatever the intent carries.
        SinglePrivacyPolicy table = Robolectric.buildActivity(SinglePrivacyPolicy.class, opened).setup().get();
        TableLayout rows = table.findViewById(R.id.tableLayout);
        assertEquals(sdks.size(), rows.getChildCount());
        for (int i = 0; i < sdks.size(); i++) {
            TableRow row = (TableRow) rows.getChildAt(i);
            SdkItem sdk = sdks.get(i);
            // The seven columns in their on-screen order: name, purpose, collected info, scope,
            // privacy link, company and other SDKs.
            String[] expected = {sdk.getSdkName(), sdk.getPurpose(), sdk.getCollectedInfo(), sdk.getScope(),
                    sdk.getPrivacyLink(), sdk.getCompany(), sdk.getOtherSdks()};
            assertEquals(7, row.getChildCount());
            for (int cell = 0; cell < 7; cell++) {
                String text = ((TextView) row.getChildAt(cell)).getText().toString();
                // A field that is null in the list must show as an empty cell rather than as the
                // text "null".
                assertEquals(expected[cell] == null ? "" : expected[cell], text);
            }
        }

        table.findViewById(R.id.btnClose).performClick();
        assertTrue(table.isFinishing());
    }

    @Test
    public void unreadableSdkListIsNull() {
        // Substituting the system's asset manager hides the app's own assets, so reading the list
        // fails; loadSdkList must then return null rather than throw.
        Context withoutList = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        assertNull(JsonUtils.loadSdkList(withoutList));
    }
}
