/*
 * Web tab that differs from BaseWebFragment only in its address, taken from Router.getAntiListUrl.
 */
package taltarix.ipathology.cn.ihc.fragment;

import taltarix.ipathology.cn.ihc.network.Router;

/**
 * 抗体标签页
 */
public class AntiFragment extends BaseWebFragment {

    @Override
    protected String getUrl() {
        return Router.getAntiListUrl();
    }
}
