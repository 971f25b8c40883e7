/*
 * Adds a share button to the web page screen. Tapping it sends the page through the system chooser
 * as plain text, with the title as the subject and, as the body, the title plus the url on the
 * next line. Both values are the fields that BaseWebViewActivity filled from the start intent.
 */
package taltarix.ipathology.cn.ihc.activity.base;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import taltarix.ipathology.cn.ihc.R;

/**
 * 可分享的网页界面：标题栏分享按钮，经系统分享发送标题和地址
 */
public class ShareBaseActivity extends BaseWebViewActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
            startActivity(Intent.createChooser(intent, "分享"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
