/*
 * Shows the details of one appointment order and lets the user act on it. initView reads the order
 * id from the intent and shows a loading dialog. initData posts that id and parses the reply into
 * mBean, then queues messages 2 to 5 on mHandler, which fill the project and price, doctor, shop
 * and order, and patient sections on the main thread. The click handlers open after-sale, the
 * verification code popup, an organization call, a doctor chat, or a doctor call through a bound
 * number. Every network callback reports back only through mHandler message codes, and each
 * message also hides the loading dialog.
 */
package com.rallefen.cxapp.view.order.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorsPhoneBean;
import com.rallefen.cxapp.bean.OrderDetailBean;
import com.rallefen.cxapp.bean.OrderHeXiaoBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.MapActivity;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.CallPhoneDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * initData reads mId, which initView sets from the "id" extra, so initView must run before
 * initData or the request goes out with an empty bespeak_id.
 */
public class MyOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.mod_title)
    MyTitle mModTitle;
    @BindView(R.id.mod_project_avatar)
    ImageView mModProjectAvatar;
    @BindView(R.id.mod_project_title)
    TextView mModProjectTitle;
    @BindView(R.id.mod_project_name_and_job)
    TextView mModProjectNameAndJob;
    @BindView(R.id.mod_project_price)
    TextView mModProjectPrice;
    @BindView(R.id.mod_project_layout)
    RelativeLayout mModProjectLayout;
    @BindView(R.id.mod_price_yuyue)
    TextView mModPriceYuyue;
    @BindView(R.id.mod_price_count)
    TextView mModPriceCount;
    @BindView(R.id.mod_doctor_avatar)
    ImageView mModDoctorAvatar;
    @BindView(R.id.mod_position0)
    ImageView mModDoctorPosition;
    @BindView(R.id.mod_doctor_name)
    TextView mModDoctorName;
    @BindView(R.id.mod_doctor_job)
    TextView mModDoctorJob;
    @BindView(R.id.mod_doctor_time)
    TextView mModDoctorTime;
    @BindView(R.id.mod_doctor_star)
    RatingBar mModDoctorStar;
    @BindView(R.id.mod_doctor_score)
    TextView mModDoctorScore;
    @BindView(R.id.mod_doctor_address)
    TextView mModDoctorAddress;
    @BindView(R.id.mod_doctor_detail)
    TextView mModDoctorDetail;
    @BindView(R.id.mod_doctor_info)
    LinearLayout mModDoctorInfo;
    @BindView(R.id.mod_shop_name)
    TextView mModShopName;
    @BindView(R.id.mod_shop_address)
    TextView mModShopAddress;
    @BindView(R.id.mod_shop_map)
    TextView mModShopMap;
    @BindView(R.id.mod_order_num)
    TextView mModOrderNum;
    @BindView(R.id.mod_order_status)
    TextView mModOrderStatus;
    @BindView(R.id.mod_order_yuyue_time)
    TextView mModOrderYuyueTime;
    @BindView(R.id.mod_order_pay_time)
    TextView mModOrderPayTime;
    @BindView(R.id.after_sale)
    TextView mAfterSale;
    @BindView(R.id.order_qr_code)
    TextView mOrderQrCode;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.project)
    TextView mProject;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.shuqiu)
    TextView mShuqiu;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.user_pho_rv)
    RecyclerView mUserPhoRv;
    @BindView(R.id.order_status)
    LinearLayout mOrderStatus;
    @BindView(R.id.online_img)
    ImageView onlineImg;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    /**
     * Stays null until the detail request returns, so each handler that reads order data checks it
     * first.
     */
    private OrderDetailBean mBean;
    /**
     * Holds the last verification code response, so both the handler and the popup's long-press
     * copy can read it after the network callback has returned.
     */
    private OrderHeXiaoBean mOrderHeXiaoBean;
    private String mId = "";
    private String errMsg = "";
    /**
     * These what-codes sit apart from the small codes (-1 and 1 to 6) that the detail and
     * doctor-phone requests send to the same handler.
     */
    public static final int HEXIAO_SUCCESS = 1001;
    public static final int HEXIAO_ERROR = 1002;
    /**
     * Copied from phoneBean just before the call dialog opens; call() dials whatever is stored
     * here.
     */
    private String phone = "";
    private DoctorsPhoneBean phoneBean;

    /**
     * One handler for five views, chosen by view id; all branches except the doctor call read
     * mBean directly.
     */
    @OnClick({R.id.after_sale, R.id.order_qr_code, R.id.phone_iv, R.id.online_layout, R.id.call_phone_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.after_sale:
                if (mBean != null) {
                    // Copies project name, add time, deposit, image and order id into the bundle
                    // for AfterSaleActivity. The deposit goes under the key "project_deposit".
                    Bundle bundle = new Bundle();
                    bundle.putString("project_name", mBean.getData().getInfo().getProject_name());
                    bundle.putString("add_time", mBean.getData().getInfo().getAdd_time());
                    bundle.putString("project_deposit", mBean.getData().getInfo().getDeposit());
                    bundle.putString("project_img", mBean.getData().getInfo().getImg());
                    bundle.putString("order_id", mBean.getData().getInfo().getId());
                    ActivityUtils.launchActivity(this, AfterSaleActivity.class, bundle);
                }
                break;
            case R.id.order_qr_code:
                // 核销码页面
                if (mBean != null) {
                    // The booking's bespoke_id is sent as the request's "order_id" field.
                    toChargeOff(mBean.getData().getInfo().getBespoke_id());
                }
                break;
            case R.id.phone_iv:
                // 机构电话
                if (mBean != null && !TextUtils.isEmpty(mBean.getData().getInfo().getOrganization_info().getPhone())) {
                    new AlertDialog(this, "提示", "您是否确认拨打电话？", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean b) {
                            // The organization phone is dialed only when the user confirms;
                            // cancelling does nothing.
                            if (b) {

                                PermissionUtils.callPhone(MyOrderDetailsActivity.this, mBean.getData().getInfo().getOrganization_info().getPhone());
                            }
                        }
                    }).show();
                } else {
                    ToastUtils.show("该机构电话为空！");
                }
                break;
            case R.id.online_layout:
                // 与医生在线聊天
                if (mBean != null) {
                    new ToChatUtils().toCat(this, mBean.getData().getInfo().getDoctor_info().getUid(), mBean.getData().getInfo().getDoctor_info().getName());
                }
                break;
            case R.id.call_phone_doctor:
                // goCallClick does its own mBean null check.
                goCallClick();
                break;
        }
    }

    /**
     * Requests the verification code for a booking with type "1". The parsed reply is kept in
     * mOrderHeXiaoBean, and only a what-code is sent to mHandler, so all UI work happens on the
     * main thread.
     */
    private void toChargeOff(String bespoke_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", bespoke_id);
        map.put("type", "1");
        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.example/hexiao/hexiao-code", new IHttpState() {
            @Override
            public void success(String string) {
                LogUtils.e(string);
                mOrderHeXiaoBean = GsonUtils.toObj(string, OrderHeXiaoBean.class);
                // An error value of 1 is treated as success here, as in the other requests in this
                // class; any other value leads to the server's message being toasted.
                if (mOrderHeXiaoBean.getError() == 1) {
                    mHandler.sendEmptyMessage(HEXIAO_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(HEXIAO_ERROR);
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
     * Created in a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread and may touch views even though the messages come from
     * HTTP callbacks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message. The first of the four detail messages hides the dialog shown
            // in initView, and later calls simply hide it again.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case HEXIAO_SUCCESS:
                    showQrCode();
                    break;
                case HEXIAO_ERROR:
                    // The toast is skipped when the reply has no error text.
                    if (mOrderHeXiaoBean != null && !TextUtils.isEmpty(mOrderHeXiaoBean.getErrorMsg())) {
                        ToastUtils.show(mOrderHeXiaoBean.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                // Sent when the detail request reports failure; it shows mBean's error text if
                // there is any.
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    break;
                // Messages 2 to 5 are queued back to back by initData and handled in FIFO order,
                // so the sections fill top to bottom, each reading the same mBean.
                case 2:
                    setProjectAndPrice();
                    break;
                case 3:
                    setDoctor();
                    break;
                case 4:
                    setShopAndOrder();
                    break;
                case 5:
                    setPatient();
                    break;
                case 6:
                    // Message 6 comes from goCallClick. An empty number shows a toast instead of
                    // the call dialog.
                    if (!phoneBean.getData().getPhone().equals("")) {
                        phone = phoneBean.getData().getPhone();
                        showHintDialog();
                    } else {
                        ToastUtils.show("该医生未留下电话，换种方式联系吧");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the stored number in CallPhoneDialog, and dials only when the dialog reports a
     * confirm.
     */
    private void showHintDialog() {
        new CallPhoneDialog(this, R.style.alert_dialog, phone, new CallPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    call();
                }
            }
        }).show();

    }

    private void call() {
        PermissionUtils.callPhone(this, phone);

    }
    /**
     * 核销码页面
     */
    private void showQrCode() {
        // Shows the code image from code_path and the code text in a fixed 600 by 800 popup with a
        // dimmed background, centered over the scroll view. Touching outside closes it.
        if (mOrderHeXiaoBean != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.window_qr_code, null);
            ImageView imageView = view.findViewById(R.id.window_qr_code);
            TextView tvCode = view.findViewById(R.id.window_qr_code_number);
            BitmapUtils.showBitmap(imageView, mOrderHeXiaoBean.getData().getInfo().getCode_path());
            tvCode.setText(mOrderHeXiaoBean.getData().getInfo().getCode());
            final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(600, 800)
                    .setView(view)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .create();
            popWindow.showAtLocation(scrollView, Gravity.CENTER, 0, 0);
            // A long press on the code text copies the code to the clipboard, shows a toast and
            // closes the popup.
            tvCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mOrderHeXiaoBean.getData().getInfo().getCode());
                    ToastUtils.show("复制成功");
                    if (popWindow != null)
                        popWindow.dissmiss();
                    return false;
                }
            });

        }
    }

    @Override
    public void initView() {
        mModTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        onlineImg.setColorFilter(getResources().getColor(R.color.main_color));
        mId = getIntent().getStringExtra("id");
        UIUtils.showLoadDialog(this);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order_details;
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("bespeak_id", mId);
        HttpUtils.Post(map, "https://api.example/user/bespeak-info", new IHttpState() {
            @Override
            public void success(String string) {
                LogUtils.e(string);
                mBean = GsonUtils.toObj(string, OrderDetailBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                    mHandler.sendEmptyMessage(3);
                    mHandler.sendEmptyMessage(4);
                    mHandler.sendEmptyMessage(5);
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
     * Asks the server to bind a call number for the doctor, sending the doctor's uid as "touid".
     * Success leads to message 6, which shows the number and offers to dial it.
     */
    public void goCallClick() {
            if (mBean == null) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("touid", mBean.getData().getInfo().getDoctor_info().getUid());
            HttpUtils.Post(map, "https://api.example/aliyun-dypls/bind-axn", new IHttpState() {
                @Override
                public void success(String string) {
                    LogUtils.e(string);
                    phoneBean = GsonUtils.toObj(string, DoctorsPhoneBean.class);
                    if (phoneBean.getError() == 1) {
                        mHandler.sendEmptyMessage(6);
                    } else {
                        // A failed bind is reported through message 1, the same path used for a
                        // failed detail request.
                        errMsg = mBean.getErrorMsg();
                        mHandler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void error(Throwable ex) {
                    // Network failures go to the -1 toast; errMsg is set for the failure case as
                    // well.
                    LogUtils.e(ex.getMessage());
                    errMsg = "网络错误，请稍后重试！";
                    mHandler.sendEmptyMessage(-1);
                }

                @Override
                public void progress(float progress, long total) {
                }
            });
        }

    /**
     * 项目和总价
     * <p>
     * mModProjectAvatar、
     * mModProjectTitle、
     * mModProjectNameAndJob、
     * mModProjectPrice、
     * mModProjectLayout、
     * mModPriceYuyue、
     * mModPriceCount、
     */
    private void setProjectAndPrice() {
        // Captured as final so the project click listener below can read the product id later.
        final OrderDetailBean.InfoBean info = mBean.getData().getInfo();
        BitmapUtils.showRoundImage(mModProjectAvatar, info.getImg());
        mModProjectTitle.setText(info.getProject_name());
        mModProjectNameAndJob.setText("预约时间：" + info.getYuyue_date());
        mModProjectPrice.setText(info.getDeposit());
        mModPriceCount.setText(info.getTotal_money());
        mModPriceYuyue.setText(info.getDeposit() + "" + "  " + info.getPrice_type());
        // 申请退款
        if (((info.getIs_paied().equals("1") || info.getIs_paied().equals("2")) && (info.getStatus().equals("1") || info.getStatus().equals("2"))
                && info.getRefund_status().equals("0"))) {
            mAfterSale.setVisibility(View.VISIBLE);
        } else if ((info.getIs_paied().equals("1") || info.getIs_paied().equals("2"))
                && info.getStatus().equals("8") && info.getRefund_status().equals("0")) {
            mAfterSale.setVisibility(View.VISIBLE);
        } else {
            mAfterSale.setVisibility(View.GONE);
        }
        // 核销码
        if (info.getStatus().equals("7")) {
            mOrderQrCode.setVisibility(View.VISIBLE);
        } else {
            mOrderQrCode.setVisibility(View.GONE);
        }
        // 如果退款和核销码有一个 显示 则 用户操作布局可以显示
        if (mOrderQrCode.getVisibility() == View.VISIBLE || mAfterSale.getVisibility() == View.VISIBLE) {
            mOrderStatus.setVisibility(View.VISIBLE);
        } else {
            mOrderStatus.setVisibility(View.GONE);
        }
        mModProjectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", info.getProduct_id());
                ActivityUtils.launchActivity(MyOrderDetailsActivity.this, ProjectDetailsActivity.class, bundle);
            }
        });
        List<OrderDetailBean.UploadImages> upload_images = mBean.getData().getInfo().getUpload_images();
        // With no uploaded images the grid is left untouched. Otherwise the image URLs fill a
        // three-column grid.
        if (upload_images != null && upload_images.size() > 0) {
            List<String> imgsList = new ArrayList<>();
            for (OrderDetailBean.UploadImages bean : upload_images) {
                imgsList.add(bean.getImage());
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mUserPhoRv.setLayoutManager(gridLayoutManager);
            MainContentImgAdapter adapter = new MainContentImgAdapter(imgsList, this);
            mUserPhoRv.setAdapter(adapter);
            mUserPhoRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Right gap is 0 for even positions above 0 and 10 for all others; top gap is
                    // 10 only after position 3. Position 0 gets right 10 and top 0, position 2
                    // gets right 0, and position 4 gets right 0 and top 10.
                    if (parent.getChildLayoutPosition(view) > 0 && parent.getChildLayoutPosition(view) % 2 == 0) {
                        outRect.right = 0;
                    } else {
                        outRect.right = 10;
                    }
                    if (parent.getChildLayoutPosition(view) > 3) {
                        outRect.top = 10;
                    } else {
                        outRect.top = 0;
                    }
                    outRect.left = 0;
                    outRect.bottom = 0;
                }
            });

        }
    }

    private void setDoctor() {
        final OrderDetailBean.InfoBean.DoctorInfoBean doctorInfo = mBean.getData().getInfo().getDoctor_info();

        BitmapUtils.showCircleImage(mModDoctorAvatar, doctorInfo.getHead_img_url());
        mModDoctorName.setText(doctorInfo.getName());
        mModDoctorJob.setText(doctorInfo.getPosition());
        // Employment time is hidden when empty, so no blank line is left.
        if (!TextUtils.isEmpty(doctorInfo.getEmployment_time())) {
            mModDoctorTime.setVisibility(View.VISIBLE);
            mModDoctorTime.setText(doctorInfo.getEmployment_time());
        } else {
            mModDoctorTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(doctorInfo.getStar_level())) {
            // Float.valueOf throws NumberFormatException on non-numeric text, so the star level
            // must be a plain number such as "4.5". Empty text skips the rating bar entirely.
            Float star_level = Float.valueOf(doctorInfo.getStar_level());
            mModDoctorStar.setRating(star_level);
            mModDoctorStar.setStepSize(0.1f);// 可以显示 5.1 、5.2之类的
            mModDoctorStar.setNumStars(5);// 设置总共星星数量
        }
        mModDoctorScore.setText(doctorInfo.getStar_score());
        // A non-empty city is shown with a prefix; otherwise the infirmary name is shown as is.
        if (!TextUtils.isEmpty(doctorInfo.getCity())) {
            mModDoctorAddress.setText("常驻 " + doctorInfo.getCity());
        } else {
            mModDoctorAddress.setText(doctorInfo.getInfirmary());
        }
        // 医生详情
        if (doctorInfo.getName() != null && doctorInfo.getName().trim().length() != 0) {
            mModDoctorDetail.setVisibility(View.VISIBLE);
            mModDoctorDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", doctorInfo.getUid());
                    ActivityUtils.launchActivity(MyOrderDetailsActivity.this, DoctorsCenterActivity.class, bundle);
                }
            });
        } else {
            mModDoctorDetail.setVisibility(View.GONE);
        }
    }

    private void setShopAndOrder() {
        final OrderDetailBean.InfoBean info = mBean.getData().getInfo();
        final OrderDetailBean.InfoBean.OrganizationInfoBean shop = info.getOrganization_info();
        mModShopName.setText("机构名称：" + shop.getShop_name());
        // The img tag's src is the icon's resource id written as a decimal string, which
        // getImageGetter parses back into a drawable. Then comes an orange map label.
        mModShopAddress.setText(Html.fromHtml(shop.getAddress() + "<img src='" + R.mipmap.ditu_icon + "'/>" + "  <font color='#FF6834'>" + "地图" + "</font> ", getImageGetter(), null));
        mModShopAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when latitude, longitude and shop name are all null or
                // blank. If any one of them is present, the map opens with whatever values exist.
                if ((shop.getLatitude() == null || shop.getLatitude().trim().length() == 0) && (shop.getLongitude() == null || shop.getLongitude().trim().length() == 0)
                        && (shop.getShop_name() == null || shop.getShop_name().trim().length() == 0)) {
                    ToastUtils.show("机构未维护位置信息");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", shop.getLatitude());
                    bundle.putString("lon", shop.getLongitude());
                    bundle.putString("name", shop.getShop_name());
                    ActivityUtils.launchActivity(MyOrderDetailsActivity.this, MapActivity.class, bundle);
                }

            }
        });
        mModOrderNum.setText("订 单 号：" + info.getOrder_sn());
        // The status name is run through Html.fromHtml before it is joined with the label.
        mModOrderStatus.setText("订单状态：" + Html.fromHtml(info.getStatus_name()));
        mModOrderYuyueTime.setText("支付时间：" + info.getPay_time());
        mModOrderPayTime.setText("下单时间：" + info.getAdd_time());
    }

    /**
     * Turns each img source back into a resource id with Integer.parseInt. The bounds are set to
     * the drawable's own size, because without bounds the image would take no space in the text. A
     * non-numeric source would throw NumberFormatException.
     */
    private Html.ImageGetter getImageGetter() {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(id);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * Each value is wrapped in a colored font tag after a label, with two non-breaking spaces
     * between them. A null field appears as the text "null" through string concatenation.
     */
    private void setPatient() {
        if (mBean != null) {
            OrderDetailBean.InfoBean info = mBean.getData().getInfo();
            mUserName.setText(Html.fromHtml("患者姓名&nbsp;&nbsp;<font color='#000' >" + info.getYuyue_username() + "</font>"));
            mProject.setText(info.getProject_name());
            mDate.setText(Html.fromHtml("预约时间&nbsp;&nbsp;<font color='#FF6834' >" + info.getYuyue_date() + "</font>"));
            mAddress.setText(Html.fromHtml("预约地点&nbsp;&nbsp;<font color='#FF6834' >" + info.getShop_name() + "</font>"));
            mShuqiu.setText(Html.fromHtml("整形述求&nbsp;&nbsp;<font color='#000' >" + info.getQuestion() + "</font>"));
        }
    }
}
