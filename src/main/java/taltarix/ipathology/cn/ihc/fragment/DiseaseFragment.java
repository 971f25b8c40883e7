/*
 * Web tab showing the address from Router.getDiseaseListUrl; everything else comes from
 * BaseWebFragment.
 */
package taltarix.ipathology.cn.ihc.fragment;

import taltarix.ipathology.cn.ihc.network.Router;

/**
 * 疾病标签页
 */
public class DiseaseFragment extends BaseWebFragment {

    @Override
    protected String getUrl() {
        return Router.getDiseaseListUrl();
    }
}
