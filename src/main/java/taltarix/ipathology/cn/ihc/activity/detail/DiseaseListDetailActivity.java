/*
 * A disease list detail screen that adds nothing to SearchBaseActivity; all of its behaviour is
 * inherited.
 */
package taltarix.ipathology.cn.ihc.activity.detail;

import android.os.Bundle;

import taltarix.ipathology.cn.ihc.activity.base.SearchBaseActivity;

public class DiseaseListDetailActivity extends SearchBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
