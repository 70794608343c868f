/*
 * Shows encyclopedia entries as rows with an icon, name, feature and reference price, optionally
 * highlighting a search keyword in the name. Tapping a row opens the encyclopedia screen for that
 * entry's project id. ViewHolder.bind reads the adapter's list and keyword directly. refreshList
 * and addList change that list in place and then redraw every row.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ProjectEncyclopediaActivity;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.List;

public class WikiAdapter extends RecyclerView.Adapter<WikiAdapter.ViewHolder> {

    private Context mContext;
    private List<ProjectCategoryDetailBean.Wiki> mList;
    /**
     * Empty means no highlighting. The two-argument constructor leaves it empty, and a null
     * keyword acts the same because TextUtils.isEmpty treats null as empty.
     */
    private String mkeyWord = "";

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wiki_icon)
        ImageView mWikiIcon;
        @BindView(R.id.wiki_name)
        TextView mWikiName;
        @BindView(R.id.wiki_special)
        TextView mWikiSpecial;
        @BindView(R.id.wiki_price)
        TextView mWikiPrice;
        @BindView(R.id.wiki_bottom_line)
        View mWikiBottomLine;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            ProjectCategoryDetailBean.Wiki wiki = mList.get(position);
            BitmapUtils.showRoundImage(mWikiIcon, wiki.getIcon_img());
            if (TextUtils.isEmpty(mkeyWord)) {
                mWikiName.setText(wiki.getName());
            } else {
                // With a keyword set, the Context is cast to Activity for
                // TextUtil.getWeiBoContent, so the adapter must then be created with an Activity.
                if (!TextUtils.isEmpty(wiki.getName())) mWikiName.setText(TextUtil.getWeiBoContent((Activity) mContext, wiki.getName(), mkeyWord, mWikiName));
            }
            mWikiSpecial.setText(wiki.getFeature());
            mWikiPrice.setText(wiki.getCankao_price());
            // Hides the divider under the last row only. Example: with 3 entries, position 2 hides
            // it while positions 0 and 1 show it. Since addList redraws all rows, the old last row
            // gets its line back.
            if (position == mList.size() - 1) {
                mWikiBottomLine.setVisibility(View.GONE);
            } else {
                mWikiBottomLine.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", wiki.getProject_id());
                    ActivityUtils.launchActivity(mContext, ProjectEncyclopediaActivity.class, bundle);
                }
            });
        }
    }

    public WikiAdapter(Context mContext, List<ProjectCategoryDetailBean.Wiki> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public WikiAdapter(Context mContext, List<ProjectCategoryDetailBean.Wiki> mList, String keyWord) {
        this.mContext = mContext;
        this.mList = mList;
        this.mkeyWord = keyWord;
    }


    @NonNull
    @Override
    public WikiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.wiki_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WikiAdapter.ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears the caller's list in place; addList then appends and issues the single
     * notifyDataSetChanged.
     */
    public void refreshList(List<ProjectCategoryDetailBean.Wiki> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<ProjectCategoryDetailBean.Wiki> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
