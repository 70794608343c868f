/*
 * Base for the app's activities: onCreate inflates the subclass layout, binds views with
 * ButterKnife, sets up the immersive status bar, registers a connectivity receiver and checks the
 * network. It then runs initView followed by initData, and finally records the page visit. Each
 * activity keeps its own network state in mNetState. A disconnect shows a reusable alert that
 * offers Wi-Fi settings, and a reconnect reconnects the socket and hides that alert. Two static
 * fields point at the newest activity for network and socket callbacks, and onDestroy clears them
 * only while they still point at this instance.
 */
package com.rallefen.cxapp.view.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.rallefen.cxapp.NetBroadcastReceiver;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.listener.OnSocketListener;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.NetUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.talbevio.android.slide.SlideBackAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public abstract class BaseActivity extends SlideBackAppCompatActivity implements NetBroadcastReceiver.NetChangeListener, OnSocketListener {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; it stays null until
     * onCreate binds.
     */
    Unbinder mUnbinder;

    private NetBroadcastReceiver mNetBroadcastReceiver;

    /**
     * Static and overwritten by every onCreate, so it holds the most recently created activity,
     * not the visible one. It is cleared when that activity is destroyed.
     */
    public static NetBroadcastReceiver.NetChangeListener mListener;

    /**
     * Last network state seen: -1 means disconnected, and 0 or 1 means connected, as
     * onNetChangeListener reads it. checkNet seeds it in onCreate.
     */
    private int mNetState;

    /**
     * Created on the first disconnect and reused afterwards.
     */
    private AlertView mNetAlert;

    /**
     * Static. It holds whichever was set last: the newest activity from onCreate, or a listener
     * passed to setSocketListener. An activity held here is cleared when it is destroyed.
     */
    public static OnSocketListener mSocketListener;

    /**
     * 配置是否允许右滑退出
     *
     * @return
     */
    public abstract boolean isSlideBack();

    /**
     * 布局配置
     *
     * @param savedInstanceState
     * @return layout_id
     */
    public abstract int setLayoutId(@Nullable Bundle savedInstanceState);

    /**
     * view初始化
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // isSlideBack runs before super.onCreate and before any layout is set, so overrides must
        // not touch views.
        setSlideable(isSlideBack());
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(setLayoutId(savedInstanceState), null, false);
        setContentView(view);
        // Must follow setContentView, because ButterKnife looks up views in the content just set;
        // subclass view fields stay null until this line.
        mUnbinder = ButterKnife.bind(this);

        //网络状态监听
        mListener = this;

        //UM授权
        if (MyInfo.get().isPermissionRequest(BaseActivity.this)) {
            // Push start is reported only when the permission check passes.
            PushAgent.getInstance(this).onAppStart();
        }
        //透明状态栏，设置页面padingtop
        ImmersionBar.with(this)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        //监听网络状态
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        // Registered for every activity instance and unregistered in onDestroy; the two calls must
        // stay paired.
        registerReceiver(mNetBroadcastReceiver, netFilter);

        //全局变量
        ActivityUtils.addActivity(this);
        // Overrides any listener set earlier through setSocketListener.
        mSocketListener = BaseActivity.this;

        // Seeds mNetState before the subclass starts, so a later broadcast of the same state is
        // ignored, and a disconnected start shows the dialog at once.
        checkNet();

        // Views are bound and the network checked by now, and initData always follows initView.
        initView();

        initData();
        //页面访问记录
        statisticsData();
    }

    //连接socket
    public static WebSocketClient setSocketListener(OnSocketListener listen) {
        // Static and shared: it replaces the listener for every activity, then returns whatever
        // MyInfo.connSocket returns.
        mSocketListener = listen;
        return MyInfo.connSocket();
    }

    /**
     * 设置状态栏沉浸
     *
     * @param view 作为标题栏的view
     */
    public void setHeader(View view) {
        ImmersionBar.with(this)
                .titleBar(view)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * 自定义activity finish
     */
    public void myFinish() {
        finish();
        // Called right after finish so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        //清除堆栈内的activity
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onNetChangeListener(int netState) {
        // Repeated states are dropped; e.g. after checkNet stored 1, a broadcast of 1 does
        // nothing, while -1 toasts and shows the dialog.
        if (mNetState == netState) {
            return;
        }
        // Any value other than -1, 0 or 1 is stored but shows nothing.
        mNetState = netState;
        // 判断网络连接
        if (mNetState == -1) {
            ToastUtils.show("网络已断开");
            showNetDialog();
        } else if (mNetState == 0 || mNetState == 1) {
            //网络重新连接成功重新连接Socket
            MyInfo.connSocket();
            ToastUtils.show("网络已连接");
            hideNetDialog();
        }
    }

    public int checkNet() {
        // Unlike onNetChangeListener, this never hides the dialog; it only reports a disconnect
        // and returns the fresh state.
        mNetState = NetUtils.getNetWorkState(this);
        if (mNetState == -1) {
            ToastUtils.show("网络已断开");
            showNetDialog();
        }
        return mNetState;
    }


    /**
     * 显示网络错误dialog
     */
    private void showNetDialog() {
        // Built once per activity. The listener receives the button index, so 1 is the second
        // label and opens Wi-Fi settings, while 0 does nothing here.
        if (mNetAlert == null) {
            mNetAlert = new AlertView("提示", "网络已断开，请检查网络", null, null, new String[]{"取消", "设置"}, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 1) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
        }
        // Keeps repeated disconnects from showing the same alert twice.
        if (!mNetAlert.isShowing()) {
            mNetAlert.show();
        }
    }

    /**
     * 取消网络错误dialog
     */
    private void hideNetDialog() {
        // Null until the first disconnect, so a reconnect before any dialog has been shown does
        // nothing.
        if (mNetAlert != null && mNetAlert.isShowing()) {
            mNetAlert.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The shared loading dialog is hidden before leaving; myFinish then applies the slide
        // animation and drops this activity from ActivityUtils.
        UIUtils.hideLoadDialog();
        myFinish();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // Unbinding nulls the subclass view fields, so code that runs later, including subclass
        // onDestroy bodies after super, must check them for null.
        mUnbinder.unbind();
        unregisterReceiver(mNetBroadcastReceiver);
        // Static listeners are cleared only while they still hold this instance, so a newer
        // activity's registration survives when an older one is destroyed.
        if (mListener == this) {
            mListener = null;
        }
        if (mSocketListener == this) {
            mSocketListener = null;
        }
        MyInfo.get().isPermissionRequest(BaseActivity.this);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MyInfo.get().isPermissionRequest(BaseActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyInfo.get().isPermissionRequest(BaseActivity.this);
    }


    /**
     * Socket callbacks are empty here; subclasses override only the ones they need.
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }


    public void statisticsData() {
        // Nothing is recorded or sent unless the permission check passes.
        if (!MyInfo.get().isPermissionRequest(BaseActivity.this))
            return;

        // getLocalClassName gives the name relative to the app package, and the pages below get an
        // extra query. E.g. HospitalsHomeActivity with extra data "12" gives
        // view.activity.HospitalsHomeActivity?id=12, and a missing extra appends the text null.
        String localClassName = getLocalClassName();
        Intent intent = getIntent();
        switch (localClassName) {

            case "view.marketing.activity.GetFreeDetailsActivity":
                localClassName += "?activity_id=" + intent.getStringExtra("item_id");
                break;
            case "view.activity.HospitalsHomeActivity":
            case "view.activity.DoctorsHomeActivity":
            case "view.doctor.activity.DoctorsCenterActivity":
                localClassName += "?id=" + intent.getStringExtra("data");
                break;
            case "view.activity.HrefActivity":
                localClassName += "?url=" + intent.getStringExtra("data");
                break;
            case "view.activity.ProjectDetailsActivity":
            case "view.blog.activity.DoctorBlogDetailImgActivity":
            case "view.mall.activity.GoodsDetailsActivity":
            case "view.blog.activity.DoctorBlogDetailVideoActivity":
            case "view.blog.activity.DoctorBlogDetailTopicActivity":
                localClassName += "?id=" + getIntent().getStringExtra("id");
                break;
            default:
                break;
        }

        MyInfo info = MyInfo.get();
        // The same path is kept in MyInfo and posted as pageurl with source 2; the response and
        // any error are ignored.
        info.setPathLog(localClassName);
        String url = "https://stats.example/recording/recording-visits";

        Map<String, String> data = new HashMap<>();
        data.put("pageurl", localClassName);
        data.put("source", "2");
        HttpUtils.Post(data, url, new IHttpState() {


            @Override
            public void error(Throwable ex) {
            }

            @Override
            public void success(String json) {
            }

            @Override
            public void progress(float progress, long total) {
            }
        });

    }
}
