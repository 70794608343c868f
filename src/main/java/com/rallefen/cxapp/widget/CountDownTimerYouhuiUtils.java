/*
 * Counts down and, on every tick, writes the title followed by the remaining time as
 * day:hour:minute:second into a TextView, ending with all fields at zero.
 */
package com.rallefen.cxapp.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * create an instance of this class
 * and call start to begin counts down
 * note: every tick the timer can´t be clicked
 */

public class CountDownTimerYouhuiUtils extends CountDownTimer {

    String mTitleStr;
    private TextView mTextView;

    public CountDownTimerYouhuiUtils(String title, TextView view, long millisInFuture, long countDownInterval) {
        // The duration argument is taken in seconds and converted to milliseconds here; the tick
        // interval is passed through unchanged.
        super(millisInFuture * 1000, countDownInterval);
        mTitleStr = title;
        mTextView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //timer won’t be clicked
        mTextView.setClickable(false);
        // Remaining milliseconds are floored to whole seconds before formatting.
        mTextView.setText(mTitleStr + " " + second2TimeSecond(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText(mTitleStr + " 00:00:00:00");
    }


    // 格式化为 天:时:分:秒
    private String second2TimeSecond(long seconds) {
        // Worked case: 90061 seconds gives day 1, hour 1, minute 1, second 1, printed as
        // 01:01:01:01. Parts below 10 get a leading zero, zero prints as 00, and days of 100 or
        // more print in full.
        long hour = seconds % (86400) / 3600;
        long min = (seconds % 3600) / 60;
        long second = seconds % 60;
        long day = seconds / 24 / 3600;

        StringBuilder result = new StringBuilder();
        result.append(day < 10 ? day == 0
                ? "0" + "0" : "0" + day : day)
                .append(":")
                .append(hour < 10 ? hour == 0
                        ? "0" + "0" : "0" + hour : hour)
                .append(":")
                .append(min < 10 ? min == 0
                        ? "0" + "0" : "0" + min : min)
                .append(":")
                .append(second < 10 ? second == 0
                        ? "0" + "0" : "0" + second : second);

        return result.toString();
    }
}
