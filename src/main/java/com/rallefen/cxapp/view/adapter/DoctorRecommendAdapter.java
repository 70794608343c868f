/*
 * Shows one RecyclerView with doctor blog rows first, then, when any projects exist, a title row
 * followed by one row per project. getItemCount, getItemViewType and onBindViewHolder all share
 * the same position arithmetic. For 2 blogs and 3 projects the count is 6, position 2 is the title
 * and positions 3 to 5 are projects 0 to 2. Blog and project rows reuse holders from
 * MainContentAdapter and ProjectAdapter instances built over the same two lists, so those holders
 * read the same data.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.utils.LogUtils;

import java.util.List;

public class DoctorRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProjectData> mProjectList;
    private List<MainContentBean.MainContentData> mDoctorBlogList;

    /**
     * These ids tie getItemViewType to onCreateViewHolder, so the two must stay in step.
     */
    private int PROJECT_TYPE = 1;
    private int DOCTOR_BLOG_TYPE = 2;
    private int PROJECT_TITLE_TYPE = 3;

    private Context mContext;

    public DoctorRecommendAdapter(Context context, List<ProjectData> projectList, List<MainContentBean
            .MainContentData> doctorBlogList) {
        mContext = context;
        mProjectList = projectList;
        mDoctorBlogList = doctorBlogList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == DOCTOR_BLOG_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_content_video, parent, false);
            // A fresh MainContentAdapter is created for each blog holder only so its inner holder
            // class can be built, and it wraps the shared blog list. The cast needs an Activity
            // context.
            MainContentAdapter adapter = new MainContentAdapter((Activity) mContext, mDoctorBlogList);
            holder = adapter.new MainContentHolder(view);
        } else if (viewType == PROJECT_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.project_item, parent, false);
            ProjectAdapter adapter = new ProjectAdapter(mContext, mProjectList);
            holder = adapter.new ViewHolder(view);

        }else if(viewType == PROJECT_TITLE_TYPE){
            LogUtils.e(viewType==PROJECT_TITLE_TYPE);
            View view = LayoutInflater.from(mContext).inflate(R.layout.tag_textview_item, parent, false);
            holder = new ProjectTitleHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onBindViewHolder repeats getItemViewType's ranges instead of checking the holder's
        // class, so the casts hold only while both use the same ranges.
        if (position < mDoctorBlogList.size()) {
            ((MainContentAdapter.MainContentHolder) holder).bind(position);
        } else if (mProjectList.size() > 0) {
            if (position - mDoctorBlogList.size() == 0) {
                ((ProjectTitleHolder)holder).bind();
            } else if (position - mDoctorBlogList.size() - 1 < mProjectList.size()) {
                ((ProjectAdapter.ViewHolder) holder).bind(position - mDoctorBlogList.size() - 1);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {

        LogUtils.e(position + "   blogSize = " + mDoctorBlogList.size() + "   projectListSize = " + mProjectList.size());
        // With an empty project list no title row is made, so every position in range is a blog
        // row.
        if (position < mDoctorBlogList.size()) {
            return DOCTOR_BLOG_TYPE;
        } else if (mProjectList.size() > 0) {
            if (position - mDoctorBlogList.size() == 0) {
                return PROJECT_TITLE_TYPE;
            } else if (position - mDoctorBlogList.size() - 1 < mProjectList.size()) {
                return PROJECT_TYPE;
            }
        }
        LogUtils.e(position);
        // Positions inside getItemCount always match one of the branches above, so this is reached
        // only for positions outside that range.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (mProjectList.size() > 0) {
            // The extra 1 is the "推荐项目" title row, counted only when at least one project exists.
            return mDoctorBlogList.size() + mProjectList.size() + 1;
        } else {
            return mDoctorBlogList.size() + mProjectList.size();
        }
    }

    /**
     * Non-static inner class, so bind can reach the adapter's mContext for the text colour.
     */
    public class ProjectTitleHolder extends RecyclerView.ViewHolder{

        TextView mTextView;


        public ProjectTitleHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tag_tv);
        }


        public void bind(){

            mTextView.setText("推荐项目");
            mTextView.setGravity(Gravity.CENTER_VERTICAL);
            // Width is the app's stored screen width and height is a fixed 45 dp, whatever the
            // item layout says.
            mTextView.setWidth(CxApplication.screenWidth);
            mTextView.setHeight(DensityUtil.dp2px(45));
            mTextView.setBackgroundResource(R.color.white);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        }
    }
}
