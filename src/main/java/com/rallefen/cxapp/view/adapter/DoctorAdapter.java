/*
 * Shows a list of DoctorData records as doctor_item rows in a RecyclerView. The adapter keeps the
 * caller's list and a search keyword; refreshList and addList change that list and redraw all
 * rows. onBindViewHolder hands each position to the holder's bind method, which reads the record
 * at that position and fills the row: name, job and institution with optional keyword
 * highlighting, a badge, a profile line, skills, rating, a follow or chat button, and up to three
 * booking items with a see-all link. Clicks start other screens through ActivityUtils or change
 * the follow state through FriendUtil.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorData;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.mine.activity.YuYueProjectActivity;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.ViewHolder> {

    /**
     * Used to inflate rows, build highlighted text and launch the screens opened by clicks.
     */
    private Context mContext;
    /**
     * Stored as given, not copied, so the caller and the adapter share one list. refreshList and
     * addList modify it in place, so it must be a mutable list.
     */
    private List<DoctorData> mList;
    private OnDoctorClick mDoctorClick;
    /**
     * Empty by default. bind highlights matches only when this is non-empty, and TextUtils.isEmpty
     * also treats a null keyword passed in as empty.
     */
    private String mKeyWord = "";


    public DoctorAdapter(Context mContext, List<DoctorData> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public DoctorAdapter(Context mContext, List<DoctorData> mList, OnDoctorClick mDoctorClick) {
        this.mContext = mContext;
        this.mList = mList;
        this.mDoctorClick = mDoctorClick;
    }


    public DoctorAdapter(Context mContext, List<DoctorData> mList, String mKeyWord) {
        this.mContext = mContext;
        this.mList = mList;
        this.mKeyWord = mKeyWord;
    }

    public DoctorAdapter(Context mContext, List<DoctorData> mList, String mKeyWord, OnDoctorClick mDoctorClick) {
        this.mContext = mContext;
        this.mList = mList;
        this.mDoctorClick = mDoctorClick;
        this.mKeyWord = mKeyWord;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All binding logic lives in the holder, which reads mList at this position.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the contents. No notify happens here; the one notifyDataSetChanged in addList
     * announces both the clear and the new items.
     */
    public void refreshList(List<DoctorData> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<DoctorData> list) {
        // A null list is skipped, and then no change is announced.
        if (null != list) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }


    public interface OnDoctorClick {
        void onItemClick(int position);
    }


    /**
     * Not static, so bind can read the adapter's mList, mKeyWord and mContext directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields are package-private so the binding class in the same package can assign and clear
         * them.
         */
        ImageView mDAvatar;
        ImageView mDPosition;
        TextView mDLike;
        TextView mDComment;
        TextView mDName;
        TextView mDJob;
        TextView mDTime;
        RatingBar mDStar;
        TextView mDScore;
        TextView mDUserInfo;
        TextView mDJigou;
        TextView mDProject;
        View mDBottom;
        TextView yuyueOneTv;
        TextView yuyueOneMoneyTv;
        LinearLayout yuyueOne;
        TextView yuyueTwoTv;
        TextView yuyueTwoMoneyTv;
        LinearLayout yuyueTwo;
        TextView yuyueThreeTv;
        TextView yuyueThreeMoneyTv;
        LinearLayout yuyueThree;
        View line0;
        View line1;
        View line2;
        View line3;
        TextView seeAll;
        RelativeLayout relaBody;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {

            // Final so the click listeners below capture this record; they read and change it when
            // clicked, not when bound.
            final DoctorData data = mList.get(position);

            //头像
            BitmapUtils.showCircleImage(mDAvatar, data.getHead_img_url());

            //姓名

            if (!TextUtils.isEmpty(mKeyWord)) {

                // With a keyword, the three texts are built by TextUtil.getSearchText against it
                // instead of being set as plain text.
                mDName.setText(TextUtil.getSearchText(mContext, data.getName(), mKeyWord));
                mDJob.setText(TextUtil.getSearchText(mContext, data.getPosition(), mKeyWord));
                mDJigou.setText(TextUtil.getSearchText(mContext, data.getInfirmary(), mKeyWord));
            } else {
                mDName.setText(data.getName());
                //职务
                mDJob.setText(data.getPosition());
                //机构
                mDJigou.setText(data.getInfirmary());
            }

            // Made visible first because a recycled row may have hidden it. An a_type of 2, 5 or
            // empty shows one icon, 4 shows another, and any other value such as 3 hides the
            // badge.
            mDPosition.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getA_type()) && ("2".equals(data.getA_type()) || "5".equals(data.getA_type()))) {
                mDPosition.setImageResource(R.mipmap.icon_yishi_v);
            } else if (!TextUtils.isEmpty(data.getA_type()) && ("4".equals(data.getA_type()))) {
                mDPosition.setImageResource(R.mipmap.icon_chengzan_v);
            } else if (TextUtils.isEmpty(data.getA_type())) {
                mDPosition.setImageResource(R.mipmap.icon_yishi_v);
            } else {
                mDPosition.setVisibility(View.GONE);
            }


            String sex;
            String userInfo = "";
            // The sex text comes from sex_str when present, otherwise from sex.
            if (!TextUtils.isEmpty(data.getSex_str())) {
                sex = data.getSex_str();
            } else {
                sex = data.getSex();
            }
            // The placeholder value 暂无 is left out, like an empty one.
            if (!TextUtils.isEmpty(sex) && !"暂无".equals(sex)) {
                userInfo += sex;
            }
            // Sex, city and employment time are joined with " | " only between parts that are
            // present; for example sex F, no city and time 8 give "F | 8".
            if (!TextUtils.isEmpty(data.getCity_name())) {
                if (!TextUtils.isEmpty(userInfo)) {
                    userInfo = userInfo + " | " + data.getCity_name();
                } else {
                    userInfo += data.getCity_name();
                }
            }

            if (!TextUtils.isEmpty(data.getEmployment_time())) {
                if (!TextUtils.isEmpty(userInfo)) {
                    userInfo = userInfo + " | " + data.getEmployment_time();
                } else {
                    userInfo += data.getEmployment_time();
                }
            }
            // An identification name replaces the built profile text entirely; the view hides only
            // when both are empty.
            if (!TextUtils.isEmpty(data.getIdentification_name())) {
                mDUserInfo.setVisibility(View.VISIBLE);
                mDUserInfo.setText(data.getIdentification_name());
            } else {
                if (!TextUtils.isEmpty(userInfo)) {
                    mDUserInfo.setVisibility(View.VISIBLE);
                    mDUserInfo.setText(userInfo);
                } else {
                    mDUserInfo.setVisibility(View.GONE);
                }
            }


            String project = "";
            if (data.getRecommend_project_names() != null && data.getRecommend_project_names().size() > 0) {
                // Each name is appended followed by the 、 separator, so an empty names list leaves
                // project empty and hides the row below.
                for (DoctorData.RecommendProjectNames names : data.getRecommend_project_names()) {
                    project += names.getName() + "、";
                }
            }
            if (TextUtils.isEmpty(project)) {
                mDProject.setVisibility(View.GONE);
            } else {
                mDProject.setVisibility(View.VISIBLE);
                // Html.fromHtml renders the label and the names in two font colors.
                mDProject.setText(Html.fromHtml("<font color='#FF6834'>" + "擅长项目：" + "</font>" + " <font color='#777777' >" + project + "</font>"));
            }
            if (!TextUtils.isEmpty(data.getEmployment_time())) {
                mDTime.setVisibility(View.VISIBLE);
                mDTime.setText(data.getEmployment_time());
            } else {
                mDTime.setVisibility(View.GONE);
            }
            // The rating is set only when a star level is present; the string is parsed as a float
            // and shown on five stars with a 0.1 step.
            if (!TextUtils.isEmpty(data.getStar_level())) {
                Float star = Float.valueOf(data.getStar_level());
                mDStar.setRating(star);
                mDStar.setStepSize(0.1f);
                mDStar.setNumStars(5);
            }
            mDScore.setText(data.getStar_score());


            // The count text is filled, then the comment view is hidden in every row.
            mDComment.setText(data.getCont_comment() + "评论");
            mDComment.setVisibility(View.GONE);


            // An is_guanzhu of 0 shows the follow label. Otherwise the text depends on whether
            // huanzhe_num is present and not 0, the same test that picks the row border below.
            if ("0".equals(data.getIs_guanzhu())) {
                mDLike.setText("+ 关注");
            } else {
                if (!TextUtils.isEmpty(data.getHuanzhe_num()) && !data.getHuanzhe_num().equals("0")) {
                    mDLike.setText("我的医生");
                } else {
                    mDLike.setText("联系他");
                }
            }

            if (!TextUtils.isEmpty(data.getHuanzhe_num()) && !data.getHuanzhe_num().equals("0")) {
                relaBody.setBackgroundResource(R.drawable.shape_white_bg_maincolor_border_radiu15_01);
            } else {
                relaBody.setBackgroundResource(R.drawable.shape_white_padding_bg_radiu15_01);
            }

            mDLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only 0 and 1 act: 0 sends a follow request, 1 opens chat, and any other
                    // value does nothing.
                    if (data.getIs_guanzhu().equals("0")) {
                        FriendUtil.toFriend(data.getUid(), new FriendUtil.ToFriendListener() {
                            @Override
                            public void friendListener(boolean isSuccess) {
                                // The refresh event is posted whether or not the request
                                // succeeded. The record's flag and the button text then follow the
                                // result, so the next click opens chat only after a success.
                                EventBus.getDefault().post(new EventBean(4, "刷新找医生页"));
                                if (isSuccess) {
                                    data.setIs_guanzhu("1");
                                    mDLike.setText("联系他");
                                } else {
                                    data.setIs_guanzhu("0");
                                    mDLike.setText("+ 关注");
                                }
                            }
                        });
                    } else if (data.getIs_guanzhu().equals("1")) {
                        //进入聊天页
                        new ToChatUtils().toCat(mContext, data.getUid(), data.getName());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The doctor's uid is passed under the key data.
                    bundle.putString("data", data.getUid());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                }
            });


            //预约项目
            yuyueOne.setVisibility(View.GONE);
            // With the line above, every booking row, divider and the see-all link start hidden,
            // so a recycled row does not show items from an earlier doctor.
            yuyueTwo.setVisibility(View.GONE);
            yuyueThree.setVisibility(View.GONE);
            line0.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            seeAll.setVisibility(View.GONE);
            // Row n is shown when the list has more than n-1 items and the sale count is positive.
            // For example, a two-item list with a count of 5 shows rows one and two, plus the
            // see-all link below.
            if (data.getSale_product_list() != null && data.getSale_product_list().size() > 0 && data.getSale_product_count() > 0) {
                yuyueOne.setVisibility(View.VISIBLE);
                yuyueOneTv.setText(data.getSale_product_list().get(0).getName());
                yuyueOneMoneyTv.setText("￥" + data.getSale_product_list().get(0).getPrice());
                line0.setVisibility(View.VISIBLE);
                yuyueOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The product id is read from the list at click time, not at bind time.
                        bundle.putString("id", data.getSale_product_list().get(0).getId());
                        ActivityUtils.launchActivity(mContext, ProjectDetailsActivity.class, bundle);
                    }
                });
            }
            if (data.getSale_product_list() != null && data.getSale_product_list().size() > 1 && data.getSale_product_count() > 0) {
                yuyueTwo.setVisibility(View.VISIBLE);
                yuyueTwoTv.setText(data.getSale_product_list().get(1).getName());
                yuyueTwoMoneyTv.setText("￥" + data.getSale_product_list().get(1).getPrice());
                line1.setVisibility(View.VISIBLE);
                yuyueTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getSale_product_list().get(1).getId());
                        ActivityUtils.launchActivity(mContext, ProjectDetailsActivity.class, bundle);
                    }
                });
            }
            if (data.getSale_product_list() != null && data.getSale_product_list().size() > 2 && data.getSale_product_count() > 0) {
                yuyueThree.setVisibility(View.VISIBLE);
                yuyueThreeTv.setText(data.getSale_product_list().get(2).getName());
                yuyueThreeMoneyTv.setText("￥" + data.getSale_product_list().get(2).getPrice());
                line2.setVisibility(View.VISIBLE);
                yuyueThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getSale_product_list().get(2).getId());
                        ActivityUtils.launchActivity(mContext, ProjectDetailsActivity.class, bundle);
                    }
                });
            }
            // This test uses only the count, not the list size, so a count of 7 shows the link
            // with 7 in its text even if fewer items were listed.
            if (data.getSale_product_count() > 3) {
                line3.setVisibility(View.VISIBLE);
                seeAll.setVisibility(View.VISIBLE);
                seeAll.setText("查看全部" + data.getSale_product_count() + "项预约");
                seeAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // This screen gets user_id, while the row click above passes uid.
                        bundle.putString("user_id", data.getUser_id());
                        ActivityUtils.launchActivity(mContext, YuYueProjectActivity.class, bundle);
                    }
                });
            }
        }
    }
}
