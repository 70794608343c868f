/*
 * Lets a user request a refund for the order passed in the launching Intent. It loads the
 * refundable goods and refund reasons from the server, then lets the user pick goods and
 * quantities, and fetches the refund amount again after each selection change. The user also adds
 * up to six photos, a reason and a refund type, and submit uploads the photos before posting the
 * refund request. Network callbacks only store their parsed bean in a field and post a message
 * code to mHandler, which updates the views. Selection and dialog callbacks fill shared fields
 * such as reFundlist, selectAll, mTypeName, mRefundTypeStr and mUploadResultBean, and these are
 * read when the requests are built.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.ShoppingCarAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderInfoBean;
import com.rallefen.cxapp.view.mall.bean.RefundBean;
import com.rallefen.cxapp.view.mall.bean.RefundInfoBean;
import com.rallefen.cxapp.view.mall.bean.RefundMoneyBean;
import com.rallefen.cxapp.view.mall.bean.ShoppingCartBean;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.CustomRefundMsgDialog;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * 退款申请
 */
public class RefundPatentActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    MyTitle mTitle;
    @BindView(R.id.refund_pic_rv)
    CCRSortableNinePhotoLayout refundPatentPicRv;
    @BindView(R.id.refund_patent_sub)
    TextView refundPatentSub;
    @BindView(R.id.refundMoney)
    TextView refundMoney;
    @BindView(R.id.refund_msg)
    EditText refundMsg;
    @BindView(R.id.refund_money_bottom)
    LinearLayout refundPatentSubBottom;
    boolean isEdit = false;
    @BindView(R.id.goodsRv)
    RecyclerView mGoodsRv;
    @BindView(R.id.order_goods_number)
    TextView orderGoodsNumber;
    @BindView(R.id.order_total_money)
    TextView orderTotalMoney;
    @BindView(R.id.order_discounts_money)
    TextView orderDiscountsMoney;
    @BindView(R.id.order_discounts_money_title)
    TextView orderDiscountsMoneyTitle;
    @BindView(R.id.order_postage)
    TextView orderPostage;
    @BindView(R.id.order_postage_title)
    TextView orderPostageTitle;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.refundType)
    TextView refundType;
    @BindView(R.id.tv_refund_msg)
    TextView tvRefundMsg;
    @BindView(R.id.refundYanzhi)
    TextView refundYanzhi;
    @BindView(R.id.order_yanzhi)
    TextView orderYanzhi;
    @BindView(R.id.refundTypeLayout)
    LinearLayout refundTypeLayout;
    @BindView(R.id.order_yanzhi_title)
    TextView orderYanzhiTitle;
    /**
     * Request code given to the image picker; onActivityResult handles a result only when the code
     * matches and the result is RESULT_OK.
     */
    private int PIC_REQUEST_CODE = 123;
    private ShoppingCarAdapter mAdapter;

    /**
     * The list instance handed to ShoppingCarAdapter; the selection listener iterates it to read
     * each row's select flag and its refund and refundable counts.
     */
    private List<ShoppingCartBean.DataBean.CartListBean> mDataList;

    /**
     * Paths of the chosen photos. It is replaced as a whole in onActivityResult and passed back to
     * the picker so earlier choices stay ticked; when it is non-empty, submit uploads the photos
     * first.
     */
    ArrayList<String> mImageList;

    Map<String, String> mSelectGoodsMap;//选中的商品
    Map<String, String> mUpdateGoodsMap;//修改过的商品

    /**
     * Order read from the Intent extra "data"; only its id is used, copied into mOrderId.
     */
    GoodsOrderInfoBean.DataBean.OrderListBean mOrderInfo;

    /**
     * Used only as a holder for a server error message that message code 1 shows; the load, money
     * and upload paths all write to it.
     */
    private ShoppingCartBean mBean = new ShoppingCartBean();

    /**
     * Stays "0" unless the refund-type popup is used, and whatever it holds is sent as
     * refund_type.
     */
    String mRefundTypeStr = "0";//申请退款类型，1仅退款 2退货退款
    private CustomRefundMsgDialog commentDialog;
    /**
     * Index of the chosen reason, -1 until the reason dialog reports one; used to preselect that
     * row when the dialog reopens.
     */
    private int mType = -1;
    /**
     * Reason text sent as cancel_info; while it is empty, toRefundPatent refuses to submit.
     */
    private String mTypeName = "";

    /**
     * Parsed submit response, read by handler codes 5 and 6.
     */
    Result mResult;
    /**
     * Selected goods as id and quantity pairs, rebuilt on every selection change and serialized as
     * refundids_str for both the money request and the submit request.
     */
    private List<RefundBean> reFundlist;
    RefundMoneyBean mRefundMoneyBean;
    /**
     * "1" only when every row is selected and the total refund quantity equals the total
     * refundable quantity, otherwise "0"; sent as is_select_all.
     */
    private String selectAll = "0";
    /**
     * Response of the initial load; setData reads the order summary and the reason list from it.
     */
    private RefundInfoBean refundInfoBean;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_refund_patent;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        mImageList = new ArrayList<>();
        // The photo grid's add button opens the picker, delete removes the tile from the grid, and
        // tapping a tile opens ImageViewActivity with the whole list and the tapped index.
        refundPatentPicRv.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                sortableNinePhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Bundle bundle = new Bundle();
                //获取图片的集合paths
                bundle.putStringArrayList("images", models);
                //获取用户点击的图片下标clickedIndex
                bundle.putInt("clickedIndex", position);
                bundle.putString("type", "doctor");
                ActivityUtils.launchActivity(RefundPatentActivity.this, ImageViewActivity.class, bundle);
            }
        });
        mSelectGoodsMap = new HashMap<>();

        mUpdateGoodsMap = new HashMap<>();

        reFundlist = new ArrayList<>();
        // Must run after the two maps and reFundlist are created, because the adapter receives the
        // maps and the selection listener writes into reFundlist.
        initRv();
        setListener();

    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        mAdapter = new ShoppingCarAdapter(this, mDataList, mSelectGoodsMap, mUpdateGoodsMap);
        mAdapter.startEdit(true);
        mAdapter.isRefund(true);
        mGoodsRv.setAdapter(mAdapter);
        mAdapter.setShoppingCarListener(new ShoppingCarAdapter.ShoppingCarListener() {
            @Override
            public void itemSelectListener() {
                // Cleared and rebuilt from scratch each time, so deselected rows drop out and
                // quantity changes are picked up.
                reFundlist.clear();
                int num = 0;
                int canNum = 0;
                for (ShoppingCartBean.DataBean.CartListBean m : mDataList) {
                    RefundBean bean = new RefundBean();
                    bean.setId(m.getId());
                    bean.setNum(String.valueOf(m.getRefund_num()));
                    if (m.isSelect()) {
                        reFundlist.add(bean);
                    }
                    // num and canNum add up every row, selected or not. Example: two rows, both
                    // selected, refund 1 and 2 of a refundable 1 and 2: after the last row, size 2
                    // equals 2 and 3 equals 3, so selectAll is "1". With the second row at 1, num
                    // is 2 against 3, so it is "0".
                    num += m.getRefund_num();
                    canNum += m.getCan_refund_num();
                    // Evaluated on each pass, so only the result after the last row counts.
                    if (reFundlist.size() == mDataList.size() && num == canNum) {//全部选中且退货数量等于可退商品数量
                        selectAll = "1";
                    } else {
                        selectAll = "0";
                    }
                }
                LogUtils.e(GsonUtils.toJson(reFundlist));
                // Asks the server for the new refund amount after every selection change.
                getShoppingCarMoney();
            }
        });
    }

    @Override
    public void initData() {
        mOrderInfo = (GoodsOrderInfoBean.DataBean.OrderListBean) getIntent().getSerializableExtra("data");
        // Set before getData because each request sends order_id.
        mOrderId = mOrderInfo.getId();

        commentDialog = new CustomRefundMsgDialog();
        // The reason dialog reports the chosen index and text; both are kept, and the text is
        // shown in tvRefundMsg.
        commentDialog.setCallBackListener(new CustomRefundMsgDialog.CallBackListener() {
            @Override
            public void setCallBack(int index, String name) {
                tvRefundMsg.setText(name);
                mType = index;
                mTypeName = name;
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", mOrderId);
        // An error value of 1 means success: the bean is kept and code 8 fills the page. Any other
        // value shows the server message through code 1, and a transport failure posts -1.
        HttpUtils.Post(map, "https://api.mall.example/refund/refund", new IHttpState() {
            @Override
            public void success(String msg) {
                LogUtils.e(msg);
                refundInfoBean = GsonUtils.toObj(msg,RefundInfoBean.class);
                if (refundInfoBean.getError() == 1) {
                    mHandler.sendEmptyMessage(8);
                } else {
                    mBean.setErrorMsg(refundInfoBean.getErrorMsg());
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable msg) {
                LogUtils.e(msg.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Every network result ends up here as a message code: -1 network failure, 1 server error
     * text, 4 refund amount, 5 submit accepted, 6 submit rejected, 7 upload done, 8 refund info
     * loaded.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Hides the loading dialog for every code, so any shown before a request is closed
            // when its result arrives.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 4:
                    if (mRefundMoneyBean != null) {
                        // Shows the computed refund_money and the order_refund_used_money part of
                        // the refund.
                        refundMoney.setText("￥" + mRefundMoneyBean.getData().getRefund_money());
                        refundYanzhi.setText("￥" + mRefundMoneyBean.getData().getOrder_refund_used_money());
                    }
                    break;
                case 5:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        // Shown only when the server returned a message; confirming posts an
                        // EventBean with msg "refund" on the default EventBus and then closes the
                        // activity.
                        new AlertDialog(RefundPatentActivity.this, "提示", mResult.getErrorMsg(), "", "",
                                "确定", true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean isOk) {
                                EventBean bean = new EventBean();
                                bean.setMsg("refund");
                                EventBus.getDefault().post(bean);
                                myFinish();
                            }
                        }).setTitle("提示").show();
                    }
                    break;
                case 6:
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 7:
                    // Continues the submit chain after a successful upload, so toRefundPatent sees
                    // the upload result stored in mUploadResultBean.
                    toRefundPatent();
                    break;
                case 8:
                    setData();
                    break;
            }
        }
    };

    private void choicePhotoWrapper() {
        // Storage and camera permissions are requested first; the picker opens only from the
        // granted callback.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(6)//设置最大选择图片数目
                        .setImagePaths(mImageList)//保存上一次选择图片的状态
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(RefundPatentActivity.this, PIC_REQUEST_CODE);
            }


            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        }, perms);
    }

    private void setData() {
        // Fills the goods list and the reason dialog from the load response, then the summary
        // rows.
        RefundInfoBean.DataBean.OrderInfoBean orderInfoBean = refundInfoBean.getData().getOrder_info();
        mAdapter.refundGoodsList(orderInfoBean.getDetail());
        commentDialog.setData(refundInfoBean.getData().getCancel_info_list());

        orderGoodsNumber.setText("共" + orderInfoBean.getTotal_number() + "件");
        orderTotalMoney.setText("￥" + orderInfoBean.getPay_money());
        // These checks are exact string matches: a postage value that is empty or exactly "0.00"
        // hides both the title and the value.
        if (TextUtils.isEmpty(orderInfoBean.getShipping_fee())||"0.00".equals(orderInfoBean.getShipping_fee())) {
            orderPostageTitle.setVisibility(View.GONE);
            orderPostage.setVisibility(View.GONE);
        } else {
            orderPostage.setText("￥" + orderInfoBean.getShipping_fee());
        }
        // The discount row is compared with "0", not "0.00", so "0.00" still shows.
        if (TextUtils.isEmpty(orderInfoBean.getFavourbale_money())||"0".equals(orderInfoBean.getFavourbale_money())) {
            orderDiscountsMoneyTitle.setVisibility(View.GONE);
            orderDiscountsMoney.setVisibility(View.GONE);
        } else {
            orderDiscountsMoney.setText("￥" + orderInfoBean.getFavourbale_money());
        }
        if (TextUtils.isEmpty(orderInfoBean.getUsed_money())||"0.00".equals(orderInfoBean.getUsed_money())) {
            orderYanzhiTitle.setVisibility(View.GONE);
            orderYanzhi.setVisibility(View.GONE);
        } else {
            orderYanzhi.setText("￥" + orderInfoBean.getUsed_money());
        }
        orderStatus.setText(orderInfoBean.getStatus_name());
        // When the layout is hidden the type cannot be picked and mRefundTypeStr stays "0".
        if ("1".equals(orderInfoBean.getStatus())||"6".equals(orderInfoBean.getStatus())) {//只有状态为1或6时可选择退款类型
            refundTypeLayout.setVisibility(View.VISIBLE);
        } else {
            refundTypeLayout.setVisibility(View.GONE);
        }
    }


    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        refundTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditWindow();
            }
        });

        refundPatentSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSubClick();
            }
        });

        tvRefundMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reselects the earlier choice only after one has been made.
                if (mType != -1)
                    commentDialog.setIndex(mType);
                commentDialog.show(getSupportFragmentManager(), "dialog");
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha 透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Dims the whole window while the popup is open; the dismiss listener restores it to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 自定义弹窗
     */
    private void showEditWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        // In this layout, tvTakePhoto and tvSelectPhoto act as the two refund-type options, and
        // the title and its divider are hidden.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置屏幕透明度
        setBackgroundAlpha(0.5f);
        //点击外部popueWindow消失
        popupWindow.setFocusable(true);
        //设置窗口的出场入场动画
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
//设置窗口在屏幕的显示的位置
        popupWindow.showAtLocation(mTitle, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
//设置窗口消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当popupWindow消失，设置屏幕透明度为原来
                setBackgroundAlpha(1f);
            }
        });
        TextView title = contentView.findViewById(R.id.tv_title);
        title.setVisibility(View.GONE);
        View view = contentView.findViewById(R.id.title_line_view);
        view.setVisibility(View.GONE);

        TextView tvTakePhoto = contentView.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("退款无需退货\n没收到货，或与商家协商同意不退货只退款");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" is the refund without returning goods.
                mRefundTypeStr = "1";
                refundType.setText("退款无需退货");
                popupWindow.dismiss();
            }
        });
        TextView tvSelectPhoto = contentView.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setText("退货退款\n已收到货需要退换收到的货物");
        tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "2" is the return and refund.
                mRefundTypeStr = "2";
                refundType.setText("退货退款");
                popupWindow.dismiss();
            }
        });
        TextView tvCountermand = contentView.findViewById(R.id.tvCountermand);
        tvCountermand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 获取退款金额
     */
    private void getShoppingCarMoney() {
        // An empty selection shows ¥0 at once and sends no request.
        if (reFundlist.size() == 0) {
            refundMoney.setText("￥0");
            refundYanzhi.setText("￥0");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Asks the server to price the current selection; a success result goes to code 4.
        map.put("refundids_str", GsonUtils.toJson(reFundlist));
        map.put("order_id", mOrderId);
        map.put("is_select_all", selectAll);
        HttpUtils.Post(map, "https://api.mall.example/refund/handel-refund-money", new IHttpState() {
            @Override
            public void success(String msg) {
                LogUtils.e(msg);
                mRefundMoneyBean = GsonUtils.toObj(msg, RefundMoneyBean.class);
                if (mRefundMoneyBean.getError() == 1) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mBean.setErrorMsg(mRefundMoneyBean.getErrorMsg());
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable msg) {
                LogUtils.e(msg.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Empty until initData copies the order id from the Intent.
     */
    String mOrderId = "";


    private void toSubClick() {
        // At least one selected good is needed before anything is uploaded or sent.
        if (reFundlist.size() == 0) {
            ToastUtils.show("请选择退款商品");
            return;
        }
        if (mImageList.size() > 0) {
            // One [width, height] pair per photo, in the same order as the paths. Example: two
            // photos give [[w1,h1],[w2,h2]].
            List<List<Integer>> sizeList = new ArrayList<>();
            for (int i = 0; i < mImageList.size(); i++) {
                List<Integer> list = new ArrayList<>();
                Bitmap bitmap = BitmapFactory.decodeFile(mImageList.get(i));
                list.add(0, bitmap.getWidth());
                list.add(1, bitmap.getHeight());
                sizeList.add(list);
            }
            UIUtils.showLoadDialog(this);
            // On an error value of 1 the upload result is kept and code 7 triggers the submit;
            // otherwise the server message is shown and nothing is submitted.
            HttpUtils.uploadFiles(mImageList, "czmina", sizeList, new IHttpState() {
                @Override
                public void success(String msg) {
                    LogUtils.e(msg);
                    mUploadResultBean = GsonUtils.toObj(msg, UploadResultBean.class);
                    if (mUploadResultBean.getError() == 1) {
                        mHandler.sendEmptyMessage(7);
                    } else {
                        mBean.setErrorMsg(mUploadResultBean.getErrorMsg());
                        mHandler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void error(Throwable msg) {
                    LogUtils.e(msg.getMessage());
                    LogUtils.e(msg.getCause() + "\n" + msg.getLocalizedMessage());
                    mHandler.sendEmptyMessage(-1);
                }

                @Override
                public void progress(float progress, long total) {

                }
            });
        } else {
            // Without photos the submit runs directly, with imgs taken from the default
            // mUploadResultBean.
            toRefundPatent();
        }
    }

    /**
     * Starts as an empty bean and is replaced by the upload response.
     */
    private UploadResultBean mUploadResultBean = new UploadResultBean();

    private void toRefundPatent() {
        // Checked here, after any upload, so a missing reason stops the submit even when the
        // photos were just uploaded.
        if (TextUtils.isEmpty(mTypeName)) {
            ToastUtils.show("请填写退款原因");
            return;
        }
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", mOrderId);
        map.put("cancel_info", mTypeName);
        map.put("refund_type", mRefundTypeStr);
        map.put("refundids_str", GsonUtils.toJson(reFundlist));
        map.put("is_select_all", selectAll);
        if (mUploadResultBean != null && mUploadResultBean.getData() != null) {
            // The server's list of uploaded image paths is sent as a JSON string; when there is no
            // upload data, imgs is an empty string.
            map.put("imgs", GsonUtils.toJson(mUploadResultBean.getData().getImg_path()));
        } else {
            map.put("imgs", "");
        }
        UIUtils.showLoadDialog(this);
        HttpUtils.Post(map, "https://api.mall.example/refund/handel-refund-order", new IHttpState() {
            @Override
            public void success(String msg) {
                LogUtils.e(msg);
                mResult = GsonUtils.toObj(msg, Result.class);
                // An error value of 1 leads to the confirm dialog, code 5; any other value leads
                // to a toast, code 6.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(6);
                }
            }

            @Override
            public void error(Throwable msg) {
                LogUtils.e(msg.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so results that arrive after destruction do not update views or
        // open dialogs.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PIC_REQUEST_CODE) {
            // The picker returns its full selection under "selectItems", including the paths
            // passed in through setImagePaths.
            ArrayList<String> pathList = data.getStringArrayListExtra("selectItems");
            ArrayList<String> getImageList = new ArrayList<>();
            String firstPath;
            if (pathList.size() > 0) {
                firstPath = pathList.get(0);
                for (int i = 0; i < pathList.size(); i++) {
                    String imagePath = pathList.get(i);
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    // Photos with a nonzero rotation are rotated, saved as JPEG at quality 100
                    // under the cache directory, and that saved path is used instead of the
                    // original.
                    int digree = FileUtils.readPictureDegree(imagePath);
                    if (digree != 0) {
                        bitmap = BitmapUtils.rotatingImageView(bitmap, digree);
                        // Takes the file name: "/sdcard/DCIM/a.jpg" becomes
                        // "==sdcard==DCIM==a.jpg", and the last "==" segment, "a.jpg", is appended
                        // to the cache directory's path.
                        String path = getCacheDir() + imagePath.replace("/", "==").split("==")[imagePath.replace("/", "==").split("==").length - 1];
                        FileOutputStream fileOutputStream;
                        try {
                            fileOutputStream = new FileOutputStream(path);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            getImageList.add(path);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // If the output file cannot be opened, the unrotated original path is
                            // kept.
                            getImageList.add(imagePath);
                        }

                    } else {
                        getImageList.add(imagePath);
                    }
                }
            }
            // Replaces the earlier list entirely, so the grid and the later upload both use just
            // this selection.
            mImageList = getImageList;
            refundPatentPicRv.setData(getImageList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a VM policy built from a fresh builder, which replaces any VM policy set
        // before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }
}
