/*
 * Turns a Button or TextView into a resend countdown: while the CountDownTimer ticks the view is
 * not clickable and shows the remaining whole seconds, and on finish it becomes clickable again
 * with the retry text. Only one of the two view fields is set, chosen by the constructor used.
 * Each callback writes to the Button when one is present, otherwise to the TextView.
 */
package com.rallefen.cxapp.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import com.rallefen.cxapp.R;

public class CountDownTimerUtils extends CountDownTimer {
    private Button mView;
    private TextView mTextView;
    //可点击时的颜色
    private int tvClickColor = R.color.mainColor;
    //不可点击时的颜色
    private int tvUnClickColor = R.color.text_content_color;
    //可点击时的背景色
    private int tvClickBg = R.color.white;
    //不可点击时的背景色
    private int tvUnClickBg = R.color.white;
    /**
     * @param view              将要实现倒计时的控件
     * @param millisInFuture    倒计时时长
     * @param countDownInterval 倒计时间隔
     */
    public CountDownTimerUtils(Button view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mView = view;
    }
    /**
     * Leaves mView null, so both callbacks fall through to mTextView.
     */
    public CountDownTimerUtils(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = view;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        //设置倒计时过程中的点击事件
        if(mView != null){
            //设置倒计时过程中的点击事件
            mView.setClickable(false);
            // Integer division floors the remaining time: 59999 ms shows 59.
            mView.setText(millisUntilFinished / 1000 + "秒后重试");
            mView.setBackgroundResource(R.color.white);
            mView.setTextColor(Color.parseColor("#BBBBBB"));
        }else{
            //设置倒计时过程中的点击事件
            mTextView.setClickable(false);
            mTextView.setText(millisUntilFinished / 1000 + "秒后重试");
            mTextView.setBackgroundResource(R.color.white);
            mTextView.setTextColor(Color.parseColor("#BBBBBB"));
        }
    }
    @Override
    public void onFinish() {
        //设置倒计时结束时的点击事件
        if(mView != null){
            //设置倒计时结束时的点击事件
            mView.setText("重新获取验证码");
            mView.setClickable(true);
            mView.setTextColor(Color.parseColor("#FF6834"));
            // tvClickBg is white, the same background set during the countdown.
            mView.setBackgroundResource(tvClickBg);
        }else{
            //设置倒计时结束时的点击事件
            mTextView.setText("重新获取验证码");
            mTextView.setClickable(true);
            mTextView.setTextColor(Color.parseColor("#FF6834"));
            mTextView.setBackgroundResource(tvClickBg);
        }
    }
}
