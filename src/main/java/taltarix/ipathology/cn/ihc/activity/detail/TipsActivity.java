/*
 * The tips screen adds nothing to BaseWebViewActivity; onCreate only calls the base class, so
 * every behaviour is inherited.
 */
package taltarix.ipathology.cn.ihc.activity.detail;

import android.os.Bundle;

import taltarix.ipathology.cn.ihc.activity.base.BaseWebViewActivity;

/**
 * 小贴士
 */
public class TipsActivity  extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
