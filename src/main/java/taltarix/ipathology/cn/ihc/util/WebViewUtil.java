/*
 * Sets up a BridgeWebView to load a page and ties its loading state to the surrounding
 * pull-to-refresh layout. The WebViewClient turns the indicator on when a page starts and off when
 * it finishes. Pulling down reloads the current page, which passes through the same start and
 * finish callbacks.
 */
package taltarix.ipathology.cn.ihc.util;

import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import taltarix.ipathology.cn.ihc.view.AutoSwipeRefreshLayout;

/**
 * WebView设置：加载网页，加载时显示刷新，下拉重新加载
 */
public class WebViewUtil {

    public void setWebView(String url, final AutoSwipeRefreshLayout swipeRefreshLayout, final BridgeWebView bridgeWebView) {
        WebSettings settings = bridgeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        bridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        //下拉重新加载
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bridgeWebView.reload();
            }
        });
        // Loading comes last, after the client is set, so the first page's start callback already
        // shows the indicator.
        bridgeWebView.loadUrl(url);
    }
}
