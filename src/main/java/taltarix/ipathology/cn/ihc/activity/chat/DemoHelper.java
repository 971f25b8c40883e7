/*
 * Lazily created singleton that keeps a Context. getInstance is synchronized, so concurrent first
 * calls still create one instance. init stores the caller's application context rather than the
 * caller itself.
 */
package taltarix.ipathology.cn.ihc.activity.chat;

import android.content.Context;

/**
 * 聊天帮助类：保存应用的Context
 */
public class DemoHelper {
    private static DemoHelper instance = null;
    private Context appContext;

    private DemoHelper() {
    }

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
