/*
 * Hosts two order tabs, each a MyDocAppOrderCateFragment, in a ViewPager linked to a
 * SlidingTabLayout, and turns a result returned under request code 1000 into a server request.
 * onActivityResult reads the "codedContent" extra and passes it to orderChargeOff, which opens the
 * loading dialog and posts it with a fixed type. The callback stores the parsed Result in mResult
 * and signals mHandler, which closes the dialog and toasts any non-empty server message. initData
 * does nothing here; the tabs are built entirely in initView.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.fragment.MyDocAppOrderCateFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDocAppOrderActivity extends BaseActivity {
    @BindView(R.id.my_order_title)
    MyTitle mMyOrderTitle;
    @BindView(R.id.sr_back)
    ImageView mSrBack;
    @BindView(R.id.sr_tl)
    SlidingTabLayout mSrTl;
    @BindView(R.id.sr_result)
    ViewPager mSrResult;

    /**
     * The tab labels; their count also sets how many fragments initView creates.
     */
    private String[] mTitles = {"平台派单", "医生订单"};
    private List<BaseFragment> mFragmentList; //导航下的内容
    Result mResult;

    @Override
    public void initData() {
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        // The window resizes when the soft keyboard opens, and the status bar uses dark icons.
        ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).statusBarDarkFont(true, 0.2f).init();
        mMyOrderTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mSrBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Each tab gets the argument 2 - i as a string, so tab 0 receives "2" and tab 1
            // receives "1".
            mFragmentList.add(MyDocAppOrderCateFragment.getInstance(2 - i + ""));
        }
        // Tabs share the strip's width equally instead of sizing to their text.
        mSrTl.setTabSpaceEqual(true);
        mSrResult.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragments built once in initView, so the pager reuses those
                // instances rather than creating new ones.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // Titles and fragments both come from mTitles, so the tab strip and the pager always have
        // the same number of pages.
        mSrTl.setViewPager(mSrResult, mTitles);
        // Opens on the first tab, the one whose fragment received "2".
        mSrTl.setCurrentTab(0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(requestCode + "AAAA" + resultCode);
        // Only request code 1000 with RESULT_OK is handled; every other result is only logged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("codedContent");
            LogUtils.e(result);
            orderChargeOff(result);
        }
    }

    private void orderChargeOff(String result) {
        // Hidden again at the start of handleMessage, which runs for success, failure and
        // transport errors alike.
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("code", result);
        // The code goes out together with a fixed type of "1".
        params.put("type", "1");
        HttpUtils.Post(params, "https://api.clinic-app.example/hexiao/user-hexiao", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                // error == 1 is sent as message 123 and anything else as 456; both show the
                // server's message.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(123);
                } else {
                    mHandler.sendEmptyMessage(456);
                }
            }

            @Override
            public void error(Throwable ex) {
                // Message -1 matches no case below, so it only closes the dialog and shows no
                // toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 123:
                    // Shows the server message only when it is neither null nor empty.
                    if (!(mResult.getErrorMsg() == null || mResult.getErrorMsg().equals(""))) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 456:
                    if (!(mResult.getErrorMsg() == null || mResult.getErrorMsg().equals(""))) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
            }
        }
    };
}
