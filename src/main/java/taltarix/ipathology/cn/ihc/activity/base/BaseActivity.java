/*
 * Base for the app's screens. Subclasses call initActionBar or hideActionBar after setup and
 * showToast for short messages. The home arrow on the action bar goes through bbsFinish, so
 * tapping it just closes the current screen.
 */
package taltarix.ipathology.cn.ihc.activity.base;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * 所有界面的基类：标题栏、返回键、提示
 */
public class BaseActivity extends FragmentActivity {

    /**
     * 功能：设置标题并显示返回箭头
     */
    public void initActionBar(String title) {
        // getActionBar returns null when the theme has no action bar, so both helpers do nothing
        // in that case.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 功能：隐藏标题栏
     */
    public void hideActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            bbsFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void bbsFinish() {
        finish();
    }
}
