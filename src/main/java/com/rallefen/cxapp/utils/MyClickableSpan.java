/*
 * Clickable text span drawn in a fixed colour with no underline; its onClick does nothing, so a
 * click has an effect only if a subclass or anonymous override supplies one.
 */
package com.rallefen.cxapp.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpan extends ClickableSpan {

    //这个就是点击事件的响应
    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {//自定义TextView上的字体样式

        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#5378A5"));//设置字体颜色
        ds.setUnderlineText(false);//去掉下划线
    }
}
