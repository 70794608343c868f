/*
 * Shows the signed-in user's practice institutions in a pull-to-refresh list, and offers a popup
 * menu for adding or applying to one. initData() posts the user id to the server and parses the
 * reply into mBean. The HTTP callback then sends one of three codes to mHandler: 0 for a
 * successful reply, 1 for a server error and -1 for a network failure. The handler runs on the
 * thread that created the activity. It hides the loading dialog, ends the refresh and updates the
 * list or shows a toast. Two screens opened from the popup use request code 1000, and when either
 * returns RESULT_OK the list is loaded again.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ParactingInstituionsBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ParactingInstitutionsAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyParactingInstitutionsActivity extends BaseActivity {

    /**
     * These four views are assigned by MyParactingInstitutionsActivity_ViewBinding from the layout
     * ids, and initView() uses them.
     */
    MyTitle hdTitle;
    RecyclerView rvLayout;
    View emptyLayout;
    SmartRefreshLayout refreshLayout;

    /**
     * This starts as the list object given to the adapter. Later data reaches the adapter through
     * refreshList, not through this field.
     */
    List<ParactingInstituionsBean.DataBeanX.DataBean> mList;
    /**
     * Holds the most recently parsed reply. The HTTP callback writes it and mHandler reads it, so
     * the handler always sees the reply that triggered its message.
     */
    private ParactingInstituionsBean mBean;
    ParactingInstitutionsAdapter mAdapter;
    private PopupWindow popupWindow;
    private View popupView;


    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_practicing_institutions;
    }

    @Override
    public void initView() {
        // Only pull-down refresh is offered, because the request fetches the whole list in one
        // call.
        refreshLayout.setEnableLoadMore(false);
        hdTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        hdTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        mList = new ArrayList<>();
        mAdapter = new ParactingInstitutionsAdapter(this,mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLayout.setLayoutManager(manager);
        rvLayout.setAdapter(mAdapter);
        // A pull-down repeats the same request. finishRefresh() in the handler ends the spinner on
        // every outcome.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // The dialog is hidden in handleMessage for each of the three message codes.
        UIUtils.showLoadDialog(this);
        Map<String,String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.clinic.example/doctor-user/doctor-practice", new IHttpState() {
            @Override
            public void success(String json) {
                mBean = GsonUtils.toObj(json,ParactingInstituionsBean.class);
                // The server's error field equal to 1 is treated as success here, and any other
                // value as a failure whose errorMsg may be shown.
                if(mBean.getError() == 1){
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * A Handler built without a Looper is tied to the creating thread's looper. Messages sent from
     * the HTTP callback therefore touch the views on the activity's thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            refreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    // An empty data list leaves the adapter's current rows as they are; only the
                    // empty-state view changes.
                    if (mBean.getData().getData().size() > 0) {
                        mAdapter.refreshList(mBean.getData().getData());
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    // An empty or null error message shows no toast at all.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
            // This check runs after every case and decides the final visibility from the adapter's
            // real item count. For example, if a network error (-1) follows an earlier load of 3
            // rows, getItemCount() is 3 and the empty view stays hidden.
            if (mAdapter.getItemCount() > 0){
                emptyLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // 1000 is the request code used by both add entries in the popup. Any other code, or a
        // cancelled result, leaves the list as it is.
        if (requestCode == 1000) {
            if(resultCode == RESULT_OK) {
                initData();
            }
        }
    }

    public void showPopupWindow(View v) {
        // Each tap inflates a new popup view and builds a new PopupWindow, so nothing is kept
        // between taps.
        popupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.window_select_org, null);
        View mParent = findViewById(R.id.hd_title);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景透明度
        setBackgroundAlpha(0.5f);
        // Giving the popup a background and making it focusable lets touches outside it and the
        // back key dismiss it. The dismiss listener below then restores full opacity.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        // The popup is placed at the top right of the window that holds the title bar, shifted 20
        // px horizontally and 150 px vertically.
        popupWindow.showAtLocation(mParent, Gravity.RIGHT | Gravity.TOP, 20, 150);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // Both add entries send type 0 and request code 1000, so returning from either can trigger
        // a reload in onActivityResult.
        popupView.findViewById(R.id.tvSelectShareHosAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("type", 0);
                ActivityUtils.launchActivityForResult(MyParactingInstitutionsActivity.this, MyParactingInstitutionsEditActivity.class, b,
                        1000);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        popupView.findViewById(R.id.tvSelectHosAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("type", 0);
                ActivityUtils.launchActivityForResult(MyParactingInstitutionsActivity.this, MyParactingAddHospitalActivity.class, b,
                        1000);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        popupView.findViewById(R.id.tv_app_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is started without a request code, so coming back from it never
                // reloads the list.
                ActivityUtils.launchActivity(MyParactingInstitutionsActivity.this,OrgApplyRecordActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window. 0.5f dims it while the popup is open and 1f
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result messages so the handler does not update views after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
