/*
 * Builds a bottom popup calendar for picking a single day between the current month and the same
 * month two years ahead, rejecting earlier days of the current month. It keeps the picked day as a
 * year-month-day string. Today's year, month and day are read once from CalendarUtil when the
 * object is created. initCalendarDialog uses them for the range, the first page and the
 * preselected day, and wires the month arrows, the choose listener and the back key. showTime
 * needs initCalendarDialog to have run first, because it shows that popup under paTimeLayout and
 * dims the activity until the popup is dismissed.
 */
package com.rallefen.cxapp.view.client.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ToastUtils;

public class DateSelectWindow {

    LinearLayout paTimeLayout;
    private PopupWindow mCalendarPopupWindow;
    private View popupView;
    /**
     * Today's date as year, month and day, read once at construction and never refreshed, so every
     * later check compares against the day the instance was created.
     */
    final int[] currentDate = CalendarUtil.getCurrentDate();
    final int year = currentDate[0];
    int month = currentDate[1];
    int day = currentDate[2];
    Activity mActivity;
    /**
     * Last accepted pick as year-month-day without zero padding; month 3, day 7 gives "Y-3-7" for
     * year Y. It stays empty until a valid day is chosen.
     */
    private String yuyue_date = "";

    private void initCalendarDialog() {
        View view = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_calendar_layout, null);
        ImageView calendarLeft = (ImageView)view.findViewById(R.id.calendar_left);
        ImageView calendarRight = (ImageView)view.findViewById(R.id.calendar_right);
        TextView calendarMonth = (TextView)view.findViewById(R.id.calendar_title);
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar_view);

        calendarMonth.setText(getStrMonth(month));

        // The range runs from year.month to (year+2).month, so for month 5 of year Y the last page
        // is month 5 of Y+2. setSingleDate preselects today.
        calendarView.setStartEndDate(year + "." + month, year + 2 + "." + month)
                .setInitDate(year + "." + month)
                .setSingleDate(year + "." + month + "." + day)
                .init();

        calendarView.setOnSingleChooseListener((view1, date) -> {// 点击事件

            int[] selectedDate = date.getSolar();
            int cYear = selectedDate[0];
            int cMonth = selectedDate[1];
            int cDay = selectedDate[2];
            // An accepted date closes the popup, and its dismiss listener restores the window. A
            // rejected date shows a toast and leaves the popup open.
            if (getTimeIsOk(cYear, cMonth, cDay)) {
                yuyue_date = String.format("%d-%d-%d", selectedDate[0], selectedDate[1], selectedDate[2]);
                mCalendarPopupWindow.dismiss();
            }else{
                ToastUtils.show("时间选择不合法，请重新选择");
            }

        });

        //  月份 变化事件
        calendarView.setOnPagerChangeListener(date -> {

            int pagerYear = date[0];
            int pagerMonth = date[1];
            // The left arrow shows the plain icon when both the page year and the page month are
            // at or below the captured ones, and the blue icon otherwise. The right arrow shows
            // the plain icon only on the exact last page, year+2 with the starting month.
            if (pagerYear <= year && pagerMonth <= month) {
                calendarLeft.setImageResource(R.mipmap.icon_arrow_double_left);
            } else {
                calendarLeft.setImageResource(R.mipmap.icon_arrow_double_left_blue);
            }

            if (pagerYear == (year + 2) && pagerMonth == month) {
                calendarRight.setImageResource(R.mipmap.icon_arrow_double_right);
            } else {
                calendarRight.setImageResource(R.mipmap.icon_arrow_double_right_blue);
            }


            calendarMonth.setText(getStrMonth(pagerMonth));

        });

        //  前一个月
        calendarLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });

        //  后一个月
        calendarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });

        // Lets the root view take focus so that its key listener receives the back key.
        view.setFocusableInTouchMode(true);
        mCalendarPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mCalendarPopupWindow.setFocusable(true);
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        mCalendarPopupWindow.setOutsideTouchable(true);
        mCalendarPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });


        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back restores full opacity and dismisses the popup. Returning true consumes the
                // key so the activity does not also handle it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    setBackgroundAlpha(1f);
                    mCalendarPopupWindow.dismiss();
                    return true;
                }

                return false;
            }
        });

        // 动画效果
        mCalendarPopupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
    }

    private void showTime() {

        showAsDown(paTimeLayout, mCalendarPopupWindow);

    }

    /**
     * Shows the popup at the bottom of the parent's window with zero offsets on every API level,
     * then dims the activity behind it.
     */
    private void showAsDown(View parent, PopupWindow popupWindow) {

        if (Build.VERSION.SDK_INT >= 24) {

            Rect visibleFrame = new Rect();

            parent.getGlobalVisibleRect(visibleFrame);

            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }

        setBackgroundAlpha(0.5f);

    }

    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }


    /**
     * Maps 1 to 12 to a month name with the month suffix. Any other value, such as 0 or 13, falls
     * back to the case-1 label.
     */
    private String getStrMonth(int month) {
        String m = "一";
        switch (month) {
            case 1:
                m = "一";
                break;
            case 2:
                m = "二";
                break;
            case 3:
                m = "三";
                break;
            case 4:
                m = "四";
                break;
            case 5:
                m = "五";
                break;
            case 6:
                m = "六";
                break;
            case 7:
                m = "七";
                break;
            case 8:
                m = "八";
                break;
            case 9:
                m = "九";
                break;
            case 10:
                m = "十";
                break;
            case 11:
                m = "十一";
                break;
            case 12:
                m = "十二";
                break;
        }
        return m + "月";
    }


    /**
     * Only a date in the captured year and month is checked: days before today return false, and
     * today or later return true. Every other year or month returns true.
     */
    private boolean getTimeIsOk(int y, int m, int d) {
        if (y == year && m == month) {
            if (d < day) {
                return false;
            }

        }
        return true;
    }


}
