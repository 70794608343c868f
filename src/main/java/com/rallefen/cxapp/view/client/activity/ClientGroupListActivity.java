/*
 * Shows the paged list of customer labels in one of three modes chosen by the "select" extra.
 * Value "1" is multi-select, "2" opens the edit/delete popup on tap, and any other value opens
 * that label's customer list. initView sets the title and which rows are visible. initRv connects
 * the adapter to the shared mSelectMap, and setListener handles paging, the four fixed status
 * toggles and returning the selection. Network callbacks store their parsed reply in a field and
 * post a code to mHandler, which binds data or steps paging back on the main thread. An OK result
 * from the edit screen reloads the first page.
 */
package com.rallefen.cxapp.view.client.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.adapter.ClientGroupAdapter;
import com.rallefen.cxapp.view.client.bean.GroupBean;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ClientGroupListActivity extends BaseActivity{

    @BindView(R.id.client_group_title)
    MyTitle mTitle;
    @BindView(R.id.client_group_check_select)
    TextView mCheckSelectLabel;
    @BindView(R.id.client_group_top_layout)
    LinearLayout mGroupTopLayout;
    @BindView(R.id.client_group_zixun_layout)
    LinearLayout mZixunLayout;
    @BindView(R.id.client_group_zixun_select)
    ImageView mZixunSelect;
    @BindView(R.id.client_group_yuyue_layout)
    LinearLayout mYuyueLayout;
    @BindView(R.id.client_group_yuyue_select)
    ImageView mYuyueSelect;
    @BindView(R.id.client_group_shoushu_layout)
    LinearLayout mShoushuLayout;
    @BindView(R.id.client_group_shoushu_select)
    ImageView mShoushuSelect;
    @BindView(R.id.client_group_yanfen_layout)
    LinearLayout mYanfenLayout;
    @BindView(R.id.client_group_yanfen_select)
    ImageView mYanfenSelect;
    @BindView(R.id.client_group_refreshView)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.client_group_rv)
    RecyclerView mGoodsRv;

    /**
     * Latest page parsed in the network callback; bindingData reads it after message 0.
     */
    private GroupBean mBean;
    private ClientGroupAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private List<GroupBean.DataBean.ListBean> mList;
    /**
     * start is the offset of the page being requested and limit is the page size. start is
     * advanced before a load-more request and stepped back on failure. Example: after a successful
     * page at 20, load more sets start to 40; a failure returns it to 20.
     */
    private int start = 0,limit=20;
    /**
     * Mode flag taken from the "select" extra; see the branches in initView and itemClick.
     */
    String mIsSelect = "";
    /**
     * Maps a selected id to its display name. Label ids from the list and the fixed keys "1" to
     * "4" from the status rows share this map, and the map is also passed to the adapter.
     */
    Map<String,String> mSelectMap = new HashMap<>();

    /**
     * Holds only delete replies: initData declares a local of the same name, so list replies never
     * reach this field.
     */
    Result mResult;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // If the bound view is already null, nothing else in the handler runs, including the
            // switch.
            if (mRefreshLayout == null){
                return;
            }
            // Both animations are stopped because either a pull-to-refresh or a load-more may have
            // started this request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();

            switch (msg.what) {
                case -1://网络错误
                    // Only pages after the first are rolled back, so start never drops below 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0://成功
                    bindingData();
                    break;
                case 1://失败
                    // A server-side failure rolls back paging the same way, but without a toast.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case 3:// 删除标签成功
                    if (mResult != null &&
                            !TextUtils.isEmpty(mResult.getErrorMsg())){
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    // After a delete, the list restarts from offset 0 so the removed label
                    // disappears.
                    start = 0;
                    initData();
                    break;
                case 4:// 删除标签失败
                    if (mResult != null &&
                            !TextUtils.isEmpty(mResult.getErrorMsg())){
                        ToastUtils.show(mResult.getErrorMsg());
                    }else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }

        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_group_list;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        mIsSelect = getIntent().getStringExtra("select");
        // An empty or "2" mode hides the top area and all four fixed status rows; only the label
        // list remains.
        if (TextUtils.isEmpty(mIsSelect) || "2".equals(mIsSelect)){//顾客标签
            mTitle.setTitle("顾客标签");
            mGroupTopLayout.setVisibility(View.GONE);
            mZixunLayout.setVisibility(View.GONE);
            mYuyueLayout.setVisibility(View.GONE);
            mShoushuLayout.setVisibility(View.GONE);
            mYanfenLayout.setVisibility(View.GONE);
        }else {
            mTitle.setTitle("选择标签");
            String type = getIntent().getStringExtra("select_type");
            // Only a "remark_edit" select_type keeps the fourth status row. Other types hide that
            // row and show the confirm label.
            if (TextUtils.isEmpty(mIsSelect) || !"remark_edit".equals(type)){
                mYanfenLayout.setVisibility(View.GONE);
                mCheckSelectLabel.setVisibility(View.VISIBLE);
            }
        }

        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with no extras, so it starts in add mode. onActivityResult
                // ignores the request code, so any OK result reloads the list.
                ActivityUtils.launchActivityForResult(ClientGroupListActivity.this
                ,ClientGroupEditActivity.class,null,0);
            }
        });

        initRv();

        setListener();

    }

    private void initRv(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(linearLayoutManager);

        mList = new ArrayList<>();
        mAdapter = new ClientGroupAdapter(this,mList,mIsSelect,mSelectMap);
        mGoodsRv.setAdapter(mAdapter);
        mAdapter.setmItemClickListener(new ClientGroupAdapter.ItemClickListener() {
            @Override
            public void itemClick(GroupBean.DataBean.ListBean data) {
                if (!TextUtils.isEmpty(mIsSelect)
                        && "1".equals(mIsSelect)){
                    // Tapping toggles membership in mSelectMap: an absent id is added with its
                    // name, a present one is removed. The full redraw refreshes the item's state.
                    if (mSelectMap.get(data.getId()) == null){
                        mSelectMap.put(data.getId(),data.getCat_name());
                    }else {
                        mSelectMap.remove(data.getId());
                    }
                    mAdapter.notifyDataSetChanged();
                }else if (!TextUtils.isEmpty(mIsSelect)
                        && "2".equals(mIsSelect)){
                    showWindow(data);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type",data.getId());
                    bundle.putString("name",data.getCat_name());
                    ActivityUtils.launchActivity(ClientGroupListActivity.this,ClientListActivity.class,bundle);
                }
            }

            @Override
            public void itemLongClick(GroupBean.DataBean.ListBean data) {
                showWindow(data);
            }
        });
    }

    @Override
    public void initData() {
        Map<String,String> params = new HashMap<>();
        params.put("start",""+start);
        params.put("limit",""+limit);
        // Requests are scoped to the current user through the id value kept in MyInfo.
        params.put("user_id",MyInfo.get().getMd5UserId());
        HttpUtils.Post(params, "https://api.clientapp.example/customer/get-cat", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                // This local variable shadows the mResult field, so the handler never sees list
                // replies.
                Result mResult = GsonUtils.toObj(result,Result.class);
                if (mResult.getError() == 1){
                    // The same JSON string is parsed a second time into the list model, only when
                    // error == 1.
                    mBean = GsonUtils.toObj(result, GroupBean.class);
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private void toDelete(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        LogUtils.e(params);
        HttpUtils.Post(params, "https://api.clientapp.example/customer/delete-cat", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                // The field is set before code 3 or 4 is posted, so the handler's toast reads this
                // reply.
                mResult = GsonUtils.toObj(result,Result.class);
                if (mResult.getError() == 1){
                    mHandler.sendEmptyMessage(3);
                }else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // Reuses code -1. Besides the toast, this also steps start back one page when
                // start > 0.
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private void showWindow(final GroupBean.DataBean.ListBean data) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        // A full-width popup anchored to the bottom of the window. The window is dimmed to alpha
        // 0.5 while it shows, and onDismiss restores alpha 1.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.showAtLocation(mTitle, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        // The title and its divider are hidden, leaving only the edit, delete and cancel actions.
        tvTitle.setVisibility(View.GONE);
        View titleLineView = contentView.findViewById(R.id.title_line_view);
        titleLineView.setVisibility(View.GONE);
        TextView tvTakePhoto = contentView.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("编辑");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",data.getId());
                bundle.putString("name",data.getCat_name());
                // Opens the editor in rename mode with request code 1000. An OK result triggers a
                // reload from the first page.
                ActivityUtils.launchActivityForResult(ClientGroupListActivity.this,
                        ClientGroupEditActivity.class,bundle,1000);
                popupWindow.dismiss();
            }
        });

        TextView tvSelectPhoto = contentView.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setText("删除");
        tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(ClientGroupListActivity.this, "提示", "确定要删除吗？", "",
                        "取消", "删除", true,
                        false,
                        true,
                        new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog mDialog, boolean isConfirm) {//提示框回调
                                // Delete runs only when the user confirms; the dialog is closed in
                                // either case.
                                if (isConfirm) {
                                    toDelete(data.getId());
                                }
                                mDialog.dismiss();
                            }
                        }).show();
                // The popup closes as soon as the confirmation dialog opens, so only the dialog
                // stays visible.
                popupWindow.dismiss();
            }
        });
        View tvCountermand =  contentView.findViewById(R.id.tvCountermand);
        tvCountermand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    private void bindingData(){
        if (mBean == null){
            return;
        }
        // Offset 0 replaces the adapter's list, and any later offset appends the new page to it.
        if (start == 0) {
            mAdapter.refreshList(mBean.getData().getList());
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addList(mBean.getData().getList());
        }
    }

    private void setListener(){
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode "2", going back returns RESULT_OK, so the caller knows labels may have
                // changed.
                if ("2".equals(mIsSelect)){
                    setResult(RESULT_OK);
                    myFinish();
                }else {
                    myFinish();
                }
            }
        });

        mCheckSelectLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins ids and names with commas in the same iteration order, so positions match.
                // Example: {"1":"A","7":"B"} iterated in that order gives "1,7" and "A,B". An
                // empty selection returns two empty strings.
                String type = "",name = "";
                for (String key:mSelectMap.keySet()){
                    if ("".equals(type)) {
                        type = key;
                        name = mSelectMap.get(key);
                    } else{
                        type = type+","+key;
                        name = name+","+mSelectMap.get(key);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("type",type);
                intent.putExtra("type_name",name);
                setResult(RESULT_OK,intent);
                myFinish();
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance the offset before fetching; a failed fetch is rolled back in mHandler.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from offset 0, so bindingData replaces the list
                // instead of appending.
                start = 0;
                initData();
            }
        });

        mZixunLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each fixed status row toggles its own key ("1" to "4") in mSelectMap with a
                // fixed name and swaps its icon. These keys are returned together with any
                // selected labels.
                if (mSelectMap.get("1") == null){
                    mSelectMap.put("1","咨询中顾客");
                    mZixunSelect.setImageResource(R.mipmap.icon_circle_select);
                }else {
                    mSelectMap.remove("1");
                    mZixunSelect.setImageResource(R.mipmap.icon_circle_unselect);
                }

            }
        });

        mYuyueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectMap.get("2") == null){
                    mSelectMap.put("2","已预约顾客");
                    mYuyueSelect.setImageResource(R.mipmap.icon_circle_select);
                }else {
                    mSelectMap.remove("2");
                    mYuyueSelect.setImageResource(R.mipmap.icon_circle_unselect);
                }
            }
        });

        mShoushuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectMap.get("3") == null){
                    mSelectMap.put("3","已手术顾客");
                    mShoushuSelect.setImageResource(R.mipmap.icon_circle_select);
                }else {
                    mSelectMap.remove("3");
                    mShoushuSelect.setImageResource(R.mipmap.icon_circle_unselect);
                }
            }
        });

        mYanfenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectMap.get("4") == null){
                    mSelectMap.put("4","颜粉");
                    mYanfenSelect.setImageResource(R.mipmap.icon_circle_select);
                }else {
                    mSelectMap.remove("4");
                    mYanfenSelect.setImageResource(R.mipmap.icon_circle_unselect);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued messages so that a late reply cannot refresh views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Changes the alpha of the whole activity window; the popup calls this to dim and later
        // restore the background.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, from either the add or edit request, resets to the first page and
        // reloads.
        if (resultCode == RESULT_OK){
            start = 0;
            initData();
        }
    }
}
