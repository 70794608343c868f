/*
 * Builds the mall "my center" screen: a profile header, a four-slot order-status grid, a list of
 * service shortcuts and a two-column grid of recommended goods. initView sets up both grids and
 * the click listeners, then requests the recommended goods. initData requests the user summary and
 * is also re-run by pull-to-refresh. Both network callbacks store their parsed result in a field
 * and post a code to mHandler, and all view updates happen in its handleMessage. bindingData and
 * showServiceCode both read mBean, so neither shows anything until the user summary has loaded.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MyDataBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.MyMoneyBagActivity;
import com.rallefen.cxapp.view.adapter.MyDataAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.MallGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.view.mall.bean.MyCenterBean;
import com.rallefen.cxapp.view.mall.bean.MyCenterRecommendBean;
import com.rallefen.cxapp.view.marketing.activity.TodayImageListActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base activity's layout-id and init hooks; the views below are filled by the matching
 * _ViewBinding class.
 */
public class MallMyCenterActivity extends BaseActivity {

    @BindView(R.id.mall_my_title)
    MyTitle mTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_zhicheng_tv)
    TextView myZhichengTv;
    @BindView(R.id.my_label_iv)
    ImageView myLabelIv;
    @BindView(R.id.my_follow_and_fans)
    TextView myFollowAndFans;
    @BindView(R.id.my_add_follow)
    TextView myAddFollow;
    @BindView(R.id.my_code_layout)
    LinearLayout myCodeLayout;
    @BindView(R.id.my_login_header_layout)
    LinearLayout myLoginHeaderLayout;
    @BindView(R.id.my_all_order)
    TextView myAllOrder;
    @BindView(R.id.my_order_rv)
    RecyclerView myOrderRv;
    @BindView(R.id.everyday_pic)
    MineListItemLinearLayout myEverydayPic;
    @BindView(R.id.my_collect)
    MineListItemLinearLayout myCollect;
    @BindView(R.id.my_coupon)
    MineListItemLinearLayout myCoupon;
    @BindView(R.id.my_address)
    MineListItemLinearLayout myAddress;
    @BindView(R.id.my_service)
    MineListItemLinearLayout myService;
    @BindView(R.id.my_tuijian_rv)
    RecyclerView myTuijianRv;
    @BindView(R.id.my_recommend_layout)
    LinearLayout myRecommendLayout;
    @BindView(R.id.my_vip_due_date)
    TextView myVipDueDate;
    @BindView(R.id.my_vip_layout)
    LinearLayout myVipLayout;
    @BindView(R.id.my_yanzhi_layout)
    LinearLayout myYanzhiLayout;
    /**
     * Created again on each showServiceCode call, and dismissed from the popup's own close and
     * save buttons.
     */
    PopupWindow mQrCodeWindow;

    /**
     * Set on a background callback in getRecommendData and read later on the handler, which only
     * reaches it through message 2.
     */
    MyCenterRecommendBean mMyCenterRecommendBean;

    private MallGoodsAdapter mRecommendAdapter;

    /**
     * Labels and icons are paired by index, so both arrays must keep the same length and order;
     * initOrder also uses the icon count as the grid's column count.
     */
    private String[] mOrdersName = {"待发货", "待收货", "待评价", "退款/售后"};
    private int[] mOrdersIcon = {R.mipmap.icon_daishouhuo,R.mipmap.icon_daishouhuo_mall, R.mipmap.icon_daipingjia_mall, R.mipmap.icon_daituikuan};

    /**
     * Holds one bean per order status in array order; bindingData reaches the badges by fixed
     * indexes 0 to 3.
     */
    List<MyDataBean> mOrderList = new ArrayList<>();
    MyDataAdapter mOrderAdapter;

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mall_my_center;
    }

    /**
     * The order matters: the recommend adapter and the order list must exist before any response
     * reaches the handler, because message 2 and bindingData write into them.
     */
    @Override
    public void initView() {
        initRecommendRv();
        setListener();
        initOrder();
        getRecommendData();
    }

    /**
     * Registers the click listeners for the title bar, the header and the list items, and the
     * refresh handling. Only the follow-and-fans text and the order grid check the login state
     * before opening a screen.
     */
    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        myVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MallMyCenterActivity.this, BuyVipActivity.class);
            }
        });
        myCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MallMyCenterActivity.this, MyQrCodeActivity.class);
            }
        });
        myFollowAndFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(MallMyCenterActivity.this, MyMoneyBagActivity.class);
                } else {
                    ActivityUtils.launchLogin(MallMyCenterActivity.this);
                }
            }
        });
        myAddFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MallMyCenterActivity.this, MyRecommendActivity.class);
            }
        });
        // Type -1 asks the order screen for all orders; the per-status values are set in
        // initOrder.
        myAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", -1);
                ActivityUtils.launchActivity(MallMyCenterActivity.this, MyGoodsOrderActivity.class, bundle);
            }
        });

        myEverydayPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MallMyCenterActivity.this, TodayImageListActivity.class);

            }
        });
        myCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MallMyCenterActivity.this, MyGoodsCollectListActivity.class);

            }
        });

        myCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MallMyCenterActivity.this, MyGoodsCouponActivity.class);

            }
        });

        myAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MallMyCenterActivity.this, MyAddressActivity.class);

            }
        });
        myService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceCode();
            }
        });
        // Only pull-to-refresh is used. onLoadMore is empty, and the handler's finishLoadMore call
        // does nothing harmful when no load is running.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * Starts with an empty list; the real items arrive through refreshList when message 2 is
     * handled.
     */
    private void initRecommendRv() {
        // Nested scrolling is turned off so the grid scrolls with the outer refresh layout instead
        // of on its own.
        myTuijianRv.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myTuijianRv.setLayoutManager(manager);
        ArrayList<GoodsListBean> dataList = new ArrayList<>();
        mRecommendAdapter = new MallGoodsAdapter(this, dataList, false);
        myTuijianRv.setAdapter(mRecommendAdapter);
    }

    /**
     * Builds one entry per status, attaches the adapter and routes taps on a status to the order
     * screen.
     */
    private void initOrder() {

        for (int i = 0; i < mOrdersIcon.length; i++) {
            MyDataBean bean = new MyDataBean();
            bean.setIcon(mOrdersIcon[i]);
            bean.setName(mOrdersName[i]);
            mOrderList.add(bean);
        }

        // One row with one column per status, 4 here.
        GridLayoutManager manager = new GridLayoutManager(this, mOrdersIcon.length);
        myOrderRv.setLayoutManager(manager);
        mOrderAdapter = new MyDataAdapter(this, mOrderList);
        myOrderRv.setAdapter(mOrderAdapter);

        // One shared listener for every cell, so the clicked view's tag says which cell was
        // tapped.
        mOrderAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in goes to login whatever was tapped.
                if (MyInfo.get().isIsLogin()) {
                    int tag = (int) v.getTag();
                    Bundle bundle = new Bundle();
                    // The tag does not always equal the order type: tags 0, 1, 2 and 3 open types
                    // 0, 1, 5 and 3. A tag outside 0 to 3 opens nothing.
                    switch (tag) {
                        case 0:
                            bundle.putInt("type", 0);
                            ActivityUtils.launchActivity(MallMyCenterActivity.this, MyGoodsOrderActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putInt("type", 1);
                            ActivityUtils.launchActivity(MallMyCenterActivity.this, MyGoodsOrderActivity.class, bundle);
                            break;
                        case 2:
                            bundle.putInt("type", 5);
                            ActivityUtils.launchActivity(MallMyCenterActivity.this, MyGoodsOrderActivity.class, bundle);
                            break;
                        case 3:
                            bundle.putInt("type", 3);
                            ActivityUtils.launchActivity(MallMyCenterActivity.this, MyGoodsOrderActivity.class, bundle);
                            break;
                    }
                } else {
                    ActivityUtils.launchLogin(MallMyCenterActivity.this);
                }
            }
        });
    }

    /**
     * The last user-summary response. It is replaced on every refresh and read by the handler,
     * bindingData and the service popup.
     */
    private MyCenterBean mBean;

    /**
     * Requests the user summary with no parameters. An error value of "1" posts 0, which binds the
     * data; any other value posts 1, which shows the server message. A network failure posts -1.
     */
    @Override
    public void initData() {
        HttpUtils.Post(null, "https://mall.example/user/index", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, MyCenterBean.class);
                // The constant goes first, so a null error field falls through to message 1
                // instead of throwing.
                if ("1".equals(mBean.getError())) {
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

    /**
     * Reads the response twice: once as a generic Result to check the error code, and then as the
     * recommendation bean. A non-zero code posts nothing, so the recommend section stays hidden.
     */
    private void getRecommendData() {
        HttpUtils.Post(null, "https://mall.example/goods/get-recomend-goods", new IHttpState() {
            @Override
            public void success(String result) {
                Result res = GsonUtils.toObj(result, Result.class);
                // Here the error code is an int and 0 means success, unlike the string "1" that
                // initData checks.
                if (res.getError() == 0) {
                    mMyCenterRecommendBean = GsonUtils.toObj(result, MyCenterRecommendBean.class);
                    mHandler.sendEmptyMessage(2);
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
     * Runs on the main thread, where it applies the results of both requests to the views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, success or failure, ends the loading dialog and any refresh in
            // progress.
            UIUtils.hideLoadDialog();
            // The bound views are set to null on unbind, so a response that arrives after that
            // point is dropped here.
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();

            switch (msg.what) {
                // A network failure from either request closes the whole screen after the toast.
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
                case 0:
                    bindingData();
                    break;
                // Message 1 is only posted after mBean is set, so it is not null here; an empty
                // server message shows no toast.
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                // The section stays hidden until the first list arrives, and each later call
                // replaces the adapter's items.
                case 2:
                    myRecommendLayout.setVisibility(View.VISIBLE);
                    mRecommendAdapter.refreshList(mMyCenterRecommendBean.getData().getList());
                    break;
            }
        }
    };

    /**
     * Writes the user summary into the header, the VIP area, the promotion counters and the
     * order-status badges, then redraws the order grid.
     */
    private void bindingData() {
        if (mBean == null) {
            return;
        }
        MyCenterBean.DataBean.UserInfoBean infoBean = mBean.getData().getUser_info();
        BitmapUtils.showCircleImage(myAvatar, infoBean.getHead_img_url());
        myName.setText(infoBean.getUsername());

        // With no member info the whole VIP block is hidden; with member info, each of the label
        // and the remaining-days text is shown only when non-empty.
        if (mBean.getData().getMember_info() != null) {
            myVipLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(mBean.getData().getMember_info().getName_label())) {
                myZhichengTv.setVisibility(View.VISIBLE);
                myLabelIv.setVisibility(View.VISIBLE);
                myZhichengTv.setText(mBean.getData().getMember_info().getName_label());
            } else {
                myZhichengTv.setVisibility(View.GONE);
                myLabelIv.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(mBean.getData().getMember_info().getMember_gmt_days())){
                myVipDueDate.setVisibility(View.VISIBLE);
                myVipDueDate.setText(mBean.getData().getMember_info().getMember_gmt_days());
            }else{
                myVipDueDate.setVisibility(View.GONE);
            }
        } else {
            myVipLayout.setVisibility(View.GONE);
        }

        // Only "1" shows the promotion block. Each text is a name, a space and a value, so a name
        // "Points" with value 12 shows "Points 12".
        if ("1".equals(mBean.getData().getIs_open_recommend())) {
            myYanzhiLayout.setVisibility(View.VISIBLE);
            myFollowAndFans.setText(mBean.getData().getTuiguang_number().getPoint_num().getName() + " " + mBean.getData().getTuiguang_number().getPoint_num().getValue());
            myAddFollow.setText(mBean.getData().getTuiguang_number().getCustomer_num().getName() + " " + mBean.getData().getTuiguang_number().getCustomer_num().getValue());
        } else {
            myYanzhiLayout.setVisibility(View.GONE);
        }

        // Counts arrive as strings. Any value other than "0" shows a badge with that exact text,
        // so "3" shows 3 and an empty string also shows a badge. Statuses 1 to 4 map to cells 0 to
        // 3.
        if (!"0".equals(mBean.getData().getOrder_number().getShipping_status_1())) {
            mOrderList.get(0).setShowNewNum(true);
            mOrderList.get(0).setNewNum(mBean.getData().getOrder_number().getShipping_status_1());
        } else {
            mOrderList.get(0).setShowNewNum(false);
        }
        if (!"0".equals(mBean.getData().getOrder_number().getShipping_status_2())) {
            mOrderList.get(1).setShowNewNum(true);
            mOrderList.get(1).setNewNum(mBean.getData().getOrder_number().getShipping_status_2());
        } else {
            mOrderList.get(1).setShowNewNum(false);
        }
        if (!"0".equals(mBean.getData().getOrder_number().getShipping_status_3())) {
            mOrderList.get(2).setShowNewNum(true);
            mOrderList.get(2).setNewNum(mBean.getData().getOrder_number().getShipping_status_3());
        } else {
            mOrderList.get(2).setShowNewNum(false);
        }
        if (!"0".equals(mBean.getData().getOrder_number().getShipping_status_4())) {
            mOrderList.get(3).setShowNewNum(true);
            mOrderList.get(3).setNewNum(mBean.getData().getOrder_number().getShipping_status_4());
        } else {
            mOrderList.get(3).setShowNewNum(false);
        }
        // The beans were changed in place, so the adapter must be told or the badges keep their
        // old state.
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending result messages so none is handled after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows a full-screen popup with the customer-service QR code, phone number and chat entry,
     * all read from the last user summary. It does nothing before that summary has loaded.
     */
    private void showServiceCode() {
        if (mBean == null) {
            return;
        }
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.window_service_qr_code, null);
        // Lets the popup's content extend under the status bar so the dimmed backdrop covers the
        // full screen.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mQrCodeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mQrCodeWindow.setFocusable(true);
        // Alpha 0xb0 over black gives a translucent dark backdrop behind the dialog.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mQrCodeWindow.setBackgroundDrawable(dw);
        mQrCodeWindow.setAnimationStyle(R.style.newUser);

        ImageView iv = view.findViewById(R.id.qr_code_close);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQrCodeWindow.dismiss();
            }
        });
        ImageView iv2 = view.findViewById(R.id.qr_code_download);
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String img = mBean.getData().getKefu_info().getQrcode_img();
                // Only an image address starting with "http" is passed to saveImage; null, empty
                // and other values show a toast. The popup closes in either case.
                if (img == null || "".equals(img) || !img.startsWith("http")) {
                    ToastUtils.show("格式不正确不能保存");
                } else {
                    FileUtils.saveImage(MallMyCenterActivity.this, img);
                }
                mQrCodeWindow.dismiss();
            }
        });

        mQrCodeWindow.setOutsideTouchable(true);

        ImageView img = view.findViewById(R.id.qr_code_img);
        ViewGroup.LayoutParams params = img.getLayoutParams();
        // The QR image is square and 360 pixels narrower than the display, so a 1080-pixel-wide
        // display gives a 720×720 image.
        params.width = getWindowManager().getDefaultDisplay().getWidth() - 360;
        params.height = params.width;
        img.setLayoutParams(params);

        BitmapUtils.showBitmap(img, mBean.getData().getKefu_info().getQrcode_img());
        TextView phone = view.findViewById(R.id.kefu_phone);
        phone.setText(mBean.getData().getKefu_info().getPhone());
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.callPhone(MallMyCenterActivity.this, mBean.getData().getKefu_info().getPhone());
            }
        });
        TextView online = view.findViewById(R.id.kefu_online);
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToChatUtils utils = new ToChatUtils();
                utils.toCat(MallMyCenterActivity.this, mBean.getData().getKefu_info().getKefu_id(), mBean.getData().getKefu_info().getKefu_name());
            }
        });
        // The window was created just above and has not been shown yet, so this check always
        // passes and the popup appears centred.
        if (!mQrCodeWindow.isShowing()) {
            mQrCodeWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

}
