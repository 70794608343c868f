/*
 * Shows one set of project subcategories as a five-column grid and opens a second-level category
 * screen when a cell is tapped. The list arrives as a JSON string in the fragment arguments and is
 * parsed by Gson in onActivityCreated. That one parsed list backs both the adapter and the click
 * handler, which looks up the tapped position in it. The grid is also handed to BaseScrollFragment
 * as the scrollable view.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectFindBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.activity.ProjectSecondCategoryActivity;
import com.rallefen.cxapp.view.adapter.ProjectClassifyAdapter;
import com.rallefen.cxapp.view.base.BaseScrollFragment;

import java.util.List;

public class ProjectTitleContentFragement extends BaseScrollFragment implements ProjectClassifyAdapter.OnProjectOnClickListener {

    @BindView(R.id.id_project_title_scrollview)
    RecyclerView idStickynavlayoutInnerscrollview;
    private List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> mList;
    private ProjectClassifyAdapter mAdapter;

    /**
     * Returns the bound grid so the base class can follow its scrolling; the field is null until
     * view binding has assigned it.
     */
    @Override
    public View getScrollableView() {
        return idStickynavlayoutInnerscrollview;
    }


    /**
     * 描述：创建 ProjectTitleContentFragement
     */
    public static ProjectTitleContentFragement getInstance(int position, String dataBean) {
        // The caller passes the subcategory list already serialized as JSON; onActivityCreated
        // reads it back from the "dataBean" key.
        ProjectTitleContentFragement findRecommendFragment = new ProjectTitleContentFragement();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("dataBean", dataBean);
        findRecommendFragment.setArguments(bundle);
        return findRecommendFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without the "dataBean" argument nothing is parsed or attached, so the grid stays empty
        // and mList stays null.
        if(bundle.containsKey("dataBean")){
            String dataBean = bundle.getString("dataBean");
            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // otherwise lose, so Gson builds ChildBean objects for each entry.
            mList = new Gson().fromJson(dataBean,new TypeToken<List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean>>(){}.getType());

            mAdapter = new ProjectClassifyAdapter(mContext,mList,this);
            //设置grid布局
            GridLayoutManager manager = new GridLayoutManager(mContext,5);
            idStickynavlayoutInnerscrollview.setLayoutManager(manager);
            idStickynavlayoutInnerscrollview.setAdapter(mAdapter);
        }

    }

    /**
     * The adapter passes the tapped index, which indexes mList directly because the adapter was
     * built from that same list; the child's id goes to the next screen under "id".
     */
    @Override
    public void itemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id",mList.get(position).getId());
        ActivityUtils.launchActivity(mContext, ProjectSecondCategoryActivity.class,bundle);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_project_title_content;
    }
}
