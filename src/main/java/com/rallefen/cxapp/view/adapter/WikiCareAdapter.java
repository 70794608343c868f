/*
 * Renders ShuhouBean entries as rows of three texts from the item_project_shuhouhuli layout, with
 * no click handling. The adapter reads beanList on each bind. refreshList and addList change that
 * same caller-owned list and then send one full notifyDataSetChanged.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectWiki;

import java.util.List;

public class WikiCareAdapter extends RecyclerView.Adapter<WikiCareAdapter.ViewHolder> {
    private Context mContext;
    private List<ProjectWiki.DataBean.InfoBean.ShuhouBean> beanList;
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tishi)
        TextView tishi;
        @BindView(R.id.huifutishi)
        TextView huifutishi;
        @BindView(R.id.hulifangfa)
        TextView hulifangfa;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position){
            final ProjectWiki.DataBean.InfoBean.ShuhouBean bean = beanList.get(position);
            // The first line joins getShiqi_time() and getQi_name() with a space; string
            // concatenation turns a null from either getter into the text "null".
            tishi.setText(bean.getShiqi_time()+" "+bean.getQi_name());
            huifutishi.setText(bean.getHuifu_tishi());
            hulifangfa.setText(bean.getHuli_fangfa());
        }

    }

    public WikiCareAdapter(Context mContext, List<ProjectWiki.DataBean.InfoBean.ShuhouBean> beanList) {
        this.mContext = mContext;
        this.beanList = beanList;
    }

    @NonNull
    @Override
    public WikiCareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(mContext).inflate(R.layout.item_project_shuhouhuli , parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WikiCareAdapter.ViewHolder holder, int position) {
                holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // beanList must be non-null, since size() is called without a check.
        return beanList.size();
    }


    /**
     * Clears beanList in place, so a caller that passes the adapter's own list ends up with an
     * empty one.
     */
    public void refreshList(List<ProjectWiki.DataBean.InfoBean.ShuhouBean> list) {
        beanList.clear();
        addList(list);
    }

    public void addList(List<ProjectWiki.DataBean.InfoBean.ShuhouBean> list) {
        beanList.addAll(list);
        notifyDataSetChanged();
    }
}
