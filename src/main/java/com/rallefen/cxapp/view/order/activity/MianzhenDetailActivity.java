/*
 * Shows the details of one consultation order. initView reads "id" and an optional "order_type"
 * from the intent and closes the screen if the id is missing. initData posts those values, plus
 * the cached user id, to the appointment-info endpoint. The callback parses the reply into mBean
 * and only signals mHandler, and handleMessage, on the main thread, writes the fields into the
 * views. A popup offers a call action, which goes through toTell and a confirm dialog, and a
 * message action, which opens a chat through ToChatUtils.
 */
package com.rallefen.cxapp.view.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.LocationAddressBean;
import com.rallefen.cxapp.bean.OrderDetailBean;
import com.rallefen.cxapp.bean.ProjectAppointmentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.LocationSelectActivity;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShopAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MianzhenDetailActivity extends BaseActivity {

    private boolean isShowPopupWindow;
    private PopupWindow popupWindow;
    private TimePickerView pvTime;
    private ProjectShopAdapter mAdapter;
    private List<ProjectAppointmentBean.OrgList> mOrgLists;
    private ProjectAppointmentBean mProjectAppointmentBean;
    private LocationAddressBean mLocationAddress;

    String mOrderID;
    /**
     * Defaults to "2" and is replaced only by a non-empty extra. A launch with no "order_type"
     * extra therefore posts order_type=2.
     */
    String mOrderType="2";
    @BindView(R.id.my_title)
    MyTitle myTitle;
    @BindView(R.id.add_time)
    TextView mAddTime;
    @BindView(R.id.client_name)
    TextView mClientName;
    @BindView(R.id.client_sex)
    TextView mClientSex;
    @BindView(R.id.client_age)
    TextView mClientAge;
    @BindView(R.id.client_project)
    TextView mClientProject;
    @BindView(R.id.client_time)
    TextView mClientTime;
    @BindView(R.id.client_address)
    TextView mClientAddress;
    @BindView(R.id.client_pic)
    RecyclerView mClientPicRv;
    @BindView(R.id.client_desc)
    TextView mDesc;


    /**
     * toTell picks its dialog by whether this is null or empty.
     */
    String phone;
    private String shopId;
    private OrderDetailBean mBean;
    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mianzhen_detail;
    }

    @Override
    public void initView() {
        //页面传递的是订单ID
        Intent intent = getIntent();
        mOrderID = intent.getStringExtra("id");
        String order_type = intent.getStringExtra("order_type");
        if (!TextUtils.isEmpty(order_type))
        {
            mOrderType=order_type;
        }

        if (TextUtils.isEmpty(mOrderID)||TextUtils.isEmpty(mOrderType))
        {
            ToastUtils.show("参数错误！");
            myFinish();
            return;
        }

        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

    }



    @Override
    public void initData() {
        // Hidden again by handleMessage, which runs for every code this request posts.
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();

        params.put("id", mOrderID);
        params.put("order_type", mOrderType);
        // doctor_id comes from the cached MyInfo user.
        params.put("doctor_id", MyInfo.get().getUserId());

        HttpUtils.Post(params, "https://api.clinic.example/user/appointment-info", new IHttpState() {
            @Override
            public void success(String result) {

                LogUtils.e(result);
                // The reply is parsed in the callback, but the views are only touched later
                // through mHandler.
                mBean = GsonUtils.toObj(result, OrderDetailBean.class);
                // An error value of 1 posts 1, 2 and 3. Any other value posts only 1.
                // handleMessage fills the views for 1 either way, as long as mBean and its data are not null.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(1);
                    mHandler.sendEmptyMessage(2);
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                // No case matches -1, so a network failure only hides the loading dialog.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float percent, long offset) {

            }
        });
    }


    /**
     * 打电话/发消息的弹框
     */
    private void showSelectWindow(View v) {
        // Relabels the two buttons of a shared two-option layout and shows it as a drop-down
        // raised by 140dp. The local popupWindow shadows the field of the same name, so the
        // buttons dismiss this instance and leave the field untouched.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.window_select_scan_or_input, null);

        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v, 0, DensityUtil.dp2px(-140), Gravity.TOP);

        //打电话按钮
        TextView scanTv = layout.findViewById(R.id.scan_code_tv);
        scanTv.setText("打电话");
        scanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                toTell();
            }
        });

        //发消息按钮
        TextView inputTv = layout.findViewById(R.id.input_code_tv);
        inputTv.setText("发消息");
        inputTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                // mBean.getData() and getInfo() must both be non-null for the chat call. With no
                // bean, a single-button notice appears instead.
                if (mBean!=null)
                {
                    String userId = mBean.getData().getInfo().getUser_id();
                    String patient_name = mBean.getData().getInfo().getPatient_name();
                    ToChatUtils chatUtils = new ToChatUtils();
                    chatUtils.toCat(MianzhenDetailActivity.this,userId,patient_name);
                }else {
                    AlertDialog builder = new AlertDialog(MianzhenDetailActivity.this, "提示", "没有用户信息", "", "确认", null, true, false, false, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog alertDialog, boolean isPositive) {

                        }
                    });
                    builder.show();
                }


            }
        });
    }
    /**
     * With a non-empty phone, a confirm dialog appears, and PermissionUtils.callPhone runs only on
     * the positive button. The dialog is dismissed on either button. A null or empty phone gets a
     * single-button notice instead.
     */
    private void toTell() {
        if (phone != null && !phone.equals("")) {
            AlertDialog builder = new AlertDialog(MianzhenDetailActivity.this, "提示", "您是否确认拨打电话?", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
                @Override
                public void onClick(Dialog alertDialog, boolean isPositive) {
                    if (isPositive) {
                        //直接拨打电话
                        PermissionUtils.callPhone(MianzhenDetailActivity.this, phone);
                    }
                    alertDialog.dismiss();
                }
            });
            builder.show();
        } else {
            AlertDialog builder = new AlertDialog(MianzhenDetailActivity.this, "提示", "没有用户电话信息", "", "确认", null, true, false, false, new AlertDialog.onClickListener() {
                @Override
                public void onClick(Dialog alertDialog, boolean isPositive) {

                }
            });
            builder.show();
        }

    }
    /**
     * Sets the window's alpha attribute: 1.0 leaves it opaque and 0.5 makes it half transparent.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }



    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 1:
                    // Guards against a null bean or null data only; getInfo() is assumed to be
                    // non-null after that.
                    if(mBean!=null && mBean.getData()!=null)
                    {
                        OrderDetailBean.InfoBean info = mBean.getData().getInfo();
                        mAddTime.setText(info.getAdd_time());
                        mClientName.setText("姓名："+info.getUsername());
                        mClientSex.setText("性别："+info.getGender());
                        //处理"年龄"
                        if (TextUtils.isEmpty(info.getAge()))
                        {
                            mClientAge.setText("年龄："+"--");
                        }else {
                            mClientAge.setText("年龄："+info.getAge());
                        }

                        mClientProject.setText("面诊项目："+info.getProject_name());
                        mClientTime.setText("期望面诊时间："+info.getYuyue_date());
                        mClientAddress.setText("面诊地点："+info.getShop_name());

                        // The source line is shown only when non-empty; GONE removes it from the
                        // layout so it leaves no gap.
                        if (!TextUtils.isEmpty(info.getSource()))
                        {
                            mDesc.setVisibility(View.VISIBLE);
                            mDesc.setText("*来源："+info.getSource());
                        }else {
                            mDesc.setVisibility(View.GONE);
                        }


                        List<OrderDetailBean.UploadImages> upload_images = mBean.getData().getInfo().getUpload_images();
                        // The three-column grid is only built when there is at least one image;
                        // URLs keep the server's order.
                        if (upload_images!=null&&upload_images.size()>0)
                        {
                            List<String> imgUrls = new ArrayList<>();
                            for (OrderDetailBean.UploadImages image:upload_images)
                            {
                                imgUrls.add(image.getImage());
                            }

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(MianzhenDetailActivity.this,3);
                            mClientPicRv.setLayoutManager(gridLayoutManager);
                            MainContentImgAdapter adapter = new MainContentImgAdapter(imgUrls, MianzhenDetailActivity.this);
                            mClientPicRv.setAdapter(adapter);
                            // Offsets are in pixels. Tracing positions 0 to 4, the right gaps are
                            // 10, 10, 0, 10 and 0, because position 0 and odd positions get 10.
                            // The top gap is 0 for positions 0 to 3 and 10 from position 4 on.
                            mClientPicRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    if (parent.getChildLayoutPosition(view) > 0) {
                                        if (parent.getChildLayoutPosition(view) % 2 == 0) {
                                            outRect.right = 0;
                                        } else {
                                            outRect.right = 10;
                                        }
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
                    break;
                // Refreshes the shop adapter with the org list only when an appointment bean has
                // been set.
                case 4:
                    //查询数据
                    if (mProjectAppointmentBean != null) {
                        mAdapter.refreshList(mProjectAppointmentBean.getData().getOrg_list());
                    }
                    break;
                // Codes 2 and 3, which follow code 1 when error is 1, land here and only hide the
                // dialog again.
                default:
                    break;
            }
        }
    };

    /**
     * 处理回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == LocationSelectActivity.GET_CITY_SUCCESS) {
            }
        }
    }



}
