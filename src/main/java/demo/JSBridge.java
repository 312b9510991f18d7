package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * What the SDK calls need of the game: its activity and a handler that runs on the main thread.
 */
public class JSBridge {
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity;
}
