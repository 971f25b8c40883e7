/*
 * Reacts when the user taps a JPush notification. The extras JSON is parsed with Gson into a JPush
 * object, and its JPushUrl decides which detail screen opens. When exactly one running task is
 * reported, MainActivity is launched first with the local index.html base URL. openMessage then
 * appends the pushed url to that base and starts NewsDetailActivity, DiseaseDetailActivity,
 * AntiDetailActivity or DocDetailActivity by matching the id string. All of these activities are
 * started from the application object with FLAG_ACTIVITY_NEW_TASK.
 */
package taltarix.ipathology.cn.ihc.broad;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import taltarix.ipathology.cn.ihc.activity.MainActivity;
import taltarix.ipathology.cn.ihc.activity.detail.AntiDetailActivity;
import taltarix.ipathology.cn.ihc.activity.detail.DiseaseDetailActivity;
import taltarix.ipathology.cn.ihc.activity.detail.DocDetailActivity;
import taltarix.ipathology.cn.ihc.activity.detail.NewsDetailActivity;
import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.channel.JPush;
import taltarix.ipathology.cn.ihc.channel.JPushUrl;

import java.util.List;

/***
 *极光推送OPEN连接接收类
 *
 */
public class MyJPushReceiver extends BroadcastReceiver {
    /**
     * 接收推送通知
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the action check. Only the notification-opened action is handled; any other
        // broadcast falls through with no effect.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {
            // EXTRA_EXTRA holds the custom JSON sent with the push; when it is absent, nothing
            // opens.
            String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Gson gson = new Gson();
            if (null != json) {
                JPush jPush = gson.fromJson(json, JPush.class);
                // Ends with ? so openMessage can append the pushed url as the query string; for
                // example, a url of id=5 becomes index.html?id=5.
                String Url_mainActiv = "file:///data/data/taltarix.ipathology.cn.ihc/cache/IhcHtml/index.html?";
                ActivityManager mAm = (ActivityManager) context.getSystemService(Context
                        .ACTIVITY_SERVICE);
                // Asks for at most 10 tasks. A list size of exactly 1 is the only case that starts
                // MainActivity first.
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = mAm.getRunningTasks
                        (10);
                if (runningTaskInfos.size() == 1) {//启动第一个页面
                    Intent openIntent = new Intent(MyApplication.getInstance(), MainActivity.class);

                    openIntent.putExtra("url", Url_mainActiv);

                    // Needed because the intent is started from the application context rather
                    // than from an activity.
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    MyApplication.getInstance().startActivity(openIntent);
                }
                // Runs whether or not MainActivity was just started, so the detail page opens in
                // both cases.
                openMessage(jPush.getAppBridgeUrlOpen(), Url_mainActiv);
            }
        }
    }

    /**
     * 打开推送对应的详情页面
     *
     * @param jPushUrl
     * @param mainUrl
     */
    private void openMessage(JPushUrl jPushUrl, String mainUrl) {
        String newMainAcitvityUrl = mainUrl + jPushUrl.getUrl();
        // Matching calls equals on getId, so a null id throws NullPointerException, and an id
        // other than the four literals opens nothing.
        if (jPushUrl.getId().equals("news")) {//如果是新闻
            Intent openIntent = new Intent(MyApplication.getInstance(), NewsDetailActivity.class);
            // Every branch sends the same two extras, url and title; only the target activity
            // class differs.
            openIntent.putExtra("url", newMainAcitvityUrl);
            openIntent.putExtra("title", jPushUrl.getTitle());
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(openIntent);
        } else if (jPushUrl.getId().equals("disease")) {//如果是疾病
            Intent openIntent = new Intent(MyApplication.getInstance(), DiseaseDetailActivity.class);
            openIntent.putExtra("url", newMainAcitvityUrl);
            openIntent.putExtra("title", jPushUrl.getTitle());
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(openIntent);
        } else if (jPushUrl.getId().equals("anti")) {//如果是抗体
            Intent openIntent = new Intent(MyApplication.getInstance(), AntiDetailActivity.class);
            openIntent.putExtra("url", newMainAcitvityUrl);
            openIntent.putExtra("title", jPushUrl.getTitle());
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(openIntent);
        } else if (jPushUrl.getId().equals("doc")) {
            Intent openIntent = new Intent(MyApplication.getInstance(), DocDetailActivity.class);
            openIntent.putExtra("url", newMainAcitvityUrl);
            openIntent.putExtra("title", jPushUrl.getTitle());
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(openIntent);
        }
    }
}
