/*
 * Shows a category list loaded from the server, filters it locally as the user types, reloads it
 * on pull-to-refresh and lets the user long-press an item to edit or delete it. initData posts to
 * the list endpoint, and its callback stores the parsed result and bean, then sends a code to
 * mHandler. The handler ends the refresh animation and updates the adapter; toDelete follows the
 * same route with its own codes. mList holds the last server list and is what the search filter
 * scans, while mSearchList is rebuilt on each non-empty text change. The list reloads on pull, on
 * onRestart and when the editor returns RESULT_OK.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.adapter.ClientListLabelAdapter;
import com.rallefen.cxapp.view.chat.bean.LabelUserBean;
import com.rallefen.cxapp.view.client.activity.ClientGroupEditActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientLabelActivity extends BaseActivity {

    /**
     * Parsed body of the last successful list request; the network callback sets it before sending
     * code 0, and only that handler branch reads it.
     */
    private LabelUserBean mBean;

    /**
     * Bound view fields stay package-private because ClientLabelActivity_ViewBinding, in the same
     * package, assigns them directly and sets them back to null in unbind.
     */
    MyTitle mMyTitle;

    EditText mSearchEdit;

    RecyclerView mClientLabelRv;
    RecyclerView mSearchRv;

    SmartRefreshLayout refreshLayout;

    /**
     * Last list returned by the server, replaced on each successful load; the search filter scans
     * this list, not what the adapter is currently showing.
     */
    private List<LabelUserBean.DataBean.ListBean> mList;

    /**
     * Reused buffer of matches for the current search text; it is cleared and refilled on each
     * non-empty text change, then handed to the adapter.
     */
    private List<LabelUserBean.DataBean.ListBean> mSearchList;

    private ClientListLabelAdapter mClientListLabelAdapter;

    /**
     * Envelope of the most recent response from either the list request or the delete request;
     * both callbacks overwrite it, and handler codes 3 and 4 read its error message.
     */
    Result mResult;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_label;
    }

    @Override
    public void initView() {
        // The lists are created before the listeners are attached so the text watcher never clears
        // a null buffer.
        mList = new ArrayList<>();
        mSearchList = new ArrayList<>();
        initListener();
        initAdapter();
    }

    public void initListener() {
        mMyTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        //添加分组
        mMyTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 opens the editor with no bundle to add a group; onActivityResult
                // reloads on RESULT_OK regardless of the request code.
                ActivityUtils.launchActivityForResult(ClientLabelActivity.this, ClientGroupEditActivity.class, null, 0);
            }
        });
        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true for an ENTER key-down consumes the key, so the field never
                // receives Enter presses; filtering happens only in the text watcher.
                return (keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN);
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString();
                // For non-empty text, keep each item whose cat_name contains the text as a
                // case-sensitive substring, e.g. key "VI" keeps "VIP" and "AVIS" but not "vip";
                // empty text restores the full mList.
                if (!TextUtils.isEmpty(key)) {
                    mSearchList.clear();
                    // mList can be null after a load whose response had no list; in that case the
                    // adapter is left unchanged.
                    if (mList != null) {
                        for (LabelUserBean.DataBean.ListBean bean : mList) {
                            if (bean.getCat_name().contains(key)) {
                                mSearchList.add(bean);
                            }
                        }
                        mClientListLabelAdapter.refreshList(mSearchList);
                    }
                } else {
                    mClientListLabelAdapter.refreshList(mList);
                }
            }
        });
        // Only pull-to-refresh is used; load-more is disabled, so onLoadMore stays empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    public void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //垂直
        mClientLabelRv.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with an empty list; content arrives through refreshList once the
        // handler processes a successful load.
        mClientListLabelAdapter = new ClientListLabelAdapter(this, new ArrayList<LabelUserBean.DataBean.ListBean>());
        mClientLabelRv.setAdapter(mClientListLabelAdapter);
        mClientListLabelAdapter.setListener(new ClientListLabelAdapter.ClickListen() {
            @Override
            public void itemLongClick(String id, String catname) {
                // A long press opens the edit/delete sheet for that item's id and name; itemDelete
                // is ignored here.
                showWindow(id, catname);
            }

            @Override
            public void itemDelete(String id) {
            }
        });
    }

    @Override
    public void initData() {
        // The list request carries no parameters.
        Map<String, String> param = new HashMap<>();
        HttpUtils.Post(param, "https://api.example/customer/get-cat2", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                // An error value of 1 marks success in this envelope; only then is the same body
                // parsed a second time as LabelUserBean.
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(result, LabelUserBean.class);
                    // Message codes: 0 means list loaded, 1 means the server refused and -1 means
                    // a transport failure; for 1 and -1 the handler only stops the refresh.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float v, long l) {
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private void selectToChat(String id, String name) {
        // Packs the target id, the name and the type "type_user" into the bundle passed to
        // MessageChatActivity.
        Bundle mBundle = new Bundle();
        mBundle.putString("type", "type_user");
        mBundle.putString("name", name);
        mBundle.putString("id", id);
        ActivityUtils.launchActivity(this, MessageChatActivity.class, mBundle);
    }


    @Override
    protected void onDestroy() {
        // Drops queued messages so no handler branch touches views or starts a reload after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * This handler is created on the thread that builds the activity, normally the main thread, so
     * its branches can touch views; network callbacks only send codes here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // refreshLayout is null once the view binding has been unbound, so a late message does
            // nothing beyond hiding the loading dialog.
            if (refreshLayout == null) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (msg.what) {
                case -1:
                    break;
                case 0:
                    // Keeps mList in step with what is displayed so later searches filter the new
                    // data; text still in the search box is not reapplied.
                    mList = mBean.getData().getList();
                    mClientListLabelAdapter.refreshList(mBean.getData().getList());
                    break;
                case 1:
                    break;
                // Delete succeeded: show the server's message if it sent one, then reload so the
                // removed item disappears.
                case 3:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    initData();
                    break;
                // Delete refused: show the server's message, or the fixed fallback text when it
                // sent none.
                case 4:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add request (0) and the edit request (1000) trigger a reload only when the
        // editor reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    private void showWindow(final String id, final String name) {
        // Reuses a three-button sheet layout: its title and divider are hidden, and the first two
        // buttons are relabelled for edit and delete.
        final View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the window to half opacity while the sheet is up; the dismiss listener restores it
        // to 1, so every dismiss, whichever button triggers it, undoes the dim.
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);// 设置动画
        // The title view is used only as an anchor for the window token; BOTTOM|LEFT with zero
        // offsets puts the sheet along the screen's bottom edge.
        popupWindow.showAtLocation(mMyTitle, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                setBackgroundAlpha(1f);
            }
        });
        TextView title = popupWindow_view.findViewById(R.id.tv_title);
        title.setVisibility(View.GONE);
        View titleLineView = popupWindow_view.findViewById(R.id.title_line_view);
        titleLineView.setVisibility(View.GONE);

        //编辑
        TextView takePhotoTv = popupWindow_view.findViewById(R.id.tvTakePhoto);
        takePhotoTv.setText("编辑");
        takePhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", name);
                // Request code 1000 marks an edit, and the editor receives the item's id and name.
                ActivityUtils.launchActivityForResult(ClientLabelActivity.this, ClientGroupEditActivity.class, bundle, 1000);
                popupWindow.dismiss();
            }
        });

        //删除
        TextView selectPhotoTv = popupWindow_view.findViewById(R.id.tvSelectPhoto);
        selectPhotoTv.setText("删除");
        selectPhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through a confirm dialog; toDelete runs only when the confirm
                // choice is made, and the dialog closes either way.
                AlertDialog alertDialog = new AlertDialog(ClientLabelActivity.this, "提示", "确定要删除吗？", "", "取消", "删除", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            toDelete(id);
                        }
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
                // The sheet closes at once, leaving the confirm dialog on screen by itself.
                popupWindow.dismiss();
            }
        });

        //取消
        View btnCancel = popupWindow_view.findViewById(R.id.tvCountermand);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's own window, so the whole screen behind the popup
        // fades.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Posts the id to the delete endpoint; code 3 means success, 4 means the server refused and -1
     * means a transport failure, and the handler reloads only on 3.
     */
    private void toDelete(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.example/customer/delete-cat", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void progress(float v, long l) {
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity returns to the foreground after being stopped, e.g. when
        // coming back from another screen, in addition to the RESULT_OK reload.
        initData();
    }

}
