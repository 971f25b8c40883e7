/*
 * Base for the web tabs. onCreateView inflates fragment_web and finds its refresh layout and
 * BridgeWebView. It hands both, with the subclass's getUrl, to WebViewUtil, so a tab only has to
 * supply an address.
 */
package taltarix.ipathology.cn.ihc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.util.WebViewUtil;
import taltarix.ipathology.cn.ihc.view.AutoSwipeRefreshLayout;

/**
 * 网页标签页基类：各标签页只有地址不同
 */
public abstract class BaseWebFragment extends Fragment {

    /**
     * 功能：本标签页的网页地址
     */
    protected abstract String getUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        AutoSwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.web_swipeRefreshLayout);
        BridgeWebView bridgeWebView = view.findViewById(R.id.web_bridgeWebView);
        // getUrl is read here, once per view creation, so a recreated view loads the address
        // again.
        new WebViewUtil().setWebView(getUrl(), swipeRefreshLayout, bridgeWebView);
        return view;
    }
}
