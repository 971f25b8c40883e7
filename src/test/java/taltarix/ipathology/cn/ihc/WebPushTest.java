/*
 * Checks through Robolectric that the web screens load the URLs Router supplies and keep the
 * refresh indicator in step with page loading. It also checks that share, search, back and
 * push-notification actions lead to the right screens. ApiServerRule keeps Router pointed at a
 * local server for each test. Page loading is simulated by calling the captured WebViewClient
 * directly. Started activities are read from the shadows instead of being launched.
 */
package taltarix.ipathology.cn.ihc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import taltarix.ipathology.cn.ihc.activity.MainActivity;
import taltarix.ipathology.cn.ihc.activity.SearchActivity;
import taltarix.ipathology.cn.ihc.activity.detail.*;
import taltarix.ipathology.cn.ihc.network.Router;
import taltarix.ipathology.cn.ihc.view.AutoSwipeRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class WebPushTest {
    @Rule public ApiServerRule api = new ApiServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The page is loaded; the engine's start and finish callbacks show and hide the indicator. */
    private static AutoSwipeRefreshLayout assertLoads(View root, String url, int web, int swipe) {
        WebView webView = (WebView) root.findViewById(web);
        AutoSwipeRefreshLayout layout = (AutoSwipeRefreshLayout) root.findViewById(swipe);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        assertTrue(layout.isRefreshing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(layout.isRefreshing());
        return layout;
    }

    /**
     * Passes the page and heading as url and title extras, as the screens under test expect, and
     * setup takes the activity through create, start and resume.
     */
    private <T extends Activity> T open(Class<T> c, String url, String title) {
        return Robolectric.buildActivity(c, new Intent(app, c).putExtra("url", url).putExtra("title", title)).setup().get();
    }

    @Test
    public void tabsShowTheirPagesAndHomeSearchOpensSearch() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // tabs, urls and the fragment list are index-aligned: clicking tab i is expected to leave
        // fragment i showing urls[i].
        int[] tabs = {R.id.home_relativeLayout, R.id.disease_relativeLayout, R.id.anti_relativeLayout, R.id.file_relativeLayout};
        String[] urls = {Router.getHomeListUrl(), Router.getDiseaseListUrl(), Router.getAntiListUrl(), Router.getDocUrl()};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View tab = main.getSupportFragmentManager().getFragments().get(i).getView();
            assertTrue(assertLoads(tab, urls[i], R.id.web_bridgeWebView, R.id.web_swipeRefreshLayout).isEnabled());
            // Only the home tab, index 0, is expected to show the search entry.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, tab.findViewById(R.id.web_search).getVisibility());
        }
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.web_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(Router.getDiseaseSearchUrl(), search.getStringExtra("url"));

        // The search screen is built from the very intent the home tab sent, and its
        // pull-to-refresh is expected to be disabled.
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        View root = s.getWindow().getDecorView();
        assertFalse(assertLoads(root, Router.getDiseaseSearchUrl(), R.id.search_anti_bridgeWebView, R.id.search_anti_swipeRefreshLayout).isEnabled());
    }

    @Test
    public void detailScreensShowUrlAndTitleShareAndSearch() {
        NewsDetailActivity news = open(NewsDetailActivity.class, "file:///n?p=1", "新闻");
        assertEquals("新闻", news.getActionBar().getTitle());
        View root = news.getWindow().getDecorView();
        assertLoads(root, "file:///n?p=1", R.id.search_anti_bridgeWebView, R.id.search_anti_swipeRefreshLayout);
        RoboMenu menu = new RoboMenu(news);
        news.onCreateOptionsMenu(menu);
        news.onOptionsItemSelected(menu.findItem(R.id.action_share));
        Intent chooser = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, a newline, then the URL.
        assertEquals("新闻\nfile:///n?p=1", send.getStringExtra(Intent.EXTRA_TEXT));
        // The Up item, android.R.id.home, is expected to finish the screen.
        news.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(news.isFinishing());

        DiseaseListDetailActivity list = open(DiseaseListDetailActivity.class, "file:///d", "疾病");
        menu = new RoboMenu(list);
        list.onCreateOptionsMenu(menu);
        list.onOptionsItemSelected(menu.findItem(R.id.action_search));
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(Router.getDiseaseSearchUrl(), search.getStringExtra("url"));
    }

    private Intent push(String payload) {
        // An empty Bundle is added so the intent always carries extras, even when no payload is
        // given.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtras(new Bundle());
        if (payload != null) intent.putExtra(JPushInterface.EXTRA_EXTRA, payload);
        app.sendBroadcast(intent);
        // The receiver runs on the main looper, so it is drained before checking;
        // getNextStartedActivity returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String payload(String id) {
        // For id news this gives
        // {"appBridgeUrlOpen":{"id":"news","url":"p=news","title":"Tnews"}}: the id picks the
        // screen, the url is relative to Router.getBaseUrl and the title passes through unchanged.
        return "{\"appBridgeUrlOpen\":{\"id\":\"" + id + "\",\"url\":\"p=" + id + "\",\"title\":\"T" + id + "\"}}";
    }

    @Test
    public void pushOpensTheScreenItsIdNames() {
        Class<?>[] screens = {NewsDetailActivity.class, DiseaseDetailActivity.class, AntiDetailActivity.class, DocDetailActivity.class};
        String[] ids = {"news", "disease", "anti", "doc"};
        for (int i = 0; i < ids.length; i++) {
            Intent opened = push(payload(ids[i]));
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(Router.getBaseUrl() + "p=" + ids[i], opened.getStringExtra("url"));
            assertEquals("T" + ids[i], opened.getStringExtra("title"));
        }
    }

    @Test
    public void pushWithUnknownIdOrNoPayloadOpensNothing() {
        // An id outside the four known screens, and a notification without the extra, must both
        // start nothing.
        assertNull(push(payload("video")));
        assertNull(push(null));
    }
}
