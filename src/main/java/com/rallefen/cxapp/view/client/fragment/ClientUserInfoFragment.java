/*
 * Shows one client's profile, follow-up plans, photo archive and treatment records inside a
 * pull-to-refresh screen. The profile is fetched over HTTP, and each network callback only stores
 * its parsed reply in a field and posts a numbered message. The handler, bound to the looper of
 * the thread that builds the fragment, then does every view update, so replies reach the views in
 * one place. Changing the label, editing the profile or binding a call number goes through another
 * screen or request, and its result re-enters the same handler or reloads the profile.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorsPhoneBean;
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
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.client.activity.CaseHistoryAddActivity;
import com.rallefen.cxapp.view.client.activity.ClientGroupListActivity;
import com.rallefen.cxapp.view.client.activity.ClientPhotoAddActivity;
import com.rallefen.cxapp.view.client.activity.ClientUserDetailEditActivity;
import com.rallefen.cxapp.view.client.activity.SuifangChangeActivity;
import com.rallefen.cxapp.view.client.adapter.ClientLabelAdapter;
import com.rallefen.cxapp.view.client.adapter.ClientTherapyLogAdapter;
import com.rallefen.cxapp.view.client.adapter.PhotoListAdapter;
import com.rallefen.cxapp.view.client.adapter.SuifangAdapter;
import com.rallefen.cxapp.view.client.bean.ClientInfoBean;
import com.rallefen.cxapp.view.client.bean.ClientPhotoLogBean;
import com.rallefen.cxapp.view.client.bean.FollowUpPlanItem;
import com.rallefen.cxapp.view.client.bean.UserLabelAll;
import com.rallefen.cxapp.widget.CallPhoneDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ClientUserInfoFragment extends BaseScrollFragment{

    @BindView(R.id.user_info_refresh)
    SmartRefreshLayout mUserInfoRefresh;
    @BindView(R.id.user_head_img_view)
    ImageView mUserHeadImgView;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_age)
    TextView mUserAge;
    @BindView(R.id.user_remark)
    TextView mUserRemark;
    @BindView(R.id.user_label)
    TextView mUserLabel;
    @BindView(R.id.user_pho)
    TextView mUserPho;
    @BindView(R.id.user_laiyuan)
    TextView mUserLaiyuan;
    @BindView(R.id.user_sex)
    TextView mUserSex;
    @BindView(R.id.user_address)
    TextView mUserAddress;
    @BindView(R.id.user_comm_date)
    TextView mUserCommDate;
    @BindView(R.id.user_update_layout)
    LinearLayout mUserUpdateLayout;
    @BindView(R.id.sex_iv)
    ImageView mSexIv;
    @BindView(R.id.user_label_layout)
    LinearLayout mUserLabelLayout;
    @BindView(R.id.user_label_rv)
    RecyclerView mUserLabelRv;
    @BindView(R.id.show_pho)
    ImageView mShowPho;

    /**
     * Request codes for the two screens launched from setListener; onActivityResult tells the
     * returning screens apart by these values.
     */
    final int UPDATE_REMARK = 100;
    final int UPDATE_LABEL = 101;
    /**
     * Overwritten in onActivityCreated from the arguments that getInstance packs; mUid is sent
     * with every request.
     */
    private String mUid = "", mUName = "";
    /**
     * Set only when a profile reply has error 1, so a failed refresh keeps the last good profile
     * on screen and in the follow-up click handler.
     */
    private ClientInfoBean mBean;
    private String mUserPhone = "";

    /**
     * Holds the last label-save reply, which handler cases 1 and 5 read for their toast.
     */
    Result mResult;
    /**
     * Holds the last number-binding reply from goCallClick, read by handler cases 2 and 3.
     */
    DoctorsPhoneBean phoneBean;

    @Override
    public int setContentView() {
        return R.layout.fragment_client_user_details;
    }

    @Override
    public View getScrollableView() {
        // Null means this fragment offers no inner scrolling view to the base scroll fragment.
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the fragment was made through getInstance, since the arguments bundle is read
        // with no null check.
        Bundle bundle = getArguments();
        mUid = bundle.getString("uid");
        mUName = bundle.getString("uname");

        // Only pull-down refresh is used and it re-runs getData; load more is turned off, so the
        // empty onLoadMore is never needed.
        mUserInfoRefresh.setEnableRefresh(true);
        mUserInfoRefresh.setEnableLoadMore(false);
        mUserInfoRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        //随访
        detailHuifangRv.setLayoutManager(new LinearLayoutManager(getContext()));
        suifangAdapter = new SuifangAdapter(getActivity(), new ArrayList<>());
        detailHuifangRv.setAdapter(suifangAdapter);

        suifangAdapter.setOnItemChooseListener(new SuifangAdapter.OnClickListener() {
            @Override
            public void onChooseClick(View v, int position) {
                // The position indexes the visit list taken from mBean, which is the same list
                // setInfo passed to this adapter, so both stay in step until the next reload.
                List<FollowUpPlanItem> list = mBean.getData().getVisit();
                switch (v.getId()) {
                    case R.id.call_user_layout:
                        //拨打电话
                        PermissionUtils.callPhone(ClientUserInfoFragment.this.getActivity(), list.get(position).getTelphone());
                        break;
                    case R.id.send_msg_layout:
                        // Opens a chat with the visit's user id and the client name taken from the
                        // arguments.
                        new ToChatUtils().toCat(ClientUserInfoFragment.this.getActivity(), list.get(position).getUser_id(), mUName);
                        break;
                    case R.id.follow_change:
                        //修改
                        Bundle bundle = new Bundle();
                        bundle.putString("tid", list.get(position).getId());
                        bundle.putString("date", list.get(position).getHuifang_date());
                        bundle.putString("type", list.get(position).getHuifang_type());
                        bundle.putString("content", list.get(position).getVisit_msg());
                        ActivityUtils.launchActivityForResult(ClientUserInfoFragment.this.getActivity(), SuifangChangeActivity.class, bundle, 1000);
                        break;
                }
            }
        });

        detailPhotoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mUid);
                ActivityUtils.launchActivityForResult(ClientUserInfoFragment.this.getActivity(), ClientPhotoAddActivity.class, bundle, 1000);
            }
        });

        detailZhenliaoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mUid);
                ActivityUtils.launchActivityForResult(ClientUserInfoFragment.this.getActivity(), CaseHistoryAddActivity.class, bundle, 1000);
            }
        });

        //相片
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mPhotoListAdapter = new PhotoListAdapter(getActivity(), new ArrayList<>());
        // Works with the empty string that setInfo appends after the seventh photo, which the
        // adapter shows as the extra cell.
        mPhotoListAdapter.setLastShowMore(true);
        detailPhotoRv.setLayoutManager(gridLayoutManager);
        detailPhotoRv.setAdapter(mPhotoListAdapter);

        //诊疗记录
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        detailZhenliaoRv.setLayoutManager(linearLayoutManager);
        mClientTherapyLogAdapter = new ClientTherapyLogAdapter(getActivity(), new ArrayList<>());
        detailZhenliaoRv.setAdapter(mClientTherapyLogAdapter);


        // Called last, after all three adapters exist, because setInfo only refreshes those
        // adapters and would fail on a null one.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The signed-in user's id from MyInfo goes as doctor_id and the client as uid; a transport
        // error posts -1, the generic network toast.
        Map<String, String> map = new HashMap<>();
        map.put("doctor_id", MyInfo.get().getUserId());
        map.put("uid", mUid);
        HttpUtils.Post(map, "https://api.clinic.example/user/doctor-info", new IHttpState() {
            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String json) {
                LogUtils.e(json + "  " + mUid);
                ClientInfoBean bean = GsonUtils.toObj(json, ClientInfoBean.class);
                // In these replies error == 1 means success, so only then is the profile kept and
                // drawn; any other value ends in the generic network toast.
                if (bean.getError() == 1) {
                    mBean = bean;
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }
        });
    }

    private ClientTherapyLogAdapter mClientTherapyLogAdapter;
    private PhotoListAdapter mPhotoListAdapter;
    private SuifangAdapter suifangAdapter;


    /**
     * Dispatches every message the network callbacks post. 0 means the profile loaded, 2 and 3 are
     * the number-binding results, 1 and 5 are the label-save results, and -1 is the generic
     * network error.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message first hides any loading dialog and ends a pending refresh, whatever its
            // code, so a failed request never leaves the spinner running.
            UIUtils.hideLoadDialog();
            // A null refresh view means the views are not bound (yet or any more), so a late reply
            // is dropped before it can touch them.
            if (mUserInfoRefresh == null) {
                return;
            }
            mUserInfoRefresh.finishLoadMore();
            mUserInfoRefresh.finishRefresh();
            switch (msg.what) {
                case 0: {
                    // The click listeners are set again on every successful load, replacing the
                    // earlier ones, so they always see the current mBean.
                    setListener();
                    setInfo();
                    break;
                }
                case 2:
                    // Shows the call dialog only when the bound number is non-empty; otherwise a
                    // toast says the user left no phone.
                    if (!phoneBean.getData().getPhone().equals("")) {
                        phone = phoneBean.getData().getPhone();
                        showHintDialog();
                    } else {
                        ToastUtils.show("该用户未留下电话，换种方式联系吧");
                    }
                    break;
                case 3:
                    if (phoneBean != null && !TextUtils.isEmpty(phoneBean.getErrorMsg())) {
                        ToastUtils.show(phoneBean.getErrorMsg());
                    } else {
                        // With no server message, the code re-posts -1, so the handler runs a
                        // second time and shows the generic network toast.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;

                case 1:
                    // A successful label save only toasts the server's message if one came back;
                    // the shown profile is not reloaded here.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 5:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }

            showNoData();

        }
    };

    /**
     * The number bound by the last successful goCallClick; showHintDialog both shows it and dials
     * it.
     */
    String phone="";
    /**
     * Asks the server for a number to reach the given user and stores the parsed reply in
     * phoneBean. Error 1 posts 2, which opens the call dialog; any other value posts 3, which
     * shows the server's message or falls back to -1.
     */
    public void goCallClick(String uid) {

        Map<String, String> map = new HashMap<>();
        map.put("touid", uid);
        HttpUtils.Post(map, "https://api.clinic.example/aliyun-dypls/bind-axn", new IHttpState() {
            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String json) {
                phoneBean = GsonUtils.toObj(json, DoctorsPhoneBean.class);
                if (phoneBean.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Called at the end of every handled message; it does nothing here.
     */
    public void showNoData() {
    }


    private void setListener() {
        mUserLabelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the group list in selection mode; its result comes back as UPDATE_LABEL
                // with the chosen label in the "type" extra.
                bundle.putString("select", "1");
                ActivityUtils.launchActivityForResult(ClientUserInfoFragment.this.getActivity(), ClientGroupListActivity.class, bundle, UPDATE_LABEL);
            }
        });
        mUserUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", mUid);
                // The edit screen receives the whole current profile as a Serializable, and
                // returning RESULT_OK triggers a reload.
                bundle.putSerializable("data", mBean);
                ActivityUtils.launchActivityForResult(ClientUserInfoFragment.this.getActivity(), ClientUserDetailEditActivity.class, bundle, UPDATE_REMARK);
            }
        });
    }

    /**
     * Label id last sent by saveLabelData. It starts empty, so picking no label before any save
     * sends nothing.
     */
    String mGroupId = "";

    /**
     * Copies mBean into every view. Missing text fields fall back to "--" or a hidden view, and
     * each of the three lists swaps between its RecyclerView and its no-data text.
     */
    private void setInfo() {
        if (mBean == null) {
            return;
        }
        ClientInfoBean.DataBean dataBean = mBean.getData();
        BitmapUtils.showCircleImage(mUserHeadImgView, dataBean.getHead_img_url());

        if (!TextUtils.isEmpty(dataBean.getNickname())) {
            // With a nickname the name reads as username(nickname), for example "Li(Lee)"; without
            // one, only the username shows.
            mUserName.setText(dataBean.getUsername() + "(" + dataBean.getNickname() + ")");
        } else {
            mUserName.setText(dataBean.getUsername());
        }
        // An empty age or the server's "-" hides the age view; otherwise the number gets a suffix,
        // so "30" gives "30岁".
        if (TextUtils.isEmpty(dataBean.getAge()) || "-".equals(dataBean.getAge())) {
            mUserAge.setText("--");
            mUserAge.setVisibility(View.GONE);
        } else {
            mUserAge.setVisibility(View.VISIBLE);
            mUserAge.setText(dataBean.getAge() + "岁");
        }
        String remark = dataBean.getZhusu();
        //备注
        if (dataBean.getUser_beizhu_all() != null && dataBean.getUser_beizhu_all().size() > 0) {
            // The newest note wins: the last entry of the note list replaces the zhusu text, so
            // notes [a, b, c] show c. With no notes, zhusu is shown.
            remark = dataBean.getUser_beizhu_all().get(dataBean.getUser_beizhu_all().size() - 1).getBeizhu();
        }
        mUserRemark.setText(remark);
        //分组
        if (dataBean.getUser_label_all() != null && dataBean.getUser_label_all().size() > 0) {
            // Label ids 1 to 4 get fixed display names written into the bean itself; any other id
            // keeps the name it came with.
            for (UserLabelAll labelAll : dataBean.getUser_label_all()) {
                String labelId = labelAll.getLabel_id();
                switch (labelId) {
                    case "1": {
                        labelAll.setCat_name("咨询中顾客");
                        break;
                    }
                    case "2": {
                        labelAll.setCat_name("已预约顾客");
                        break;
                    }
                    case "3": {
                        labelAll.setCat_name("已手术顾客");
                        break;
                    }
                    case "4": {
                        labelAll.setCat_name("颜粉");
                        break;
                    }
                }
            }
        }
        // A client with no label list gets an empty one, as the adapter needs a list.
        ClientLabelAdapter labelAdapter = new ClientLabelAdapter(mContext, dataBean.getUser_label_all() != null ? dataBean.getUser_label_all() : new ArrayList<UserLabelAll>());
        labelAdapter.setGrayStyle(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mUserLabelRv.setLayoutManager(linearLayoutManager);
        mUserLabelRv.setAdapter(labelAdapter);
        mUserLabelRv.setVisibility(View.VISIBLE);

        // Sex "0" and "1" each show their own icon; any other value, or none, hides the icon.
        if (!TextUtils.isEmpty(dataBean.getSex()) && "0".equals(dataBean.getSex())) {
            mSexIv.setVisibility(View.VISIBLE);
            mSexIv.setImageResource(R.mipmap.icon_sex_nan);
        } else if (!TextUtils.isEmpty(dataBean.getSex()) && "1".equals(dataBean.getSex())) {
            mSexIv.setVisibility(View.VISIBLE);
            mSexIv.setImageResource(R.mipmap.icon_sex_nv);
        } else {
            mSexIv.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(dataBean.getSource_str())) {
            mUserLaiyuan.setText("--");
        } else {
            mUserLaiyuan.setText(dataBean.getSource_str());
        }

        String address = "--";
        // Province and city are joined with no separator and only when both are set; if either one
        // is missing, the view shows "--".
        if (!TextUtils.isEmpty(dataBean.getProvince()) && !TextUtils.isEmpty(dataBean.getCity())) {
            address = dataBean.getProvince() + dataBean.getCity();
        }
        mUserAddress.setText(address);
        mUserCommDate.setText(dataBean.getLast_goutong_time());

        if (dataBean.getVisit() != null && dataBean.getVisit().size() > 0) {
            detailHuifangRv.setVisibility(View.VISIBLE);
            detailHuifangNoData.setVisibility(View.GONE);
            suifangAdapter.refreshList(dataBean.getVisit());
        } else {
            detailHuifangRv.setVisibility(View.GONE);
            detailHuifangNoData.setVisibility(View.VISIBLE);
        }


        if (dataBean.getArchives() != null && dataBean.getArchives().getList().size() > 0) {
            List<String> photoImgList = new ArrayList<>();
            for (ClientPhotoLogBean.DataBean.ListBean listBean : dataBean.getArchives().getList()) {
                if (listBean.getImages().size() > 0) {
                    for (ClientPhotoLogBean.DataBean.ImgBean imgBean : listBean.getImages()) {
                        // The limit is checked per image, so once the list holds seven, any
                        // further images are skipped.
                        if (photoImgList.size() < 7)
                            if (!imgBean.getPath().startsWith("https://") && !imgBean.getPath().startsWith("http://")) {
                                photoImgList.add("https://uploads.clinic.example/" + imgBean.getPath());
                            } else {
                                photoImgList.add(imgBean.getPath());
                            }
                    }
                }
            }

            // Archive entries that exist but hold no images still end in the no-data text.
            if (photoImgList.size() == 0) {
                detailPhotoRv.setVisibility(View.GONE);
                detailPhotoNoData.setVisibility(View.VISIBLE);
            } else {
                // an empty trailing entry marks the "show more" cell
                if (photoImgList.size() == 7) {
                    // A list of exactly seven may mean more photos exist, so the marker cell is
                    // added; six or fewer photos get no marker.
                    photoImgList.add("");
                }
                detailPhotoRv.setVisibility(View.VISIBLE);
                detailPhotoNoData.setVisibility(View.GONE);
                mPhotoListAdapter.refreshList(photoImgList);
            }
        } else {
            detailPhotoRv.setVisibility(View.GONE);
            detailPhotoNoData.setVisibility(View.VISIBLE);
        }


        // Treatment records go straight to their adapter, with no cap on how many are shown.
        if (dataBean.getRecord() != null && dataBean.getRecord().size() > 0) {
            detailZhenliaoRv.setVisibility(View.VISIBLE);
            detailZhenliaoNoData.setVisibility(View.GONE);
            mClientTherapyLogAdapter.refreshList(dataBean.getRecord());
        } else {
            detailZhenliaoRv.setVisibility(View.GONE);
            detailZhenliaoNoData.setVisibility(View.VISIBLE);
        }

    }

    private boolean isEdit = false;


    /**
     * Saves the label picked in the group list. A null pick is treated as empty, and a pick equal
     * to the last one sent is ignored.
     */
    private void saveLabelData(String label) {
        if (TextUtils.isEmpty(label)) {
            label = "";
        }
        if (label.equals(mGroupId)) {
            return;
        }
        isEdit = true;
        // mGroupId is updated before the request is sent, so if the save fails, the same label is
        // still treated as sent and is not retried.
        mGroupId = label;
        // The loading dialog shown here is hidden by whichever handler message the reply posts.
        UIUtils.showLoadDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("uid", mUid);
        map.put("add_user_id", MyInfo.get().getUserId());
        map.put("label_id", mGroupId);
        HttpUtils.Post(map, "https://api.clinic.example/user/create-user-label", new IHttpState() {
            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String json) {
                LogUtils.e(json);
                mResult = GsonUtils.toObj(json, Result.class);
                // Success here sends 1, which shows the server's message if it has one. Any other
                // value sends 5, which shows the server's message or the generic error.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(5);
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile is reloaded when the edit screen returns RESULT_OK; the tags picked for
        // UPDATE_LABEL are saved. Request code 1000 triggers neither.
        if (resultCode == Activity.RESULT_OK && requestCode == UPDATE_REMARK) {
            getData();
        } else if (resultCode == Activity.RESULT_OK && requestCode == UPDATE_LABEL) {
            // The chosen label comes back in the "type" extra of the group list's result.
            saveLabelData(data.getStringExtra("type"));
        }
    }

    /**
     * Use this rather than the constructor: onActivityCreated reads "uid" and "uname" from these
     * arguments without checking for null.
     */
    public static ClientUserInfoFragment getInstance(String uid, String uName) {

        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("uname", uName);
        ClientUserInfoFragment fragment = new ClientUserInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * setInfo toggles each of these lists against its no-data text, and the add buttons open the
     * photo and treatment screens for mUid.
     */
    @BindView(R.id.detail_huifang_no_data)
    TextView detailHuifangNoData;
    @BindView(R.id.detail_huifang_rv)
    RecyclerView detailHuifangRv;
    @BindView(R.id.detail_photo_no_data)
    TextView detailPhotoNoData;
    @BindView(R.id.detail_photo_add)
    ImageView detailPhotoAdd;
    @BindView(R.id.detail_photo_rv)
    RecyclerView detailPhotoRv;
    @BindView(R.id.detail_zhenliao_no_data)
    TextView detailZhenliaoNoData;
    @BindView(R.id.detail_zhenliao_add)
    ImageView detailZhenliaoAdd;
    @BindView(R.id.detail_zhenliao_rv)
    RecyclerView detailZhenliaoRv;

    /**
     * Shows the number bound by goCallClick; only a confirmed dialog dials it, through
     * PermissionUtils.
     */
    private void showHintDialog() {
        CallPhoneDialog callDialog = new CallPhoneDialog(getActivity(), R.style.alert_dialog, phone, new CallPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    PermissionUtils.callPhone(getActivity(), phone);
                }
            }
        });
        callDialog.show();
    }
}
