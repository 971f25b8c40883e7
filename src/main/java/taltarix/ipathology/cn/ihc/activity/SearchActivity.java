/*
 * Shows the web page named by the "url" intent extra in a bridge web view, with WebViewUtil wiring
 * the view and its refresh layout together.
 */
package taltarix.ipathology.cn.ihc.activity;

import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.util.DensityUtil;
import taltarix.ipathology.cn.ihc.util.WebViewUtil;
import taltarix.ipathology.cn.ihc.view.AutoSwipeRefreshLayout;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
    private AutoSwipeRefreshLayout swipeRefreshLayout;//WebView自动刷新
    private BridgeWebView bridgeWebView;//网页显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initActionBar("搜索");
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        String url = getIntent().getStringExtra("url");
        swipeRefreshLayout = findViewById(R.id.search_anti_swipeRefreshLayout);
        bridgeWebView = findViewById(R.id.search_anti_bridgeWebView);
        WebViewUtil webViewUtil = new WebViewUtil();
        webViewUtil.setWebView(url, swipeRefreshLayout, bridgeWebView);
        // Places the refresh indicator 24 dp, converted to pixels for the screen density, from the
        // top.
        swipeRefreshLayout.setProgressViewOffset(false, 0, DensityUtil.dip2px(MyApplication.getInstance(), 24));
        // Disabling the layout stops the pull gesture from starting a refresh.
        swipeRefreshLayout.setEnabled(false);

    }
}
