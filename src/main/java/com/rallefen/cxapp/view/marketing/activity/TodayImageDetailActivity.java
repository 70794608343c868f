/*
 * Loads a single poster by the "id" extra from the launching intent and displays it full screen. A
 * long press opens a bottom sheet from which the poster can be saved to the device. The request
 * callback parses the reply into mBean and sends mHandler a code: 0 to show the poster and enable
 * the long press, 1 for a server error, -1 for a network failure. The long-press listener is
 * attached only after a successful load, so savePic always reads a bean that holds data.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.marketing.bean.TodayImageDetailBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class TodayImageDetailActivity extends BaseActivity {
    @BindView(R.id.today_img_title)
    MyTitle mTitle;
    @BindView(R.id.today_img_view)
    ImageView mTodayImgView;
    /**
     * The default is an empty string. initView replaces it with the intent extra, which may be
     * null, and TextUtils.isEmpty treats null and "" alike.
     */
    private String mId = "";

    private TodayImageDetailBean mBean;


    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_today_image_detail;
    }

    @Override
    public void initView() {
        mId = getIntent().getStringExtra("id");
        // With no id, the screen shows a parameter-error toast and calls myFinish. Execution still
        // continues with the title setup below.
        if (TextUtils.isEmpty(mId)) {
            ToastUtils.show("参数错误！");
            myFinish();
        }

        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        HttpUtils.Post(map, "https://mini.sample-shop.example/fenxiao/get-today-poster", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, TodayImageDetailBean.class);
                // Here success is the integer error code 1, and every other value sends message 1.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hides the loading dialog for every message code without first checking whether it is
            // shown.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    BitmapUtils.showBitmap(mTodayImgView, mBean.getData().getPoster());
                    // The listener returns false, so the long click is not reported as consumed
                    // after the sheet opens.
                    mTodayImgView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showEditWindow();
                            return false;
                        }
                    });
                    break;
                case 1:
                    // When the server gives no message, the same network-error text as the failure
                    // case is shown.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };

   /**
    * Builds the save sheet from a shared layout. It hides the title, both divider lines and the
    * second option, and relabels the first option as "save to phone". The window is dimmed to half
    * alpha while the sheet is open and restored to full alpha in onDismiss, so every way of
    * closing the sheet undoes the dimming.
    */
   private void showEditWindow() {
        View editWindow = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img,null);
        final PopupWindow popupWindow = new PopupWindow(editWindow,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        // mTitle serves only as an anchor for a window token. Bottom-left gravity with zero
        // offsets puts the full-width sheet on the screen's bottom edge.
        popupWindow.showAtLocation(mTitle,Gravity.BOTTOM | Gravity.LEFT,0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        TextView tv_title = (TextView) editWindow.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        View title_line_view = editWindow.findViewById(R.id.title_line_view);
        title_line_view.setVisibility(View.GONE);
        View title_line_view2 = editWindow.findViewById(R.id.title_line_view2);
        title_line_view2.setVisibility(View.GONE);
        final TextView tvTakePhoto = (TextView) editWindow.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("保存至手机");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存图片到手机
                savePic();
                // The sheet is dismissed after the save is started, and its dismiss listener
                // restores the window alpha.
                popupWindow.dismiss();
            }
        });
        TextView tvSelectPhoto = (TextView) editWindow.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setVisibility(View.GONE);
        View tvCountermand = editWindow.findViewById(R.id.tvCountermand);
        tvCountermand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    private void savePic(){
        String posterUrl =  mBean.getData().getPoster();
        // Saves only values that start with "http", which also lets https URLs through. Null,
        // empty and non-URL values only show a format toast.
        if(posterUrl==null || "".equals(posterUrl) || !posterUrl.startsWith("http")){
            ToastUtils.show("格式不正确不能保存");
        }else{
            FileUtils.saveImage(TodayImageDetailActivity.this,posterUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued result messages, so a reply that arrives after destruction does not
        // touch the views or toast.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Changes the alpha of the whole activity window. This dims everything behind the popup, not
     * just one view.
     */
    public void setBackgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
