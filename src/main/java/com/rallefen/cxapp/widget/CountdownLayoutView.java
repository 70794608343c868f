/*
 * Shows a live countdown split into day, hour, minute and second text fields inflated from one
 * layout. init sets the remaining seconds and the display format, and builds one TimerTask; start
 * schedules that task once per second on a Timer stored in a map by key. Each run lowers the
 * shared seconds counter on the Timer thread and sends a tick message. The handler then rewrites
 * the fields on its own thread, showing all zeros once the count reaches zero. The format string
 * picks which unit labels and styles are applied, and stopTimer ends the ticking.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CountdownLayoutView extends RelativeLayout {

    private Context mContext;
    private TextView mDayTv;
    private TextView mDayTvUnit;
    private TextView mHourTv;
    private TextView mHourTvUnit;
    private TextView mMinuteTv;
    private TextView mMinuteTvUnit;
    private TextView mSecondTv;
    /**
     * Remaining seconds. The timer task writes it and the handler reads it on each tick.
     */
    long mSeconds;
    /**
     * Display format. Both "1" and "2" set the unit labels and hide the seconds field, and "2"
     * also restyles the fields. Any other value leaves the fields as the layout defines them.
     */
    String mStrFormat;
    /**
     * Timers keyed by the type passed to start. init cancels every timer in it and replaces it
     * with an empty map.
     */
    Map<Integer, Timer> mTimerMap;
    /**
     * One task shared by all timers in the map. stopTimer cancels it and sets it to null, so init
     * must run again before the next start.
     */
    TimerTask mTimerTask;
    final int what_count_down_tick = 1;

    public CountdownLayoutView(Context context) {
        super(context);
        initView(context);
    }

    public CountdownLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountdownLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The parameter shadows the field, so the field is set through this. Only three unit views are
     * looked up; the seconds field gets no unit label here.
     */
    private void initView(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.countdown_layout_view, this);
        this.mDayTv = (TextView) findViewById(R.id.countdown_day);
        this.mHourTv = (TextView) findViewById(R.id.countdown_hour);
        this.mMinuteTv = (TextView) findViewById(R.id.countdown_minute);
        this.mSecondTv = (TextView) findViewById(R.id.countdown_second);
        this.mDayTvUnit = (TextView) findViewById(R.id.countdown_day_unit);
        this.mHourTvUnit = (TextView) findViewById(R.id.countdown_hour_unit);
        this.mMinuteTvUnit = (TextView) findViewById(R.id.countdown_minute_unit);
    }

    /**
     * Must be called before start, because start reads mTimerMap, which stays null until init
     * builds it. Calling it again cancels every existing timer and resets the count and the task.
     */
    public void init(String format, long time) {
        if (mTimerMap != null) {
            for (Timer timer : mTimerMap.values()) {
                timer.cancel();
            }
        }
        mTimerMap = new HashMap<>();
        // A null or empty format keeps the previous one, so a second init with "" still uses the
        // format from the first.
        if (!TextUtils.isEmpty(format)) {
            mStrFormat = format;
        }
        mSeconds = time;
        // The task runs on the Timer's background thread, so it only changes mSeconds and posts
        // a tick message. The views are updated in mHandler, which is bound to the looper of the
        // thread that built this view.
        mTimerTask = new TimerTask() {
            public void run() {
                // The counter stops at zero instead of going negative. A tick is still sent each
                // second, so the handler keeps redrawing the zero display.
                if (CountdownLayoutView.this.mSeconds > 0) {
                    CountdownLayoutView.this.mSeconds--;
                }
                CountdownLayoutView.this.mHandler.sendEmptyMessage(what_count_down_tick);
            }
        };
    }

    // Refreshes the displayed time on every timer tick
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == what_count_down_tick) {
                // Zero is drawn here rather than through second2TimeSecond, with the same
                // per-format styling, so the fields end on "00".
                if (CountdownLayoutView.this.mSeconds <= 0) {
                    CountdownLayoutView.this.mDayTv.setText("00");
                    CountdownLayoutView.this.mHourTv.setText("00");
                    CountdownLayoutView.this.mMinuteTv.setText("00");
                    CountdownLayoutView.this.mSecondTv.setText("00");
                    if ("1".equals(CountdownLayoutView.this.mStrFormat)) {
                        CountdownLayoutView.this.mDayTvUnit.setText("天");
                        CountdownLayoutView.this.mHourTvUnit.setText("时");
                        CountdownLayoutView.this.mMinuteTvUnit.setText("分");
                        CountdownLayoutView.this.mSecondTv.setVisibility(View.GONE);
                    } else if ("2".equals(CountdownLayoutView.this.mStrFormat)) {
                        CountdownLayoutView.this.mDayTvUnit.setText("天");
                        CountdownLayoutView.this.mHourTvUnit.setText("时");
                        CountdownLayoutView.this.mMinuteTvUnit.setText("分");
                        CountdownLayoutView.this.mSecondTv.setVisibility(View.GONE);
                        CountdownLayoutView.this.mDayTvUnit.setTextColor(CountdownLayoutView.this.mContext.getResources().getColor(R.color.white));
                        CountdownLayoutView.this.mHourTvUnit.setTextColor(CountdownLayoutView.this.mContext.getResources().getColor(R.color.white));
                        CountdownLayoutView.this.mMinuteTvUnit.setTextColor(CountdownLayoutView.this.mContext.getResources().getColor(R.color.white));
                        CountdownLayoutView.this.mDayTv.setBackground(CountdownLayoutView.this.mContext.getResources().getDrawable(R.drawable.shape_white_padding_bg_radiu5));
                        CountdownLayoutView.this.mHourTv.setBackground(CountdownLayoutView.this.mContext.getResources().getDrawable(R.drawable.shape_white_padding_bg_radiu5));
                        CountdownLayoutView.this.mMinuteTv.setBackground(CountdownLayoutView.this.mContext.getResources().getDrawable(R.drawable.shape_white_padding_bg_radiu5));
                        CountdownLayoutView.this.mDayTv.setPadding(0, 0, 0, 0);
                        CountdownLayoutView.this.mHourTv.setPadding(0, 0, 0, 0);
                        CountdownLayoutView.this.mMinuteTv.setPadding(0, 0, 0, 0);
                        CountdownLayoutView.this.mDayTv.setTextColor(CountdownLayoutView.this.mContext.getResources().getColor(R.color.main_color));
                        CountdownLayoutView.this.mHourTv.setTextColor(CountdownLayoutView.this.mContext.getResources().getColor(R.color.main_color));
                        CountdownLayoutView.this.mMinuteTv.setTextColor(CountdownLayoutView.this.mContext.getResources().getColor(R.color.main_color));
                        return;
                    }
                    return;
                }
                // For a positive count, the splitting, padding and styling all happen in
                // second2TimeSecond.
                CountdownLayoutView.this.second2TimeSecond(CountdownLayoutView.this.mSeconds);
            }
        }
    };

    /**
     * A second start with the same timeType finds the timer already in the map and does nothing,
     * so the task is not scheduled twice under one key.
     */
    public void start(int timeType) {
        if (this.mTimerMap.get(timeType) == null) {
            Timer mTimer = new Timer();
            this.mTimerMap.put(timeType, mTimer);
            // With a delay of 0 and a period of 1000 ms, the first run happens at once and
            // decrements before the first tick. So init with 5 followed by start shows "04" in the
            // seconds field, then "03" one second later.
            this.mTimerMap.get(timeType).schedule(this.mTimerTask, 0, 1000);
        }
    }

    /**
     * Only the Timer stored under key 0 is cancelled here. Cancelling the shared task stops its
     * future runs on any Timer. The handler's pending messages are dropped.
     */
    public void stopTimer() {
        if (!(this.mTimerMap == null || this.mTimerMap.get(0) == null)) {
            this.mTimerMap.get(0).cancel();
        }
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            this.mTimerTask = null;
        }
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Both overrides only delegate to the superclass and add no behaviour of their own.
     */
    public void removeOnLayoutChangeListener(OnLayoutChangeListener listener) {
        super.removeOnLayoutChangeListener(listener);
    }

    public void removeOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        super.removeOnAttachStateChangeListener(listener);
    }

    // Splits the remaining seconds into days, hours, minutes and seconds and shows them
    private String second2TimeSecond(long second) {
        // Hours come from the part below one day and minutes from the part below one hour. For
        // 90061 seconds: d = 90061/86400 = 1, h = 3661/3600 = 1, m = 61/60 = 1 and s = 1, so every
        // field shows "01".
        long h = (second % 86400) / 3600;
        // Values under 10 get a leading "0", and the zero case yields "00", the same text the
        // prefix would give. Values of 10 or more are shown as they are, so 100 days shows "100".
        String uiHour = h < 10 ? h == 0 ? "00" : "0" + String.valueOf(h) : String.valueOf(h);
        long m = (second % 3600) / 60;
        String uiMinute = m < 10 ? m == 0 ? "00" : "0" + String.valueOf(m) : String.valueOf(m);
        long s = second % 60;
        String uiSecond = s < 10 ? s == 0 ? "00" : "0" + String.valueOf(s) : String.valueOf(s);
        long d = second / 24 / 3600;
        String uiDay = d < 10 ? d == 0 ? "00" : "0" + String.valueOf(d) : String.valueOf(d);
        this.mDayTv.setText(uiDay + "");
        this.mHourTv.setText(uiHour + "");
        this.mMinuteTv.setText(uiMinute + "");
        this.mSecondTv.setText(uiSecond + "");
        // The unit and style changes are reapplied on every tick, matching the handler's zero
        // case.
        if ("1".equals(this.mStrFormat)) {
            this.mDayTvUnit.setText("天");
            this.mHourTvUnit.setText("时");
            this.mMinuteTvUnit.setText("分");
            this.mSecondTv.setVisibility(View.GONE);
        } else if ("2".equals(this.mStrFormat)) {
            this.mDayTvUnit.setText("天");
            this.mHourTvUnit.setText("时");
            this.mMinuteTvUnit.setText("分");
            this.mSecondTv.setVisibility(View.GONE);
            this.mDayTvUnit.setTextColor(this.mContext.getResources().getColor(R.color.white));
            this.mHourTvUnit.setTextColor(this.mContext.getResources().getColor(R.color.white));
            this.mMinuteTvUnit.setTextColor(this.mContext.getResources().getColor(R.color.white));
            this.mDayTv.setBackground(this.mContext.getResources().getDrawable(R.drawable.shape_white_padding_bg_radiu5));
            this.mHourTv.setBackground(this.mContext.getResources().getDrawable(R.drawable.shape_white_padding_bg_radiu5));
            this.mMinuteTv.setBackground(this.mContext.getResources().getDrawable(R.drawable.shape_white_padding_bg_radiu5));
            this.mDayTv.setPadding(0, 0, 0, 0);
            this.mHourTv.setPadding(0, 0, 0, 0);
            this.mMinuteTv.setPadding(0, 0, 0, 0);
            this.mDayTv.setTextColor(this.mContext.getResources().getColor(R.color.main_color));
            this.mHourTv.setTextColor(this.mContext.getResources().getColor(R.color.main_color));
            this.mMinuteTv.setTextColor(this.mContext.getResources().getColor(R.color.main_color));
        }
        // The returned text joins the four padded values with a unit character after each one,
        // giving one string such as the 90061-second case written as days, hours, minutes and
        // seconds.
        return uiDay + "天" + uiHour + "时" + uiMinute + "分" + uiSecond + "秒";
    }
}
