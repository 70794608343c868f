/*
 * Shows the details of one booked order by reading the order id from the launching Intent, posting
 * it to the booking-info endpoint and filling three groups of views from the parsed reply. The
 * HTTP callback never touches views; it stores the parsed reply in mBean and posts message codes
 * to mHandler. The handler hides the loading dialog on every message, then shows a toast for codes
 * -1 and 1, or fills the project-and-price, doctor, and shop-and-order sections for codes 2, 3 and
 * 4. initData reads mId, which initView sets, so initView has to run first.
 */
package com.rallefen.cxapp.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.OrderDetailBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 类介绍：我的-我的订单-订单详情
 */
public class MyOrderDetailsActivity extends BaseActivity {

    /**
     * Each view field below is assigned by MyOrderDetailsActivity_ViewBinding from the matching
     * layout id and set back to null by its unbind, so none can be read after unbind.
     */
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
    @BindView(R.id.mod_doctor_avatar)
    ImageView mModDoctorAvatar;
    @BindView(R.id.mod_doctor_position)
    ImageView mModDoctorPosition;
    @BindView(R.id.mod_doctor_detail)
    TextView mModDoctorDetail;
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
    @BindView(R.id.mod_doctor_info)
    LinearLayout mModDoctorInfo;
    @BindView(R.id.mod_doctor_address)
    TextView mModDoctorAddress;
    @BindView(R.id.mod_shop_name)
    TextView mModShopName;
    @BindView(R.id.mod_shop_address)
    TextView mModShopAddress;
    @BindView(R.id.mod_shop_map)
    TextView mModShopMap;
    @BindView(R.id.mod_shop_phone)
    TextView mModShopPhone;
    @BindView(R.id.mod_order_num)
    TextView mModOrderNum;
    @BindView(R.id.mod_order_status)
    TextView mModOrderStatus;
    @BindView(R.id.mod_order_yuyue_time)
    TextView mModOrderYuyueTime;
    @BindView(R.id.mod_order_pay_time)
    TextView mModOrderPayTime;
    @BindView(R.id.mod_price_count)
    TextView mModPriceCount;
    @BindView(R.id.mod_price_yuyue)
    TextView mModPriceYuyue;
    @BindView(R.id.mod_project_layout)
    RelativeLayout mModProjectLayout;

    /**
     * Replaced in initView by the Intent's "id" extra, which is null when the launcher passed
     * none; that value goes unchanged into the request map.
     */
    private String mId = "";//订单id
    /**
     * Parsed server reply, written in the HTTP success callback before any message is sent, then
     * read by handler cases 1 to 4.
     */
    private OrderDetailBean mBean;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order_details;
    }

    @Override
    public void initView() {
        // The title's left image closes the screen through myFinish.
        mModTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        //获取订单id
        mId = getIntent().getStringExtra("id");
        // Stays visible until the first message of any code reaches mHandler, which hides it.
        UIUtils.showLoadDialog(MyOrderDetailsActivity.this);//显示加载动画
    }

    @Override
    public void initData() {
        //创建集合对象，封装请求的接口参数
        Map<String, String> map = new HashMap<>();
        // The server looks the booking up by the key bespeak_id, so the order id goes under that
        // key.
        map.put("bespeak_id", mId);//订单id
        //commit提交
        HttpUtils.Post(map, "https://api.example/user/bespeak-info", new IHttpState() {
            @Override
            public void success(String result) {
                //提交成功，解析数据
                mBean = GsonUtils.toObj(result, OrderDetailBean.class);
                // An error value of 1 is treated as success here; any other value is reported
                // through message 1 using the reply's own error text.
                if (mBean.getError() == 1) {
                    //发送消息——三个
                    mHandler.sendEmptyMessage(2);
                    mHandler.sendEmptyMessage(3);
                    mHandler.sendEmptyMessage(4);
                } else {
                    //错误处理
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                //提交失败
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long currentLength) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs before the switch so the loading dialog is closed whatever the outcome,
            // including codes with no case.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1://网络错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1://服务端返回错误，提示错误信息
                    // An empty or null error message shows nothing, so the user sees only the
                    // dialog disappear.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 2://设置项目信息和价格信息
                    setProjectAndPrice();
                    break;
                case 3://设置医生信息
                    setDoctor();
                    break;
                case 4://机构信息和订单信息
                    setShopAndOrder();
                    break;
            }
        }
    };

    //设置项目信息和价格信息
    private void setProjectAndPrice() {
        // Held in a final local so the click listener can still read the product id after this
        // method returns.
        final OrderDetailBean.InfoBean info = mBean.getData().getInfo();
        BitmapUtils.showRoundImage(mModProjectAvatar, info.getImg());
        mModProjectTitle.setText(info.getProject_name());
        // Joins the doctor name and position with two spaces, so name "N" and position "P" display
        // as "N  P".
        mModProjectNameAndJob.setText(info.getDoctor_info().getName() + "  " + info.getDoctor_info().getPosition());
        // The deposit fills both the project price and the booking price views, while the total
        // view gets total_money.
        mModProjectPrice.setText(info.getDeposit());
        mModPriceCount.setText(info.getTotal_money());
        mModPriceYuyue.setText(info.getDeposit());
        //设置点击事件，进入项目详情页
        mModProjectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //封装产品id参数
                Bundle b = new Bundle();
                // ProjectDetailsActivity receives the product id under the key "id".
                b.putString("id", info.getProduct_id());
                //跳转项目详情页
                ActivityUtils.launchActivity(MyOrderDetailsActivity.this, ProjectDetailsActivity.class, b);
            }
        });
    }

    //设置医生信息
    private void setDoctor() {
        final OrderDetailBean.InfoBean.DoctorInfoBean doctorInfo = mBean.getData().getInfo().getDoctor_info();
        BitmapUtils.showCircleImage(mModDoctorAvatar, doctorInfo.getHead_img_url());
        mModDoctorName.setText(doctorInfo.getName());
        mModDoctorJob.setText(doctorInfo.getPosition());
        //判断是否填写了从业时间
        if (!TextUtils.isEmpty(doctorInfo.getEmployment_time())) {
            mModDoctorTime.setVisibility(View.VISIBLE);
            mModDoctorTime.setText(doctorInfo.getEmployment_time());
        } else {
            mModDoctorTime.setVisibility(View.GONE);
        }
        //判断是否有星级评级
        if (!TextUtils.isEmpty(doctorInfo.getStar_level())) {
            // Star level text such as "4.6" becomes 4.6f; text that is not a number makes
            // Float.valueOf throw NumberFormatException, and an empty value leaves the bar as the
            // layout set it.
            Float star = Float.valueOf(doctorInfo.getStar_level());
            mModDoctorStar.setRating(star);
            //设置步长为0.1，最多5颗星
            mModDoctorStar.setStepSize(0.1f);
            mModDoctorStar.setNumStars(5);
        }
        //设置综合评分
        mModDoctorScore.setText(doctorInfo.getStar_score());
        // The city is preferred and shown with the 常驻 prefix, for example city "X" gives "常驻 X";
        // without a city the infirmary text is shown as is.
        if (!TextUtils.isEmpty(doctorInfo.getCity())) {
            mModDoctorAddress.setText("常驻 " + doctorInfo.getCity());
        } else {
            mModDoctorAddress.setText(doctorInfo.getInfirmary());
        }
        //医生姓名不为空时显示详情入口，点击进入医生中心。
        if ((doctorInfo.getName() == null || doctorInfo.getName().trim().length() == 0)) {
            mModDoctorDetail.setVisibility(View.GONE);
        } else {
            //设置可见
            mModDoctorDetail.setVisibility(View.VISIBLE);
            //设置详情点击事件，跳转医生详情页，需要得到医生id参数
            mModDoctorDetail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    //封装医生id：医生中心页
                    Bundle b = new Bundle();
                    // DoctorsCenterActivity receives the doctor uid under the key "data".
                    b.putString("data", doctorInfo.getUid());
                    //跳转
                    ActivityUtils.launchActivity(MyOrderDetailsActivity.this, DoctorsCenterActivity.class, b);
                }
            });
        }
    }

    //机构信息和订单信息
    private void setShopAndOrder() {
        final OrderDetailBean.InfoBean info = mBean.getData().getInfo();
        final OrderDetailBean.InfoBean.OrganizationInfoBean shop = info.getOrganization_info();
        mModShopName.setText("机构名称：" + shop.getShop_name());
        mModShopAddress.setText(shop.getAddress());
        //机构电话
        mModShopPhone.setText("机构电话：" + shop.getPhone());
        //设置机构定位点击事件，跳转定位页面，显示定位到的位置
        mModShopMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map opens when at least one of latitude, longitude or shop name is
                // non-blank; the toast appears only when all three are null or blank.
                if ((shop.getLatitude() != null && shop.getLatitude().trim().length() != 0)
                        ||
                        (shop.getLongitude() != null && shop.getLongitude().trim().length() != 0)
                        ||
                        (shop.getShop_name() != null && shop.getShop_name().trim().length() != 0)) {
                    //跳转到定位页
                    Bundle b = new Bundle();
                    // MapActivity receives the keys "lat", "lon" and "name", and any of them may
                    // be null.
                    b.putString("lat", shop.getLatitude());
                    b.putString("lon", shop.getLongitude());
                    b.putString("name", shop.getShop_name());
                    ActivityUtils.launchActivity(MyOrderDetailsActivity.this, MapActivity.class, b);
                } else {
                    ToastUtils.show("机构未维护位置信息");
                }
            }
        });
        //订单信息
        mModOrderNum.setText("订 单 号：" + info.getOrder_sn());
        // status_name may hold HTML; Html.fromHtml turns tags and entities into text, and joining
        // it to the label keeps only that plain text.
        mModOrderStatus.setText("订单状态：" + Html.fromHtml(info.getStatus_name()));
        mModOrderYuyueTime.setText("预约时间：" + info.getYuyue_date());
        mModOrderPayTime.setText("下单时间：" + info.getAdd_time());
    }
}
