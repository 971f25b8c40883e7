/*
 * Shows a web page. onCreate reads the "url" and "title" extras and puts the title on the action
 * bar. It then finds the refresh layout and web view in activity_search and hands all three to
 * WebViewUtil to load the page. The url and title stay in protected fields so subclasses, such as
 * the share screen, can reuse them.
 */
package taltarix.ipathology.cn.ihc.activity.base;

import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.util.WebViewUtil;
import taltarix.ipathology.cn.ihc.view.AutoSwipeRefreshLayout;

/**
 * 网页界面基类：显示intent的"url"，标题为"title"
 */
public class BaseWebViewActivity extends BaseActivity {
    protected String url;//网页地址
    protected String title;//标题
    private AutoSwipeRefreshLayout swipeRefreshLayout;//WebView自动刷新
    private BridgeWebView bridgeWebView;//网页显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initActionBar(title);
        swipeRefreshLayout = findViewById(R.id.search_anti_swipeRefreshLayout);
        bridgeWebView = findViewById(R.id.search_anti_bridgeWebView);
        new WebViewUtil().setWebView(url, swipeRefreshLayout, bridgeWebView);
    }
}
