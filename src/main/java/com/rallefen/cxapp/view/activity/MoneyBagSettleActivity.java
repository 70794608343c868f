/*
 * Edits the bank account used for settlements. initData loads the saved account details and the
 * list of selectable banks. initView builds a bottom popup holding a RecyclerView of banks;
 * choosing a row stores the bank number in accountBlankNo and shows the bank's name. settleCheck
 * checks the required inputs and posts them. As with the load, the network callbacks only parse
 * the reply and send a code to mHandler, which updates the UI, and onDestroy drops queued messages
 * once the activity is gone.
 */
package com.rallefen.cxapp.view.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AccountSettleBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.BankAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyBagSettleActivity extends BaseActivity {

    @BindView(R.id.settle_title)
    MyTitle mSettleTitle;
    @BindView(R.id.settle_name)
    EditText mSettleName;
    @BindView(R.id.settle_bank)
    MineListItemLinearLayout mSettleBank;
    @BindView(R.id.settle_number)
    EditText mSettleNumber;
    @BindView(R.id.settle_id_card)
    EditText mSettleIdCard;
    @BindView(R.id.settle_check)
    TextView mSettleCheck;

    /**
     * The popup is built once in initView and reused on every tap of the bank row.
     */
    private PopupWindow popupWindow;

    Result mResult;
    AccountSettleBean mBean;
    BankAdapter mBankAdapter;
    List<AccountSettleBean.DataBean.KaihuhangBean> mList;
    /**
     * Holds the number of the chosen bank. It stays null until bindData fills it from saved info
     * or a popup row is tapped, and settleCheck refuses to submit while it is null or empty.
     */
    String accountBlankNo;

    @Override
    public void initView() {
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
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent because the PopupWindow becomes its container.
        View contentView = inflater.inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView popupRv = contentView.findViewById(R.id.popup_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        popupRv.setLayoutManager(manager);
        // mList starts empty, and the adapter is created around it before any data has loaded.
        mList = new ArrayList<>();
        mBankAdapter = new BankAdapter(this, mList);
        popupRv.setAdapter(mBankAdapter);
        contentView.setFocusable(true);//获取焦点
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The back key closes the popup and restores the arrow icon and full window opacity. It
        // returns true so the key is consumed here instead of also reaching the activity.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //监听主动隐藏popupWindow菜单事件
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mSettleBank.setRightImg(R.mipmap.icon_arrow_gray_right);
                    popupWindow.dismiss();
                    setBackgroundAlpha(1f);
                    return true;
                }
                return false;
            }
        });
        // This runs on every dismissal, including touches outside the popup, so the arrow and the
        // dimming are reset however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSettleBank.setRightImg(R.mipmap.icon_arrow_gray_right);
                setBackgroundAlpha(1);
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);

        // A tapped row sets both the bank number and the displayed name from the same list entry,
        // then closes the popup.
        mBankAdapter.setListener(new BankAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                AccountSettleBean.DataBean.KaihuhangBean bean = mList.get(position);
                accountBlankNo = bean.getNo();
                mSettleBank.setRightText(bean.getName());
                setBackgroundAlpha(1);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the popup at the bottom of the window and dims the activity to alpha 0.5. The dismiss
     * listener later restores alpha 1.
     */
    private void showPopupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            mSettleBank.getGlobalVisibleRect(visibleFrame);
            popupWindow.showAtLocation(mSettleBank, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(mSettleBank, Gravity.BOTTOM, 0, 0);
        }
        setBackgroundAlpha(0.5f);
    }

    /**
     * Checks the name, the bank and the card number in that order, and stops at the first empty
     * one with a toast. Text that is only spaces counts as empty, but the trim applies only to the
     * check, so the posted values keep any surrounding spaces.
     */
    private void settleCheck() {
        if (mSettleName.getText().toString().trim().equals("")) {
            ToastUtils.show("开户名不能为空");
            return;
        }
        if (accountBlankNo == null || accountBlankNo.equals("")) {
            ToastUtils.show("开户行不能为空");
            return;
        }
        if (mSettleNumber.getText().toString().trim().equals("")) {
            ToastUtils.show("卡号不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("account_name", mSettleName.getText().toString());
        // The bank name is read back from the row's right text, which either bindData or the popup
        // item click has set.
        map.put("account_blank", mSettleBank.getRightText());
        map.put("account_cardno", mSettleNumber.getText().toString());
        map.put("account_blank_no", accountBlankNo);
        HttpUtils.Post(map, "https://api.moneybag.example/account/handel-edit-blank", new IHttpState() {
            @Override
            public void success(String t) {
                LogUtils.e(t);
                mResult = GsonUtils.toObj(t, Result.class);
                // On error 1, code 4 shows any server message and closes the screen. Otherwise
                // code 2 shows the message and the screen stays open for correction.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(4);
                } else
                    mHandler.sendEmptyMessage(2);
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
     * Loads the saved bank info and the bank list for the current user. On error 1 the reply is
     * parsed as AccountSettleBean, and code 1 then runs bindData.
     */
    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.moneybag.example/account/edit-blank", new IHttpState() {
            @Override
            public void success(String t) {
                LogUtils.e(t);
                mResult = GsonUtils.toObj(t, Result.class);
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(t, AccountSettleBean.class);
                    mHandler.sendEmptyMessage(1);
                } else
                    mHandler.sendEmptyMessage(2);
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
     * Message codes are: 1 fills the form, 2 shows a non-empty server error, 3 shows a fixed
     * network error, and 4 shows any message and then closes the screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    bindData();
                    break;
                case 2:
                    if (mResult != null && !"".equals(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 3:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 4:
                    if (mResult != null && !"".equals(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    myFinish();
                    break;
            }
        }
    };

    /**
     * Fills the form only when saved info exists, and also marks that bank as selected in the
     * adapter. The bank list is refreshed separately when present, so either part may be absent
     * without affecting the other.
     */
    private void bindData() {
        if (mBean.getData().getInfo() != null) {
            mSettleName.setText(mBean.getData().getInfo().getAccount_name());
            mSettleNumber.setText(mBean.getData().getInfo().getAccount_cardno());
            mSettleBank.setRightText(mBean.getData().getInfo().getAccount_blank());
            accountBlankNo = mBean.getData().getInfo().getAccount_blank_no();
            mBankAdapter.setSelectBankID(accountBlankNo);
        }
        if (mBean.getData().getKaihuhang() != null) {
            mBankAdapter.refreshList(mBean.getData().getKaihuhang());
        }
    }

    /**
     * Sets the alpha of the whole activity window. A value of 0.5 dims it while the popup shows,
     * and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every message already queued on mHandler, so a late network reply does not reach
        // the views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_money_bag_settle;
    }
}
