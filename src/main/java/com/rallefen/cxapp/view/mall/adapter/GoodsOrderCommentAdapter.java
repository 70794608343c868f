/*
 * Builds one comment form for each purchased goods item of an order: the goods picture, name and
 * price, a text box, a star rating with a score label, a photo grid and a toggle for the "open"
 * flag. Form state lives in a second, caller-supplied list of string maps that runs parallel to
 * the goods list by position. bind fills that list on demand, and each control writes its changes
 * straight into its row's map. Picking photos is handed to a GoodsCommentListener, while tapping a
 * photo opens a video player or an image viewer.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.activity.VideoPlayActivity;
import com.rallefen.cxapp.view.mall.bean.OrderDetailBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderCommentAdapter extends RecyclerView.Adapter<GoodsOrderCommentAdapter.ViewHolder> {
    /**
     * These are the goods entries shown as rows; the list is shared with the caller and changed in
     * place.
     */
    private List<OrderDetailBean> mList;
    private Context mContext;
    /**
     * This listener is optional; when it is null, tapping the add-photo cell does nothing.
     */
    private GoodsCommentListener mAddressListener;
    boolean mIsSlect;

    /**
     * Holds one map per row, keyed by position, goods_id, content, star, img and open, and every
     * value is a string. Each map sits at the index of its row, and the caller holds the same
     * list, so it sees every edit.
     */
    List<Map<String, String>> mPushDataList;


    public void setAddressListener(GoodsCommentListener addressListener) {
        mAddressListener = addressListener;
    }

    public GoodsOrderCommentAdapter(Context context, List<OrderDetailBean> list, List<Map<String, String>> pushDataList) {
        this.mContext = context;
        this.mList = list;
        this.mPushDataList = pushDataList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears the form state too, so old answers are not attached to new goods at the same
     * positions. addList, by contrast, leaves the existing form state untouched.
     */
    public void refreshList(List<OrderDetailBean> list) {
        mList.clear();
        mPushDataList.clear();
        addList(list);
    }

    public void addList(List<OrderDetailBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.case_doctor_avatar)
        ImageView mCaseDoctorAvatar;
        @BindView(R.id.case_doctor_title)
        TextView mCaseDoctorTitle;
        @BindView(R.id.case_doctor_name_and_job)
        TextView mCaseDoctorNameAndJob;
        @BindView(R.id.case_doctor_price)
        TextView mCaseDoctorPrice;
        @BindView(R.id.case_doctor_layout)
        CardView mCaseDoctorLayout;

        @BindView(R.id.publish_comment_et)
        EditText mPublishCommentEt;
        @BindView(R.id.publish_comment_rv)
        CCRSortableNinePhotoLayout mPublishCommentRv;
        @BindView(R.id.publish_comment_project_star)
        RatingBar mPublishCommentProjectStar;
        @BindView(R.id.project_score)
        TextView mProjectScore;

        @BindView(R.id.comment_open_radio)
        ImageView mOpenRadio;

        /**
         * This list is recreated on each bind and handed to the listener when the add-photo cell
         * is tapped.
         */
        ArrayList<String> mImageList;

        /**
         * The watcher is kept so that the next bind of this holder can detach it before loading
         * another row's text.
         */
        TextWatcher mContentWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            OrderDetailBean listBean = mList.get(position);
            LogUtils.e(GsonUtils.toJson(listBean));

            // Fills any missing rows up to this position with defaults, taking the goods id from
            // the entry at the same index. For example, with an empty state list, binding position
            // 2 first creates rows 0, 1 and 2, each with empty content, star 5 and open 0.
            while (mPushDataList.size() <= position) {
                int index = mPushDataList.size();
                Map<String, String> row = new HashMap<>();
                row.put("position", index + "");
                row.put("goods_id", mList.get(index).getGoods_id());
                row.put("content", "");
                row.put("star", "5");
                row.put("img", "");
                row.put("open", "0");
                mPushDataList.add(row);
            }
            Map<String, String> map = mPushDataList.get(position);

            // The open flag is read from the row's map on each tap, not cached, and the icon is
            // swapped to match the new value.
            mOpenRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(mPushDataList.get(position).get("open"))) {
                        mPushDataList.get(position).put("open", "0");
                        mOpenRadio.setImageResource(R.mipmap.icon_circle_unselect);
                    } else {
                        mPushDataList.get(position).put("open", "1");
                        mOpenRadio.setImageResource(R.mipmap.icon_circle_select);
                    }
                }
            });

            // 满意度
            mPublishCommentProjectStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Rounds the rating to one decimal, then intValue drops the fraction, so 3.5
                    // becomes 3. With the step size of 1 set at the end of bind, ratings are whole
                    // numbers.
                    int starts = new BigDecimal(Float.valueOf(rating)).setScale(1, BigDecimal.ROUND_HALF_DOWN).intValue();
                    String score = "";
                    // Maps the stars to a label: 0–1 is very bad, 2–3 is keep trying, 4 is fine
                    // and 5 is very good. Any other value leaves the label empty.
                    switch (starts) {
                        case 0:
                        case 1:
                            score = "很不好";
                            break;
                        case 2:
                        case 3:
                            score = "再接再厉";
                            break;
                        case 4:
                            score = "还可以";
                            break;
                        case 5:
                            score = "非常好";
                            break;
                    }
                    mProjectScore.setText(score);
                    mPushDataList.get(position).put("star", starts + "");
                }
            });

            // 评论内容
            if (mContentWatcher != null) {
                mPublishCommentEt.removeTextChangedListener(mContentWatcher);
            }
            mPublishCommentEt.setText(map.get("content"));
            // The watcher is added only after setText, so loading the saved text is not written
            // back. From then on, each edit stores the full text in the row's content entry.
            mContentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mPushDataList.get(position).put("content", s.toString() + "");
                    LogUtils.e(s.toString());
                }
            };
            mPublishCommentEt.addTextChangedListener(mContentWatcher);

            // 商品图片
            BitmapUtils.showRoundImage(mCaseDoctorAvatar, listBean.getGoods_img());
            // 商品名称
            mCaseDoctorTitle.setText(listBean.getGoods_name());
            // This view has no part in the comment row, so it is hidden on every bind.
            mCaseDoctorNameAndJob.setVisibility(View.GONE);
            // 商城价格
            mCaseDoctorPrice.setText(listBean.getPrice());

            mImageList = new ArrayList<>();
            // 设置监听器
            mPublishCommentRv.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
                @Override
                public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int index, ArrayList<String> models) {
                    // Hands the row position, the grid and this holder's image list to the
                    // listener; the grid itself is not changed here.
                    if (mAddressListener != null) {
                        mAddressListener.onItemSelectImage(position, mPublishCommentRv, mImageList);
                    }
                }

                @Override
                public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                    sortableNinePhotoLayout.removeItem(position);
                }

                @Override
                public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                    // A video path opens the video player, with the same path used as both cover
                    // and source. Any other file opens the image viewer with the whole list and
                    // the tapped index.
                    if (MediaFileUtil.isVideoFileType(model)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("cover", model);
                        bundle.putString("path", model);
                        ActivityUtils.launchActivity(mContext, VideoPlayActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("images", models);
                        bundle.putInt("clickedIndex", position);
                        bundle.putString("type", "doctor");
                        ActivityUtils.launchActivity(mContext, ImageViewActivity.class, bundle);
                    }
                }
            });

            // Restores the saved star count. This runs after the rating listener is installed, so
            // a change here also refreshes the score label and writes the same count back to the
            // map.
            mPublishCommentProjectStar.setRating(Float.parseFloat(map.get("star")));
            mPublishCommentProjectStar.setStepSize(1);
        }
    }

    /**
     * Receives add-photo taps along with the row position, that row's photo grid and the holder's
     * image list.
     */
    public interface GoodsCommentListener {
        void onItemSelectImage(int position, CCRSortableNinePhotoLayout rv, ArrayList<String> stringArrayList);
    }
}
