/*
 * Shows a bottom-anchored popup that lists input field types and reports the chosen type code and
 * label through SelectInputTypeListener. showWindow dims the activity window and builds the
 * InputTypeBean list. It copies the names into a string list for StringAdapter and maps a tapped
 * row back to the bean at the same index. The popup closes on a pick or on the cancel text, and
 * the dismiss listener restores full opacity either way.
 */
package com.rallefen.cxapp.view.client.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.client.bean.InputTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SelectInputTypeWindow {
    Activity mActivity;

    public interface SelectInputTypeListener {
        void itemClick(String type, String name);
    }

    /**
     * When showMultiline is true, the types with codes "2" and "8" are added; every other type
     * appears in both lists.
     */
    public void showWindow(Activity activity, int viewId, boolean showMultiline, SelectInputTypeListener listener) {
        mActivity = activity;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.window_select_text_type, null);
        View view = mActivity.findViewById(viewId);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.PopupWindowDownToUp);
        window.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        List<InputTypeBean> mInputList = new ArrayList<>();
        // Rows are in display order, not code order; for example, "9" follows "3". The row index,
        // not the code, links a tap to its bean.
        if (showMultiline) {
            mInputList.add(new InputTypeBean("1", "单行文本"));
            mInputList.add(new InputTypeBean("2", "多行文本"));
            mInputList.add(new InputTypeBean("3", "单选"));
            mInputList.add(new InputTypeBean("9", "单选（是/否）"));
            mInputList.add(new InputTypeBean("4", "多选"));
            mInputList.add(new InputTypeBean("5", "日期"));
            mInputList.add(new InputTypeBean("6", "日期时间"));
            mInputList.add(new InputTypeBean("7", "数字"));
            mInputList.add(new InputTypeBean("8", "可编辑文本"));
        } else {
            mInputList.add(new InputTypeBean("1", "单行文本"));
            mInputList.add(new InputTypeBean("3", "单选"));
            mInputList.add(new InputTypeBean("9", "单选（是/否）"));
            mInputList.add(new InputTypeBean("4", "多选"));
            mInputList.add(new InputTypeBean("5", "日期"));
            mInputList.add(new InputTypeBean("6", "日期时间"));
            mInputList.add(new InputTypeBean("7", "数字"));
        }

        // Names are copied in the same order, so position i in the adapter matches
        // mInputList.get(i).
        List<String> list = new ArrayList<>();
        for (InputTypeBean typeBean : mInputList) {
            list.add(typeBean.getName());
        }

        RecyclerView recyclerView = contentView.findViewById(R.id.list_input_type_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        StringAdapter mAdapter = new StringAdapter(mActivity, list, true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row index from the clicked view's tag, so the tag must hold an Integer
                // for the cast to work.
                int position = (int) v.getTag();
                // Closes the popup before notifying the listener, and closes it even when no
                // listener is set.
                window.dismiss();
                if (listener != null) {
                    listener.itemClick(mInputList.get(position).getType(), mInputList.get(position).getName());
                }
            }
        });

        // Cancel closes the popup without calling the listener.
        TextView countermand = contentView.findViewById(R.id.tvCountermand);
        countermand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

    }


    /**
     * Works only after showWindow has stored mActivity. 0.5 dims the window behind the popup and 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }
}
