/*
 * Home web tab that reuses BaseWebFragment's view and then reveals a search bar in it. Tapping the
 * bar opens SearchActivity with the disease search address, the same target as the action-bar
 * search in SearchBaseActivity.
 */
package taltarix.ipathology.cn.ihc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.SearchActivity;
import taltarix.ipathology.cn.ihc.network.Router;

/**
 * 首页标签页（带搜索栏）
 */
public class HomeFragment extends BaseWebFragment {

    @Override
    protected String getUrl() {
        return Router.getHomeListUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent has already inflated fragment_web and started loading the page. The search
        // TextView lives in that shared layout and is made visible here, which no other tab shown
        // does.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView search = view.findViewById(R.id.web_search);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(new onclick());
        return view;
    }

    //搜索栏点击：打开搜索界面
    private class onclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("url", Router.getDiseaseSearchUrl());
            startActivity(intent);
        }
    }
}
