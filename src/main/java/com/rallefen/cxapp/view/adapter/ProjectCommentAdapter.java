/*
 * Shows project comments, one row for each entry of the held list. Each bind fills in the author,
 * the three scores, the content, the time, the like, comment and view counts, and at most one
 * media block. A first attachment of type "1" shows all attachments in a three-column image grid;
 * any other type plays the first attachment as a video with its cover image. Tapping a row opens
 * the comment screen with the comment id. mContext must be an Activity, because bind casts it for
 * the content text and the image grid.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.ProjectInfoBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ProjectCommentActivity;
import com.rallefen.cxapp.widget.MyVideoPlayerController;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.List;

public class ProjectCommentAdapter extends RecyclerView.Adapter<ProjectCommentAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Held by reference and changed in place by refreshList and addList.
     */
    private List<ProjectInfoBean.ProjectCommentData> mList;


    public ProjectCommentAdapter(Context mContext, List<ProjectInfoBean.ProjectCommentData> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_comment_avatar)
        ImageView mProjectCommentAvatar;
        @BindView(R.id.project_comment_name)
        TextView mProjectCommentName;
        @BindView(R.id.project_comment_intro)
        TextView mProjectCommentIntro;
        @BindView(R.id.project_comment_content)
        TextView mProjectCommentContent;
        @BindView(R.id.project_comment_pic_rv)
        RecyclerView mProjectCommentPicRv;
        @BindView(R.id.project_comment_video)
        NiceVideoPlayer mProjectCommentVideo;
        @BindView(R.id.project_comment_time)
        TextView mProjectCommentTime;
        @BindView(R.id.project_comment_views1)
        TextView mProjectCommentViews1;
        @BindView(R.id.project_comment_view2)
        TextView mProjectCommentView2;
        @BindView(R.id.project_comment_num)
        TextView mProjectCommentNum;
        @BindView(R.id.project_comment_praise)
        TextView mProjectCommentPraise;
        @BindView(R.id.project_comment_layout)
        LinearLayout mProjectCommentLayout;
        @BindView(R.id.project_comment_line)
        View mProjectCommentLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Layout manager and decoration are set in the constructor, which runs once per
            // holder, so rebinding a recycled holder does not stack extra decorations.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            mProjectCommentPicRv.setLayoutManager(manager);
            // Gaps are raw pixel values chosen by each thumbnail's layout position: a right gap of
            // 0 or 10, a top gap of 0 or 10, and left and bottom always 0.
            mProjectCommentPicRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildLayoutPosition(view) > 0 && parent.getChildLayoutPosition(view) % 2 == 0) {
                        outRect.right = 0;
                    } else {
                        outRect.right = 10;
                    }

                    if (parent.getChildLayoutPosition(view) > 3) {
                        outRect.top = 10;
                    } else {
                        outRect.top = 0;
                    }

                    outRect.left = 0;
                    outRect.bottom = 0;

                }
            });
        }

        public void bind(int position) {
            // This counter is hidden on every bind and never shown again in this adapter.
            mProjectCommentViews1.setVisibility(View.GONE);
            final ProjectInfoBean.ProjectCommentData bean = mList.get(position);
            BitmapUtils.showCircleImage(mProjectCommentAvatar, bean.getHead_img_url());
            mProjectCommentName.setText(bean.getUsername());
            // Puts the three scores on one line, each after its own label, separated by two
            // spaces.
            mProjectCommentIntro.setText("沟通：" + bean.getItem_scoring() + "  效果：" + bean.getdoctor_score() + "  服务：" + bean.getService_score());
            // The Activity cast throws ClassCastException if the adapter was built with a
            // non-Activity context.
            mProjectCommentContent.setText(TextUtil.getWeiBoContent((Activity) mContext, bean.getContent(), "", mProjectCommentContent));
            mProjectCommentTime.setText(bean.getCreated_time());
            mProjectCommentPraise.setText(bean.getPraise());
            // The like icon is chosen by the literal "0" for not liked; any other value shows the
            // selected icon.
            if (bean.getIs_praise().equals("0")) {
                mProjectCommentPraise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_like_gray_new), null, null, null);
            } else {
                mProjectCommentPraise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_like_select_new1), null, null, null);
            }
            mProjectCommentNum.setText(bean.getComments());
            mProjectCommentView2.setText(bean.getClick() + "人看过");

            // Both media views are hidden first, so a recycled row that showed a picture grid or a
            // video does not keep it for a comment without attachments.
            mProjectCommentPicRv.setVisibility(View.GONE);
            mProjectCommentVideo.setVisibility(View.GONE);
            // Only the first attachment's type is checked; a video uses just that first entry's
            // path and cover, while the image grid receives the whole list.
            if (bean.getImgs().size() > 0) {
                if (bean.getImgs().get(0).getType().equals("1")) {
                    mProjectCommentPicRv.setVisibility(View.VISIBLE);
                    mProjectCommentPicRv.setAdapter(new MainContentImgAdapter(bean.getImgs(), (Activity) mContext, true));
                } else {
                    mProjectCommentVideo.setVisibility(View.VISIBLE);
                    mProjectCommentVideo.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
                    mProjectCommentVideo.setUp(bean.getImgs().get(0).getPath(), null);
                    MyVideoPlayerController controller = new MyVideoPlayerController(mContext);
                    controller.setTitle("");
                    mProjectCommentVideo.setController(controller);
                    BitmapUtils.showRoundImage(controller.imageView(),bean.getImgs().get(0).getVideo_img());
                }
            }

            // The listener holds the bean captured at this bind, so the tap opens the comment that
            // this row currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    ActivityUtils.launchActivity(mContext, ProjectCommentActivity.class,bundle);
                }
            });
        }

    }

    /**
     * The held list is cleared before addList copies from the argument, so passing that same list
     * object would leave the adapter empty.
     */
    public void refreshList(List<ProjectInfoBean.ProjectCommentData> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<ProjectInfoBean.ProjectCommentData> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
