/*
 * Shows a dimmed popup menu near the top right of the host window with three entries. Each entry
 * launches a screen for the user given as uId, with request code 1000. showWindow inflates the
 * menu, wires the entries and shows it. setBackgroundAlpha halves the window opacity while the
 * menu is open, and the dismiss listener restores it.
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

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.client.activity.CaseHistoryAddActivity;
import com.rallefen.cxapp.view.client.activity.ClientPhotoAddActivity;
import com.rallefen.cxapp.view.client.activity.SuifangNewActivity;

import java.util.List;

public class MsgMenuWindow {

    Activity mActivity;
    private PopupWindow popupWindow;
    private View popupView;


    public void showWindow(final Activity mActivity, int anchorViewId, List<String > list, String uId){
        this.mActivity = mActivity;
        popupView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.window_msg_menu, null);
        // showAtLocation uses this view only to reach its window; the placement comes from the
        // gravity and offsets given there.
        View anchorView = this.mActivity.findViewById(anchorViewId);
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
        // Bundle keys differ between entries: this one sends type 0 and id, the next sends only
        // id, and the third sends the same user under uid.
        popupView.findViewById(R.id.menu_zhenliao_tv).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type",0);
            bundle.putString("id",uId);
            ActivityUtils.launchActivityForResult(mActivity, CaseHistoryAddActivity.class,
                    bundle, 1000);
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        });
        popupView.findViewById(R.id.menu_photo_tv).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", uId);
            ActivityUtils.launchActivityForResult(mActivity, ClientPhotoAddActivity.class,
                    bundle, 1000);
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        });
        popupView.findViewById(R.id.menu_suifang_tv).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uId);
            ActivityUtils.launchActivityForResult(mActivity, SuifangNewActivity.class, bundle, 1000);
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        });
        // The top offset is 55 dp converted to pixels, so the gap is the same on any screen
        // density. The right offset is a raw 20 px.
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, 20, DensityUtil.dp2px(55));
    }



    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = this.mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        this.mActivity.getWindow().setAttributes(lp);
    }
}
