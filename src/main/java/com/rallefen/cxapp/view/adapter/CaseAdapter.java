/*
 * Shows a list of case records as RecyclerView rows: onCreateViewHolder inflates case_item and
 * sizes its images, and onBindViewHolder hands the position to ViewHolder.bind, which fills every
 * view from the CaseData at that index. The adapter keeps the list it was given by reference, and
 * refreshList and addList change that list in place before notifying a full data change. A
 * non-empty keyword switches names and intro text to search-highlighted rendering through
 * TextUtil. Row taps open the case detail, an image viewer, a video player, the doctor centre or a
 * chat, and follow actions go through FriendUtil and then post an EventBus event so other screens
 * reload.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.view.activity.CaseDetailInfoActivity;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.activity.VideoPlayActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.ViewHolder> {

    /**
     * Kept as an Activity because it is used to inflate rows and is passed to
     * ActivityUtils.launchActivity and ToChatUtils when a row view is tapped.
     */
    private Activity mContext;

    /**
     * Stored by reference, not copied, so refreshList and addList change the caller's own list
     * object.
     */
    private List<CaseData> mList;
    /**
     * Empty string means no highlighting; bind tests it with TextUtils.isEmpty, so a null keyword
     * from the second constructor also means none.
     */
    private String      mKeyWord = "";

    public CaseAdapter(Activity context, List<CaseData> list) {
        mContext = context;

        mList = list;
    }

    /**
     * Same as the two-argument constructor, but a non-empty keyword makes bind highlight matches
     * in names, job titles and intro text.
     */
    public CaseAdapter(Activity context, List<CaseData> list, String keyWord) {
        mContext = context;

        mList = list;

        mKeyWord = keyWord;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is still passed so the layout's params are resolved against it.
        View itemView = LayoutInflater.from(mContext)
                                      .inflate(R.layout.case_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }


    /**
     * Empties the stored list and then reuses addList, so only one notifyDataSetChanged is sent
     * for the replacement.
     */
    public void refreshList(List<CaseData> list) {
        mList.clear();
        addList(list);
    }


    /**
     * A full notifyDataSetChanged rather than a range insert makes every visible row rebind, which
     * also re-shows the bottom divider on the row that used to be last.
     */
    public void addList(List<CaseData> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner, not static, so bind can read the adapter's mList, mKeyWord and mContext directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.case_avatar)
        ImageView   mCaseAvatar;
        @BindView(R.id.case_follow)
        TextView    mCaseFollow;
        @BindView(R.id.case_name)
        TextView    mCaseName;
        @BindView(R.id.case_time)
        TextView    mCaseTime;
        @BindView(R.id.case_before_img)
        ImageView   mCaseBeforeImg;
        @BindView(R.id.case_before_video)
        ImageView   mCaseBeforeVideo;
        @BindView(R.id.case_after_img)
        ImageView   mCaseAfterImg;
        @BindView(R.id.case_after_video)
        ImageView   mCaseAfterVideo;
        @BindView(R.id.case_content)
        TextView    mCaseContent;
        @BindView(R.id.case_tag_iv)
        ImageView   mCaseTagIv;
        @BindView(R.id.case_tag_tv)
        TextView    mCaseTagTv;
        @BindView(R.id.case_price)
        TextView    mCasePrice;
        @BindView(R.id.case_doctor_avatar)
        ImageView   mCaseDoctorAvatar;
        @BindView(R.id.case_doctor_name)
        TextView    mCaseDoctorName;
        @BindView(R.id.case_doctor_job)
        TextView    mCaseDoctorJob;
        @BindView(R.id.case_doctor_star)
        RatingBar   mCaseDoctorStar;
        @BindView(R.id.case_doctor_comment)
        TextView    mCaseDoctorComment;
        @BindView(R.id.case_doctor_follow)
        TextView    mCaseDoctorFollow;
        @BindView(R.id.case_views)
        TextView    mCaseViews;
        @BindView(R.id.case_comments)
        TextView    mCaseComments;
        @BindView(R.id.case_likes)
        TextView    mCaseLikes;
        @BindView(R.id.case_bottom)
        View        mCaseBottom;
        @BindView(R.id.case_doctor_rl)
        RelativeLayout caseDoctorRl;

        /**
         * Binds the annotated fields and then gives the before image, the after image and the
         * after-video overlay a square side of half of the screen width minus 20dp; for example a
         * 1080px screen at density 3 gives (1080 - 60) / 2 = 510px.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params1 = mCaseBeforeImg.getLayoutParams();
            int imageWidth = (CxApplication.screenWidth - DensityUtil.dp2px(20)) / 2;
            params1.width = imageWidth;
            params1.height = imageWidth;
            ViewGroup.LayoutParams params2 = mCaseAfterImg.getLayoutParams();
            params2.width = imageWidth;
            params2.height = imageWidth;
            ViewGroup.LayoutParams params3 = mCaseAfterVideo.getLayoutParams();
            params3.width = imageWidth;
            params3.height = imageWidth;
        }


        /**
         * Called for each (re)use of the holder, so every view's text, visibility and click
         * listener is set on every call; any branch that left one unset would show the previous
         * row's state.
         */
        public void bind(int position) {
            CaseData data = mList.get(position);
            // With a keyword, the user name and the doctor's name and job go through
            // TextUtil.getSearchText; without one they are set as plain text.
            if (!TextUtils.isEmpty(mKeyWord)) {
                mCaseName.setText(TextUtil.getSearchText(mContext, data.getUsername(), mKeyWord));
                mCaseDoctorName.setText(TextUtil.getSearchText(mContext, data.getDoctor().getName(), mKeyWord));
                mCaseDoctorJob.setText(TextUtil.getSearchText(mContext, data.getDoctor().getPosition(), mKeyWord));
            } else {
                mCaseName.setText(data.getUsername());
                mCaseDoctorName.setText(data.getDoctor()
                                            .getName());
                mCaseDoctorJob.setText(data.getDoctor()
                                           .getPosition());
            }
            if (!TextUtils.isEmpty(data.getIntro())) {
                // The intro is formatted by TextUtil.getWeiBoContent with the same keyword, and
                // the span result is kept for the ellipsis step below.
                final SpannableString content = TextUtil.getWeiBoContent(mContext, data.getIntro(), mKeyWord, mCaseContent);
                mCaseContent.setText(content);
                // Ellipsizing to 2 lines needs the laid-out TextView, so it waits for the next
                // pre-draw; the listener removes itself first so it runs once per bind, and
                // returning true lets that frame draw.
                final ViewTreeObserver vto = mCaseContent.getViewTreeObserver();
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mCaseContent.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                        TextUtil.setEllipsize(mContext, mCaseContent, content, mKeyWord, 2);
                        return true;
                    }
                });
            } else {
                // Cleared explicitly because a reused holder would otherwise still show another
                // case's intro.
                mCaseContent.setText("");
            }

            BitmapUtils.showCircleImage(mCaseAvatar, data.getHead_img_url());
            mCaseTime.setText("发布时间 " + data.getCreated_time());
            // Guanzhu_u equal to "0" shows the user follow button; any other value hides it, and a
            // null value would throw here.
            if (data.getGuanzhu_u()
                    .equals("0")) {
                mCaseFollow.setVisibility(View.VISIBLE);
            } else {
                mCaseFollow.setVisibility(View.GONE);
            }

            // The check is repeated at tap time; after a follow the row is not changed locally,
            // and only the EventBean with code 4 is posted for listeners to reload.
            mCaseFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getGuanzhu_u()
                            .equals("0")) {
                        FriendUtil.toFriend(data.getUser_id(), new FriendUtil.ToFriendListener() {
                            @Override
                            public void friendListener(boolean isFriend) {
                                EventBus.getDefault()
                                        .post(new EventBean(4, "刷新找项目案例,医生说明细推荐"));
                            }
                        });
                    }
                }
            });

            BitmapUtils.showBitmap(mCaseBeforeImg, data.getShuqian()
                                                       .getPath());
            BitmapUtils.showBitmap(mCaseAfterImg, data.getShuhou()
                                                      .getPath());
            // Type "1" is handled as a still image: the play overlay is hidden and a tap opens
            // ImageViewActivity with a one-item list at index 0; any other type is handled as a
            // video.
            if (data.getShuqian()
                    .getType()
                    .equals("1")) {
                mCaseBeforeVideo.setVisibility(View.GONE);
                final List<String> images = new ArrayList<>();
                images.add(data.getShuqian()
                               .getPath());
                mCaseBeforeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The cast holds because images was created as an ArrayList just above.
                        bundle.putStringArrayList("images", (ArrayList<String>) images);
                        bundle.putInt("clickedIndex", 0);
                        bundle.putString("type", "case");
                        ActivityUtils.launchActivity(mContext, ImageViewActivity.class, bundle);
                    }
                });
            } else {
                // Video branch: overlay shown, and a tap opens VideoPlayActivity with an empty
                // title, the cover image and the media path.
                mCaseBeforeVideo.setVisibility(View.VISIBLE);
                mCaseBeforeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("cover", data.getShuqian()
                                                      .getVideo_img());
                        bundle.putString("path", data.getShuqian()
                                                     .getPath());
                        ActivityUtils.launchActivity(mContext, VideoPlayActivity.class, bundle);
                    }
                });
            }

            // The after-treatment media follows the same rule as the before one: type "1" opens
            // the image viewer, anything else opens the video player.
            if (data.getShuhou()
                    .getType()
                    .equals("1")) {
                mCaseAfterVideo.setVisibility(View.GONE);
                final List<String> images = new ArrayList<>();
                images.add(data.getShuhou()
                               .getPath());
                mCaseAfterImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("images", (ArrayList<String>) images);
                        bundle.putInt("clickedIndex", 0);
                        bundle.putString("type", "case");
                        ActivityUtils.launchActivity(mContext, ImageViewActivity.class, bundle);
                    }
                });
            } else {
                mCaseAfterVideo.setVisibility(View.VISIBLE);
                mCaseAfterImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("cover", data.getShuhou()
                                                     .getVideo_img());
                        bundle.putString("path", data.getShuhou()
                                                     .getPath());
                        ActivityUtils.launchActivity(mContext, VideoPlayActivity.class, bundle);
                    }
                });
            }

            // The tag icon and tag text are shown or hidden together, depending only on whether
            // the project string is empty.
            if (!TextUtils.isEmpty(data.getProject())) {
                mCaseTagIv.setVisibility(View.VISIBLE);
                mCaseTagTv.setVisibility(View.VISIBLE);
                mCaseTagTv.setText(data.getProject());
            } else {
                mCaseTagTv.setVisibility(View.GONE);
                mCaseTagIv.setVisibility(View.GONE);
            }

            mCasePrice.setText("￥" + data.getPrice());
            BitmapUtils.showCircleImage(mCaseDoctorAvatar, data.getDoctor().getHead_img_url());
            // Float.parseFloat throws NumberFormatException for a non-numeric star level and
            // NullPointerException for null, so the doctor record must carry a number string.
            mCaseDoctorStar.setRating(Float.parseFloat(data.getDoctor().getStar_level()));
            mCaseDoctorStar.setStepSize(0.1f);
            mCaseDoctorComment.setText(data.getDoctor().getComment_sum() + "评论");
            // Guanzhu_d "0" shows the follow label; every other value shows the contact label.
            if (data.getGuanzhu_d().equals("0")) {
                mCaseDoctorFollow.setText("+ 关注");
            } else {
                mCaseDoctorFollow.setText("联系他");
            }
            mCaseDoctorFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "0" follows the doctor and posts EventBean 4, "1" opens a chat with the
                    // doctor's user id and name, and any other value makes the tap do nothing.
                    if (data.getGuanzhu_d().equals("0")) {
                        FriendUtil.toFriend(data.getDoctor_id(), new FriendUtil.ToFriendListener() {
                            @Override
                            public void friendListener(boolean isFriend) {
                                EventBus.getDefault()
                                        .post(new EventBean(4, "刷新找项目案例"));
                            }
                        });
                    } else if (data.getGuanzhu_d().equals("1")) {
                        new ToChatUtils().toCat(mContext,data.getDoctor().getUser_id(), data.getDoctor().getName());
                    }
                }
            });
            // The doctor block opens DoctorsCenterActivity, passing the doctor's user id under the
            // key "data".
            caseDoctorRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data.getDoctor().getUser_id());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                }
            });
            mCaseViews.setText(data.getClick());
            mCaseComments.setText(data.getComment());
            mCaseLikes.setText(data.getPraise());

            // The bottom divider is hidden only on the last position of the current list, so it
            // depends on the list size at bind time.
            if (position == mList.size() - 1) {
                mCaseBottom.setVisibility(View.GONE);
            } else {
                mCaseBottom.setVisibility(View.VISIBLE);
            }
            // Tapping anywhere else on the row opens CaseDetailInfoActivity with the case id under
            // the key "id".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    ActivityUtils.launchActivity(mContext, CaseDetailInfoActivity.class, bundle);
                }
            });
        }
    }

}
