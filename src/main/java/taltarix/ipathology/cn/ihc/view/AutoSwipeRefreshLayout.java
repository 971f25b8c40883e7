/*
 * Adds nothing to SwipeRefreshLayout; the one-argument constructor serves creation from code and
 * the two-argument one serves inflation from XML layouts.
 */
package taltarix.ipathology.cn.ihc.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新控件（WebView页面使用）
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
