/*
 * Builds a scrolling list of refund reasons in code and reports the one tapped. setData, setIndex
 * and setCallBackListener must come before the view is created, because onCreateView reads mData
 * and mIndex once. A tap stores the chosen type in mIndex, calls the listener and dismisses the
 * dialog.
 */
package com.rallefen.cxapp.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallefen.cxapp.utils.Utils;
import com.rallefen.cxapp.view.mall.bean.RefundInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the refund reasons; a tap reports the reason's type and text and closes the list. The
 * reason last chosen (setIndex) is marked.
 */
public class CustomRefundMsgDialog extends DialogFragment {

    private List<RefundInfoBean.DataBean.CancelInfo> mData = new ArrayList<>();

    /**
     * Holds a reason's type, not its place in the list; -1 marks nothing unless some reason has
     * that type.
     */
    private int mIndex = -1;

    private CallBackListener mListener;

    public void setData(List<RefundInfoBean.DataBean.CancelInfo> data) {
        mData = data;
    }

    /**
     * index: the type of the reason to mark.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    public void setCallBackListener(CallBackListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 16 dp padding on every side of each row.
        int padding = Utils.dp2px(getContext(), 16);
        for (final RefundInfoBean.DataBean.CancelInfo info : mData) {
            TextView item = new TextView(getContext());
            item.setPadding(padding, padding, padding, padding);
            item.setText(info.getCont());
            // The marked row is the one whose type equals mIndex, drawn in the same orange as the
            // editor's marks.
            item.setTextColor(info.getType() == mIndex ? Color.parseColor("#FF6834") : Color.DKGRAY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kept so that showing this same instance again marks the reason just chosen.
                    mIndex = info.getType();
                    if (mListener != null) {
                        // The index argument carries the reason's type, the same value setIndex
                        // expects.
                        mListener.setCallBack(info.getType(), info.getCont());
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            });
            list.addView(item);
        }
        // The ScrollView keeps a long list reachable when it outgrows the dialog.
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        return scroll;
    }

    public interface CallBackListener {
        void setCallBack(int index, String name);
    }
}
