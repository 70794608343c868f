/*
 * Shows product comments in a RecyclerView. Each row holds an avatar, user name, star score,
 * formatted content, time and a picture grid. refreshList replaces the contents and addList
 * appends more, and both redraw every row. On each bind, the picture grid gets a fresh
 * three-column layout manager and a MainContentImgAdapter. Each holder adds its spacing decoration
 * only once. mContext must be an Activity, because bind casts it for the content formatter and the
 * picture adapter.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsCommentBean;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论适配器
 */
public class GoodsCommentAdapter extends RecyclerView.Adapter<GoodsCommentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so refreshList empties the caller's list object too.
     */
    private List<GoodsCommentBean.DataBean.ListBean> mList;

    public GoodsCommentAdapter(Context context, List<GoodsCommentBean.DataBean.ListBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @NonNull
    @Override
    public GoodsCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_comment, parent, false);
        GoodsCommentAdapter.ViewHolder viewHolder = new GoodsCommentAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsCommentAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Clears, then reuses addList, so the replacement costs one redraw instead of two.
     */
    public void refreshList(List<GoodsCommentBean.DataBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends, for example a further page, and redraws all rows, not only the new ones.
     */
    public void addList(List<GoodsCommentBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_comment_avatar)
        ImageView mCommentAvatar;                  //头像
        @BindView(R.id.goods_comment_name)
        TextView mCommentName;                     //用户名

        @BindView(R.id.goods_comment_intro)
        TextView mCommentIntro;                    //评分
        @BindView(R.id.goods_comment_content)
        TextView mCommentContent;                 //评论内容

        @BindView(R.id.goods_comment_pic_rv)
        RecyclerView mCommentPicRv;              //评论图片
        @BindView(R.id.goods_comment_time)
        TextView mCommentTime;                    //评论时间

        //图片间距只添加一次，避免复用时叠加
        private boolean mPicDecorationAdded;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final GoodsCommentBean.DataBean.ListBean data = mList.get(position);
            BitmapUtils.showCircleImage(mCommentAvatar, data.getHead_img_url());
            mCommentName.setText(data.getUsername());
            // Example: a star value of 4 shows "评价4分".
            mCommentIntro.setText("评价" + data.getStar() + "分");

            //设置微博样式
            mCommentContent.setText(TextUtil.getWeiBoContent((Activity) mContext, data.getContent(), "", mCommentContent));
            mCommentTime.setText(data.getAdd_time());
            // Replaced on every bind, so the grid's column count is reset even when the holder is
            // reused.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mCommentPicRv.setLayoutManager(layoutManager);
            // getImage_list() must not be null, or bind throws.
            if (data.getImage_list().size() > 0) {
                mCommentPicRv.setAdapter(new MainContentImgAdapter(data.getImage_list(), (Activity) mContext, true, ""));
                if (!mPicDecorationAdded) {
                    mPicDecorationAdded = true;
                    mCommentPicRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Example for the right gap: positions 2, 4 and 6 get 0, while
                            // positions 0, 1, 3 and 5 get 10, since 0 is excluded by the first
                            // test.
                            if (parent.getChildLayoutPosition(view) > 0 && parent.getChildLayoutPosition(view) % 2 == 0) {
                                outRect.right = 0;
                            } else {
                                outRect.right = 10;
                            }

                            // Only positions 4 and above get a top gap of 10; positions 0 to 3 get
                            // 0.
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
            } else {
                // An empty adapter is set instead of leaving the old one, so a reused holder does
                // not show the previous comment's pictures.
                mCommentPicRv.setAdapter(new MainContentImgAdapter(new ArrayList<>(), (Activity) mContext, true, ""));
            }
        }
    }
}
