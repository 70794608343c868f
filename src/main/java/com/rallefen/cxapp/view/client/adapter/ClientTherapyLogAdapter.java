/*
 * Shows a timeline of therapy log entries. Each row has a header line built from date, type,
 * project and price, a collapsible detail section with HTML-formatted shop and detail pairs, and a
 * grid of photos. Entries arrive through refreshList or addList into mList, and onBindViewHolder
 * hands each position to ViewHolder.bind. Which rows are expanded is kept in showContentMap, keyed
 * by the position as a string and shared by all holders. Tapping a row's arrow toggles its key and
 * redraws the whole list.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.client.bean.TherapyLogBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientTherapyLogAdapter extends RecyclerView.Adapter<ClientTherapyLogAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list object itself, not a copy, so refreshList and addList also change
     * the list passed to the constructor.
     */
    private List<TherapyLogBean.DataBean> mList;

    public ClientTherapyLogAdapter(Context context, List<TherapyLogBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        // bind only checks whether a key is present, so the value stored here is never read.
        showContentMap.put("0", "0");
    }

    @NonNull
    @Override
    public ClientTherapyLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_client_therapy_log, parent, false);
        return new ClientTherapyLogAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientTherapyLogAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshList(List<TherapyLogBean.DataBean> list) {
        // Empties the current entries, then reuses addList to append the new ones and notify the
        // view.
        mList.clear();
        this.addList(list);
    }

    public void addList(List<TherapyLogBean.DataBean> list) {
        // A null mList is replaced by an empty list. A null argument is logged and ignored,
        // leaving mList unchanged and sending no notification.
        if (mList == null) {
            LogUtils.e("ClientTherapyLogAdapter mList:" + mList);
            mList = new ArrayList<>();
        }

        if (list == null) {
            LogUtils.e("ClientTherapyLogAdapter list:" + list);
            return;
        }
        mList.addAll(list);
        // A whole-list refresh rather than a range insert, so every visible row rebinds.
        this.notifyDataSetChanged();
    }

    // Positions whose detail content is expanded; the first item starts expanded
    Map<String, String> showContentMap = new HashMap<>();

    /**
     * Inner (non-static) class, so bind can read mList, mContext and showContentMap and can call
     * notifyDataSetChanged on the enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_one_line)
        View mTopOneLine;
        @BindView(R.id.log_scope_img)
        ImageView mImg;
        @BindView(R.id.is_show_iv)
        ImageView mIsShowImg;

        @BindView(R.id.log_date)
        TextView logDate;

        @BindView(R.id.org)
        TextView org;

        @BindView(R.id.user_xuqiu)
        TextView userXuqiu;

        @BindView(R.id.bingshi)
        TextView bingshi;

        @BindView(R.id.res)
        TextView res;

        @BindView(R.id.doctor_comment)
        TextView doctorComment;

        @BindView(R.id.user_pho_rv)
        RecyclerView mPhotoRv;

        @BindView(R.id.therapy_context_layout)
        LinearLayout mTherapyContextLayout;


        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields above from view. They stay null until this runs.
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {

            // The connector line above the first entry is hidden with INVISIBLE, which keeps its
            // space, unlike the GONE used for the other views.
            if (position == 0) {
                mTopOneLine.setVisibility(View.INVISIBLE);
            } else {
                mTopOneLine.setVisibility(View.VISIBLE);
            }
            // A row is expanded when its position, as a string, is a key in the map. With the
            // initial map {"0"="0"}, row 0 shows its details with the down arrow, and row 1 is
            // collapsed with the upward arrow.
            if (showContentMap.get("" + position) != null) {
                mTherapyContextLayout.setVisibility(View.VISIBLE);
                mIsShowImg.setImageResource(R.mipmap.icon_arrow_down_gray);
            } else {
                mTherapyContextLayout.setVisibility(View.GONE);
                mIsShowImg.setImageResource(R.mipmap.icon_arrow_top_maincolor);
            }

            // The listener captures this bind's position. Each tap adds or removes that key, then
            // rebinds every row so the visibility and arrow above are applied again.
            mIsShowImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (showContentMap.get("" + position) != null) {
                        showContentMap.remove("" + position);
                    } else {
                        showContentMap.put("" + position, "" + position);
                    }

                    notifyDataSetChanged();
                }
            });

            TherapyLogBean.DataBean bean = mList.get(position);
            // The header starts from created_time and appends type, project name and price, each
            // preceded by a space and skipped when empty. For example, type "A", no project and
            // price "100" give created_time + " A 100".
            String created_time = bean.getCreated_time();
            if (!TextUtils.isEmpty(bean.getType())) {
                created_time = created_time + " " + bean.getType();
            }
            if (!TextUtils.isEmpty(bean.getProject_name())) {
                created_time = created_time + " " + bean.getProject_name();
            }
            if (!TextUtils.isEmpty(bean.getPrice())) {
                created_time = created_time + " " + bean.getPrice();
            }
            logDate.setText(created_time);

            // Builds an HTML snippet: an optional labelled shop name, then one "name：value" line
            // per detail entry, each ended by <br />. Html.fromHtml renders the labels in #333333.
            String showOrg = "";
            if (!TextUtils.isEmpty(bean.getShop_name())) {
                showOrg = showOrg + "<font color='#333333'>执业机构：</font>" + bean.getShop_name() + "<br />\n";
            }
            if (bean.getDetail() != null && bean.getDetail().size() > 0) {
                for (TherapyLogBean.DataBean.DetailBean info : bean.getDetail()) {
                    showOrg = showOrg + "<font color='#333333'>" + info.getName() + "：</font>" + info.getValue() + "<br />\n";
                }
            }

            // With no shop name and no details, the text is cleared and the view hidden, so a
            // recycled row shows no leftover text.
            if (!TextUtils.isEmpty(showOrg)) {
                org.setVisibility(View.VISIBLE);
                org.setText(Html.fromHtml(showOrg));
            } else {
                org.setText("");
                org.setVisibility(View.GONE);
            }


            List<String> photoList = null;
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                mPhotoRv.setVisibility(View.VISIBLE);
                photoList = new ArrayList<>();
                for (TherapyLogBean.ImgBean url : bean.getImages()) {
                    // A plain prefix test. For example, "a/b.jpg" does not match, so it gets the
                    // host prefix below.
                    if (url.getPath().startsWith("https://") || url.getPath().startsWith("http://")) {
                        photoList.add(url.getPath());
                    } else {
                        // Relative paths are resolved against the upload host
                        photoList.add("https://files.example/" + url.getPath());
                    }
                }

                // A new four-column vertical grid and a new PhotoListAdapter are created on every
                // bind of a row that has images.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                mPhotoRv.setLayoutManager(gridLayoutManager);

                // mContext is cast to Activity here, so the adapter's context must be an Activity
                // whenever an entry has images.
                PhotoListAdapter adapter = new PhotoListAdapter((Activity) mContext, photoList);
                adapter.setMargin(80);
                mPhotoRv.setAdapter(adapter);

            } else {
                mPhotoRv.setVisibility(View.GONE);
            }
        }
    }
}
