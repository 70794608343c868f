/*
 * A list row built on RelativeLayout from the mine_list_item layout. It has an optional left icon,
 * a label with an optional hint and a small flag, right text, a right icon and a bottom divider.
 * initView reads the MineListItemLinearLayout styleable attributes to set text, sizes, padding and
 * which parts show. The public setters change the same views after construction. The views exist
 * only when the row comes from XML through the attribute-set constructor. The one-argument
 * constructor leaves them null, so the setters need a row built from XML.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;

public class MineListItemLinearLayout extends RelativeLayout{

    ImageView leftImg;
    TextView leftText;
    TextView leftTextDesc;
    private View leftTextFlag;
    TextView rightText;
    ImageView rightImg;
    View bottomLine;
    LinearLayout mineLayout;

    public MineListItemLinearLayout(Context context) {
        super(context);
    }

    public MineListItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.mine_list_item,this,true);

        leftImg         = (ImageView) findViewById(R.id.left_img);
        mineLayout      = (LinearLayout) findViewById(R.id.mine_layout);
        leftText        = (TextView) findViewById(R.id.left_text);
        leftTextDesc    = (TextView) findViewById(R.id.left_text_desc);
        rightImg        = (ImageView) findViewById(R.id.right_img);
        rightText       = (TextView) findViewById(R.id.right_text);
        bottomLine      = findViewById(R.id.bottom_line);
        leftTextFlag    = findViewById(R.id.left_text_flag);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MineListItemLinearLayout);

        if (typedArray!=null){

            /*左边图片及属性*/
            int leftImgRes = typedArray.getResourceId(R.styleable.MineListItemLinearLayout_rowIcon,R.drawable.shape_gray_circle);
            // Without rowIcon, the gray circle shape is used. It shows only if rowShowIcon is true
            // further down.
            if(-1!=leftImgRes){
                leftImg.setImageResource(leftImgRes);
            }

            String leftTextStr = typedArray.getString(R.styleable.MineListItemLinearLayout_rowLabel);
            if (!TextUtils.isEmpty(leftTextStr)){
                leftText.setText(leftTextStr);
            }

            // Sizes are read as plain floats and passed to setTextSize, which treats them as sp.
            // The defaults are 16 for the label, 14 for the hint and 16 for the right text.
            float leftTextSize = typedArray.getFloat(R.styleable.MineListItemLinearLayout_rowLabelSize,16);
            leftText.setTextSize(leftTextSize);

            /*左边辅助文本*/
            String leftTextStrDesc = typedArray.getString(R.styleable.MineListItemLinearLayout_rowHint);
            if (!TextUtils.isEmpty(leftTextStrDesc)){
                leftTextDesc.setText(leftTextStrDesc);
            }

            float leftTextDescSize = typedArray.getFloat(R.styleable.MineListItemLinearLayout_rowHintSize,14);
            leftTextDesc.setTextSize(leftTextDescSize);

            /*右边文本内容*/
            String rightTextStr = typedArray.getString(R.styleable.MineListItemLinearLayout_rowRightText);
            if (!TextUtils.isEmpty(rightTextStr)){
                rightText.setText(rightTextStr);
            }

            float rightTextSize = typedArray.getFloat(R.styleable.MineListItemLinearLayout_rowRightTextSize,16);
            rightText.setTextSize(rightTextSize);

            /*mineLayout中的padding值*/
            int padding = typedArray.getInt(R.styleable.MineListItemLinearLayout_rowPadding,0);
            // Zero means no padding attribute, which keeps the layout's own padding. Otherwise the
            // value is used as raw pixels on the left and right, with a fixed 15 pixels on the top
            // and bottom. For example, rowPadding 20 gives padding 20, 15, 20, 15 px.
            if (0!=padding){
                mineLayout.setPadding(padding,15,padding,15);
            }

            /*右边图片*/
            int rightImgRsc = typedArray.getResourceId(R.styleable.MineListItemLinearLayout_rowRightIcon,R.mipmap.icon_arrow_gray_right);
            // Without rowRightIcon, the gray right arrow is used. It shows only when
            // rowShowRightIcon is true below.
            if(-1 != rightImgRsc){
                rightImg.setImageResource(rightImgRsc);
            }

            /*底部下划线属性*/
            boolean showBottomLine = typedArray.getBoolean(R.styleable.MineListItemLinearLayout_rowShowBottomLine,true);
            // The divider shows by default. The left icon, right icon and flag stay hidden unless
            // their flags are true.
            if (showBottomLine) {
                bottomLine.setVisibility(VISIBLE);
            }else {
                bottomLine.setVisibility(GONE);
            }

            /*是否显示左边图片*/
            boolean showLeftImg = typedArray.getBoolean(R.styleable.MineListItemLinearLayout_rowShowIcon,false);
            if (showLeftImg) {
                leftImg.setVisibility(VISIBLE);
            }else {
                leftImg.setVisibility(GONE);
            }

            int leftImgPadding = typedArray.getInt(R.styleable.MineListItemLinearLayout_rowIconPadding,0);
            // Icon padding applies only when the icon is shown, converted from dp to pixels on all
            // four sides. For example, rowIconPadding 5 on a density-2 screen gives 10 px on each
            // side.
            if (0!=leftImgPadding&&showLeftImg){
                leftImg.setPadding(DensityUtil.dp2px(leftImgPadding),DensityUtil.dp2px(leftImgPadding),DensityUtil.dp2px(leftImgPadding),DensityUtil.dp2px(leftImgPadding));
            }

            /*是否显示右边图片*/
            boolean showRightImg = typedArray.getBoolean(R.styleable.MineListItemLinearLayout_rowShowRightIcon,false);
            if (showRightImg) {
                rightImg.setVisibility(VISIBLE);
            }else {
                rightImg.setVisibility(GONE);
            }

            /*设置左边辅助文本显示，右边文本隐藏*/
            boolean textDescBtn = typedArray.getBoolean(R.styleable.MineListItemLinearLayout_rowShowHint,false);
            // The hint and the right text never show together. rowShowHint true shows the hint and
            // hides the right text, and false does the reverse, so the right text shows by
            // default.
            if (textDescBtn){
                leftTextDesc.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
            }else{
                leftTextDesc.setVisibility(GONE);
                rightText.setVisibility(VISIBLE);
            }
            /*是否显示左边小标识*/
            boolean leftTextFlagState = typedArray.getBoolean(R.styleable.MineListItemLinearLayout_rowShowFlag,false);
            if (leftTextFlagState){
                leftTextFlag.setVisibility(VISIBLE);
            }else{
                leftTextFlag.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置是否显示底部分割线
     * @param isShow boolean
     */
    public void setShowBottomLine(boolean isShow ){
        if (isShow){
            bottomLine.setVisibility(VISIBLE);
        }else {
            bottomLine.setVisibility(GONE);
        }
    }
    /**
     * 设置控件文本
     */
    public void setLeftText(String text){
        leftText.setText(text);
    }

    /**
     * 设置左边图片
     */
    public void setLeftImg( int leftImgId){
        // Besides setting the image, this makes the icon visible, overriding a rowShowIcon of
        // false.
        leftImg.setImageResource(leftImgId);
        leftImg.setVisibility(VISIBLE);
    }

    /**
     * 设置右文本
     * @param text String
     */
    public void setRightText( String text){
        rightText.setText(text);
    }
    public void setRightTextColor(int color){
        rightText.setTextColor(color);
    }

    public String getRightText(){
        // Returns the shown text with surrounding whitespace trimmed, so a row showing only spaces
        // returns an empty string.
        return rightText.getText().toString().trim();
    }

    public void setShowRightText(boolean isShow){
        if (isShow){
            rightText.setVisibility(VISIBLE);
        }else {
            // INVISIBLE, unlike the GONE used in initView, keeps the space the text takes up, so
            // the other parts of the row do not shift.
            rightText.setVisibility(INVISIBLE);
        }
    }
    /**
     * 设置右边图片是否显示
     */
    public void setShowRightImg(boolean visibility){
        if(visibility){
            rightImg.setVisibility(VISIBLE);
        }else {
            // As in setShowRightText, hiding uses INVISIBLE, so the icon keeps its space in the
            // row.
            rightImg.setVisibility(INVISIBLE);
        }
    }

    /**
     * 获取右边图片显示状态
     */
    public boolean getShowRightImg(){
        // True only for VISIBLE. Both INVISIBLE from the setter and GONE from initView count as
        // hidden.
        return rightImg.getVisibility()==VISIBLE;
    }

    /**
     * 设置右边图片
     * @param rightImgId int
     */
    public void setRightImg(int rightImgId){
       // Only swaps the image. Visibility stays as set by rowShowRightIcon or setShowRightImg.
       rightImg.setImageResource(rightImgId);
    }
}
