/*
 * Draws a text label over a ProgressBar so that the label moves sideways with the progress.
 * setProgress(int, String) stores the label. After the bar draws itself, onDraw places the label
 * at an x derived from the view width and the current progress. A null label draws nothing.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.math.BigDecimal;

public class TextFollowingProgressBar extends ProgressBar {
    private String text;     //显示的进度文字
    private Paint mTextPaint;   //画笔
    private static final String TAG = "TextFollowingProgressBar";

    public TextFollowingProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    //初始化文字画笔：颜色、字体大小
    private void initPaint() {
        //实例化画笔
        mTextPaint = new Paint();
        //画笔颜色
        mTextPaint.setColor(Color.WHITE);
        //字体大小
        mTextPaint.setTextSize(24f);
        // All four constructors call this, so mTextPaint is set before onDraw runs: white text,
        // 24px, anti-aliased.
        mTextPaint.setAntiAlias(true);  //抗锯齿
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    //设置进度
    public void setProgress(int progress, String text) {
        // Goes through the synchronized override first and then stores the label; setText is
        // private, so this is the only way to set the label.
        setProgress(progress);
        setText(text);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        Rect rect = new Rect();

        // 获取文字的边界，用于垂直居中
        //画笔得到当前需要写入的文字长宽度，以及左下角初始坐标创建rect
        mTextPaint.getTextBounds(text, 0, text.length(), rect);

        //获取进度条的长度和高度
        int widthProgress = getWidth();
        int highProgress = getHeight();
        //进度条每移动1%所移动的距离
        double eachMove = widthProgress / 100.0;
        //计算要移动的距离
        String move;
        //文字基线的纵坐标，使文字垂直居中
        int down = highProgress / 2 - rect.centerY();

        //进度较小时，需要进行文字和进度条位置的固定操作
        if (getProgress() >= 0 && getProgress() <= 5) {        //在前5%时，文字固定在最左侧
            // Progress 0 to 5 pins the label to x = 0.
            canvas.drawText(text, 0, down, mTextPaint);
        } else {//正常情况，移动距离为进度条长度*进度，四舍五入取整
            // HALF_UP with scale 0 yields an integer string for Integer.valueOf; e.g. width 500,
            // progress 50 gives eachMove 5.0 and move "250".
            move = new BigDecimal(eachMove * getProgress()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
            //进行不同位数的处理，使得不同文字在最后一百也可以完全显示
            if (getProgress() > 5 && getProgress() <= 10) {
                int finallyPoint = Integer.valueOf(move) - rect.centerX() * 2;      //使用Integer.valueOf(move)，取move字符串的数值化
                canvas.drawText(text, finallyPoint, down, mTextPaint);   //实现绘制
            } else if (getProgress() > 10 && getProgress() < 99) {
                // The shift scales with the label length; e.g. "50%" with centerX 20 gives 250 -
                // 20*3 = 190.
                int finallyPoint = Integer.valueOf(move) - rect.centerX() * text.length();
                canvas.drawText(text, finallyPoint, down, mTextPaint);   //实现绘制
            } else {
                int finallyPoint = Integer.valueOf(move) - rect.centerX() * text.length();

                canvas.drawText(text, finallyPoint, down, mTextPaint);
            }
        }
    }

    //设置文字的值
    private void setText(String text) {
        this.text = text;
    }
}
