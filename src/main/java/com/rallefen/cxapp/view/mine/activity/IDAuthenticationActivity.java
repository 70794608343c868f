/*
 * Shows the identity-authentication entry screen: it reads a service contact from the launching
 * intent, shows the cached authentication status on either the doctor or the daren label, and
 * opens the matching application screen when a row is tapped. The service contact (serviceId,
 * serviceName) is set once in initView and then shared by the title chat button and the daren row,
 * which passes it on. The activity registers on the default EventBus in initView and unregisters
 * in onDestroy, and it also stores itself in ActivityUtils under the key "auth".
 */
package com.rallefen.cxapp.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MyDataBean;
import com.rallefen.cxapp.bean.UserInfoBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.StatusBarUtil;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.MineEditInfoActivity;
import com.rallefen.cxapp.view.adapter.MyDataAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份认证
 */
public class IDAuthenticationActivity extends BaseActivity {


    @BindView(R.id.my_title)
    MyTitle myTitle;
    @BindView(R.id.doctor_apply)
    RelativeLayout mDoctorApply;
    @BindView(R.id.daren_apply)
    RelativeLayout mDarenApply;
    @BindView(R.id.org_apply)
    MineListItemLinearLayout mOrgApply;
    @BindView(R.id.tv_daren_status)
    TextView tvDarenStatus;
    @BindView(R.id.tv_doctor_status)
    TextView tvDoctorStatus;

    private MyDataAdapter mDoctorAdapter;
    List<MyDataBean> mDoctorToolsList = new ArrayList<>();
    private String serviceId;
    private String serviceName;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_id_authentication;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(this);
        // Must stay paired with the unregister in onDestroy; otherwise the bus keeps a reference
        // to the finished activity. EventBus also rejects registering a class that has no
        // @Subscribe method, so isLogin keeps this call valid.
        EventBus.getDefault().register(this);
        ActivityUtils.addActivity("auth", this);
        Intent intent = getIntent();
        // Either extra may be null if the caller did not supply it; both fields are read later by
        // the chat button and forwarded unchanged to DarenApplyActivity.
        serviceId = intent.getStringExtra("service_id");
        serviceName = intent.getStringExtra("service_name");
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        myTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null, empty or "0" id all mean no service agent. For example, service_id "0"
                // shows the toast and opens no chat.
                if (TextUtils.isEmpty(serviceId) || "0".equals(serviceId)) {
                    ToastUtils.show("您暂时没有客服人员");
                } else {
                    new ToChatUtils().toCat(IDAuthenticationActivity.this, serviceId, serviceName);
                }
            }
        });

        // The cached profile is a JSON string kept under "myInfo". Any failure while parsing or
        // walking data/info/auth_status, including a null part, is swallowed, so the screen still
        // opens with the labels' layout text.
        String myInfo = MyInfo.get().getStrInfo(this, "myInfo", "myInfo");
        if (!TextUtils.isEmpty(myInfo)) {
            try {
                UserInfoBean infoBean = GsonUtils.toObj(myInfo, UserInfoBean.class);
                // When auth_status is absent the labels keep their layout text; like a parse
                // exception, this falls through to the doctor and daren row listeners below.
                if (infoBean.getData().getInfo().getAuth_status() == null) {
                    // no auth status to show
                } else if ("2".equals(infoBean.getData().getInfo().getAuth_status().getType())) {//医生的
                    // Only one label is changed: type "2" fills the doctor label, type "5" fills
                    // the daren label, and any other type leaves both unchanged.
                    tvDoctorStatus.setText(infoBean.getData().getInfo().getAuth_status().getStatus_str());
                } else if ("5".equals(infoBean.getData().getInfo().getAuth_status().getType())) {//达人的
                    tvDarenStatus.setText(infoBean.getData().getInfo().getAuth_status().getStatus_str());
                }
            } catch (Exception e) {

            }
        }

        // These listeners are attached after the try block, so they are set whether or not the
        // cached profile parsed.
        mDoctorApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(IDAuthenticationActivity.this, MineEditInfoActivity.class);
            }
        });
        mDarenApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the same service contact under the same keys this activity received
                // them, so the next screen can read them the same way.
                Bundle bundle = new Bundle();
                bundle.putString("service_id", serviceId);
                bundle.putString("service_name", serviceName);
                ActivityUtils.launchActivity(IDAuthenticationActivity.this, DarenApplyActivity.class,bundle);
            }
        });
        mOrgApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * Delivered on the main thread; this method is the subscriber that makes the register call in
     * initView valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(EventBean eventBean) {
        eventBean.getType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
