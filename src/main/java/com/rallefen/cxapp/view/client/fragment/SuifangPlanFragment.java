/*
 * Lists one user's follow-up visit records, 20 per page, with pull-to-refresh, load-more and a
 * status filter. The filter's options come from the same list response. Item buttons call the
 * user, open a chat or open the edit screen, and the add button opens the new-plan screen. Both
 * screens are started with request code 1000, and onActivityResult reloads from the first page
 * when 1000 returns RESULT_OK. getData sends start, limit, status and uid; its callback stores the
 * parsed bean in result1 and posts a code to mHandler. The handler then closes the loading UI,
 * rebuilds the status options and replaces or appends rows depending on start.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.chat.ListPopWindowUtils;
import com.rallefen.cxapp.view.client.activity.SuifangChangeActivity;
import com.rallefen.cxapp.view.client.activity.SuifangNewActivity;
import com.rallefen.cxapp.view.client.adapter.SuifangAdapter;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpAllPlanBean;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpPlanBean;
import com.rallefen.cxapp.view.client.bean.FollowUpPlanItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SuifangPlanFragment extends BaseScrollFragment {

    @BindView(R.id.recycler_view)
    RecyclerView suifangLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_follow_state)
    TextView followState;
    @BindView(R.id.follow_hint)
    TextView followHint;
    @BindView(R.id.add_suifang_plan)
    TextView addSuifangPlan;
    /**
     * Sent as uid on every list request and passed on to the new-plan screen.
     */
    private String mUid = "";
    /**
     * Passed to the chat screen when the send-message button is used.
     */
    private String mUserName = "";
    /**
     * Status filter sent with each request. It stays empty until the user picks an entry from the
     * popup.
     */
    private String status = "";
    private SuifangAdapter suifangAdapter;
    /**
     * Last parsed list response. It is written in the network callback and read by handler cases 0
     * and 1.
     */
    private DoctorFollowUpPlanBean result1;
    /**
     * Offset of the page being requested. For example, after two load-mores it is 40, and the
     * handler appends that page.
     */
    private int start = 0;
    private int limit = 20;
    private List<FollowUpPlanItem> dataBeanList = new ArrayList<>();
    private ListPopWindowUtils mListPopWindowUtils;
    /**
     * Status options from the last successful response. Popup positions index this list.
     */
    private List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> status_list;
    /**
     * Display values in the same order as status_list, so a popup position maps straight back to
     * status_list.
     */
    private List<String> stateList = new ArrayList<>();
    /**
     * Each status entry keyed by its getKey value. It is rebuilt on every successful load.
     */
    private Map<String, DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> stateMap = new HashMap<>();

    public static SuifangPlanFragment getInstance(String uid,String uname) {
        SuifangPlanFragment fragment = new SuifangPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("uname", uname);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_suifang;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        mUid = bundle.getString("uid");
        mUserName = bundle.getString("uname");

        suifangLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        suifangAdapter = new SuifangAdapter(getActivity(), dataBeanList);
        suifangLayout.setAdapter(suifangAdapter);

        // The first load starts before the refresh listener is attached. Its reply still finishes
        // the indicators in the handler.
        getData();
        mListPopWindowUtils = new ListPopWindowUtils();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the offset before the request. The handler moves it back by limit if
                // this page fails.
                start = start + limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the offset to 0, so the handler replaces the list instead of
                // appending.
                start = 0;
                getData();
            }
        });


        suifangAdapter.setOnItemChooseListener(new SuifangAdapter.OnClickListener() {
            @Override
            public void onChooseClick(View v, int position) {
                // The adapter reports which child view was tapped, and its id picks the action.
                switch (v.getId()){
                    case R.id.call_user_layout:
                        //拨打电话
                        PermissionUtils.callPhone(getActivity(),dataBeanList.get(position).getTelphone());

                        break;
                    case R.id.send_msg_layout:
                        //发送消息
                        ToChatUtils toChatUtils=new ToChatUtils();
                        toChatUtils.toCat(getActivity(),dataBeanList.get(position).getUser_id(),mUserName);
                        break;

                    case R.id.follow_change:
                        //修改随访
                        Bundle bundle=new Bundle();
                        bundle.putString("tid",dataBeanList.get(position).getId());
                        bundle.putString("date",dataBeanList.get(position).getHuifang_date());
                        bundle.putString("type",dataBeanList.get(position).getHuifang_type());
                        bundle.putString("content",dataBeanList.get(position).getVisit_msg());
                        // Uses the same request code as the new-plan screen, so onActivityResult
                        // reloads after either one returns OK.
                        ActivityUtils.launchActivityForResult(getActivity(), SuifangChangeActivity.class, bundle,1000);

                        break;
                }

            }
        });


    }


    /**
     * Shows a loading dialog before posting. Every handler message hides it, whether the call
     * succeeded or failed.
     */
    private void getData() {
        //显示加载框
        UIUtils.showLoadDialog(getContext());
        Map map = new HashMap();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("status", status);
        map.put("uid", mUid);
        HttpUtils.Post(map, "https://api.followup.example/plan-template/list-visit", new IHttpState() {
            @Override
            public void success(String object) {
                LogUtils.e(object);
                result1 = GsonUtils.toObj(object, DoctorFollowUpPlanBean.class);
                if (result1.getError() == 1) {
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
     * ButterKnife routes taps on the add button and on the status label here.
     */
    @OnClick({R.id.add_suifang_plan, R.id.tv_follow_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_suifang_plan:
                //创建随访计划
                Bundle bundle =new Bundle();
                bundle.putString("uid",mUid);
                ActivityUtils.launchActivityForResult(getActivity(), SuifangNewActivity.class,bundle,1000);
                break;
            case R.id.tv_follow_state:
                //选择随访状态
                if (status_list != null && status_list.size()!=0){
                    mListPopWindowUtils.showWindow(getActivity(), R.id.refreshLayout, stateList, "选择状态", new ListPopWindowUtils.ListPopListener() {
                        @Override
                        public void itemClick(String name, int position) {
                            followState.setText(name);
                            // The filter takes the chosen entry's id, not its key or display
                            // value. start is reset so the filtered list replaces the old one.
                            status=status_list.get(position).getId();
                            start = 0;
                            getData();
                        }
                    });

                }
                break;

        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //刷新完成
            UIUtils.hideLoadDialog();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            switch (msg.what) {
                case -1:
                    // Undoes the load-more advance, e.g. a failed page at start 20 goes back to 0,
                    // so the next load-more asks for offset 20 again. A failed refresh stays at 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Both status collections are cleared before they are filled, so repeated
                    // loads don't duplicate entries.
                    status_list = result1.getData().getStatus_list();
                    stateMap.clear();
                    stateList.clear();
                    //服务返回该状态，判断列表是否为空
                    if (status_list.size()!=0){
                    //服务返回列表不为空，将列表每一项的value值赋给stateList，将每一项赋给对应的key
                        for (int i=0;i<status_list.size();i++){
                            stateList.add(status_list.get(i).getValue());
                            stateMap.put(status_list.get(i).getKey(),status_list.get(i));
                        }
                    }

                    followHint.setText(result1.getData().getMessage());
                    // At offset 0 the page replaces the list, and any later page is appended.
                    if (start == 0) {
                        suifangAdapter.refreshList(result1.getData().getList());
                    } else {
                        suifangAdapter.addList(result1.getData().getList());
                    }
                    break;
                case 1:
                    // Same rollback as a network failure, so a refused page can be requested
                    // again.
                    if (start > 0) {
                        start -= limit;
                    }
                    // Falls back to the generic network error when there is no parsed response or
                    // no server message.
                    if (result1 != null && !TextUtils.isEmpty(result1.getErrorMsg())) {
                        ToastUtils.show(result1.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending messages so no queued result reaches the handler after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the list as it is.
        if (resultCode==Activity.RESULT_OK&&requestCode==1000){
            start = 0;
            getData();
        }
    }
}
