/*
 * Shows a four-column grid of second-level categories taken from a JSON string argument, and opens
 * ProjectCategoryDetailsActivity with the tapped item's id. getInstance stores the JSON and a
 * position; onActivityCreated parses the JSON into mList and hands it to the adapter with this
 * fragment as click listener, and itemClick reads the same mList by position.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectSecondCategoryBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.activity.ProjectCategoryDetailsActivity;
import com.rallefen.cxapp.view.adapter.ProjectSecondClassifyAdapter;
import com.rallefen.cxapp.view.base.BaseScrollFragment;

import java.util.List;

import butterknife.BindView;

public class ProjectSecondClassifyFragement extends BaseScrollFragment
        implements ProjectSecondClassifyAdapter.OnProjectOnClickListener {
    
    @BindView(R.id.id_project_title_scrollview)
    RecyclerView idStickynavlayoutInnerscrollview;

    private List<ProjectSecondCategoryBean.ProjectCategoryInfo> mList;
    private ProjectSecondClassifyAdapter mAdapter;


    @Override
    public int setContentView() {
        return R.layout.fragment_project_title_content;
    }

    @Override
    public View getScrollableView() {
        return idStickynavlayoutInnerscrollview;
    }


    /**
     * Stores the category list as a JSON string under "dataBean"; onActivityCreated parses it
     * back.
     */
    public static ProjectSecondClassifyFragement getInstance(int position, String dataBean) {
        ProjectSecondClassifyFragement fragement = new ProjectSecondClassifyFragement();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("dataBean", dataBean);
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle.containsKey("dataBean")) {
            String dataBean = bundle.getString("dataBean");
            // Gson needs the TypeToken to keep the list's generic element type; without the
            // "dataBean" key nothing is built and the grid gets no adapter.
            mList = new Gson().fromJson(
                    dataBean,
                    new TypeToken<List<ProjectSecondCategoryBean.ProjectCategoryInfo>>() {
                    }.getType());
            mAdapter = new ProjectSecondClassifyAdapter(mContext,mList, this);
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            idStickynavlayoutInnerscrollview.setLayoutManager(manager);
            idStickynavlayoutInnerscrollview.setAdapter(mAdapter);
        }

    }


    /**
     * The position indexes mList, the list the adapter was built from, and that item's id goes to
     * the detail screen under the "id" key.
     */
    @Override
    public void itemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", mList.get(position).getId());
        ActivityUtils.launchActivity(mContext, ProjectCategoryDetailsActivity.class, bundle);
    }
}
