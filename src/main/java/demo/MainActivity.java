package demo;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity, started by the privacy gate; the engine's view is not part of this module.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
    }
}
