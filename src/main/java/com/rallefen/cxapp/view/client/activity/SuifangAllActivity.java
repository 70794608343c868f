/*
 * Shows a list of follow-up plan items that can be narrowed by three filters: type, status and
 * date. On start it posts a join request for the department id from the launching intent and keeps
 * the group ids the server returns. On stop it posts a read notice for that group and broadcasts
 * an event. One shared popup supplies the filter choices: its adapter is refilled with the option
 * list of the clicked header, and flag records which header opened it. Each selection stores the
 * option key and reruns initData, whose response reaches the UI through mHandler.
 */
package com.rallefen.cxapp.view.client.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.adapter.FollowPlanChooseStateAdapter;
import com.rallefen.cxapp.view.client.adapter.SuifangAllAdapter;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpAllPlanBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SuifangAllActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.myTitle)
    MyTitle myTitle;
    @BindView(R.id.cover_back)
    View coverBack;
    @BindView(R.id.choose_layout)
    LinearLayout chooseLayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_date_state)
    TextView tvDateState;

    private PopupWindow popupWindow;
    /**
     * Starts empty and only seeds the popup adapter, which is refilled from the response's option
     * lists whenever a header is clicked.
     */
    private List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> typeList = new ArrayList<>();
    private FollowPlanChooseStateAdapter stateAdapter;
    private SuifangAllAdapter allAdapter;
    /**
     * Set by onViewClicked before the popup opens and read by the selection listener to decide
     * which filter a picked option belongs to; while it is still -1 a selection changes no filter
     * but still reloads.
     */
    private int flag = -1;//0是查寻类型，1是预约状态，2是截止日期
    /**
     * Option keys sent as the type, status and search_date request parameters; all empty until an
     * option is picked, so the first load sends three empty values.
     */
    private String typeFlag = "";
    private String stateFlag = "";
    private String dayTypeFlag = "";
    /**
     * Index of the chosen option, handed back to the popup adapter when that filter is reopened so
     * the current choice can be shown.
     */
    private int typeLocation = -1;//-1全部
    private int stateLocation = -1;//-1全部
    private int dayLocation = -1;//-1全部
    /**
     * Latest parsed list response, assigned in the success callback before the handler message is
     * sent; header clicks refill the popup from it only once it holds data.
     */
    private DoctorFollowUpAllPlanBean mPlanBean;
    private List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanItem> followUpPlanItemList = new ArrayList<>();
    /**
     * These ids are filled only by a successful addRoom response; readMsg does nothing while
     * mGroupId is empty.
     */
    private String mGroupId;//当前科室groupid
    private String mServiceGroupId;//护士服务groupid
    private String user_id;//用户群组的groupid
    /**
     * Carries the outcomes of initData and addRoom to this handler's looper: what 0 shows the new
     * list, 1 the server's error text or a generic network message, -1 the generic message. Every
     * message hides the loading dialog first.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0://成功
                    // Replaces the held list with the one from the response before passing it to
                    // the adapter.
                    followUpPlanItemList = mPlanBean.getData().getList();
                    allAdapter.refreshList(followUpPlanItemList);
                    break;
                case 1://失败
                    if (!TextUtils.isEmpty(mPlanBean.getErrorMsg())) {
                        ToastUtils.show(mPlanBean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case -1://错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        myTitle.setLeftImageOnClick(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        myFinish();
                    }
                });

        // The adapter starts on the empty list; items arrive only through refreshList after a
        // successful load.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        allAdapter = new SuifangAllAdapter(this, followUpPlanItemList);
        recyclerView.setAdapter(allAdapter);

        /**
         * 进入聊天室的逻辑
         */
        Intent intent = getIntent();
        String typeName = intent.getStringExtra("type");//组织架构部门type
        String mTypeId = intent.getStringExtra("id");//组织架构部门id
        String mTypeName = intent.getStringExtra("name");//组织架构部门名称
        // Only the department id is used here; it becomes the groupid of the join request.
        addRoom(mTypeId);

        // Must run during initView, because onViewClicked and the selection listener rely on the
        // popupWindow and stateAdapter built there.
        initLocationPopup();
    }

    /**
     * 进入聊天室
     */
    private void addRoom(String departId) {
        String url = "https://api.followup.example/message/get-data";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());//用户 MD5 的 userid
        map.put("groupid", departId);//	加入聊天室 组织架构部门的 ID
        // Sent empty; the service group id used later by readMsg comes back in the response.
        map.put("servicegroupid", "");//	护士服务的 groupid
        map.put("kefu_user_id",  MyInfo.get().getUserId());//客服id
        map.put("action", "message/im");
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                Result result = GsonUtils.toObj(json, Result.class);
                // An error value of 1 is treated as success, as in initData; any other value is
                // ignored without a message, leaving the group ids unset so readMsg skips.
                if (result.getError() == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject object = jsonObject.getJSONObject("data");
                        // getString throws JSONException when a key is absent; the exception is
                        // only printed, and ids read before it keep their new values.
                        mGroupId = object.getString("groupid");
                        mServiceGroupId = object.getString("servicegroupid");
                        user_id = object.getString("user_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(Throwable throwable) {
                // A transport failure shows the generic network toast through the handler.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Each header sets flag first, then refills the shared popup with that header's option list
     * and its saved selection index before showing it below chooseLayout.
     */
    @OnClick({R.id.tv_type, R.id.tv_state, R.id.tv_date_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                flag = 0;
                if (mPlanBean != null && mPlanBean.getData() != null) {
                    stateAdapter.refreshList(mPlanBean.getData().getType_list(),typeLocation);
                    showAsDown(chooseLayout, popupWindow);
                }
                break;
            case R.id.tv_state:
                flag = 1;
                if (mPlanBean != null && mPlanBean.getData() != null) {
                    stateAdapter.refreshList(mPlanBean.getData().getStatus_list(),stateLocation);
                    showAsDown(chooseLayout, popupWindow);
                }
                showAsDown(chooseLayout, popupWindow);
                break;
            case R.id.tv_date_state:
                flag = 2;
                if (mPlanBean != null && mPlanBean.getData() != null) {
                    stateAdapter.refreshList(mPlanBean.getData().getDate_list(),dayLocation);
                    showAsDown(chooseLayout, popupWindow);
                }
                showAsDown(chooseLayout, popupWindow);
                break;
        }
    }

    /**
     * Shows the dim cover before dropping the popup below the anchor; every way the popup closes
     * hides the cover again.
     */
    private void showAsDown(View anchorView, PopupWindow popupWindow) {
        coverBack.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            popupWindow.showAsDropDown(anchorView, 0, 0, 5);
        } else {
            popupWindow.showAsDropDown(anchorView, 0, 0, 5);
        }
        if (popupWindow == this.popupWindow) {
            popupWindow.update();
        }
    }

    /**
     * Builds the one filter popup reused by all three headers: full width, focusable, and closed
     * by touches outside it, the back key or a tap on its content.
     */
    private void initLocationPopup() {
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.popup_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        stateAdapter = new FollowPlanChooseStateAdapter(this, typeList);
        recyclerView.setAdapter(stateAdapter);

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Back closes the popup and consumes the key event.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    coverBack.setVisibility(View.GONE);
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coverBack.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });

        // Also catches dismissals that bypass the listeners above, such as outside touches, so the
        // cover never stays visible.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                coverBack.setVisibility(View.GONE);
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        // Stores the picked key and label in the filter chosen by flag, then reloads with all
        // three current keys, so filters combine: picking a status after a type sends both keys.
        stateAdapter.setListener(new FollowPlanChooseStateAdapter.OnStateSelectClick() {
            @Override
            public void onProjectSelect(DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType bean, int location) {
                if (flag == 0) {
                    typeLocation = location;
                    typeFlag = bean.getKey();
                    tvType.setText(bean.getValue());
                } else if (flag == 1) {
                    stateLocation = location;
                    stateFlag = bean.getKey();
                    tvState.setText(bean.getValue());
                } else if (flag == 2) {
                    dayLocation = location;
                    dayTypeFlag = bean.getKey();
                    tvDateState.setText(bean.getValue());
                }
                initData();
                coverBack.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Posts the three current filter keys and passes the outcome to mHandler; the loading dialog
     * shown here is hidden by whichever message arrives. Also rerun by the selection listener and
     * on result code 1000.
     */
    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        String url = "https://api.followup.example/plan-template/visit-list";
        Map<String, String> map = new HashMap<>();
        map.put("type", typeFlag);//类型
        map.put("status", stateFlag);//状态
        map.put("search_date", dayTypeFlag);//日期
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // Assigned to the field before the message is sent so the handler reads this
                // response.
                mPlanBean = GsonUtils.toObj(json, DoctorFollowUpAllPlanBean.class);
                if (mPlanBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        //读取消息
        readMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages already queued so their handling does not run after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 读取消息
     */
    private void readMsg() {
        // Skips when addRoom has not yet stored a group id.
        if (TextUtils.isEmpty(mGroupId))
            return;
        String url = "https://api.followup.example/message/get-data";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("groupid", mGroupId);
        map.put("servicegroupid", mServiceGroupId);
        map.put("action", "message/msg-read");
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // After the read notice succeeds, an event with code 6 is posted on the default
                // bus; failures are silently ignored.
                EventBus.getDefault().post(new EventBean(6, ""));
            }

            @Override
            public void error(Throwable throwable) {

            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent initentMessage) {
        super.onActivityResult(requestCode, resultCode, initentMessage);
        // Reloads the list when an OK result arrives for request code 1000.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            initData();
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suifang_all;
    }


}
