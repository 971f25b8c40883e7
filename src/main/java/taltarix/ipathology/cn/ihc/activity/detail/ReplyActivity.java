/*
 * The question reply screen adds nothing to BaseWebViewActivity, so all of its loading and display
 * are inherited.
 */
package taltarix.ipathology.cn.ihc.activity.detail;

import android.os.Bundle;

import taltarix.ipathology.cn.ihc.activity.base.BaseWebViewActivity;

//提问回复
public class ReplyActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
