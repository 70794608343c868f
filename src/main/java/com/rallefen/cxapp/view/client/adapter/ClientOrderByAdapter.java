/*
 * Feeds a client list into an IndexableAdapter, which groups entries under index titles. This
 * class supplies the title rows (IndexVH) and the content rows (ViewHolder). refreshList and
 * addList keep mList as the full data set and pass it to setDatas each time so the library
 * rebuilds its index. Each content row shows a display name, an avatar and a horizontal label
 * strip, drawn in one of two RecyclerViews depending on whether type is "patient". Taps on the row
 * or on the label list reach the ClientListener set through setListener.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.client.bean.ClientListBean;
import com.rallefen.cxapp.view.client.bean.UserLabelAll;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ClientOrderByAdapter extends IndexableAdapter<ClientListBean.DataBean.ListBean> {
    private Context mContext;
    /**
     * Accumulated entries. Because addList passes the whole list to setDatas, setDatas always
     * receives everything added so far, not only the new batch.
     */
    private List<ClientListBean.DataBean.ListBean> mList;
    private ClientOrderByAdapter.ClientListener mListener;
    /**
     * "patient" selects followLable with patient-styled chips. Any other value, including null
     * from the two-argument constructor, uses mMsgLabel with the default chips.
     */
    private String type;

    public ClientOrderByAdapter(Context mContext, List<ClientListBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public ClientOrderByAdapter(Context mContext, List<ClientListBean.DataBean.ListBean> mList,String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type=type;
    }


    /**
     * Clearing before adding means the single setDatas call inside addList sees only the new
     * items.
     */
    public void refreshList(List<ClientListBean.DataBean.ListBean> list) {
        mList.clear();
        addList(list);

    }


    public void addList(List<ClientListBean.DataBean.ListBean> list) {
        mList.addAll(list);
        setDatas(mList);
        notifyDataSetChanged();
    }

    public void setListener(ClientListener listener) {
        this.mListener = listener;
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
            // The index text color never changes, so it is set once when the holder is created
            // rather than on each bind.
            tv.setTextColor( mContext.getResources().getColor(R.color.textColor1));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_client_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ClientListBean.DataBean.ListBean data) {
        ((ViewHolder) holder).bind(data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_follow_avatar)
        ImageView mMsgFollowAvatar;
        @BindView(R.id.msg_follow_name)
        TextView mMsgFollowName;
        @BindView(R.id.msg_follow_label)
        RecyclerView mMsgLabel;
        @BindView(R.id.msg_follow_job)
        TextView mMsgFollowJob;
        @BindView(R.id.follow_label)
        RecyclerView followLable;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(ClientListBean.DataBean.ListBean data) {
            // A non-empty beizhu_name replaces the username. For example, beizhu_name "Amy" with
            // username "a123" shows "Amy", while a null or "" beizhu_name shows "a123".
            String beizhu_name = data.getBeizhu_name();
            String name;

            if (TextUtils.isEmpty(beizhu_name)) {
                name = data.getUsername();
            } else {
                name = beizhu_name;
            }
            BitmapUtils.showCircleImage(mMsgFollowAvatar, data.getHead_img_url());
            mMsgFollowName.setText(name);
            // The job text is hidden on every row, whatever the mode.
            mMsgFollowJob.setVisibility(View.GONE);
            // In patient mode mMsgLabel is always hidden, and labels go to followLable in
            // ClientLabelAdapter's "patientLabel" style.
            if ("patient".equals(type)){
                mMsgLabel.setVisibility(View.GONE);
                if (data.getUser_label_all() != null && data.getUser_label_all().size() > 0) {

                    // A fresh adapter and layout manager are set on every bind, so a recycled row
                    // never keeps the previous client's labels.
                    ClientLabelAdapter adapter = new ClientLabelAdapter(mContext, data.getUser_label_all(),"patientLabel");
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    followLable.setLayoutManager(linearLayoutManager);
                    followLable.setAdapter(adapter);
                    followLable.setVisibility(View.VISIBLE);
                }else {
                    followLable.setVisibility(View.GONE);
                }
            }else {
                if (data.getUser_label_all() != null && data.getUser_label_all().size() > 0) {

                    // Label ids "1" to "4" overwrite cat_name with fixed display text, and other
                    // ids keep their cat_name. The beans in the client's own list are modified, so
                    // the new names stay on later binds. A string switch on null throws, so each
                    // label needs a non-null label_id.
                    for (UserLabelAll item : data.getUser_label_all()) {
                        switch (item.getLabel_id()) {
                            case "1":
                                item.setCat_name("咨询中顾客");
                                break;
                            case "2":
                                item.setCat_name("已预约顾客");
                                break;
                            case "3":
                                item.setCat_name("已手术顾客");
                                break;
                            case "4":
                                item.setCat_name("颜粉");
                                break;
                        }
                    }
                    ClientLabelAdapter adapter = new ClientLabelAdapter(mContext, data.getUser_label_all());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mMsgLabel.setLayoutManager(linearLayoutManager);
                    mMsgLabel.setAdapter(adapter);
                    mMsgLabel.setVisibility(View.VISIBLE);
                }else {
                    mMsgLabel.setVisibility(View.GONE);
                }
            }

            // Tapping the label strip reports the same client as tapping the row.
            mMsgLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(data);
                    }
                }
            });

            // mListener is read at click time, so setListener can be called after rows are bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(data);
                    }
                }
            });
        }
    }

    /**
     * Receives the client bean of a tapped row or label strip.
     */
    public interface ClientListener {
        void itemClick(ClientListBean.DataBean.ListBean data);
    }

}
