/*
 * Web tab showing the address from Router.getDocUrl; everything else comes from BaseWebFragment.
 */
package taltarix.ipathology.cn.ihc.fragment;

import taltarix.ipathology.cn.ihc.network.Router;

/**
 * 文献标签页
 */
public class FileFragment extends BaseWebFragment {

    @Override
    protected String getUrl() {
        return Router.getDocUrl();
    }
}
