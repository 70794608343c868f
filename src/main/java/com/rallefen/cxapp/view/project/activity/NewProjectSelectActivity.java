/*
 * Lets the user pick projects from a classification widget and then either return them to the
 * calling screen or post them to a server, depending on the "type" extra. Each selection callback
 * rebuilds three lists (ids, names, and id/name maps) from the widget's current check map. The
 * save button joins these into an id string, a name string and a JSON array. With type "1" they go
 * back as the activity result; with type "2" they are posted, and the handler closes the screen on
 * success. Leaving with type "2" clears the stored user session and posts an event.
 */
package com.rallefen.cxapp.view.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewProjectSelectActivity extends BaseActivity {
    @BindView(R.id.jineng_title)
    MyTitle mJinengTitle;
    @BindView(R.id.jineng_title_rv)
    RecyclerView mJinengTitleRv;
    @BindView(R.id.jineng_one_rv)
    RecyclerView mJinengOneRv;
    @BindView(R.id.jineng_two_tfl)
    TagFlowLayout mJinengTwoTfl;
    @BindView(R.id.project_classify_layout)
    ProjectClassifyLayout mProjectClassifyLayout;

    String type = "1";
    List<JiNengBean.CateList> mCateLists;
    Result mResult;
    List<String> mCatids;//项目id
    List<String> mCatNames;//项目名称
    /**
     * Each entry holds the keys project_id and name; the list is serialized to JSON both for the
     * result extra and for the request body.
     */
    List<Map<String,String>> resCatids;//添加传至后台数据


    /**
     * Receives the outcome of the save request, hides the load dialog first for every message,
     * then shows a toast or closes the screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case ERROR:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case OTHER_ERROR:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        Toast.makeText(NewProjectSelectActivity.this, mResult.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        // When there is no server message to show, the code is sent again as ERROR
                        // so the generic network toast appears.
                        sendEmptyMessage(ERROR);
                    }
                    break;
                case SUCCESS:
                    ToastUtils.show("保存成功");
                    myFinish();
                    break;
            }
        }
    };

    /**
     * Message codes for handler; SUCCESS is sent when the response's error field equals 1, and
     * OTHER_ERROR for any other value.
     */
    public static final int ERROR = -1;
    public static final int OTHER_ERROR = 0;
    public static final int SUCCESS = 1;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_edit_ji_neng_label;
    }

    @Override
    public void initView() {
        // type decides the title, whether leaving clears the session, and what save does: "1"
        // returns the result, "2" uploads it.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            mJinengTitle.setTitle("修改擅长项目");
        } else {
            mJinengTitle.setTitle("添加擅长项目");
        }
        mJinengTitle.setShowLeftImg(true);
        mJinengTitle.setLeftImage(R.mipmap.icon_left_back);
        mJinengTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type "2", leaving clears the cached login details and posts EventBean code
                // 3 before the screen closes.
                if (type.equals("2")) {
                    MyInfo.get().clearAllInfo(NewProjectSelectActivity.this);
                    MyInfo.get().clearHistory(NewProjectSelectActivity.this);
                    MyInfo.get().setPhone("");
                    MyInfo.get().setLogin(false);
                    MyInfo.get().setUserId("");
                    MyInfo.get().setMd5UserId("");
                    MyInfo.get().setMd5UserId("");
                    MyInfo.get().setJinengId("");
                    EventBus.getDefault().post(new EventBean(3, ""));
                }
                myFinish();
            }
        });
        mJinengTitle.setRightText("保存");
        mJinengTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ids = "";
                // Each id is followed by a semicolon, so ids a and b give "a;b;". Names are joined
                // with a space after each one.
                for (String id : mCatids) {
                    ids += id + ";";
                }
                String value = "";
                for (String name : mCatNames) {
                    value += name + " ";
                }
                Intent intent = new Intent();
                intent.putExtra("value", value);
                intent.putExtra("ids", ids);
                String resCatids= GsonUtils.toJson(NewProjectSelectActivity.this.resCatids);
                intent.putExtra("resCatids",resCatids);
                // Type "1" hands the choice back through setResult and finishes at once; type "2"
                // stays open until the handler gets SUCCESS.
                if (type.equals("1")) {
                    setResult(Activity.RESULT_OK, intent);
                    MyInfo.get().setJinengId(ids);
                    myFinish();
                } else if (type.equals("2")) {
                    saveCatids(resCatids);
                    MyInfo.get().setJinengId(ids);
                }

            }
        });
        mCateLists = new ArrayList<>();
        mCatids = new ArrayList<>();
        mCatNames = new ArrayList<>();
        resCatids = new ArrayList<>();
        // Passes 9 to the widget as its selection limit; the toast in onSelectMaxOver states the
        // same number.
        mProjectClassifyLayout.setMaxSelect(9);
        mProjectClassifyLayout.setProjectClassifySelectListener(new ProjectClassifyLayout.ProjectClassifySelectBack() {
            @Override
            public void onSelect(String id, String psName, Map<String, String> checkMap) {
                // All three lists are cleared and refilled from checkMap on every callback, so
                // they follow the latest check map in its key order. id and psName are not used
                // here.
                mCatids.clear();
                mCatNames.clear();
                resCatids.clear();
                for (String key : checkMap.keySet()) {
                    mCatids.add(key);
                    mCatNames.add(checkMap.get(key));
                    Map<String,String> map = new HashMap<>();
                    map.put("project_id",key);
                    map.put("name",checkMap.get(key));
                    resCatids.add(map);
                }
            }

            @Override
            public void onChooseCall(String ppName, String psName) {

            }

            @Override
            public void onSelectMaxOver() {
                ToastUtils.show("最多可添加9个擅长项目");
            }
        });
    }


    /**
     * 保存
     */
    private void saveCatids(String catids) {
        // A request is made only for a non-null, non-empty string; otherwise a toast asks the user
        // to pick a project first.
        if (catids != null && !catids.equals("")) {
            UIUtils.showLoadDialog(this);
            Map<String, String> m = new HashMap<>();
            m.put("catids", catids);
            m.put("user_id", MyInfo.get().getMd5UserId());
            HttpUtils.Post(m, "https://api.example/doctor-user/add-bested-project", new IHttpState() {
                @Override
                public void success(String res) {
                    // Outcomes go through handler, so toasts and finishing happen in
                    // handleMessage; mResult is kept for the OTHER_ERROR text.
                    mResult = GsonUtils.toObj(res, Result.class);
                    if (mResult.getError() == 1) {
                        handler.sendEmptyMessage(SUCCESS);
                    } else {
                        handler.sendEmptyMessage(OTHER_ERROR);
                    }
                }

                @Override
                public void error(Throwable t) {
                    LogUtils.e(t.getMessage());
                    handler.sendEmptyMessage(ERROR);
                }

                @Override
                public void progress(float progress, long total) {

                }
            });
        } else {
            ToastUtils.show("还没选择擅长的项目");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so a late response cannot show a toast or finish the activity
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same session clearing as the title's back arrow, done here for the system back key.
        if (type.equals("2")) {
            MyInfo.get().clearAllInfo(NewProjectSelectActivity.this);
            MyInfo.get().clearHistory(NewProjectSelectActivity.this);
            MyInfo.get().setPhone("");
            MyInfo.get().setLogin(false);
            MyInfo.get().setUserId("");
            MyInfo.get().setMd5UserId("");
            MyInfo.get().setMd5UserId("");
            MyInfo.get().setJinengId("");
            EventBus.getDefault().post(new EventBean(3, ""));
        }
        myFinish();
    }

}
