/*
 * Shows the doctor center as a four-column grid of tool entries. initData builds one MyDataBean
 * per entry from the parallel name and icon arrays and attaches MyDataAdapter. It then routes a
 * tapped entry to an activity by the clicked view's tag, so tags 0, 1 and 2 follow the array
 * order.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MyDataBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.StatusBarUtil;
import com.rallefen.cxapp.view.activity.AssistantTeamActivity;
import com.rallefen.cxapp.view.activity.MyParactingInstitutionsActivity;
import com.rallefen.cxapp.view.activity.MyProjectManagerActivity;
import com.rallefen.cxapp.view.adapter.MyDataAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 医生中心
 */
public class MyDoctorCenterActivity extends BaseActivity {

    @BindView(R.id.my_title)
    MyTitle myTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyDataAdapter mDoctorAdapter;
    /**
     * Entries are paired by index with mDoctorToolIcon. initData loops over the icon array's
     * length, so this array must be at least as long.
     */
    private String[] mDoctorToolName = {"我的执业机构", "我的项目", "助理团队管理"};
    private int[] mDoctorToolIcon = {R.mipmap.icon_my_jigou, R.mipmap.icon_my_project, R.mipmap.icon_my_team_management};
    List<MyDataBean> mDoctorToolsList = new ArrayList<>();


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_doctor_center;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(MyDoctorCenterActivity.this);

        initListener();
        myTitle.setTitle("医生中心");

    }

    private void initListener() {
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
    }

    @Override
    public void initData() {
        for (int i = 0; i < mDoctorToolIcon.length; i++) {
            MyDataBean bean = new MyDataBean();
            bean.setIcon(mDoctorToolIcon[i]);
            bean.setName(mDoctorToolName[i]);
            mDoctorToolsList.add(bean);
        }
        //网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(MyDoctorCenterActivity.this, 4);
        recyclerView.setLayoutManager(layoutManager);
        mDoctorAdapter = new MyDataAdapter(this, mDoctorToolsList);
        recyclerView.setAdapter(mDoctorAdapter);

        mDoctorAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes the tag holds an Integer equal to the entry's index. For
                // example, 1 opens MyProjectManagerActivity, and any value other than 0, 1 or 2
                // does nothing.
                int type = (int) view.getTag();
                if (type == 0) {
                    ActivityUtils.launchActivity(MyDoctorCenterActivity.this, MyParactingInstitutionsActivity.class);
                } else if (type == 1) {
                    ActivityUtils.launchActivity(MyDoctorCenterActivity.this, MyProjectManagerActivity.class);
                } else if (type == 2) {
                    ActivityUtils.launchActivity(MyDoctorCenterActivity.this, AssistantTeamActivity.class);
                }
            }
        });

    }
}
