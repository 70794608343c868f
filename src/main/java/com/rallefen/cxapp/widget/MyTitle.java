/*
 * Provides a reusable title bar with a back image, a second left image, a left text, a centre
 * title, a right image, a right text and a bottom line. XML attributes set its first look when it
 * is inflated. The setters change images, text, colours, visibility and click handlers afterwards.
 * Share helpers turn the right image, or any ImageView, into a share button that opens a share
 * dialog or the member share window when tapped.
 */
package com.rallefen.cxapp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.pay.ShareHrefDialog;
import com.rallefen.cxapp.view.mall.bean.MemberBuyBean;
import com.rallefen.cxapp.view.mall.util.BuyVipShareWindow;

public class MyTitle extends RelativeLayout {

    private TextView tvTitle;
    private ImageView ivBack;
    private ImageView ivMore;
    private TextView rightTv;
    private LinearLayout titleLayout;
    /**
     * This constructor does not call init, so the child view fields stay null. The setters depend
     * on the two-argument constructor used by XML inflation.
     */
    public MyTitle(Context context) {
        super(context);
    }

    private TextView leftTv;
    private View titleBottomLine;
    private ImageView ivImage1;
    public MyTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }
    private void init(Context context, AttributeSet attrs){
        // Inflates my_title with this view as its parent, so the child views can be looked up
        // directly on this.
        LayoutInflater.from(context).inflate(R.layout.my_title,this);
        tvTitle = findViewById(R.id.title_title);
        ivBack = findViewById(R.id.title_left_image);
        ivMore = findViewById(R.id.title_right_image);
        rightTv = findViewById(R.id.title_right_tv);
        ivImage1 = findViewById(R.id.title_left_image1);
        titleLayout = findViewById(R.id.title_layout);
        leftTv = findViewById(R.id.title_left_tv);
        titleBottomLine = findViewById(R.id.title_bottom_line);
        TypedArray type = context.obtainStyledAttributes(attrs,R.styleable.MyTitle);
        if(type!=null){
            //获取标题左侧的按钮图标
            int imageresourceId = type.getResourceId(R.styleable.MyTitle_leftImage,R.mipmap.icon_left_back);
            ivBack.setImageResource(imageresourceId);
            // -1 means the attribute is absent; the image is then left as the layout defines it,
            // which differs from the back image that falls back to icon_left_back.
            int imageresourceId1 = type.getResourceId(R.styleable.MyTitle_leftImage1,-1);
            if (imageresourceId1 != -1){
                ivImage1.setImageResource(imageresourceId1);
            }
            //获取标题文字
            String title = type.getString(R.styleable.MyTitle_titleText);
            if (!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }
            String tv = type.getString(R.styleable.MyTitle_rightText);
            if (!TextUtils.isEmpty(tv)){
                rightTv.setText(tv);
            }
            int imageresourceIdR = type.getResourceId(R.styleable.MyTitle_rightImage,-1);
            if (imageresourceIdR != -1){
                ivMore.setImageResource(imageresourceIdR);
            }
            // A white bar also switches the title and right text to text_name_color and tints the
            // back image opaque black, so they stay readable on white.
            boolean hasWhiteLayout = type.getBoolean(R.styleable.MyTitle_isWhite,false);
            if (hasWhiteLayout){
                titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                setTitleTextColor(getResources().getColor(R.color.text_name_color));
                rightTv.setTextColor(getResources().getColor(R.color.text_name_color));
                ivBack.setColorFilter(0xff000000);
            }

            // Checked after isWhite, so when both flags are set the black background wins, while
            // the text colours and tint from isWhite remain.
            boolean titleBlack = type.getBoolean(R.styleable.MyTitle_isBlack,false);
            if (titleBlack){
                titleLayout.setBackgroundColor(getResources().getColor(R.color.black));
            }

            // The bottom line and back image show by default. The second left image, right image
            // and right text stay hidden unless their show flag is set, even when an image or text
            // is supplied for them.
            boolean show_bottom_line = type.getBoolean(R.styleable.MyTitle_bottomLine,true);
            titleBottomLine.setVisibility(show_bottom_line ? VISIBLE :GONE);
            boolean showIv1 = type.getBoolean(R.styleable.MyTitle_leftImage1Show,false);
            ivImage1.setVisibility(showIv1 ? VISIBLE:GONE);

            boolean show_back = type.getBoolean(R.styleable.MyTitle_leftShow,true);
            ivBack.setVisibility(show_back ? VISIBLE:GONE);

            boolean show_right_iv = type.getBoolean(R.styleable.MyTitle_rightImageShow,false);
            ivMore.setVisibility(show_right_iv ? VISIBLE:GONE);

            boolean show_right_tv = type.getBoolean(R.styleable.MyTitle_rightTextShow,false);
            rightTv.setVisibility(show_right_tv ? VISIBLE:GONE);
        }
    }

    public void setLeftImage(int imageId){
        // Changes only the image; it does not change visibility, unlike setRightImg.
        ivBack.setImageResource(imageId);
    }

    public void setShowImage1(boolean shou){
        ivImage1.setVisibility(shou? VISIBLE : GONE);
    }
    public void setShowRightText(boolean shou){
        rightTv.setVisibility(shou? VISIBLE : GONE);
    }

    public void setImage1OnClick(OnClickListener onClickListener){
         ivImage1.setOnClickListener(onClickListener);
    }
    public void setLeftImageOnClick(OnClickListener onClickListener){
        ivBack.setOnClickListener(onClickListener);
    }

    public void setRightText(String text){
        rightTv.setText(text);
    }
    public void setRightTextColor(int color){
        rightTv.setTextColor(color);
    }

    public void setRightTvOnClick(OnClickListener onClickListener){
        rightTv.setOnClickListener(onClickListener);
    }

    public void setTitleTextColor(int color){
        tvTitle.setTextColor(color);
    }

    public void setLayoutBg(Activity activity,int color){
        // Also configures the activity's window through ImmersionBar: dark status-bar font and
        // keyboard handling with SOFT_INPUT_ADJUST_RESIZE. It therefore needs the Activity as well
        // as the colour.
        titleLayout.setBackgroundColor(color);
        ImmersionBar.with(activity)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    public void setShowLeftImg(boolean isShow){
        ivBack.setVisibility(isShow ? VISIBLE : GONE);
    }
    public void setShowRightImg(boolean isShow){
        ivMore.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowBottonLine(boolean isShow){
        titleBottomLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setRightImg(int imageId){
        ivMore.setImageResource(imageId);
        // Showing the image here means callers do not have to call setShowRightImg separately.
        ivMore.setVisibility(VISIBLE);
    }
    public void setRightImageOnClick(OnClickListener onClickListener){
        ivMore.setOnClickListener(onClickListener);
    }

    public void setTitle(String title){
        // Titles over 12 characters are cut to their first 12 and followed by "...", so a
        // 15-character title shows 12 characters plus the dots. A null title throws.
        if(title.length()>12){
            tvTitle.setText(title.substring(0,12)+"...");
        }else{
            tvTitle.setText(title);
        }
    }

    public void setTitleLength(int length){
        // Cuts whatever text is showing at the moment and does not keep the limit. For example,
        // length 5 turns "Morning news" into "Morni...". Text set later is not cut.
        if(tvTitle.getText().toString().length()>length){
            tvTitle.setText(tvTitle.getText().toString().substring(0,length)+"...");
        }
    }
    public String getTitle(){
        // Returns the text as shown, so a shortened title comes back with its "..." ending.
        return tvTitle.getText().toString().trim();
    }

    public void setLeftTv(String text){
        // Makes the left text visible; no method here hides it again.
        leftTv.setVisibility(VISIBLE);
        leftTv.setText(text);
    }

    public void setLeftTvOnClick(OnClickListener onClickListener){
        leftTv.setOnClickListener(onClickListener);
    }

    public void setShare(Context context, ShareBean shareBean){
        // A missing bean or an empty share URL returns before anything changes, leaving the right
        // image as it was. Otherwise it becomes the share icon, and its click listener is
        // replaced.
        if(shareBean==null)return;
        if(TextUtils.isEmpty(shareBean.getShare_url()))return;
        ivMore.setVisibility(VISIBLE);
        ivMore.setImageResource(R.mipmap.icon_share);
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean's getters run when the user taps, not when setShare is called.
                ShareHrefDialog shareHrefDialog = new ShareHrefDialog(context,R.style.shareDialog,shareBean.getShare_icon(),shareBean.getShare_title(),
                        shareBean.getShare_desc(),shareBean.getShare_url(),shareBean.getTypeid(),shareBean.getType(),shareBean);
                shareHrefDialog.show();
            }
        });
    }

    /**
     * 设置分享按钮
     * @param context
     * @param shareBean
     * @param iv
     * @param userId
     */
    public static void setRightImgShare(final Context context, final ShareBean shareBean, ImageView iv,String userId){
        // Applies the same share setup to any ImageView, so screens without this title bar can use
        // it. It also passes the user id, and the mini-program URL when one is present. It returns
        // without change on a null bean or empty share URL.
        if(shareBean==null)return;
        if(TextUtils.isEmpty(shareBean.getShare_url()))return;
        iv.setVisibility(VISIBLE);
        iv.setImageResource(R.mipmap.icon_share);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHrefDialog shareHrefDialog = new ShareHrefDialog(context,R.style.shareDialog,shareBean.getShare_icon(),shareBean.getShare_title(),
                        shareBean.getShare_desc(),shareBean.getShare_url(),shareBean.getTypeid(),shareBean.getType(),shareBean);
                // The dialog switches to mini-program sharing only when the bean has a non-empty
                // mini URL; otherwise it keeps its default mode.
                if (!TextUtils.isEmpty(shareBean.getMini_url())){
                    shareHrefDialog.setIsWXMini(true);
                    shareHrefDialog.setShareMiniUrl(shareBean.getMini_url());
                }
                shareHrefDialog.setUserId(userId);
                shareHrefDialog.show();
            }
        });
    }
    /**
     * 设置视频页的分享按钮
     * @param context
     * @param shareBean
     * @param iv
     */
    public static void setVideoImgShare(final Context context, final ShareBean shareBean, ImageView iv){
        // Uses the white share icon and sets neither the user id nor a mini-program URL on the
        // dialog.
        if(shareBean==null)return;
        if(TextUtils.isEmpty(shareBean.getShare_url()))return;
        iv.setVisibility(VISIBLE);
        iv.setImageResource(R.mipmap.icon_share_white);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHrefDialog shareHrefDialog = new ShareHrefDialog(context,R.style.shareDialog,shareBean.getShare_icon(),shareBean.getShare_title(),
                        shareBean.getShare_desc(),shareBean.getShare_url(),shareBean.getTypeid(),shareBean.getType(),shareBean);
                shareHrefDialog.show();
            }
        });
    }

    public void setMiniProgramShare(Activity context, MemberBuyBean.DataBean.ShareInfoBean shareInfoBean, int wxType){
        // Follows the same early-return rules as setShare. On tap it passes the activity, the
        // share info and wxType to BuyVipShareWindow.initComment instead of opening
        // ShareHrefDialog.
        if(shareInfoBean==null)return;
        if(TextUtils.isEmpty(shareInfoBean.getShare_url()))return;
        ivMore.setVisibility(VISIBLE);
        ivMore.setImageResource(R.mipmap.icon_share);
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyVipShareWindow.initComment(context,shareInfoBean,wxType);
            }
        });
    }

}
