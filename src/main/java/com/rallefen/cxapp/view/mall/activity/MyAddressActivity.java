/*
 * Shows the user's saved addresses in a paged, pull-to-refresh list and lets them add, edit or
 * delete an address, or pick one to hand back to the caller. Requests go through HttpUtils.Post.
 * The callbacks only parse the JSON and post a code to mHandler, which stops the refresh
 * animations and then binds the page, shows an error or reloads after a delete. The shared offset
 * start drives paging: refresh, onStart and a successful delete reset it to 0, load-more advances
 * it by limit, and a failed page rolls it back. When launched with is_select set to "1", the
 * adapter gets a true flag, and an item selection returns that address as the "data" extra with
 * RESULT_OK.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.app.Activity;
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
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.MyAddressAdapter;
import com.rallefen.cxapp.view.mall.bean.AddressInfoBean;
import com.rallefen.cxapp.view.mall.bean.MyAddressListBean;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * @类 名：MyAddressActivity
 * @描 述：我的地址
 */
public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.title)
    MyTitle mTitle;
    @BindView(R.id.address_rv)
    RecyclerView mAddressRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private int start = 0; // 起始位置
    private int limit = 20; // 条数

    private MyAddressListBean mBean;
    private Result mResult;
    private List<AddressInfoBean> mDataList;

    private MyAddressAdapter mMyAddressAdapter;

    private String isSelect = "0";  // 是否是选择的, "1" : 是， "0" : 否

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_address;
    }

    @Override
    public void initView() {

        // getStringExtra yields null when the extra is absent, so a missing or empty value falls
        // back to "0". This must run before initRv, because the adapter's selection flag is read
        // from isSelect there.
        if (TextUtils.isEmpty(isSelect = getIntent().getStringExtra("is_select"))) {
            isSelect = "0";
        }

        initRv();
        setListener();
    }

    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Opens the editor with no extras, whereas the popup's edit action passes address_id and
        // address_data.
        mTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MyAddressActivity.this,MyAddressEditActivity.class);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 加载更多
                start += limit;
                // Load-more moves the offset before requesting, so with limit 20 the pages are 0,
                // 20, 40 and so on. A server-side failure (code 1) steps it back again.
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新
                start = 0;
                initData();
            }
        });

    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddressRv.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        // The flag is true only when isSelect is exactly "1"; any other value gives false.
        mMyAddressAdapter = new MyAddressAdapter(this,mDataList,"1".equals(isSelect));
        mAddressRv.setAdapter(mMyAddressAdapter);

        mMyAddressAdapter.setAddressListener(new MyAddressAdapter.AddressListener() {
            @Override
            public void onLongClick(AddressInfoBean data) {
                showEditWindow(data);
            }

            @Override
            public void onItemSelect(AddressInfoBean data) {
                // Reuses the launching intent as the result, so any extras it arrived with go back
                // to the caller alongside "data".
                Intent intent = getIntent();
                intent.putExtra("data", data);
                setResult(Activity.RESULT_OK, intent);
                myFinish();
            }
        });

    }

    @Override
    public void initData() {
        // Both paging values are sent as decimal strings, e.g. start "20" and limit "20" for the
        // second page.
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("limit", "" + limit);

        HttpUtils.Post(map, "https://api.example/user/get-address-list", new IHttpState() {
            @Override
            public void success(String t) {
                LogUtils.e(t);
                mBean = GsonUtils.toObj(t, MyAddressListBean.class);
                // The list response's error field is compared as the string "0", while the delete
                // response compares an int with 0.
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable t) {
                LogUtils.e(t.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float a, long b) {

            }
        });

    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity, the main thread, and handleMessage can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Hides the loading dialog for every code, including list loads that never showed one.
            UIUtils.hideLoadDialog();

            if (mRefreshLayout == null) {
                return;
            }

            // Both finish calls run whatever gesture started the request, so either indicator
            // stops.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();

            switch (msg.what) {
                case -1 :
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0 :   // 正常拿到数据
                    bindingData();
                    break;
                case 1 :
                    // Undoes the advance from onLoadMore: a failed page at start 40 drops it to
                    // 20, so the next load-more asks for 40 again. The start > 0 guard keeps it
                    // from going below 0 on a failed first page.
                    if (start > 0) {
                        start -= limit;
                    }

                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }

                    break;
                case 2 :
                    LogUtils.e("删除成功进来");
                    // Unlike code 3, the message is shown without an empty check.
                    ToastUtils.show(mResult.getErrorMsg());
                    // Reloads from the first page to show the server's list after the delete.
                    start = 0;
                    initData();
                    break;
                case 3 :
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
            }

        }
    };

    private void deleteAddress(String id) {
        UIUtils.showLoadDialog(this);

        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        HttpUtils.Post(map, "https://api.example/user/delete-address", new IHttpState() {
            @Override
            public void success(String t) {
                LogUtils.e(t);
                mResult = GsonUtils.toObj(t,Result.class);

                // Success maps to code 2 (toast and reload from offset 0), any other error value
                // to code 3.
                if (mResult.getError() == 0) {   // 删除成功
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable t) {
                LogUtils.e(t.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float a, long b) {

            }
        });

    }

    private void bindingData() {
        if (mBean == null) {
            return;
        }

        // Offset 0 replaces the whole list; any other offset appends. onStart and the reload after
        // a delete start again from offset 0.
        if (start == 0) {

            // A full replace is followed by an explicit notifyDataSetChanged. The append branch
            // calls no notify here.
            mMyAddressAdapter.refreshList(mBean.getData().getList());
            mMyAddressAdapter.notifyDataSetChanged();

        } else {
            mMyAddressAdapter.addList(mBean.getData().getList());
        }

    }

    private void showEditWindow(final AddressInfoBean data) {

        View view = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img,null);
        // Full width and content height, shown anchored to the bottom-left of the window.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Dims the whole activity window to half alpha. The dismiss listener restores it to 1
        // whichever button closes the popup.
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

        ((TextView)view.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        view.findViewById(R.id.title_line_view).setVisibility(View.GONE);

        // The layout's photo rows are reused: the first becomes the delete action, the second the
        // edit action, and the header is hidden.
        TextView tvTakePhoto = view.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("删除");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirmation dialog is shown and the popup dismissed straight away, so only
                // the dialog remains on screen.
                new AlertDialog(MyAddressActivity.this, "提示", "确定要删除吗？", "", "取消", "删除", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                        if (confirm) {
                            // The delete request is asynchronous, so the item leaves the local
                            // list at once. A successful response then reloads from offset 0, and
                            // on failure code 3 shows the server message.
                            deleteAddress(data.getId());
                            mDataList.remove(data);
                        }

                        dialog.dismiss();
                    }
                }).show();

                popupWindow.dismiss();
            }
        });
        TextView tvSelectPhoto = view.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setText("编辑");
        tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Sends both the id and the whole bean to the editor.
                bundle.putString("address_id", data.getId());
                bundle.putSerializable("address_data", data);
                ActivityUtils.launchActivity(MyAddressActivity.this, MyAddressEditActivity.class, bundle);

                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tvCountermand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no result arrives after destruction and touches torn-down
        // views.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 每次回到页面都刷新地址列表
        start = 0;
        // onStart also runs when the user comes back from the editor, so added or edited addresses
        // show up without any result handling here.
        initData();
    }

    public void setBackgroundAlpha(float alpha) {
        // Changing the window attributes' alpha fades the entire activity window, not just one
        // view.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

}
