/*
 * Renders clients as rows with an avatar, a display name and a horizontal strip of labels, and
 * sends taps on a row to one listener. The type string chosen at construction decides which label
 * list is filled. For "patient" the labels go to followLable with the patient label style; for any
 * other value they go to mMsgLabel after known label ids get fixed names. The adapter keeps the
 * caller's list by reference, and refreshList and addList change it in place before redrawing.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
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

public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.ViewHolder> {

  private Context mContext;
  private List<ClientListBean.DataBean.ListBean> mList;
  private ClientListener mListener;
  /**
   * Defaults to empty, so the two-argument constructor always takes the non-patient path in bind.
   */
  private String type = "";

  public ClientAdapter(Context context, List<ClientListBean.DataBean.ListBean> list) {
    this.mContext = context;
    this.mList = list;
  }

  public ClientAdapter(Context context, List<ClientListBean.DataBean.ListBean> list,String type) {
    this.mContext = context;
    this.mList = list;
    this.type = type;
  }

  public void refreshList(List<ClientListBean.DataBean.ListBean> data) {
    mList.clear();
    addList(data);
  }

  public void addList(List<ClientListBean.DataBean.ListBean> data) {
    mList.addAll(data);
    notifyDataSetChanged();
  }

  public void setListener(ClientListener listener) {
    mListener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.message_client_item, viewGroup, false);
    return new ViewHolder(view);
  }

  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(position);
  }
  public int getItemCount() {
    return this.mList.size();
  }

  public interface ClientListener {
    void itemClick(ClientListBean.DataBean.ListBean data);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.msg_follow_avatar) ImageView mMsgFollowAvatar;
    @BindView(R.id.msg_follow_name) TextView mMsgFollowName;
    @BindView(R.id.msg_follow_label) RecyclerView mMsgLabel;
    @BindView(R.id.msg_follow_job) TextView mMsgFollowJob;
    @BindView(R.id.follow_label) RecyclerView followLable;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(int position) {

      final ClientListBean.DataBean.ListBean data = mList.get(position);
      // A non-empty remark name wins; the username shows only when it is null or empty.
      String name = data.getBeizhu_name();
      if (TextUtils.isEmpty(name)) {
        name = data.getUsername();
      }
      BitmapUtils.showCircleImage(mMsgFollowAvatar, data.getHead_img_url());
      mMsgFollowName.setText(name);
      // The job line is hidden in every row regardless of data.
      mMsgFollowJob.setVisibility(View.GONE);
      // Patient rows never show mMsgLabel; their labels go to followLable, built with the
      // patientLabel style argument.
      if("patient".equals(type)){
          mMsgLabel.setVisibility(View.GONE);
          if(data.getUser_label_all() != null && data.getUser_label_all().size() >0){
            ClientLabelAdapter adapter = new ClientLabelAdapter(mContext, data.getUser_label_all(),"patientLabel");
            // A new label adapter and horizontal layout manager are made on every bind, so a
            // recycled row shows only this client's labels.
            RecyclerView.LayoutManager managerLeft = new LinearLayoutManager(mContext);
            ((LinearLayoutManager) managerLeft).setOrientation(RecyclerView.HORIZONTAL);
            followLable.setLayoutManager(managerLeft);
            followLable.setAdapter(adapter);
            followLable.setVisibility(View.VISIBLE);
          }else{
            // With no labels the strip is hidden, so a recycled row does not keep an earlier
            // client's labels.
            followLable.setVisibility(View.GONE);
          }
      }else{
        if (data.getUser_label_all() != null && data.getUser_label_all().size() > 0) {
          List<UserLabelAll> userLabelAllList = data.getUser_label_all();
          for(UserLabelAll userLabel:userLabelAllList){
            // Ids 1 to 4 get fixed display names written into the label beans themselves, and any
            // other id keeps the cat_name it arrived with. Because the beans change in place,
            // rebinding the same client writes the same values again.
            switch (userLabel.getLabel_id()){
              case "1":
                userLabel.setCat_name("咨询中顾客");
                break;
              case "2":
                userLabel.setCat_name("已预约顾客");
                break;
              case "3":
                userLabel.setCat_name("已手术顾客");
                break;
              case "4":
                userLabel.setCat_name("颜粉");
                break;
            }
          }
          // Built without the style argument that the patient branch passes.
          ClientLabelAdapter adapter = new ClientLabelAdapter(mContext, data.getUser_label_all());
          RecyclerView.LayoutManager managerLeft = new LinearLayoutManager(mContext);
          ((LinearLayoutManager) managerLeft).setOrientation(RecyclerView.HORIZONTAL);
          mMsgLabel.setLayoutManager(managerLeft);
          mMsgLabel.setAdapter(adapter);
          mMsgLabel.setVisibility(View.VISIBLE);
        } else {
          mMsgLabel.setVisibility(View.GONE);
        }
      }
      // A tap on the label strip reports the same client as a tap on the row.
      mMsgLabel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (mListener != null) {
            mListener.itemClick(data);
          }
        }
      });
      // Both handlers capture the bound bean, not the position, so a click reports the client
      // shown when the row was last bound.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (mListener != null) {
            mListener.itemClick(data);
          }
        }
      });
    }
  }
}
