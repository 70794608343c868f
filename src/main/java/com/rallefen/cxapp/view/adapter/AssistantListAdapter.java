/*
 * Shows assistant records in a RecyclerView, inflating one assistant_item row per entry and
 * letting an inner holder fill it from the shared list mList. The adapter keeps the list object it
 * is given, and refreshList and addList change that same list in place before redrawing every row,
 * so the caller's list changes with it and must be mutable. Each row passes taps on its phone,
 * message and delete views to the Listener, together with the position the row was bound at.
 * setListener must be called before any row is tapped, because the click handlers call mListener
 * directly.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AssistantListBean;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

/**
 * Description :助理列表适配器
 */
public class AssistantListAdapter extends RecyclerView.Adapter<AssistantListAdapter.AssistantListHolder> {


    private Context mContext;
    /**
     * Same list object the caller passed in; getItemCount and every bind read it, so it must stay
     * in step with what the RecyclerView was last told.
     */
    private List<AssistantListBean.DataBean.InfoBean> mList;
    /**
     * Receives row taps; package-private so the inner holder's click handlers can reach it.
     */
    Listener mListener;    //点击回调


    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    public AssistantListAdapter(Context context, List<AssistantListBean.DataBean.InfoBean> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public AssistantListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving it to RecyclerView to attach the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.assistant_item, parent, false);
        AssistantListHolder holder = new AssistantListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AssistantListHolder holder, int position) {
        // All filling is done by the holder, which reads the item straight from mList at this
        // position.
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void refreshList(List<AssistantListBean.DataBean.InfoBean> list) {
        // Empties the list first and then reuses addList, so a refresh leads to one
        // notifyDataSetChanged.
        mList.clear();
        addList(list);
    }

    /**
     * 加载数据
     *
     * @param list
     */
    public void addList(List<AssistantListBean.DataBean.InfoBean> list) {
        mList.addAll(list);
        // Redraws every row instead of only the appended range, which also rebinds the click
        // handlers with current positions.
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so bind can read the adapter's mList, mContext and mListener.
     */
    class AssistantListHolder extends RecyclerView.ViewHolder {

        //头像
        @BindView(R.id.ai_avatar)
        ImageView mAiAvatar;
        //姓名
        @BindView(R.id.ai_name)
        TextView mAiName;

        @BindView(R.id.ai_zc_iv)
        ImageView mAiZcIv;

        //消息
        @BindView(R.id.ai_msg)
        TextView mAiMsg;
        //电话
        @BindView(R.id.ai_tel)
        TextView mAiTel;
        //性别
        @BindView(R.id.ai_sex)
        TextView mAiSex;
        //年龄
        @BindView(R.id.ai_age)
        TextView mAiAge;
        //服务类型
        @BindView(R.id.service_type_tv)
        TextView mServiceTypeTv;

        @BindView(R.id.ai_ll)
        LinearLayout mAiLl;

        @BindView(R.id.ai_rl_layout)
        RelativeLayout mAiRlLayout;

        @BindView(R.id.ai_delete)
        LinearLayout mAiDelete;

        @BindView(R.id.ai_scroll_layout)
        SwipeMenuLayout mAiScrollLayout;

        @BindView(R.id.ai_layout)
        RelativeLayout mAiLayout;


        AssistantListHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row; they are null until this returns.
            ButterKnife.bind(this, view);
        }

        /**
         * Fills one row from mList.get(position): the avatar through BitmapUtils, then name, sex,
         * age, service type and the three tap handlers.
         */
        private void bind(final int position) {

            BitmapUtils.showRoundImage(mAiAvatar, mList.get(position).getHead_img_url());
            mAiName.setText(mList.get(position).getUsername());

            Drawable drawableFemale = mContext.getResources().getDrawable(R.mipmap.icon_female);
            Drawable drawableMale = mContext.getResources().getDrawable(R.mipmap.icon_male);
            // Sex "1" picks the male icon and "男"; any other value, such as "0" or "2", picks the
            // female icon and "女". getSex is dereferenced, so it must not return null.
            mAiSex.setCompoundDrawablesWithIntrinsicBounds(mList.get(position).getSex().equals("1") ? drawableMale : drawableFemale, null, null, null);
            mAiSex.setText(mList.get(position).getSex().equals("1") ? "男" : "女");
            mAiAge.setText(mList.get(position).getAge());

            // The handler keeps the position from bind time; refreshList and addList redraw every
            // row, so handlers are replaced with current positions after each change.
            mAiTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.telClick(position);
                }
            });

            // Made visible first because holders are reused; a row hidden for an earlier item must
            // show again. "1" shows 咨询接诊, "2" shows 服务推广, anything else, null included since the
            // constant is on the left, hides the label.
            mServiceTypeTv.setVisibility(View.VISIBLE);
            if ("1".equals(mList.get(position).getServer_type())) {
                //咨询接诊
                mServiceTypeTv.setText("咨询接诊");
            } else if ("2".equals(mList.get(position).getServer_type())) {
                //服务推广
                mServiceTypeTv.setText("服务推广");
            } else {
                mServiceTypeTv.setVisibility(View.GONE);
            }

            mAiMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.msgClick(position);
                }
            });

            // Only reports the position; the item stays in mList until the listener changes the
            // list and refreshes the adapter.
            mAiDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.deleteClick(position);
                }
            });
        }
    }


    //点击回调
    public interface Listener {
        void deleteClick(int position);

        void msgClick(int position);

        void telClick(int position);
    }
}
