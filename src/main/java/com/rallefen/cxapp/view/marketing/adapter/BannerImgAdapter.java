/*
 * Binds poster items with a code image laid over them, and uses a type string to pick how each row
 * is laid out. refreshList and addList change the list held by reference and rebind every row.
 * Each bind loads the poster. A one-shot pre-draw listener then sizes the code and avatar images
 * and sets margins from the poster's measured bounds. A delayed task loads the code image. Types
 * "3" and "4" hide the user block. Other types fill it from MyInfo unless the item's id is "0".
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.marketing.bean.TodayImageNewBean;

import java.util.List;

public class BannerImgAdapter extends RecyclerView.Adapter<BannerImgAdapter.ViewHolder> {

    private Context mContext;
    private List<TodayImageNewBean.DataBean.ListBean> mList;
    private String codeUrl;
    /**
     * Compared with "3" and "4" in bind. Any other value, including null, takes the user-info
     * path.
     */
    private String mType;

    /**
     * codeUrl is read when each posted task runs, not at bind. A value set before the delay ends
     * still reaches rows whose task uses it.
     */
    public void setCodeImg(String codeUrl) {
        this.codeUrl = codeUrl;
    }


    public BannerImgAdapter(Context context, List<TodayImageNewBean.DataBean.ListBean> mlist,String type) {
        this.mContext = context;
        this.mList = mlist;
        this.mType=type;
    }

    /**
     * Clears and then appends through addList, so the list is replaced and every row is rebound
     * once.
     */
    public void refreshList(List<TodayImageNewBean.DataBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<TodayImageNewBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();

    }
    public void setSelectIndex(int pos){
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_poster, parent, false);
        return new BannerImgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.background_img)
        ImageView backImage;
        @BindView(R.id.code_img)
        ImageView codeImage;
        @BindView(R.id.user_head_img)
        ImageView userHeadImg;
        @BindView(R.id.tv_jigou)
        TextView mJigou;
        @BindView(R.id.tv_zhiye)
        TextView mZhiye;
        @BindView(R.id.tv_username)
        TextView mUserName;
        @BindView(R.id.layout_poster_top)
        LinearLayout layoutPoster;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.code_layout)
        LinearLayout codeLayout;
        private Runnable codeTask;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // Held in a final local so the listener and the delayed task use this item rather than
            // reading the list again later.
            final TodayImageNewBean.DataBean.ListBean listBean=mList.get(position);
            BitmapUtils.showRoundImage(backImage, listBean.getPoster());
            backImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Runs once, after layout, when backImage has its measured size.
                    backImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    ViewGroup.LayoutParams params = codeImage.getLayoutParams();
                    if("4".equals(mType)){
                        // The code image is square and sized from the poster width. At width 540,
                        // type "4" gives 540*27/108 = 135. Other types give 540*13/67 = 104 after
                        // integer division.
                        params.height = backImage.getWidth() * 27 / 108;
                    }else {
                        params.height = backImage.getWidth() * 13 / 67;
                    }
                    params.width = params.height;
                    float right;
                    float bottom;
                    if("4".equals(mType)){
                        float positionX=180;
                        float positionY=1563;
                        // Same "x,y" parsing as the poster list: the default is (180, 1563) on a
                        // 1080 x 1920 reference, and a value that does not split into two parts
                        // keeps the default.
                        if (!TextUtils.isEmpty(listBean.getPosition())){
                            String[] str=listBean.getPosition().split(",");
                            if (str.length==2){
                                positionX=Float.parseFloat(str[0]);
                                positionY=Float.parseFloat(str[1]);
                            }
                        }
                        // getRight and getBottom are edge positions in the parent, which equal
                        // width and height only when the image sits at the parent's origin. With
                        // right 540 and bottom 960, the default gives margins of 90 and 781.
                        right = backImage.getRight() * (positionX / 1080f);
                        bottom = backImage.getBottom() * (positionY / 1920f);
                    }else {
                        // Types other than "4" use a fixed spot. For example, right 540 gives
                        // 540*0.73880595 ≈ 398.95, which is truncated to 398.
                        right = backImage.getRight() * 0.73880595f;
                        bottom = backImage.getBottom() * 0.83410996f;
                    }

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) codeLayout.getLayoutParams();
                    layoutParams.setMargins((int) right, (int) bottom, 0, 0);
                    // The user block is pushed down by about 7.46% of the image's bottom edge, for
                    // example 71 px when the bottom is 960.
                    float bottomMargin = backImage.getBottom() * 0.07455732f;
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) layoutPoster.getLayoutParams();
                    params1.setMargins(0, (int) bottomMargin, 0, 0);
                    ViewGroup.LayoutParams params2 = userHeadImg.getLayoutParams();
                    // The avatar is square with a side of height*122/1073, which is 122 px when
                    // the poster is 1073 px tall.
                    params2.height = backImage.getHeight() * 122 / 1073;
                    params2.width = params2.height;
                    return true;
                }
            });
            // A code task still pending from an earlier bind of this holder is dropped.
            codeLayout.removeCallbacks(codeTask);
            // Also cleared on layoutPoster, because types "3" and "4" post to codeLayout while the
            // other types post to layoutPoster.
            layoutPoster.removeCallbacks(codeTask);
            // Types "3" and "4" show only the code. Type "4" loads the item's own code path, type
            // "3" loads the adapter-wide codeUrl, and the user block stays hidden.
            if ("3".equals(mType)||"4".equals(mType)){
                codeTask = new Runnable() {
                    @Override
                    public void run() {
                        if("4".equals(mType)){
                            BitmapUtils.showBitmap(codeImage, listBean.getMina_code_path());
                        }else {
                            BitmapUtils.showBitmap(codeImage, codeUrl);
                        }

                    }
                };
                codeLayout.postDelayed(codeTask,100);
                layoutPoster.setVisibility(View.GONE);
            }else {
                // An id of "0" hides both the code and the user block. getId() must return
                // non-null here.
                if (listBean.getId().equals("0")){
                    layoutPoster.setVisibility(View.GONE);
                    codeLayout.setVisibility(View.GONE);
                }else {
                    codeLayout.setVisibility(View.VISIBLE);
                    // The user block becomes visible only when this task runs, 50 ms after bind,
                    // together with the code loaded from codeUrl.
                    codeTask = new Runnable() {
                        @Override
                        public void run() {
                            BitmapUtils.showBitmap(codeImage, codeUrl);
                            layoutPoster.setVisibility(View.VISIBLE);
                        }
                    };
                    layoutPoster.postDelayed(codeTask,50);

                    // Avatar, name, department and job come from MyInfo.get(), not from the item,
                    // so every non-"0" row shows the same user.
                    BitmapUtils.showCircleImage(userHeadImg, MyInfo.get().getAvatar());
                    mUserName.setText(MyInfo.get().getName());
                    // The department line is hidden when it is blank after trimming.
                    // getDepartment() must return non-null.
                    if (!TextUtils.isEmpty(MyInfo.get().getDepartment().trim())){
                        mJigou.setVisibility(View.VISIBLE);
                        mJigou.setText(MyInfo.get().getDepartment());
                    }else {
                        mJigou.setVisibility(View.GONE);
                    }

                    mZhiye.setText(MyInfo.get().getJob());
                }

            }

        }
    }

}
