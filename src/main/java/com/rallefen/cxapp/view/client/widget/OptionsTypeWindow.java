/*
 * Shows a bottom-anchored popup where the user edits a list of option strings, then hands the
 * edited list back through OptionsTypeListener. showWindow stores the activity, dims its window to
 * half opacity, fills a RecyclerView from the given list and wires the add and save buttons. The
 * dismiss listener restores full opacity, so every way of closing the popup undoes the dimming.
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
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.client.adapter.InputOptionsTypeAdapter;

import java.util.List;

public class OptionsTypeWindow {

    Activity mActivity;

    public interface OptionsTypeListener {
        void itemClick(List<String> list);
    }

    /**
     * viewId must name a view already in the activity's layout. It only anchors showAtLocation;
     * the position itself comes from the bottom-left gravity with zero offsets.
     */
    public void showWindow(Activity activity, int viewId, List<String> list, OptionsTypeListener listener) {
        mActivity = activity;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.window_options_type, null);
        View view = mActivity.findViewById(viewId);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        // The popup is made focusable so its edit fields can take keyboard input.
        window.setFocusable(true);
        window.setAnimationStyle(R.style.PopupWindowDownToUp);
        window.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.list_select_type_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        final InputOptionsTypeAdapter mAdapter = new InputOptionsTypeAdapter(mActivity, list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.refreshList(list);

        TextView addOptions = contentView.findViewById(R.id.add_options);
        addOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a blank entry. Edits stay in the adapter until save reads them back
                // through getEditList.
                mAdapter.addList("");
            }
        });

        TextView saveTexts = contentView.findViewById(R.id.save_options_tv);
        saveTexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the edits are dropped, but the popup still closes.
                if (listener != null) {
                    LogUtils.e(GsonUtils.toJson(mAdapter.getEditList()));
                    listener.itemClick(mAdapter.getEditList());
                }
                window.dismiss();
            }
        });

    }


    /**
     * Needs mActivity, so it works only after showWindow has stored an activity. 0.5 dims the
     * whole window behind the popup and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }
}
