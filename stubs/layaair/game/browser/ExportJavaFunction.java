// Stand-in for the LayaAir engine's bridge into the game script; the engine itself is not part of
// this module. It hands what the script would receive to the log instead.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static final String TAG = "ExportJavaFunction";

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i(TAG, cls.getName() + " " + method + " " + value);
    }
}
