/*
 * show builds a fresh dialog from the platform DatePicker and TimePicker each time, using the
 * Builder's date, range and type flags. The dialog works on a clone of the stored date. Only OK
 * writes the chosen moment back into the Builder, so the next show opens on it. Closing through
 * OK, cancel or dismiss() always reaches the optional OnDismissListener.
 */
package com.rallefen.cxapp.view.chat.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date and time picker dialog built by its Builder. type[0..2] turn on the date part, type[3..4]
 * the time part; OK hands the chosen moment to the OnTimeSelectListener with the view passed to
 * show.
 */
public class TimePickerPopView {

    /**
     * Shared with the dialog callbacks; show reads its date from here and writes it back on OK.
     */
    private final Builder mBuilder;
    /**
     * Latest dialog built by show; dismiss does nothing before the first show.
     */
    private AlertDialog mDialog;
    private OnDismissListener mDismissListener;

    private TimePickerPopView(Builder builder) {
        mBuilder = builder;
    }

    public void show(final TextView view) {
        // A clone, so nothing changes the Builder's date before OK, and cancelling leaves it as it
        // was.
        final Calendar c = (Calendar) mBuilder.date.clone();
        final DatePicker datePicker = new DatePicker(mBuilder.activity);
        final TimePicker timePicker = new TimePicker(mBuilder.activity);
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        if (mBuilder.start != null) {
            datePicker.setMinDate(mBuilder.start.getTimeInMillis());
        }
        if (mBuilder.end != null) {
            datePicker.setMaxDate(mBuilder.end.getTimeInMillis());
        }
        // The time picker always uses 24-hour mode and starts at the stored hour and minute, even
        // when it is hidden.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(mBuilder.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        boolean[] type = mBuilder.type;
        // With only date flags set, the time picker is left out but still read on OK, so the
        // result keeps the starting hour and minute. With only time flags set, the date stays the
        // starting day. All five flags false gives an empty dialog.
        if (type[0] || type[1] || type[2]) {
            layout.addView(datePicker);
        }
        if (type[3] || type[4]) {
            layout.addView(timePicker);
        }
        mDialog = new AlertDialog.Builder(mBuilder.activity).setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Seconds are always set to 0, and type[5] is never read.
                        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        mBuilder.date = c;
                        // The listener gets the new Date and the TextView passed to show, so one
                        // listener can serve several fields.
                        mBuilder.listener.onTimeSelect(c.getTime(), view);
                    }
                }).create();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss(TimePickerPopView.this);
                }
            }
        });
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Collects the picker settings. Label, colour, size, spacing and offset settings are accepted
     * for the callers' chains; the system pickers draw with their own style.
     */
    public static class Builder {
        private Activity activity;
        private OnTimeSelectListener listener;
        /**
         * Six flags, all on by default except the last. show reads indexes 0 to 4, so an array
         * passed to setType needs at least five entries.
         */
        private boolean[] type = {true, true, true, true, true, false};
        /**
         * date defaults to the moment the Builder was made. start and end stay null, meaning no
         * bound, until setRangDate sets them.
         */
        private Calendar date = Calendar.getInstance(), start, end;

        public Builder(Activity activity, OnTimeSelectListener listener) {
            this.activity = activity;
            this.listener = listener;
        }
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }
        public Builder isCenterLabel(boolean centerLabel) { return this; }
        public Builder setDividerColor(int color) { return this; }
        public Builder setTextColorCenter(int color) { return this; }
        public Builder setTextColorOut(int color) { return this; }
        public Builder setContentSize(int size) { return this; }
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }
        public Builder setLineSpacingMultiplier(float multiplier) { return this; }
        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) { return this; }
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }
        public Builder setDecorView(android.view.ViewGroup decorView) { return this; }
        public Builder isDialog(boolean dialog) { return this; }
        public TimePickerPopView build() {
            return new TimePickerPopView(this);
        }
    }
}
