/*
 * Adds a search button to the web page screen's menu. Tapping it opens SearchActivity with the
 * disease search address from Router. Every other item, the home arrow included, falls through to
 * BaseActivity.
 */
package taltarix.ipathology.cn.ihc.activity.base;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.SearchActivity;
import taltarix.ipathology.cn.ihc.network.Router;

/**
 * 可搜索的网页界面：标题栏搜索按钮打开搜索界面
 */
public class SearchBaseActivity extends BaseWebViewActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // Returning true is what makes the inflated search menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("url", Router.getDiseaseSearchUrl());
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
