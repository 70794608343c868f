/*
 * Shows a paged list of customers of one kind, chosen by the intent's type extra, and lets the
 * user message a customer, edit a customer's remarks and groups, or add contacts to the shown
 * group. Network callbacks only store their parsed reply in a field and send a code to mHandler,
 * which does all view updates on the activity's main thread. start and limit hold the paging
 * offset that initData, the refresh listeners and the handler's rollback share. Screens opened for
 * result with request codes 1000 and 1001 come back to onActivityResult, which reloads from the
 * first page or saves the picked users.
 */
package com.rallefen.cxapp.view.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.activity.ContactsActivity;
import com.rallefen.cxapp.view.client.adapter.ClientAdapter;
import com.rallefen.cxapp.view.client.bean.ClientListBean;
import com.rallefen.cxapp.view.client.bean.UserLabelAll;
import com.rallefen.cxapp.view.marketing.bean.ActivityUserDetailBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顾客列表
 */
public class ClientListActivity extends BaseActivity {
    @BindView(R.id.common_title)
    MyTitle mTitle;
    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mCommonRv;

    /**
     * Latest reply of saveLabelUser; the handler reads its error message for codes 2 and 3.
     */
    Result mResult;
    //数据起始点和个数
    private int start = 0;
    private int limit = 20;


    private ClientAdapter mAdapter;
    private List<ClientListBean.DataBean.ListBean> mList;
    /**
     * Sent as the list type and also used as the label id when contacts are added; initView
     * replaces a missing or empty extra with "0".
     */
    String mType="0";
    /**
     * Set to "1" only for type "4"; initData then sends is_huodong instead of type.
     */
    String isHuodong="0";
    String mTitleName="";
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }


    @Override
    public boolean isSlideBack() {
        return false;
    }
    @Override
    public void initView() {
        // Either extra may be absent; getStringExtra then returns null, which TextUtils.isEmpty
        // treats as empty.
        mType=getIntent().getStringExtra("type");
        mTitleName=getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(mType)){
            mType="0";
            mTitle.setTitle("");
        }
        // Types 1 to 4 get fixed titles (customers in consultation, booked, after surgery, event
        // customers); any other value, including the "0" default, shows the name extra or an empty
        // title.
        switch (mType){
            case "1"://咨询中
                mTitle.setTitle("咨询中顾客");
                break;
            case "2"://已预约
                mTitle.setTitle("已预约顾客");
                break;
            case "3"://已手术
                mTitle.setTitle("已手术顾客");
                break;
            case "4"://活动顾客
                isHuodong="1";
                mTitle.setTitle("活动顾客");
                break;
            default:
                if (TextUtils.isEmpty(mTitleName)){
                    mTitle.setTitle("");
                }else {
                    mTitle.setTitle(mTitleName);
                }
                break;
        }

        // initRv must run before setListener and before any load, since the popup, refresh and
        // handler code all use mAdapter.
        initRv();
        setListener();
    }
    private void initRv() {
        mCommonRv.setBackgroundResource(R.color.white);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommonRv.setLayoutManager(manager);
        // mList starts empty and is handed to the adapter; later pages reach the adapter through
        // refreshList and addList, not through mList.
        mList = new ArrayList<>();

        mAdapter = new ClientAdapter(this,mList);
        mCommonRv.setAdapter(mAdapter);

        mAdapter.setListener(new ClientAdapter.ClientListener(){

            @Override
            public void itemClick(ClientListBean.DataBean.ListBean bean) {
                showEditWindow(bean);
            }
        });
    }
    @Override
    public void initData() {
        Map<String,String> map=new HashMap<>();
        map.put("start",""+start);
        map.put("limit",""+limit);
        if ("1".equals(isHuodong)){
            map.put("is_huodong",isHuodong);
        }else{
            map.put("type",mType);
        }
        HttpUtils.Post(map, "https://api.clinic.example/customer/customer-list", new IHttpState() {
            @Override
            public void success(String bean) {
                LogUtils.e(bean);
                // The reply is parsed twice: first as Result only to read the error flag, then, on
                // success, as ClientListBean into mBean.
                Result result = GsonUtils.toObj(bean, Result.class);
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(bean, ClientListBean.class);
                    // Only a message code crosses to mHandler; the parsed page itself travels
                    // through the mBean field.
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }


            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                // Code -1 makes the handler undo a load-more step and show the network error
                // toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }
    /**
     * Most recent page from initData, read by bindingData when message 0 arrives.
     */
    private ClientListBean mBean;
    private void bindingData(){

        if (mBean==null)return;
        // start 0 means a first load or a pull-to-refresh, so the list is replaced; any other
        // offset appends, e.g. the page fetched at start 20 goes below the first 20 rows.
        if (start==0){
            mAdapter.refreshList(mBean.getData().getList());
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter.addList(mBean.getData().getList());
        }
    }
    private void setListener() {

        // The right title text "添加" (add) opens ContactsActivity with is_select set to "1" and
        // request code 1001; the chosen user ids return in onActivityResult.
        mTitle.setRightText("添加");
        mTitle.setShowRightText(true);
        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("is_select", "1");
                ActivityUtils.launchActivityForResult(ClientListActivity.this, ContactsActivity.class,bundle, 1001);
            }
        });
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the offset by one page before loading, e.g. 20 to 40; the handler moves
                // it back if that load fails or the server reports an error.
                start=start+limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at offset 0, so bindingData replaces the whole list.
                start=0;
                initData();
            }
        });
    }


    /**
     * Builds a bottom popup from a shared layout whose photo-named buttons are relabelled as send
     * message and remarks and groups; the activity behind is dimmed to half alpha while it is
     * open.
     */
    private void showEditWindow(final ClientListBean.DataBean.ListBean data) {
        View view = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.showAtLocation(mCommonRv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // Restoring alpha 1 in the dismiss listener covers each way the popup closes, including
        // the three buttons, which all call dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // This local TextView shadows the activity's mTitle field; only the popup's own title and
        // divider are hidden.
        TextView mTitle = (TextView) view.findViewById(R.id.tv_title);
        mTitle.setVisibility(View.GONE);
        View line = view.findViewById(R.id.title_line_view);
        line.setVisibility(View.GONE);
        TextView mMessage = (TextView) view.findViewById(R.id.tvSelectPhoto);
        mMessage.setText("发消息");
        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToChatUtils toChatUtils=new ToChatUtils();
                // The chat title prefers the customer's remark name and falls back to the username
                // when that is null or empty.
                String  remark_name=data.getBeizhu_name();
                String  title;
                if (TextUtils.isEmpty(remark_name)){
                    title=data.getUsername();
                }else{
                    title=remark_name;
                }
                toChatUtils.toCat(ClientListActivity.this,data.getUser_id(),title);
                popupWindow.dismiss();
            }
        });
        TextView mRemarks = (TextView) view.findViewById(R.id.tvTakePhoto);
        mRemarks.setText("备注与分组");
        mRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last entry of user_beizhu_all is passed on as the remark; a null or
                // empty list gives an empty remark.
                List<ActivityUserDetailBean.DataBeanX.UserBeizhuAll> user_beizhu_all=data.getUser_beizhu_all();
                String  mRemark="";
                if (user_beizhu_all!=null&&data.getUser_beizhu_all().size()>0){
                    mRemark=data.getUser_beizhu_all().get(data.getUser_beizhu_all().size()-1).getBeizhu();
                }
                String mGroupId="";
                String  mGroupName="";
                // Label ids and category names are joined with commas in the same order, e.g.
                // labels 3 "A" and 7 "B" give group_id "3,7" and group_name "A,B".
                if (data.getUser_label_all()!=null&&data.getUser_label_all().size()>0){

                    for (UserLabelAll labelAll:data.getUser_label_all()){
                        if (TextUtils.isEmpty(mGroupId)){
                            mGroupId=labelAll.getLabel_id();
                            mGroupName=labelAll.getCat_name();
                        }else{
                            mGroupId=mGroupId+","+labelAll.getLabel_id();
                            mGroupName=mGroupName+","+labelAll.getCat_name();
                        }
                    }
                }
                Bundle bundle=new Bundle();
                bundle.putString("id",data.getId());
                bundle.putString("user_id",data.getUser_id());
                bundle.putString("name",data.getUsername());
                bundle.putString("remark_name",data.getBeizhu_name());
                bundle.putString("remark",mRemark);
                bundle.putString("group_id",mGroupId);
                bundle.putString("group_name",mGroupName);
                // Request 1000 makes onActivityResult reload from the first page when the editor
                // returns RESULT_OK.
                ActivityUtils.launchActivityForResult(ClientListActivity.this, ClientRemarkEditActivity.class,bundle, 1000);
                popupWindow.dismiss();
            }
        });
        // Customers whose is_huodong is "1" get no remarks option, only messaging and cancel.
        if ("1".equals(data.getIs_huodong())){
            mRemarks.setVisibility(View.GONE);
        }
        View mCountermand = view.findViewById(R.id.tvCountermand);
        mCountermand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so a late network result does not reach the destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
    }
    public void setBackgroundAlpha(float bgAlpha) {
        // Changing the window's alpha fades the whole activity: 0.5 while the popup is shown, 1 to
        // restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Created as a field of the activity, this Handler uses the main thread's looper, so
     * handleMessage may update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for any message, even one that arrives after the views are cleared.
            UIUtils.hideLoadDialog();
            // mRefreshLayout becomes null when the bindings are cleared, so a late message stops
            // here.
            if (mRefreshLayout==null)return;
            // Both finish calls run whatever the code, since the handler does not track whether a
            // refresh or a load-more started the request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    if (start>0){
                        //获取数据失败，数据起始点回到前一个位置
                        start=start-limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    bindingData();
                    break;
                case 1:
                    // A server error on a later page undoes the offset step; on the first page the
                    // list is emptied instead.
                    if (start>0){
                        start=start-limit;
                    }else{
                        mAdapter.refreshList(new ArrayList<ClientListBean.DataBean.ListBean>());
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    // After contacts are added to the label, the list reloads from the first page.
                    start=0;
                    initData();
                    break;
                case 3:
                    // Shows the server's message when there is one, else the generic network error
                    // text.
                    if (mResult == null || TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show("网络错误，请稍后重试！");
                    } else {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;

            }
        }
    };
    /**
     * User ids last returned by ContactsActivity for request 1001.
     */
    String mUserIds="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both branches require RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            start=0;
            initData();
        } else if (resultCode == RESULT_OK && requestCode == 1001) {
            mUserIds=intent.getStringExtra("user_ids");
            LogUtils.e(mUserIds);
            // An empty selection sends no request.
            if (!TextUtils.isEmpty(mUserIds)){
                saveLabelUser(mUserIds);
            }
        }
    }
    public void saveLabelUser(String userIds) {

        Map<String, String> stringHashMap = new HashMap<>();
        // The current list type doubles as the label id, so the picked users join the group this
        // screen shows.
        stringHashMap.put("label_id", mType);
        stringHashMap.put("user_ids", userIds);
        HttpUtils.Post(stringHashMap, "https://api.clinic.example/customer/add-customer-label", new IHttpState() {
            @Override
            public void success(String bean) {
                LogUtils.e(bean);
                mResult = GsonUtils.toObj(bean, Result.class);
                if (mResult.getError() == 1) {
                    // Code 2 shows any server message and reloads; code 3 covers both an error
                    // reply and a failed request.
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }
}
