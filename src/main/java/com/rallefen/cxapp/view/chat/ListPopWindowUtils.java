/*
 * Shows a full-width popup at the bottom of the screen that lists strings, with an optional title
 * and an optional bottom action, and reports the tapped row to a callback. showWindow inflates the
 * layout and dims the activity window to half alpha while the popup is open, restoring it on
 * dismiss. setBottomLayoutSetting only stores values that showWindow reads, so it must be called
 * before showWindow to take effect.
 */
package com.rallefen.cxapp.view.chat;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.adapter.StringAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListPopWindowUtils {
    private boolean mShowBottom = false;
    private String mBottomText = "";
    private ListPopBottomListener mBottomListener;
    Activity mActivity;


    public interface ListPopListener {
        void itemClick(String content, int position);

    }

    public interface ListPopBottomListener {
        void itemClick();

    }


    /**
     * id must name a view in the activity's current layout; it is the parent passed to
     * showAtLocation, and the popup spans the full width from the bottom-left corner.
     */
    public void showWindow(Activity activity, int id, List<String> stringList, String title, ListPopListener listener) {
        mActivity = activity;
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.window_list_pop, null);

        View view = mActivity.findViewById(id);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Dimming happens before the popup shows; the dismiss listener undoes it on every
        // dismissal, whether from a row tap or otherwise.
        setBackgroundAlpha(0.5f);

        popupWindow.setFocusable(true);

        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });


        TextView listStringTitle = contentView.findViewById(R.id.list_string_title);
        // An empty or null title hides the title row.
        if (TextUtils.isEmpty(title)) {
            listStringTitle.setVisibility(View.GONE);
        } else {
            listStringTitle.setVisibility(View.VISIBLE);
            listStringTitle.setText(title + "");
        }

        RecyclerView recyclerView = contentView.findViewById(R.id.list_string_rv);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // A null list is replaced by an empty one so the adapter always receives a list.
        if (stringList == null) {
            stringList = new ArrayList<>();
        }

        StringAdapter adapter = new StringAdapter(mActivity, stringList, true);
        recyclerView.setAdapter(adapter);

        final List<String> items = stringList;
        adapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row view must carry its position as an Integer tag, or the cast fails. The
                // callback gets the row text and position, and the popup closes even without a
                // listener.
                int pos = (int) v.getTag();
                if (listener != null) {
                    listener.itemClick(items.get(pos) + "", pos);
                }

                popupWindow.dismiss();
            }
        });

        // The bottom row is made visible only when enabled; without a bottom listener its text
        // shows, but tapping it does nothing.
        if (mShowBottom) {
            LinearLayout selectBottomLayout = contentView.findViewById(R.id.select_bottom_layout);
            TextView selectMoreCheck = contentView.findViewById(R.id.select_more_check);
            selectBottomLayout.setVisibility(View.VISIBLE);
            selectMoreCheck.setText(mBottomText);
            if (mBottomListener != null) {
                selectMoreCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomListener.itemClick();
                        popupWindow.dismiss();
                    }
                });
            }
        }

    }

    public void setBottomLayoutSetting(boolean showBottom, String bottomText, ListPopBottomListener listener) {
        mShowBottom = showBottom;
        mBottomText = bottomText;
        mBottomListener = listener;
    }

    //设置背景透明度
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
