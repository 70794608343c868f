/*
 * Shows a QR code image taken from a server reply and offers, on long press, a bottom popup that
 * saves the image to the phone. onActivityCreated registers the long-press listener and starts
 * getData(). The HTTP callback parses the reply into mBean and posts a status code to mHandler,
 * which draws the image or shows a toast. The long-press listener, the handler and savePic() all
 * read the shared mBean, so nothing acts on the image until a reply has been parsed, and onDestroy
 * drops pending messages.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mall.bean.MyQrCodeBean;

import java.util.HashMap;
import java.util.Map;

public class MyQrCodeFragment extends BaseFragment {
    ImageView mMyQrCode;
    /**
     * Codes: -1 shows the network toast, 0 draws the image from mBean, and 1 shows the server's
     * error message. Code 1 with no message reposts -1, so the user still sees the network toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Reached only after success() has set mBean with an error field equal to 1.
                    BitmapUtils.showBitmap(mMyQrCode, mBean.getData().getQrcode_img());
                    break;
                case 1:
                    if (mBean != null && !TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        sendEmptyMessage(-1);
                    }
                    break;
            }
        }
    };
    /**
     * Set by success(); read by the handler, the long-press listener and savePic().
     */
    private MyQrCodeBean mBean;

    public static MyQrCodeFragment get() {
        return new MyQrCodeFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_qr_code;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMyQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Nothing can be saved before a response with the code arrives; a refusal carries
                // no data. Returning false leaves the long press unconsumed.
                if (mBean!=null && mBean.getData()!=null){
                    showEditWindow();
                }


                return false;
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        HttpUtils.Post(map,"https://cxapp.example/fenxiao/get-qrcode", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, MyQrCodeBean.class);

                // Here an error field of 1 counts as success; any other value, including 0, is
                // handled as a failure by code 1.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // Transport failures leave mBean untouched and go straight to the network toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so no toast or image update runs after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reuses a popup layout with several options: the title, its two divider lines and the second
     * option are hidden, and the first option is relabelled to save the image. The popup spans the
     * window width and is anchored at the bottom-left.
     */
    private void showEditWindow() {
        final View titleView =
                LayoutInflater.from(mContext).inflate(R.layout.window_edit_hend_img, null);
        final PopupWindow popupWindow =
                new PopupWindow(titleView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow 的 focus 设置成 true 就能监听返回键了
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);

        popupWindow.showAtLocation(mMyQrCode, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // Any dismissal (save, cancel or the back key) restores full window alpha, undoing the 0.5
        // dimming applied before the popup was shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        titleView.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        titleView.findViewById(R.id.title_line_view2).setVisibility(View.GONE);
        TextView tvTakePhoto = (TextView) titleView.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("保存至手机");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save starts before the popup closes; savePic() re-reads mBean, which the
                // long-press check has already found non-null.
                savePic();
                popupWindow.dismiss();
            }
        });
        TextView tvSelectPhoto = (TextView) titleView.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setVisibility(View.GONE);
        titleView.findViewById(R.id.tvCountermand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    private void savePic() {
        String qrcode_img = mBean.getData().getQrcode_img();
        // Only strings beginning with "http" reach FileUtils, so an https address passes, while an
        // empty value or a relative path only shows the format toast.
        if (qrcode_img == null || "".equals(qrcode_img) || !qrcode_img.startsWith("http") ){
            ToastUtils.show("格式不正确不能保存");
        }else{
            FileUtils.saveImage(mContext, qrcode_img);
        }
    }

    //添加一个方法设置Alpha值
    public void setBackgroundAlpha(float alpha) {
        // Precondition: mContext must be an Activity, or the cast throws ClassCastException; the
        // alpha applies to the whole host window.
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }
}
