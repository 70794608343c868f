/*
 * Forms the top level of a three-level wiki list. Each ListBean row shows a name and a round icon
 * above a vertical nested list of its child groups, drawn by NewWikiLibelProjectAdapter. The
 * ClassifyListener set here is handed to each nested adapter on bind, so a tap deep in a grid
 * reaches this listener with the child id. refreshList replaces the rows and addList appends to
 * them.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;

import java.util.ArrayList;
import java.util.List;

public class NewWikiProjectAdapter extends RecyclerView.Adapter<NewWikiProjectAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Held by reference; refreshList clears and refills this same object.
     */
    private List<NewLabelProjectBean.DataBean.ListBean> mList;

    public NewWikiProjectAdapter(Context context, List<NewLabelProjectBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    /**
     * refreshList clears before adding, while addList only appends. For example,
     * refreshList([A,B]) followed by addList([C]) shows A, B, C.
     */
    public void refreshList(List<NewLabelProjectBean.DataBean.ListBean> list) {
        selectIndex = -1;
        parentID = "";
        mList.clear();
        addList(list);
    }

    public void addList(List<NewLabelProjectBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    ClassifyListener mClassifyListener;

    public void setDoctorTopClassifyListener(ClassifyListener listener) {
        this.mClassifyListener = listener;
    }

    /**
     * refreshList resets both values; setSelectIndex changes only the index and redraws.
     */
    private int selectIndex = -1;
    private String parentID = "";

    public void setSelectIndex(int position) {
        this.selectIndex = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wiki_project,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_img)
        ImageView mProjectImg;
        @BindView(R.id.project_name)
        TextView mProjectName;
        @BindView(R.id.project_rv)
        RecyclerView mProjectRv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            mProjectName.setText(mList.get(position).getName());
            BitmapUtils.showRoundImage(mProjectImg, mList.get(position).getMenu_icon());

            // A new nested adapter is built on every bind, so nested rows always reflect the
            // current child list.
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            mProjectRv.setLayoutManager(llm);
            List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> mChildList = new ArrayList<>();
            NewWikiLibelProjectAdapter mChildProjectAdapter = new NewWikiLibelProjectAdapter(mContext, mChildList);
            mProjectRv.setAdapter(mChildProjectAdapter);
            // getChild() must not return null. An empty child list leaves the nested list empty.
            if (mList.get(position).getChild().size() > 0) {
                mChildProjectAdapter.refreshList(mList.get(position).getChild());
            }
            // The listener is copied into the nested adapter at bind time, so one set later
            // reaches rows already on screen only when they are bound again.
            mChildProjectAdapter.setDoctorTopClassifyListener(mClassifyListener);
        }
    }

    /**
     * NewWikiLibelProjectAdapter also uses this interface to report a tapped child's id.
     */
    public interface ClassifyListener {
        void onItemClick(String id);
    }
}
