/*
 * Lists project categories. Each row shows the name, content count, effect time, a price range, an
 * intro prefixed with "【百科】" and a horizontal strip of doctors served by a nested
 * FindProjectContentDoctorAdapter. ViewHolder.bind reads the shared mList by position, both when
 * drawing and when its click listeners run. Tapping the intro link or the name opens one of two
 * activities, passing the category's classify_id under the key "id". refreshList swaps the list
 * contents in place and redraws everything.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ClassifyProjectBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.activity.ProjectCategoryDetailsActivity;
import com.rallefen.cxapp.view.activity.ProjectEncyclopediaActivity;

import java.util.List;

public class FindProjectContentAdapter extends RecyclerView.Adapter<FindProjectContentAdapter.ViewHolder> {

    private Context mContext;
    private List<ClassifyProjectBean.DataBean.ListBean> mList;

    public FindProjectContentAdapter(Context context, List<ClassifyProjectBean.DataBean.ListBean> list) {
        mContext = context;
        // Keeps the caller's list itself, so refreshList's clear() empties it for the caller too.
        mList = list;
    }

    @Override
    public FindProjectContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_find_project_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FindProjectContentAdapter.ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshList(List<ClassifyProjectBean.DataBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes every ".00" from a price, so "1200.00" becomes "1200" while "99.50" stays as it is.
     * Empty input comes back unchanged, and null comes back null, which bind's concatenation
     * prints as "null".
     */
    private String moneyStr(String mMoney) {
        String str = "";
        if (!TextUtils.isEmpty(mMoney) && mMoney.contains(".00")) {
            str = mMoney.replace(".00", "");
        } else {
            str = mMoney;
        }
        return str;
    }



    /**
     * Styles the intro with a bold "【百科】" prefix, 1.1 times larger and in the content colour, and
     * puts it in contentView. content must be non-null or replaceAll throws.
     */
    private void bindMcContent(String content, TextView contentView, TextView allView) {
        // Collapses a line break followed by optional whitespace and repeats of the same break
        // into one break, so "a\n \n\nb" becomes "a\nb".
        content = content.replaceAll("((\r\n)|\n)[\\s\t ]*(\\1)+", "$1");
        // Drops a single line break at the very start so the text follows the prefix on the same
        // line.
        content = content.replaceAll("^((\r\n)|\n)", "");
        String prefix;
        SpannableString spPrefix;
            prefix = "【百科】";
            spPrefix = new SpannableString(prefix + content);
            // INCLUSIVE_EXCLUSIVE spans cover indices 0 to 4, exactly the four prefix characters,
            // and none of the intro text.
            spPrefix.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_content_color)),
                    0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置前景色
            spPrefix.setSpan(new RelativeSizeSpan(1.1f), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体大小
            spPrefix.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 加粗
            contentView.setText(spPrefix);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_content_classify_name)
        TextView mProjectContentClassifyName;
        @BindView(R.id.project_content_risk)
        TextView mProjectContentRisk;
        @BindView(R.id.project_content_number)
        TextView mProjectContentNumebr;
        @BindView(R.id.project_content_result)
        TextView mProjectContentResult;
        @BindView(R.id.project_content_money)
        TextView mProjectContentMoney;
        @BindView(R.id.project_content_wiki)
        TextView mProjectContentWiki;
        @BindView(R.id.project_content_wiki_controller)
        TextView mProjectContentWikiController;
        @BindView(R.id.project_content_doctor_rv)
        RecyclerView mProjectContentDoctorRv;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final ClassifyProjectBean.DataBean.ListBean bean = mList.get(position);
            mProjectContentClassifyName.setText(bean.getName());
            mProjectContentNumebr.setText(bean.getNum() + "条内容");
            mProjectContentResult.setText("效果：" + bean.getXiaoguo_time());
            // Both prices go through moneyStr, so "100.00" and "500.00" show as "费用：100~500元".
            mProjectContentMoney.setText("费用：" + moneyStr(bean.getLow_price()) + "~" + moneyStr(bean.getPrice()) + "元");

            bindMcContent(bean.getIntro(), mProjectContentWiki, mProjectContentWikiController);

            mProjectContentWikiController.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Looks up mList at click time with the captured position, so after a refresh
                    // it reads whatever item now sits at that index.
                    bundle.putString("id", mList.get(position).getClassify_id());
                    ActivityUtils.launchActivity(mContext, ProjectEncyclopediaActivity.class, bundle);
                }
            });

            if (bean.getHead_img() != null && bean.getHead_img().size() > 0) {
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // A new layout manager and adapter are set on every bind because recycled rows
                // carry the previous category's doctors.
                mProjectContentDoctorRv.setLayoutManager(manager);

                mProjectContentDoctorRv.setAdapter(new FindProjectContentDoctorAdapter(mContext, bean.getHead_img()));
            } else {
                // Clearing the adapter stops a recycled row from still showing another category's
                // doctors when this one has none.
                mProjectContentDoctorRv.setAdapter(null);
            }
            mProjectContentClassifyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).getClassify_id());
                    ActivityUtils.launchActivity(mContext, ProjectCategoryDetailsActivity.class, bundle);
                }
            });

        }
    }


}
