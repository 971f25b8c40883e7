/*
 * A detail screen that adds nothing to ShareBaseActivity; all of its behaviour comes from that
 * base class.
 */
package taltarix.ipathology.cn.ihc.activity.detail;

import android.os.Bundle;

import taltarix.ipathology.cn.ihc.activity.base.ShareBaseActivity;

public class AntiDetailActivity extends ShareBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
