/*
 * Shows a doctor's profile header and a paged list of the doctor's assistants, and lets the user
 * call, message or delete an assistant. Three POST requests go through HttpUtils: doctor info,
 * assistant list and delete. Their callbacks only store the parsed reply or an error text in
 * fields and post a message code to mHandler. handleMessage does all view updates and hides the
 * loading dialog first. The start offset, mList and the adapter are shared by the refresh
 * listener, the Handler and the EventBus subscriber, which registers in onCreate and unregisters
 * in onDestroy.
 */
package com.rallefen.cxapp.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AssistantListBean;
import com.rallefen.cxapp.bean.DoctorHome;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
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
import com.rallefen.cxapp.view.adapter.AssistantListAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantTeamActivity extends BaseActivity {

    @BindView(R.id.at_title)
    MyTitle mAtTitle;
    @BindView(R.id.da_pho)
    ImageView mAtPho;
    @BindView(R.id.da_name)
    TextView mAtName;
    @BindView(R.id.da_zc)
    TextView mAtZc;
    @BindView(R.id.da_location)
    TextView mAtLocation;
    @BindView(R.id.da_team_num)
    TextView mAtTeamNum;
    @BindView(R.id.da_influence_tv)
    TextView mAtInfluenceTv;
    @BindView(R.id.da_signature)
    TextView mAtSignature;
    @BindView(R.id.at_assistant_rv)
    RecyclerView mAtAssistantRv;
    @BindView(R.id.at_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.at_scroll_layout)
    ScrollableLayout mAtScrollLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * Both ids are read once, when the activity object is constructed. The plain user id goes out
     * as doctor_id for the profile, and the MD5 form goes out as user_id for the list and delete
     * requests.
     */
    private String mDocId = MyInfo.get().getUserId();
    private String mUserId = MyInfo.get().getMd5UserId();
    private DoctorHome mDoctorBean;

    /**
     * start is the server offset of the next page and limit is the page size, so successive pages
     * ask for offsets 0, 15, 30 and so on.
     */
    private int start = 0;
    private int limit = 15;
    private AssistantListBean mAssistantListBean;
    /**
     * Holds the error text written by whichever callback failed last. The Handler shows it as a
     * toast, and an empty value shows nothing.
     */
    private String errMsg;
    /**
     * These message codes for list and delete replies are kept apart from -1, 0 and 1, which the
     * doctor-info and generic error paths use.
     */
    private final int ASSISTANT_LIST_SUCCESS = 1000;
    private final int ASSISTANT_LIST_OTHER = 1001;
    /**
     * The adapter's click positions index into this list, so it has to hold the same rows in the
     * same order as the adapter.
     */
    List<AssistantListBean.DataBean.InfoBean> mList;
    private final int ASSISTANT_DELETE_SUCCESS = 1003;
    AssistantListAdapter mAssistantListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    /**
     * The Handler takes the looper of the thread that constructs the activity, so the view changes
     * below run on that thread whatever thread the HTTP callbacks use.
     */
    @SuppressLint("SetTextI18n")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                // -1 means a network failure and 1 means the server rejected the profile or delete
                // request. Both only show errMsg.
                case -1:
                case 1:
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }
                    break;
                // A loaded profile fills the header. The star score is wrapped in a coloured font
                // tag, so a score of 4.8 renders as a coloured "4.8" followed by " /5.0".
                case 0:
                    BitmapUtils.showCircleImage(mAtPho, mDoctorBean.getData().getInfo().getHead_img_url());
                    mAtName.setText(mDoctorBean.getData().getInfo().getName());
                    mAtZc.setText(mDoctorBean.getData().getInfo().getPosition());
                    String am = "<font color=\'#FF6834\'>" + mDoctorBean.getData().getInfo().getStar_score() + "</font>" + " /5.0";
                    mAtInfluenceTv.setText(Html.fromHtml(am));
                    mAtLocation.setText(mDoctorBean.getData().getInfo().getCity());
                    mAtSignature.setText(mDoctorBean.getData().getInfo().getsignature());
                    break;
                // One code answers both pull-to-refresh and load-more, so both indicators are
                // stopped. With start 0 the page replaces the list. Otherwise the page is appended
                // to mList and to the adapter; at start 15, for example, up to 15 rows follow the
                // first 15.
                case ASSISTANT_LIST_SUCCESS:
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    if (start == 0) {
                        mList = mAssistantListBean.getData().getInfo();
                        mAssistantListAdapter.refreshList(mAssistantListBean.getData().getInfo());
                    } else {
                        mList.addAll(mAssistantListBean.getData().getInfo());
                        mAssistantListAdapter.addList(mAssistantListBean.getData().getInfo());
                    }
                    // Shows the server's total count with the 人 suffix, not the number of rows
                    // loaded.
                    mAtTeamNum.setText(mAssistantListBean.getData().getCount()+"人");
                    showNoData();
                    break;
                case ASSISTANT_LIST_OTHER:
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    // A failed page at start 30 drops the offset back to 15, so the next load-more
                    // asks for the same page again. A failed refresh leaves start at 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }
                    showNoData();
                    break;
                case ASSISTANT_DELETE_SUCCESS:
                    // arg1 holds the adapter position captured when the delete was requested. The
                    // row is removed from mList and the adapter is redrawn from that list.
                    mList.remove(msg.arg1);
                    mAssistantListAdapter.refreshList(mList);
                    showNoData();
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_assistant_team;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAtAssistantRv.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAssistantListAdapter = new AssistantListAdapter(this,mList);
        mAtAssistantRv.setAdapter(mAssistantListAdapter);
        setListener();
        // The loading dialog stays up until the first Handler message of any kind hides it.
        UIUtils.showLoadDialog(this);
    }

    private void setListener() {
        mAtTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mAtTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen needs the loaded profile, so it opens only after the doctor-info
                // request has succeeded. The count falls back to "0" if no list reply has arrived
                // yet.
                if (mDoctorBean == null) {
                    ToastUtils.show("网络异常，请稍后重试");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("docBean", mDoctorBean);
                if (mAssistantListBean != null) {
                    bundle.putString("count", mAssistantListBean.getData().getCount());
                } else {
                    bundle.putString("count", "0");
                }
                ActivityUtils.launchActivity(AssistantTeamActivity.this, AddAssistantActivity.class, bundle);
            }
        });


        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset advances before the request. ASSISTANT_LIST_OTHER undoes this when
                // the request fails or the server rejects it.
                start += limit;
                initAssistantListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                initAssistantListData();
            }
        });

        mAssistantListAdapter.setListener(new AssistantListAdapter.Listener() {
            @Override
            public void telClick(int position) {
                // The number is read before the dialog opens, so confirming calls the row that was
                // tapped even if the list changes in the meantime.
                final String phone = mList.get(position).getTelphone();
                new AlertDialog(AssistantTeamActivity.this, "提示", "您是否确认拨打电话？", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog di, boolean which) {
                        if (which) {
                            PermissionUtils.callPhone(AssistantTeamActivity.this, phone);
                        }
                    }
                }).show();
            }

            @Override
            public void msgClick(int position) {

                ToChatUtils toChatUtils = new ToChatUtils();
                toChatUtils.toCat(AssistantTeamActivity.this, mList.get(position).getUid(), mList.get(position).getUsername());

            }

            @Override
            public void deleteClick(int position) {
                // The row id must be a decimal integer string, which may have surrounding spaces.
                // Otherwise parseInt throws before any request is sent.
                deleteAssistant(position, Integer.parseInt(mList.get(position).getId().trim()));
            }
        });


    }

    @Override
    public void initData() {
        // The profile and the first list page are requested independently, and whichever reply
        // arrives first hides the loading dialog.
        initDocData();
        initAssistantListData();
    }

    private void initDocData() {
        Map<String, String> params = new HashMap<>();
        params.put("doctor_id", mDocId);
        HttpUtils.Post(params, "https://api.clinic.example/doctor/get-doctor-info", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String s) {
                LogUtils.e(s);

                mDoctorBean = GsonUtils.toObj(s, DoctorHome.class);
                // In this API an error value of 1 marks success. Any other value comes with a
                // message that is shown as a toast.
                if (mDoctorBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    errMsg = mDoctorBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }


            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                errMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }
        });
    }


    private void initAssistantListData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mUserId);
        params.put("offset", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.clinic.example/doctor-user/doctor-assistant-list", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String s) {
                LogUtils.e(s);
                // The reply is parsed twice: first as the generic Result to read the status, then,
                // only on success, as the full AssistantListBean.
                Result result = GsonUtils.toObj(s, Result.class);
                if (result.getError() == 1) {
                    mAssistantListBean = GsonUtils.toObj(s, AssistantListBean.class);
                    mHandler.sendEmptyMessage(ASSISTANT_LIST_SUCCESS);
                } else {
                    errMsg = result.getErrorMsg();
                    mHandler.sendEmptyMessage(ASSISTANT_LIST_OTHER);
                }

            }

            @Override
            public void error(Throwable throwable) {
                errMsg = "网络错误，请稍后重试！";
                // Network failures take the rejection path, so the indicators stop and a load-more
                // offset is rolled back.
                mHandler.sendEmptyMessage(ASSISTANT_LIST_OTHER);
            }
        });
    }


    /**
     * position is the adapter row to drop once the server confirms, and id is the record id the
     * server deletes.
     */
    private void deleteAssistant(final int position, int id) {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", mUserId);
        params.put("id", id + "");
        HttpUtils.Post(params, "https://api.clinic.example/doctor-user/doctor-assistant-delete", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String s) {
                LogUtils.e(s);
                Result result = GsonUtils.toObj(s, Result.class);
                if (result.getError() == 1) {
                    Message msg = Message.obtain();
                    msg.what = ASSISTANT_DELETE_SUCCESS;
                    msg.arg1 = position;
                    mHandler.sendMessage(msg);
                } else {
                    errMsg = result.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                errMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }
        });


    }

    public void showNoData() {
        // Checks the adapter's count rather than mList, so the empty view follows what is actually
        // displayed.
        if (mAssistantListAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAssistantList(EventBean eventBean) {
        // Type 10 reloads from offset 0, so the reply replaces the list.
        if (eventBean.getType() == 10) {
            start = 0;
            initAssistantListData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that no reply already posted runs handleMessage against this
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

}
