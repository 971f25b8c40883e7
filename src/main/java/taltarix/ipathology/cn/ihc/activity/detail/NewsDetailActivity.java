/*
 * Opens the page named by its "url" extra with a share button; the shared title and address come
 * from the same start extras.
 */
package taltarix.ipathology.cn.ihc.activity.detail;

import android.os.Bundle;

import taltarix.ipathology.cn.ihc.activity.base.ShareBaseActivity;

/**
 * 新闻详情（推送打开）
 */
public class NewsDetailActivity extends ShareBaseActivity {
    /**
     * All behaviour comes from ShareBaseActivity; onCreate adds nothing here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
