/* Stand-in for Android-PickerView 3 (com.bigkoo.pickerview.TimePickerView), written from the app's calls. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom dialog with a wheel each for the fields setType turns on (year, month, day, hour,
 * minute, second), kept within setRangDate; "确定" reports the chosen date and closes it.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mDate = Calendar.getInstance();

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, "取消", builder.cancelColor);
        TextView title = text(context, builder.title, builder.titleColor);
        TextView submit = text(context, "确定", builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                final String label = builder.labels[i];
                // A NumberPicker wraps round its ends by default, so these wheels run on from the
                // last value to the first, unlike Android-PickerView, whose wheels stop at their
                // ends unless setCyclic is on.
                NumberPicker wheel = new NumberPicker(context);
                wheel.setTextColor(builder.textColorCenter);
                wheel.setTextSize(builder.contentSize * context.getResources().getDisplayMetrics().scaledDensity);
                final int index = i;
                wheel.setFormatter(value -> (index > 0 && value < 10 ? "0" : "") + value + label);
                wheel.setOnValueChangedListener((picker, oldValue, newValue) -> readWheels());
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                mWheels[i] = wheel;
            }
        }
        root.addView(wheels);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            if (mBuilder.listener != null) {
                mBuilder.listener.onTimeSelect(mDate.getTime(), v);
            }
            mDialog.dismiss();
        });
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static TextView text(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(40, 30, 40, 30);
        return tv;
    }

    /** Takes the date from the wheels, keeping the day within its month. */
    private void readWheels() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = mWheels[i] != null ? mWheels[i].getValue() - (i == 1 ? 1 : 0) : mDate.get(FIELDS[i]);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1], 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setDate(c);
    }

    /** Shows the given date, moved into the range when outside it. */
    public TimePickerView setDate(Calendar date) {
        long time = date.getTimeInMillis();
        if (mBuilder.start != null) {
            time = Math.max(time, mBuilder.start.getTimeInMillis());
        }
        if (mBuilder.end != null) {
            time = Math.min(time, mBuilder.end.getTimeInMillis());
        }
        mDate.setTimeInMillis(time);
        int year = mDate.get(Calendar.YEAR);
        int[][] ranges = {
                {mBuilder.start != null ? Math.min(year, mBuilder.start.get(Calendar.YEAR)) : year - 100,
                        mBuilder.end != null ? Math.max(year, mBuilder.end.get(Calendar.YEAR)) : year + 100},
                {1, 12}, {1, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null) {
                // Month and day wheels always span the whole year and month here, and a date
                // outside setRangDate is pulled back to its edge afterwards, unlike
                // Android-PickerView, which narrows those wheels in the first and last year of the
                // range.
                mWheels[i].setMinValue(ranges[i][0]);
                mWheels[i].setMaxValue(ranges[i][1]);
                mWheels[i].setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Collects the picker's settings. The wheel-drawing settings this dialog has no counterpart
     * for (divider colour, outer text colour, line spacing, text offsets, decor view) are taken
     * and left unused; labels are always shown on every item.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        /**
         * Labels default to empty in this stub, unlike Android-PickerView, which labels the wheels
         * 年, 月, 日, 时, 分 and 秒 unless told otherwise.
         */
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar start, end, date;
        private String title = "";
        private int titleColor = Color.BLACK, cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;
        private int textColorCenter = Color.BLACK, contentSize = 18;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /** The wheels' text size, in sp. */
        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
