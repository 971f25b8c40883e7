/*
 * A disease detail screen whose behaviour comes entirely from ShareBaseActivity, because onCreate
 * only calls the base class.
 */
package taltarix.ipathology.cn.ihc.activity.detail;

import android.os.Bundle;

import taltarix.ipathology.cn.ihc.activity.base.ShareBaseActivity;

/**
 * 疾病库List item详情
 */
public class DiseaseDetailActivity  extends ShareBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
