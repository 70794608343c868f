/*
 * Shows a searchable, paged list of clients filtered by a chosen group tag, with a row of group
 * tags above it. The network calls in initData (groups), getClient (clients) and toDelete (group
 * delete) report back only by posting a message code to mHandler. The handler ends the refresh and
 * load-more animations, then binds data or rolls back paging. The fields start, limit, selectTagId
 * and searchName are shared state read by getClient, so callers adjust them first and then call
 * it. Tapping a client opens a bottom popup for chat or user detail, and returning with RESULT_OK
 * reloads clients or groups.
 */
package com.rallefen.cxapp.view.client.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.adapter.ClientGroupTagAdapter;
import com.rallefen.cxapp.view.client.adapter.ClientOrderByAdapter;
import com.rallefen.cxapp.view.client.bean.ClientListBean;
import com.rallefen.cxapp.view.client.bean.GroupBean;
import com.rallefen.cxapp.view.mall.activity.MyRecommendActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

public class ClientAndPatientListActivity extends BaseActivity {

    @BindView(R.id.client_title)
    MyTitle mTitle;
    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_tag)
    TagFlowLayout mTitleTagLayout;
    @BindView(R.id.et_search_content)
    EditText mSearchKey;
    @BindView(R.id.client_layout)
    IndexableLayout mClientLayout;
    /**
     * The last parsed group response, set in the initData success callback and read by bindingData
     * after message 0.
     */
    private GroupBean mBean;
    ClientGroupTagAdapter mClientGroupTagAdapter;
    /**
     * Backs mTagAdapter. bindingData clears and refills this same list and then calls
     * notifyDataChanged on the adapter built over it.
     */
    private List<GroupBean.DataBean.ListBean> mList;
    TagAdapter<GroupBean.DataBean.ListBean> mTagAdapter;
    /**
     * Sent as "type" to customer-list and defaults to "0" when no tag_id extra is given. It is
     * compared with a tag's id, or with its sys_id for system tags, to pick the highlighted tag.
     */
    private String selectTagId = "0";
    String mIsSelect = "";
    /**
     * The paging offset, moved in steps of limit. For example, two load-mores give start 40, and a
     * failed or empty load-more subtracts 20 again.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * The last parsed client page, set in the getClient success callback and consumed by
     * bindingClientData after message 5.
     */
    private ClientListBean mClientListBean;
    private List<ClientListBean.DataBean.ListBean> mClientList;
    private ClientOrderByAdapter mClientOrderByAdapter;
    /**
     * The trimmed search text sent as search_key. An empty string means no filter text.
     */
    private String searchName = "";

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_and_patient_list;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        mIsSelect = getIntent().getStringExtra("select");
        selectTagId = getIntent().getStringExtra("tag_id");
        // getStringExtra gives null for a missing extra, and TextUtils.isEmpty covers both null
        // and "", so either case falls back to the default.
        if (TextUtils.isEmpty(mIsSelect)) {
            mIsSelect = "";
        }
        if (TextUtils.isEmpty(selectTagId)) {
            selectTagId = "0";
        }
        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivityForResult(ClientAndPatientListActivity.this,
                        ClientGroupEditActivity.class, null, 0);
            }
        });
        mTitle.setRightText("颜粉订单");
        mTitle.setShowRightText(true);
        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(ClientAndPatientListActivity.this, MyRecommendActivity.class);
            }
        });
        // initTag must create mList before initRv hands it to the TagAdapter constructor.
        initTag();
        initRv();
        setListener();
        // The first page uses start 0, the selected tag and an empty search key.
        getClient(null);
    }

    private void initTag() {
        // Creates the list only once; later calls from bindingData leave the existing instance in
        // place.
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    private void initRv() {
        mTagAdapter = new TagAdapter<GroupBean.DataBean.ListBean>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, GroupBean.DataBean.ListBean bean) {
                View view = LayoutInflater.from(ClientAndPatientListActivity.this).inflate(R.layout.item_client_group_tag, parent, false);
                TextView groupName = view.findViewById(R.id.group_tag_name);
                // A tag with a count shows as "name (count)", for example "VIP (12)". Without a
                // count it shows the name alone.
                if (!TextUtils.isEmpty(bean.getUser_count())) {
                    groupName.setText(bean.getCat_name() + " (" + bean.getUser_count() + ")");
                } else {
                    groupName.setText(bean.getCat_name());
                }

                // System tags (is_sys "1") also match on sys_id. For example, a tag with id "7"
                // and sys_id "2" is highlighted when selectTagId is "2".
                if (selectTagId.equals(bean.getId()) || ("1".equals(bean.getIs_sys()) && selectTagId.equals(bean.getSys_id()))) {
                    groupName.setTextColor(getResources().getColor(R.color.white));
                    groupName.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu30);
                } else {
                    groupName.setTextColor(getResources().getColor(R.color.main_color));
                    groupName.setBackgroundResource(R.drawable.shape_maincolor_solid_redius30);
                }
                // Padding is applied after the background because setting a background drawable
                // can replace the view's padding.
                groupName.setPadding(DensityUtil.dp2px(10),DensityUtil.dp2px(3),
                        DensityUtil.dp2px(10),DensityUtil.dp2px(3));
                return view;
            }
        };
        mTitleTagLayout.setAdapter(mTagAdapter);
        mTitleTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // "-1" is the add-group tag appended by bindingData. It opens the group list with
                // request code 0, which onActivityResult answers by reloading the groups.
                if ("-1".equals(mList.get(i).getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("select", "2");
                    ActivityUtils.launchActivityForResult(ClientAndPatientListActivity.this, ClientGroupListActivity.class,
                            bundle, 0);
                } else {
                    if ("1".equals(mList.get(i).getIs_sys())) {
                        selectTagId = mList.get(i).getSys_id();
                    } else {
                        selectTagId = mList.get(i).getId();
                    }
                    // Paging restarts so the new filter loads from its first page, and
                    // notifyDataChanged redraws the highlight for the new selectTagId.
                    start = 0;
                    getClient(null);
                    mTagAdapter.notifyDataChanged();
                }
                return false;
            }
        });
        // Each client row tap opens showEditWindow for that row's bean.
        mClientList = new ArrayList<>();
        mClientOrderByAdapter = new ClientOrderByAdapter(ClientAndPatientListActivity.this, mClientList);
        mClientOrderByAdapter.setListener(new ClientOrderByAdapter.ClientListener() {
            @Override
            public void itemClick(ClientListBean.DataBean.ListBean bean) {
                showEditWindow(bean);
            }
        });
        mClientLayout.setLayoutManager(new LinearLayoutManager(this));
        mClientLayout.setAdapter(mClientOrderByAdapter);
        // The index bar and sticky headers are turned off, so the layout shows a plain list.
        mClientLayout.setOverlayStyle_Center();
        mClientLayout.setCompareMode(0);
        mClientLayout.setStickyEnable(false);
        mClientLayout.setIndexBarVisibility(false);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("is_show_sys", "1");
        map.put("is_show_quanbu", "1");
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.clientapp.example/customer/get-cat", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                Result data = GsonUtils.toObj(json, Result.class);
                // An error value of 1 means success here. The same JSON is parsed a second time
                // into GroupBean only in that case.
                if (data.getError() == 1) {
                    mBean = GsonUtils.toObj(json, GroupBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total_size) {

            }
        });
    }

    /**
     * Requests one page of clients using the current start, limit, selectTagId and searchName. The
     * result maps to message 5 (parsed), 6 (server refusal) or -1 (network failure).
     */
    private void getClient(String recommendId) {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("type", selectTagId);
        map.put("search_key", searchName);
        HttpUtils.Post(map, "https://api.clientapp.example/customer/customer-list", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                Result data = GsonUtils.toObj(json, Result.class);
                if (data.getError() == 1) {
                    mClientListBean = GsonUtils.toObj(json, ClientListBean.class);
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(6);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total_size) {

            }
        });
    }

    /**
     * Kept in a field so handler cases 3 and 4 can show its errorMsg after the callback returns.
     */
    Result mResult;

    /**
     * Deletes the group with the given id. The result maps to message 3 on success, 4 on refusal,
     * and -1 on network failure.
     */
    private void toDelete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.clientapp.example/customer/delete-cat", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long current_length) {

            }
        });
    }

    /**
     * Opens a bottom popup for a group tag offering edit (request code 1000) or delete after a
     * confirmation dialog.
     */
    private void showWindow(GroupBean.DataBean.ListBean data) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity to half alpha; the dismiss listener restores full alpha however the
        // popup closes.
        ClientAndPatientListActivity.this.setBackgroundAlpha(0.5f);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.PopupWindowDownToUp);
        window.showAtLocation(mTitle, Gravity.LEFT | Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                ClientAndPatientListActivity.this.setBackgroundAlpha(1.0f);
            }
        });
        ((TextView) contentView.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        contentView.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        TextView takePhoto = contentView.findViewById(R.id.tvTakePhoto);
        takePhoto.setText("编辑");
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                bundle.putString("name", data.getCat_name());
                ActivityUtils.launchActivityForResult(ClientAndPatientListActivity.this,
                        ClientGroupEditActivity.class, bundle, 1000);
                window.dismiss();
            }
        });
        TextView selectPhoto = contentView.findViewById(R.id.tvSelectPhoto);
        selectPhoto.setText("删除");
        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(ClientAndPatientListActivity.this, "提示", "确定要删除吗？",
                        "", "取消", "删除",
                        true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(final Dialog dlg, boolean confirm) {
                        // toDelete runs only on confirm, and the dialog closes either way.
                        if (confirm) {
                            toDelete(data.getId());
                        }
                        dlg.dismiss();
                    }
                }).show();
                window.dismiss();
            }
        });
        TextView cancelBtn = contentView.findViewById(R.id.tvCountermand);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    private void bindingData() {
        // Without a parsed group response there is nothing to bind.
        if (mBean == null) {
            return;
        }
        if (mList != null) {
            mList.clear();
        }
        initTag();
        // Server groups come first, then the synthetic add-group tag with id "-1", so that tag
        // always sits last.
        mList.addAll(mBean.getData().getList());
        mList.add(new GroupBean.DataBean.ListBean("-1", "+ 添加分组"));
        mTagAdapter.notifyDataChanged();
    }

    /**
     * On the first page (start 0) the adapter's list is replaced. A later page with items is
     * appended. A later page with no items undoes the offset step.
     */
    private void bindingClientData() {
        if (mClientListBean == null) {
            return;
        }
        if (start == 0) {
            mClientOrderByAdapter.refreshList(mClientListBean.getData().getList());
        } else if (mClientListBean != null && mClientListBean.getData().getList() != null &&
                mClientListBean.getData().getList().size() > 0) {
            mClientOrderByAdapter.addList(mClientListBean.getData().getList());
        } else {
            // For example, an empty page at start 40 sets start back to 20, so the next load-more
            // asks for 40 again.
            start = start - limit;
        }
    }

    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, a load-more moves start from 0 to 20 and requests rows 20 onward
                // under the same filter.
                start += limit;
                getClient(null);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                getClient(null);
            }
        });
        mSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit triggers a fresh first-page query with the trimmed text.
                searchName = editable.toString().trim();
                start = 0;
                getClient(null);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // mRefreshLayout is null once the view binding is unbound, so late messages stop here.
            if (mRefreshLayout == null) {
                return;
            }
            // Both animations are finished because the message does not say whether a refresh or a
            // load-more started the request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    bindingData();
                    break;
                case 1:
                    // Steps start back one page after a failed load, so it stays on the last
                    // loaded page and never drops below 0 here.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    if (start > 0) {
                        start -= limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 3:
                    // After a delete, the server's message is shown if present, and the client
                    // list is reloaded from the first page.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    start = 0;
                    getClient(null);
                    break;
                case 4:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 5:
                    bindingClientData();
                    break;
                case 6:
                    // A refused first page empties the list. A refused later page rolls start back
                    // by one page.
                    if (start == 0) {
                        mClientOrderByAdapter.refreshList(new ArrayList<ClientListBean.DataBean.ListBean>());
                    }
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none are handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window through its layout attributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 (user detail) reloads only the clients. Every other request code reloads
        // the group tags. start is reset first because initData sends it too.
        if (resultCode == RESULT_OK) {
            start = 0;
            if (requestCode == 1001) {
                getClient(null);
            } else {
                initData();
            }
        }
    }

    /**
     * Opens a bottom popup for a client row offering chat or user detail; the detail screen
     * returns under request code 1001.
     */
    private void showEditWindow(ClientListBean.DataBean.ListBean data) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity while the popup is open; the dismiss listener restores full alpha.
        ClientAndPatientListActivity.this.setBackgroundAlpha(0.5f);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.PopupWindowDownToUp);
        window.showAtLocation(mClientLayout, Gravity.LEFT | Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                ClientAndPatientListActivity.this.setBackgroundAlpha(1.0f);
            }
        });
        ((TextView) contentView.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        contentView.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        TextView message = contentView.findViewById(R.id.tvSelectPhoto);
        message.setText("发消息");
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToChatUtils utils = new ToChatUtils();
                // The chat title uses the remark name, or the username when no remark name is set.
                String beizhu_name = data.getBeizhu_name();
                if(TextUtils.isEmpty(beizhu_name)){
                    beizhu_name = data.getUsername();
                }
                utils.toCat(ClientAndPatientListActivity.this, data.getUser_id(),beizhu_name);
                window.dismiss();
            }
        });
        TextView detail = contentView.findViewById(R.id.tvTakePhoto);
        detail.setText("用户详情");
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the client's ids, names, remark and group so the detail screen can show
                // and edit them.
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getUser_id());
                bundle.putString("name", data.getUsername());
                bundle.putString("remark_name", data.getBeizhu_name());
                bundle.putString("remark", data.getDesc());
                bundle.putString("group_id", data.getType());
                bundle.putString("group_name", data.getCat_name());
                ActivityUtils.launchActivityForResult(ClientAndPatientListActivity.this,
                        ClientUserDetailActivity.class, bundle, 1001);
                window.dismiss();
            }
        });
        TextView cancelBtn = contentView.findViewById(R.id.tvCountermand);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return to this activity reloads the first client page with the current tag and
        // search text.
        start = 0;
        getClient(null);
    }
}
