/*
 * Stand-in for the push service's client (cn.jpush.android.api.JPushInterface), which no registry
 * we reach serves. Plain: there is no push service here; a tapped notification is the broadcast
 * ACTION_NOTIFICATION_OPENED with its JSON payload in EXTRA_EXTRA.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init " + context.getPackageName());
        }
    }
}
