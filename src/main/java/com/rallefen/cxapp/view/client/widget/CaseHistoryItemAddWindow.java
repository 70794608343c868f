/*
 * Shows a popup menu near the top right of the host window, with two entries that launch screens
 * for a result, one entry that launches a screen without a result, and a grid of eight fixed tag
 * labels from which one can be selected. showWindow builds the popup and wires all of its
 * listeners. The tag adapter and the tag click listener share the type field as the current
 * selection. setBackgroundAlpha dims the host window while the popup is open, and the dismiss
 * listener restores it.
 */
package com.rallefen.cxapp.view.client.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.activity.MyParactingAddHospitalActivity;
import com.rallefen.cxapp.view.activity.MyParactingInstitutionsEditActivity;
import com.rallefen.cxapp.view.activity.OrgApplyRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class CaseHistoryItemAddWindow {

    Activity mActivity;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Label of the selected tag, or empty when none is selected. showWindow does not reset it, so
     * a second call on the same instance opens with the earlier choice highlighted.
     */
    String type = "";


    public void showWindow(final Activity mActivity, int anchorViewId, List<String > list, String  value){
        this.mActivity = mActivity;
        popupView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.window_add_case_history_item, null);
        // showAtLocation uses this view only to reach its window, so the popup's position comes
        // from the gravity and offsets passed there, not from where hd_title sits.
        View anchorView = this.mActivity.findViewById(R.id.hd_title);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        // A non-null background lets outside touches and the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        popupView.findViewById(R.id.tvSelectShareHosAdd).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type",0);
            // Sends type 0 and request code 1000; nothing in this class reads the result.
            ActivityUtils.launchActivityForResult(mActivity, MyParactingInstitutionsEditActivity.class,
                    bundle,1000);
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        });

        popupView.findViewById(R.id.tvSelectHosAdd).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type",0);
            ActivityUtils.launchActivityForResult(mActivity, MyParactingAddHospitalActivity.class,
                    bundle,1000);
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        });

        popupView.findViewById(R.id.tv_app_record).setOnClickListener(v -> {
            ActivityUtils.launchActivity(mActivity,OrgApplyRecordActivity.class);
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        });


        // Right and top gravity with offsets 20 and 150 place the popup 20 px in from the window's
        // right edge and 150 px down from its top.
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, 20, 150);


        TagFlowLayout tfCategory2 = popupView.findViewById(R.id.case_item_rv);


        List<String> itemStr = new ArrayList<>();
        itemStr.add("可编辑文本");
        itemStr.add("文本");
        itemStr.add("时间");
        itemStr.add("日期");
        itemStr.add("日期+时间");
        itemStr.add("单选");
        itemStr.add("多选");
        itemStr.add("数字");


        tfCategory2.setAdapter(new TagAdapter<String>(itemStr) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                // Each call inflates a fresh item with the layout's default look, so only the tag
                // whose label equals type gets the highlighted background and white text.
                View itemView = LayoutInflater.from(mActivity).inflate(R.layout.jineng_cate_item, parent, false);
                TextView tv = itemView.findViewById(R.id.cat_name);
                tv.setText(str);
                if (type.equals(str)){
                    tv.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    tv.setTextColor(mActivity.getResources().getColor(R.color.white));
                }
                return itemView;
            }
        });
        tfCategory2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = itemStr.get(position);
                TextView tv = view.findViewById(R.id.cat_name);
                // Tapping the selected tag clears type and restores the default style by hand.
                // Tapping another tag stores its label and calls notifyDataChanged, so getView
                // rebuilds the grid and the previously selected tag loses its highlight; the
                // tapped view is then styled.
                if (type.equals(str)){
                    type = "";
                    tv.setBackgroundResource(R.drawable.shape_shallow_padding_bg_radius5);
                    tv.setTextColor(mActivity.getResources().getColor(R.color.text_content_color));
                }else{
                    type = str;
                    tfCategory2.getAdapter().notifyDataChanged();
                    tv.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    tv.setTextColor(mActivity.getResources().getColor(R.color.white));
                }
                return false;
            }
        });

    }


    /**
     * Sets the alpha of the host activity's whole window: 0.5 dims it and 1 restores it. mActivity
     * must already have been set by showWindow.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = this.mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        this.mActivity.getWindow().setAttributes(lp);
    }
}
