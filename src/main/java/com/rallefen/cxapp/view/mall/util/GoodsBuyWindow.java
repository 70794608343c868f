/*
 * Shows a bottom popup where the user picks a quantity of one goods item, then either adds it to
 * the cart over HTTP or opens the settlement screen. initComment copies the goods data into static
 * fields, fills name, prices and picture, wires the plus and minus buttons, and uses the stock and
 * flash-sale flags to decide whether the send button works. The cart request goes through
 * HttpUtils; its callbacks store the parsed Result in mResult and post a code to mHandler, which
 * hides the loading dialog and shows a toast. Opening dims the page to half opacity and every
 * dismissal restores it.
 */
package com.rallefen.cxapp.view.mall.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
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

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsSettleAccountsActivity;
import com.rallefen.cxapp.widget.DrawLineTextView;

import java.util.HashMap;
import java.util.Map;

public class GoodsBuyWindow {
    static Activity mActivity;
    /**
     * Chosen quantity: the minus button keeps it at least 1, the plus button caps it by purchase
     * limit and stock, and initComment resets it to 1.
     */
    private static int mGoodsNum = 1;
    static PopupWindow mCommentWindow;
    private static String mGoodsId;
    private static String mGoodsPrice;
    private static String mGeneralPrice;
    private static String mGoodsKucun;     //库存
    /**
     * Per-person purchase limit as text; empty or '0' means no limit.
     */
    private static String mGoodsXiangouNum;
    private static String mIsShowStock;    //是否显示库存 1显示

    /**
     * When this and mIsKillStart are both '1', a flash sale has begun; they only choose the
     * sold-out button text.
     */
    private static String mIsKill;
    private static String mIsKillStart;

    static boolean isInit = true;
    static boolean mIsAddCart;
    /**
     * Last parsed cart response, written by the HTTP success callback and read by mHandler when it
     * handles the posted code.
     */
    static Result mResult;
    /**
     * Codes: -1 shows the network error toast; 0 shows the server message only if there is one; 1
     * shows the server message or, when it is empty, posts -1. Each message first hides the
     * loading dialog.
     */
    static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    if (mResult == null || TextUtils.isEmpty(mResult.getErrorMsg()))
                        break;
                    ToastUtils.show(mResult.getErrorMsg());
                    break;
                case 1:
                    if (mResult == null || TextUtils.isEmpty(mResult.getErrorMsg()))
                        mHandler.sendEmptyMessage(-1);
                    else
                        ToastUtils.show(mResult.getErrorMsg());
                    break;
            }
        }
    };


    public static void initComment(Activity activity, String goodsId, String goodsName, String goodsPic,
                                   String goodsPrice, String generalPrice, String goodsXiangouNum, String goodsKucun,
                                   String isShowStock, String isKill, String isKillStart, boolean isAddCart, int id) {
        // Reset before anything else so every opening starts at quantity 1.
        mGoodsNum = 1;
        if (!isInit) {
            isInit = false;
            showWindow(id);
            return;
        }
        mActivity = activity;
        mGoodsId = goodsId;
        mGoodsPrice = goodsPrice;
        mGeneralPrice = generalPrice;
        mGoodsXiangouNum = goodsXiangouNum;
        mGoodsKucun = goodsKucun;
        mIsShowStock = isShowStock;
        mIsKill = isKill;
        mIsKillStart = isKillStart;
        mIsAddCart = isAddCart;


        //显示popwindow布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_goods_buy, null);
        mCommentWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部可以取消
        mCommentWindow.setFocusable(true);
        //指定动画样式
        mCommentWindow.setAnimationStyle(R.style.newUser);
        //取消监听
        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });

        //监听 图片和关闭点击
        View vFocus = contentView.findViewById(R.id.close_view);
        ImageView vClose = (ImageView) contentView.findViewById(R.id.dbd_window_close);

        vFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentWindow.dismiss();
            }
        });
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommentWindow.dismiss();
            }
        });


        //初始化 各控件信息
        TextView gName = (TextView) contentView.findViewById(R.id.win_goods_name);
        gName.setText(goodsName);

        TextView gPrice = (TextView) contentView.findViewById(R.id.win_goods_price);
        gPrice.setText("￥" + goodsPrice);

        DrawLineTextView gGeneralPrice = (DrawLineTextView) contentView.findViewById(R.id.win_goods_general_price);
        gGeneralPrice.setText("￥" + mGeneralPrice);

        ImageView gPic = (ImageView) contentView.findViewById(R.id.win_goods_pic);
        BitmapUtils.showBitmap(gPic, goodsPic);


        //商品数量刷新
        TextView addView = (TextView) contentView.findViewById(R.id.goods_add);
        TextView subView = (TextView) contentView.findViewById(R.id.goods_sub);
        TextView goodsNum = (TextView) contentView.findViewById(R.id.goods_number);

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increment first, then undo if a limit is passed. With limit '3', stock '2' and
                // quantity 2: it becomes 3, passes the limit (3 > 3 is false), fails stock (3 >
                // 2), toasts and drops back to 2. Non-empty limit and stock must be integer text
                // for Integer.valueOf.
                mGoodsNum++;
                if (!TextUtils.isEmpty(mGoodsXiangouNum) && !"0".equals(mGoodsXiangouNum)) {
                    if (mGoodsNum > Integer.valueOf(mGoodsXiangouNum)) {
                        ToastUtils.show("该商品限购" + mGoodsXiangouNum + "件");
                        mGoodsNum --;
                    }
                }

                // An empty stock string skips this check, leaving only the purchase limit as a
                // cap.
                if (!TextUtils.isEmpty(mGoodsKucun)) {
                   if (mGoodsNum > Integer.valueOf(mGoodsKucun)) {
                       ToastUtils.show("该商品库存不足");
                       mGoodsNum --;
                   }
                }

                goodsNum.setText("" + mGoodsNum);
            }
        });
        subView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Floor at 1: a tap at 1 gives 0, which is set back to 1.
                mGoodsNum--;
                if (mGoodsNum < 1) {
                    mGoodsNum = 1;
                }
                goodsNum.setText("" + mGoodsNum);
            }
        });

        TextView xiangouView = (TextView) contentView.findViewById(R.id.goods_xiangou);
        TextView kucunView = (TextView) contentView.findViewById(R.id.goods_kucun);
        TextView sendView = (TextView) contentView.findViewById(R.id.dbd_send);

       // Uses the same 'empty or 0 means no limit' rule as the plus button.
       if (!TextUtils.isEmpty(mGoodsXiangouNum) && !"0".equals(mGoodsXiangouNum)) {
           xiangouView.setVisibility(View.VISIBLE);
           xiangouView.setText("每人限购" + goodsXiangouNum + "件");
       }
        // Stock of exactly '0' marks the item sold out: the send button gets another background
        // and no click listener, so tapping it does nothing; its text depends on whether a flash
        // sale (both flags '1') has begun. The stock view is made visible here but gets its text
        // only in the block below.
        if (!TextUtils.isEmpty(mGoodsKucun) && "0".equals(mGoodsKucun)) {
            if ("1".equals(mIsKill) && "1".equals(mIsKillStart))
                sendView.setText("已抢完");
            else
                sendView.setText("已售罄");
            kucunView.setVisibility(View.VISIBLE);
            sendView.setBackgroundResource(R.drawable.shape_back50_bg_radius15);
        }else {
            sendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mIsAddCart picks the action: true posts to the cart endpoint; false opens
                    // settlement with is_cart '0', the goods id and the chosen quantity as text.
                    if (mIsAddCart) {
                        addShoppingCar();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("is_cart", "0");
                        bundle.putString("goods_id", mGoodsId);
                        bundle.putString("goods_num", "" + mGoodsNum);
                        ActivityUtils.launchActivity(mActivity, GoodsSettleAccountsActivity.class, bundle);
                    }
                    // The popup closes right after the request starts or the screen opens, so the
                    // cart result arrives later as a toast.
                    mCommentWindow.dismiss();
                }
            });

        }

        // '1' fills the stock view with the count in its own colour; for stock '0' this also fills
        // the view made visible above.
        if ("1".equals(mIsShowStock)) {
            kucunView.setVisibility(View.VISIBLE);
            kucunView.setText("(库存" + mGoodsKucun + "件)");
            kucunView.setTextColor(mActivity.getResources().getColor(R.color.text_job_color));
        }



        showWindow(id);
    }

    /**
     * No isShowing check is made here, so callers should call this only while the popup is closed.
     */
    public static void showWindow(int id) {
        if (mCommentWindow != null) {
            View view = mActivity.findViewById(id);
            mCommentWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0,0); //设置layout在PopupWindow中显示的位置
            setBackgroundAlpha(0.5f);

        }
    }

    //设置页面透明度
    private static void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Sends the goods id, chosen quantity and stored price; results reach the user only through
     * mHandler's toasts.
     */
    private static void addShoppingCar() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mGoodsId);
        map.put("num", "" + mGoodsNum);
        map.put("price", mGoodsPrice);


        HttpUtils.Post(map, "https://shop.example/goods/add-to-cart", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                // error == 1 posts 0 (server message if present); any other value posts 1 (server
                // message, or the network error toast when it is empty).
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A failed request posts -1, which shows the network error toast.
                mHandler.sendEmptyMessage(-1);
            }
        });

    }
}
