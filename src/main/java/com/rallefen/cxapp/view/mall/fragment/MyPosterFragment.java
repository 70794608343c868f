/*
 * Shows the user's promotional posters in a banner and lets one be saved to the phone. getData
 * posts to the poster endpoint and hands the parsed result to mHandler, which fills the banner and
 * sets mPosters. A banner click stores the tapped poster's URL in BannerIndexStr and opens a
 * bottom sheet whose save action passes that URL to FileUtils. A retry text repeats the request,
 * and another text opens an article page in HrefActivity.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mall.bean.MyPosterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPosterFragment extends BaseFragment {
    @BindView(R.id.my_poster_Banner)
    Banner myPosterBanner;
    @BindView(R.id.MyLayout)
    RelativeLayout myLayout;
    @BindView(R.id.look_tuiguang_Tv)
    TextView lookTuiguangTv;
    @BindView(R.id.again_click_Tv)
    TextView againClickTv;
    /**
     * URL of the last clicked poster; while it is still empty, saving only shows the format toast.
     */
    String BannerIndexStr = "";

    public static MyPosterFragment get(){

        return new MyPosterFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_poster;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The retry text repeats the poster request.
        againClickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        lookTuiguangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the article link to HrefActivity under the "data" key.
                Bundle bundle = new Bundle();
                bundle.putString("data","https://www.mall.example/article/index?id=1589");
                ActivityUtils.launchActivity(mContext,HrefActivity.class,bundle);
            }
        });
        // A long press opens the sheet with whatever URL BannerIndexStr holds; returning false
        // leaves the long click unconsumed.
        myLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showEditWindow();
                return false;
            }
        });
        myPosterBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // mPosters is null until the first posters are shown. position indexes that same
                // list, which a failed retry leaves as it is.
                if (mPosters != null) {
                    BannerIndexStr = mPosters.get(position);
                    showEditWindow();
                }
            }
        });
        getData();
    }

    /**
     * Bottom sheet with a single save option. The title, both dividers and the second button are
     * hidden, and the 0.5 dimming is undone by the dismiss listener.
     */
    private void showEditWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_edit_hend_img,null);
        PopupWindow mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
//设置点击popWindow外屏幕其它地方消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        //显示PopupWindow
        mPopupWindow.showAtLocation(myPosterBanner, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        TextView mTitle = (TextView)view.findViewById(R.id.tv_title);
        mTitle.setVisibility(View.GONE);
        view.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        view.findViewById(R.id.title_line_view2).setVisibility(View.GONE);
        TextView tvTakePhoto = (TextView)view.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("保存至手机");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Saves the poster, then closes the sheet.
               savePic();
                mPopupWindow.dismiss();
            }
        });
        TextView tvSelectPhoto = (TextView)view.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setVisibility(View.GONE);
        view.findViewById(R.id.tvCountermand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    //设置屏幕透明度
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Only values that start with "http" are saved, so a value beginning "https:" passes, while an
     * empty or relative value gets the toast.
     */
    private void savePic() {
        if (BannerIndexStr !=null && !"".equals(BannerIndexStr) && BannerIndexStr.startsWith("http")) {
            FileUtils.saveImage(mContext, BannerIndexStr);
        } else {
            ToastUtils.show("格式不正确不能保存");
        }
    }

    /**
     * Shows a loading dialog, which the handler hides on every message. The poster endpoint treats
     * error 1 as success, any other value sends 1, and a transport failure sends -1.
     */
    private void getData() {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> params = new HashMap<>();
        HttpUtils.Post(params, "https://api.mall.example/fenxiao/get-poster", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mBean = GsonUtils.toObj(response, MyPosterBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }
    /**
     * mBean is the latest poster response; mPosters is the list currently shown in the banner.
     */
    private MyPosterBean mBean;
    private List<String> mPosters;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden first, whatever the result.
            UIUtils.hideLoadDialog();

            switch (msg.what) {
                case 0:
                    // Each banner path is drawn through BitmapUtils. The posters are copied into
                    // one new list that serves both as mPosters and as the banner's images, so
                    // click positions index mPosters directly.
                    myPosterBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            BitmapUtils.showBitmap(imageView, (String) path);
                        }
                    });
                    List<String> lbImg = new ArrayList<>();
                    for (String str : mBean.getData().getPosters_list()) {
                        lbImg.add(str);
                    }
                    mPosters = lbImg;
                    myPosterBanner.setImages(lbImg);
                    myPosterBanner.start();
                    // Auto-play is switched off after the banner starts, so posters change only
                    // when the user swipes.
                    myPosterBanner.isAutoPlay(false);
                    break;
                case 1:
                    // Shows the server's message when the response carries one, otherwise the
                    // generic network toast.
                    if (mBean != null && ! TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops messages still queued once the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
