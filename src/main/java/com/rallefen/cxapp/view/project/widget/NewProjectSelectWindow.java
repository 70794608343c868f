/*
 * Wraps a PopupWindow that holds a ProjectClassifyLayout, so a caller can pick a project and
 * receive the result through SelectBack. initWindow must run before showWindow. It builds the
 * popup only once, at 80% of the screen height, and later calls only replace the activity and the
 * anchor view. Picking an item or a characteristic forwards it to SelectBack and dismisses the
 * popup. Every dismissal restores full window opacity and calls onDis. Depending on setAsDropDown,
 * showWindow either drops the popup below the anchor or shows it at the bottom over a dimmed
 * window.
 */
package com.rallefen.cxapp.view.project.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;

import java.util.Map;

public class NewProjectSelectWindow {
    PopupWindow popSelectSurgicalProject;
    Activity mActivity;
    View mContentView;
    LinearLayout popup_layout;
    LinearLayout rootWindowLayout;
    SelectBack mSelectBack;

    /**
     * Chooses between the drop-down path and the bottom path in showWindow; false by default.
     */
    boolean isAsDropDown = false;

    public void initWindow(Activity activity, View view, String surgicalId) {
        mActivity = activity;
        mContentView = view;
        // Because the popup and its classify layout are built once, a surgicalId passed on a later
        // call has no effect.
        if (popSelectSurgicalProject == null) {
            View popSelectSurgicalProjectView = LayoutInflater.from(activity).inflate(R.layout.popup_new_project_dialog, null, false);
            ProjectClassifyLayout mProjectClassify = popSelectSurgicalProjectView.findViewById(R.id.window_project_classify_layout);
            mProjectClassify.setSurgicalId(surgicalId);
            mProjectClassify.setProjectClassifySelectListener(new ProjectClassifyLayout.ProjectClassifySelectBack() {
                @Override
                public void onSelect(String projectCode, String projectTitle, Map<String, String> selectMap) {
                    // The popup is dismissed only when a SelectBack is set; with none, a pick
                    // leaves it open.
                    if (mSelectBack != null) {
                        mSelectBack.onSelect(projectCode, projectTitle);
                        popSelectSurgicalProject.dismiss();
                    }
                }

                @Override
                public void onSelectMaxOver() {

                }

                @Override
                public void onChooseCall(String characteristicsStr, String characteristicsPrice) {
                    if (mSelectBack != null) {
                        mSelectBack.onChooseCall(characteristicsStr, characteristicsPrice);
                        popSelectSurgicalProject.dismiss();
                    }
                }
            });
            rootWindowLayout = popSelectSurgicalProjectView.findViewById(R.id.project_window_layout);
            popup_layout = popSelectSurgicalProjectView.findViewById(R.id.popup_layout);
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) popup_layout.getLayoutParams();
            mLayoutParams.setMargins(0, 0, 0, 0);
            // For example, a screenHeight of 2000 pixels gives a popup 1600 pixels tall.
            int cHeight = (int) (CxApplication.screenHeight * 0.8);
            popSelectSurgicalProject = new PopupWindow(popSelectSurgicalProjectView, ViewGroup.LayoutParams.MATCH_PARENT,cHeight, true);
            popSelectSurgicalProject.setOutsideTouchable(true);
            popSelectSurgicalProject.setFocusable(true);
            // Setting a background lets the outside-touch setting dismiss the popup on Android
            // versions that require one.
            popSelectSurgicalProject.setBackgroundDrawable(new BitmapDrawable());
            //设置弹出窗体的布局
            popSelectSurgicalProject.setContentView(popSelectSurgicalProjectView);
            //监听关闭事件
            popSelectSurgicalProject.setOnDismissListener(new PopupDismissListener());
            popSelectSurgicalProject.setAnimationStyle(R.style.PopupWindowDownToUp);
        }
    }
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Dims or restores the whole activity window: showWindow's bottom path sets 0.5, and the
        // dismiss listener sets 1.
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    public void setAsDropDown(boolean is) {
        this.isAsDropDown = is;
    }

    public void setSelectListener(SelectBack back) {
        this.mSelectBack = back;
    }

    public class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Runs on every dismissal, including after the drop-down path, which never dimmed, so
            // the window always ends at full opacity.
            backgroundAlpha(1f);
            if (mSelectBack != null) {
                mSelectBack.onDis();
            }
        }
    }

    public interface SelectBack {
        void onSelect(String code, String title);
        void onDis();
        void onChooseCall(String characteristicsStr, String characteristicsPrice);
    }
    public void showWindow() {
        if (popSelectSurgicalProject != null && isAsDropDown) {
            // The 45dp bottom margin and the up-to-down animation set here stay on the popup for
            // any later showing.
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) popup_layout.getLayoutParams();
            mLayoutParams.setMargins(0, 0,0, DensityUtil.dp2px(45));
            popSelectSurgicalProject.setAnimationStyle(R.style.PopupWindowUpToDown);
            popSelectSurgicalProject.showAsDropDown(mContentView, 0, 0, Gravity.RIGHT);
            // Tapping the root layout closes the drop-down popup.
            rootWindowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popSelectSurgicalProject.dismiss();
                }
            });
        } else if (popSelectSurgicalProject != null){
            // Bottom path: the window is dimmed before showing, and the dismiss listener undoes
            // this.
            backgroundAlpha(0.5f);//透明度
            popSelectSurgicalProject.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
        }
    }

}
