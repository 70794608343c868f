/*
 * A menu row that inflates an icon, a hint, a title and a content text into itself. It fills them
 * from XML attributes of the MainMenuItemLinearLayout styleable. Only the attribute-set
 * constructor runs this setup. The one-argument constructor leaves the child fields null, so the
 * row works only when built from layout XML.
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
import android.widget.TextView;

import com.rallefen.cxapp.R;

public class MainMenuItemLinearLayout extends LinearLayout{

    ImageView menuImg;
    TextView hintText;
    TextView titleText;
    TextView contentText;

    public MainMenuItemLinearLayout(Context context) {
        super(context);
    }

    public MainMenuItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // Attaching to this as root places the inflated views under this LinearLayout, which is
        // why findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.widget_main_menu_item,this,true);

        menuImg         = (ImageView) findViewById(R.id.menu_item_img);
        hintText        = (TextView) findViewById(R.id.menu_item_hint);
        titleText       = (TextView) findViewById(R.id.menu_item_title);
        contentText     = (TextView) findViewById(R.id.menu_item_content);

        TypedArray typedArray           = context.obtainStyledAttributes(attrs,R.styleable.MainMenuItemLinearLayout);

        if (typedArray!=null){

            // Without a menuIcon attribute, the gray circle shape is used as the icon.
            int resId = typedArray.getResourceId(R.styleable.MainMenuItemLinearLayout_menuIcon,R.drawable.shape_gray_circle);
            if(resId!=-1){
                menuImg.setImageResource(resId);
            }

            String placeholder = typedArray.getString(R.styleable.MainMenuItemLinearLayout_menuHint);
            // Missing or empty text leaves whatever the inflated layout already shows.
            if(!TextUtils.isEmpty(placeholder)){
                hintText.setText(placeholder);
            }

            String title = typedArray.getString(R.styleable.MainMenuItemLinearLayout_menuTitle);
            if(!TextUtils.isEmpty(title)){
                titleText.setText(title);
            }

            String content = typedArray.getString(R.styleable.MainMenuItemLinearLayout_menuContent);
            if(!TextUtils.isEmpty(content)){
                contentText.setText(content);
            }
            // Hint and content are hidden unless their show flags are true, even when their text
            // attributes were given.
            boolean isShowPlaceholder            = typedArray.getBoolean(R.styleable.MainMenuItemLinearLayout_menuHintShow,false);
            if (isShowPlaceholder){
                hintText.setVisibility(View.VISIBLE);
            }else {
                hintText.setVisibility(View.GONE);
            }

            boolean isShowContent            = typedArray.getBoolean(R.styleable.MainMenuItemLinearLayout_menuContentShow,false);
            if (isShowContent){
                contentText.setVisibility(View.VISIBLE);
            }else {
                contentText.setVisibility(View.GONE);
            }

        }
    }

}
