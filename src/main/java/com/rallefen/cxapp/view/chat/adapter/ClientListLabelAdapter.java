/*
 * Lists client labels, showing each label's name, member count and a comma-joined list of member
 * names. Tapping a row opens the client list filtered by that label. A long press asks for
 * confirmation, reports the label's id and name to the `ClickListen` owner, and then drops the row
 * locally. The adapter keeps the list it was given, so callers share that list object.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.app.Dialog;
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
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.chat.bean.LabelUserBean;
import com.rallefen.cxapp.view.client.activity.ClientListActivity;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.List;

public class ClientListLabelAdapter extends RecyclerView.Adapter<ClientListLabelAdapter.ViewHolder> {

    private Context mContext;

    private List<LabelUserBean.DataBean.ListBean> mList;

    public ClientListLabelAdapter(Context context, List<LabelUserBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client_list_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Unlike the search adapters, there is no null guard, so the constructor and `refreshList`
        // must receive a non-null list.
        return mList.size();
    }

    public void refreshList(List<LabelUserBean.DataBean.ListBean> list) {
        // Swaps in the caller's list object rather than copying it, so a later `addList` appends
        // into that caller's list.
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<LabelUserBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    ClickListen mListener;

    public void setListener(ClickListen listener) {
        this.mListener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_iv)
        ImageView mCheckIv;

        @BindView(R.id.label_name)
        TextView mLabelName;

        @BindView(R.id.label_count)
        TextView mLabelCount;

        @BindView(R.id.libel_des)
        TextView mLibelDes;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The adapter position is captured so that the long-press deletion can remove the row at
         * that index later.
         */
        public void bind(final int pos) {

            final LabelUserBean.DataBean.ListBean data = mList.get(pos);

            mLabelName.setText(data.getCat_name());

            // comma-separated names of the users under this label
            String des = "";
            // Joins the usernames with commas, for example "Li" and "Wang" give "Li,Wang", and an
            // empty user list gives "". Because the separator depends on `des` being empty, a
            // blank first username means the next name starts without a leading comma.
            for (LabelUserBean.DataBean.UserListBean bean : data.getUser_list()) {
                if (TextUtils.isEmpty(des)) {
                    des = bean.getUsername();
                } else {
                    des += "," + bean.getUsername();
                }
            }
            mLibelDes.setText(des);

            // The member count is wrapped in parentheses, for example 5 shows "(5)".
            mLabelCount.setText("(" + data.getUser_count() + ")");


            mCheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The label's id is sent under the key "type", with its name as the screen's
                    // title.
                    bundle.putString("type",data.getId());
                    bundle.putString("name",data.getCat_name());
                    ActivityUtils.launchActivity(mContext, ClientListActivity.class,bundle);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Opens a confirmation dialog for deleting the current label, whose callback
                    // reports whether the user confirmed.
                    AlertDialog alertDialog = new AlertDialog(mContext, "提示", "删除当前标签", "", "取消", "确定", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {

                                // The label is reported and removed only when a listener is set.
                                // Without one, confirming just closes the dialog.
                                if (mListener != null) {
                                    mListener.itemLongClick(data.getId(),data.getCat_name());

                                    // Removes the entry from the shared list by the position
                                    // captured at bind time, then redraws all rows.
                                    mList.remove(pos);

                                    notifyDataSetChanged();
                                }
                            }
                            // Runs whether or not the user confirmed, so the dialog always closes.
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                    // Returning true consumes the long press, so a normal click is not also fired.
                    return true;
                }
            });

        }
    }

    /**
     * Implemented by the owning screen. `itemLongClick` receives the label id and name after a
     * confirmed deletion, before the row is removed here.
     */
    public interface ClickListen {
        void itemDelete(String key);

        void itemLongClick(String key, String title);
    }
}
