/*
 * Lets the user add a settlement bank account or edit an existing one. initView picks add or edit
 * mode from the settle_id extra, fills in the form when editing and builds a bottom popup listing
 * banks. initData fetches that bank list from the server, and settleCheck validates the form and
 * posts it. Both network callbacks hand their results to mHandler as message codes and share
 * mResult and mBean with it. The chosen bank's number is kept in accountBlankNo while its name is
 * shown on mSettleBank.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.app.ActionBar;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.AccountSettleBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.BankAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mine.bean.SettleAccountListBean;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe : 结算账户
 */

public class SettleAccountActivity extends BaseActivity {

    MyTitle mSettleTitle;
    EditText mSettleName;
    EditText mSettleNumber;
    EditText mSettleIdCard;
    TextView mSettleCheck;
    MineListItemLinearLayout mSettleBank;
    SwitchButton mSwitchButton;

    /**
     * The bank picker is built once in initView, opened from mSettleBank and closed by the back
     * key or a list click.
     */
    private PopupWindow popupWindow;

    AccountSettleBean mBean;
    /**
     * Holds the last parsed server reply from either request; message codes 2 and 4 read its error
     * message.
     */
    Result mResult;
    SettleAccountListBean.DataBean.ListBean mListBean;
    List<AccountSettleBean.DataBean.KaihuhangBean> mList;
    BankAdapter mBankAdapter;
    /**
     * An empty string means no bank has been picked yet, which settleCheck rejects. Edit mode
     * fills it from the record, and each list click replaces it.
     */
    String accountBlankNo = "";//开户行

    /**
     * Empty in add mode, so the save request sends an empty id; otherwise it is the id of the
     * record being edited.
     */
    String aID;

    /**
     * The network callbacks only post codes here, so view and toast work runs on the thread that
     * created this handler, which for an activity is the main thread. The codes are: 1 bank list
     * ready, 2 server refused, 3 request failed, 4 save accepted.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every code, so any reply or failure closes the loading dialog.
            UIUtils.hideLoadDialog();

            switch (msg.what) {
                case 1:
                    bindData();
                    break;
                case 2:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 3:

                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 4:
                    //修改成功
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    // The screen closes after a successful save even when the reply carries no
                    // message.
                    myFinish();
                    break;
            }
        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_money_bag_settle;
    }

    @Override
    public void initView() {

        aID = getIntent().getStringExtra("settle_id");
        // A null or empty id selects add mode, and the id is normalized to "" so it can still go
        // into the request map.
        if (TextUtils.isEmpty(aID)) {
            aID = "";
            mSettleTitle.setTitle("添加结算信息");
        } else {
            mListBean = (SettleAccountListBean.DataBean.ListBean) getIntent().getSerializableExtra("settle_data");
            mSettleTitle.setTitle("修改结算信息");

            if (mListBean != null) {
                mSettleName.setText(mListBean.getAccount_name());
                mSettleNumber.setText(mListBean.getAccount_cardno());
                mSettleBank.setRightText(mListBean.getAccount_bank());
                // Only "1" turns the main-account switch on; any other value leaves the switch as
                // the layout set it.
                if ("1".equals(mListBean.getIs_main())) {
                    mSwitchButton.setChecked(true);
                }
                accountBlankNo = mListBean.getAccount_bank_no();
            }
        }


        mSettleTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myFinish();
            }
        });
        mSettleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settleCheck();
            }
        });

        mSettleBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });


        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.popup_project_select_dialog, null);

        RecyclerView recyclerView = contentView.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager1);

        mList = new ArrayList<AccountSettleBean.DataBean.KaihuhangBean>();
        mBankAdapter = new BankAdapter(this, mList);

        recyclerView.setAdapter(mBankAdapter);

        // Highlights the edited record's bank. This runs only once, so later picks change only
        // accountBlankNo and the displayed name.
        mBankAdapter.setSelectBankID(accountBlankNo);
        // Focus lets the content view receive the back key handled below.
        contentView.setFocusable(true); // 获取焦点

        // 设置允许在外点击消失
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT,
                CxApplication.screenHeight / 2);

        // The popup spans the full width and half the screen height; for example, it is 960 px
        // tall when screenHeight is 1920.
        popupWindow.setOutsideTouchable(true);
        // 监听虚拟按键的返回键
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back resets the arrow, closes the popup and undims the window, then consumes the
                // key; any other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mSettleBank.setRightImg(R.mipmap.icon_arrow_gray_right);
                    popupWindow.dismiss();
                    setBackgroundAlpha(1f);
                    return true;
                }
                return false;
            }
        });

        // Runs on every dismissal, so the arrow icon and full opacity come back however the popup
        // closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                mSettleBank.setRightImg(R.mipmap.icon_arrow_gray_right);
                setBackgroundAlpha(1);
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);

        mBankAdapter.setListener(new BankAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(int position) {

                // A pick stores the bank's number for submission and shows its name on
                // mSettleBank, which settleCheck later sends as account_bank.
                AccountSettleBean.DataBean.KaihuhangBean kaihuhangBean = mList.get(position);
                accountBlankNo = kaihuhangBean.getNo();
                mSettleBank.setRightText(kaihuhangBean.getName());
                setBackgroundAlpha(1);
                popupWindow.dismiss();

            }
        });
    }

    private void bindData() {

        // Called for code 1 after initData has parsed mBean; a null bank list leaves the popup's
        // list as it was.
        if (mBean.getData().getKaihuhang() != null) {
            mBankAdapter.refreshList(mBean.getData().getKaihuhang());
        }
    }

    /**
     * 设置popwindow显示
     */
    private void showPopupWindow() {
        // 设置layout在PopupWindow中显示的位置
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            this.mSettleBank.getGlobalVisibleRect(visibleFrame);
            // mSettleBank only supplies the window here; BOTTOM gravity with zero offsets pins the
            // popup to the bottom edge of the screen.
            this.popupWindow.showAtLocation(mSettleBank, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(this.mSettleBank, Gravity.BOTTOM, 0, 0);
        }
        // 设置背景颜色变暗
        setBackgroundAlpha(0.5f);
    }


    //提交结算信息
    private void settleCheck() {

        // Checks run in the order name, bank, card number, and the first empty one shows its toast
        // and stops the save. Name and number are trimmed only for the check.
        if (mSettleName.getText().toString().trim().equals("")) {
            ToastUtils.show("开户名不能为空");
            return;
        }
        if (accountBlankNo.equals("")) {
            ToastUtils.show("开户行不能为空");
            return;
        }
        if (mSettleNumber.getText().toString().trim().equals("")) {
            ToastUtils.show("卡号不能为空");
            return;
        }
        // Matches the edit-mode fill-in: a checked switch sends "1", an unchecked one "0".
        String is_main = "0";
        if (mSwitchButton.isChecked()) {
            is_main = "1";
        }
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", aID);
        mMap.put("account_name", mSettleName.getText().toString());
        // The bank name comes from the item's right text, set either by the edited record or by a
        // pick in the popup.
        mMap.put("account_bank", mSettleBank.getRightText());
        mMap.put("account_cardno", mSettleNumber.getText().toString());
        mMap.put("account_bank_no", accountBlankNo);
        mMap.put("is_main", is_main);
        UIUtils.showLoadDialog(this);

        HttpUtils.Post(mMap, "https://api.service.example/account/user-bank-update", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data, Result.class);

                // An error field of 1 counts as success here and leads to code 4; any other value
                // shows the server's message through code 2.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable ex) {

                // Any failure of the request shows the generic network toast through code 3.
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public void initData() {
        //获取结算账号参数
        Map<String, String> mMap = new HashMap<>();
        // Sends only the user id from getMd5UserId; the reply carries the bank list for the
        // picker.
        mMap.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(mMap, "https://api.service.example/account/edit-blank", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data, Result.class);


                // On success, the same body is parsed a second time as AccountSettleBean to reach
                // the bank list.
                if (mResult.getError() == 1) {
                    // 解析获取的所有数据
                    mBean = GsonUtils.toObj(data, AccountSettleBean.class);

                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable ex) {


                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.5 dims the whole activity window while the picker is open, and 1 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
