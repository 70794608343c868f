/*
 * Shows a list of group chats, fetched once when the screen starts. getData posts the paging
 * values and an action name to the server. The callback stores the parsed answer in msgGroupResult
 * and posts a code to mHandler, which hands the answer's list to the adapter on the main thread.
 * Only code 0 changes the list; codes 1 and -1 just hide the loading dialog.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.adapter.MessageGroupAdapter;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//群消息
public class MessageGroupActivity extends BaseActivity {
  @BindView(R.id.my_title)
  MyTitle myTitle;
  @BindView(R.id.message_group_rv)
  RecyclerView messageGroupList;

  /**
   * Fixed at the first page of 10 rows; nothing here advances start, so only those rows are
   * requested.
   */
  private int start = 0;
  private int limit = 10;

  private Result msgGroupResult;

  private MessageGroupAdapter groupAdapter;

  @Override
  public boolean isSlideBack() {
    return true;
  }

  @Override
  public int setLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_message_group;
  }

  @Override
  public void initView() {
    myTitle.setLeftImageOnClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        myFinish();
      }
    });

    messageGroupList.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts empty so the list can be drawn before the request returns, and updateData
    // fills it later.
    groupAdapter = new MessageGroupAdapter(MessageGroupActivity.this, new ArrayList<>());
    messageGroupList.setAdapter(groupAdapter);
  }

  @Override
  public void initData() {
    getData();
  }

  private void getData() {
    Map<String, String> map = new HashMap<>();
    map.put("start", "" + start);
    map.put("limit", "" + limit);
    map.put("action", "wechat/get-groupchat-list");
    HttpUtils.Post(map, "https://api.service.example/message/get-list", new IHttpState() {
      @Override
      public void success(String result) {
        LogUtils.e(result);
        msgGroupResult = GsonUtils.toObj(result, Result.class);
        // An error field of 1 means success and leads to code 0.
        if (msgGroupResult.getError() == 1) {
          mHandler.sendEmptyMessage(0);
        } else {
          mHandler.sendEmptyMessage(1);
        }
      }

      @Override
      public void error(Throwable ex) {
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
      if (msg.what == 0) {
        // A null data field leaves the list as it was.
        if (msgGroupResult.getData() != null) {
          // The groups are the rows of the answer's data.list.
          groupAdapter.updateData((ArrayList<Object>) ((Map<?, ?>) msgGroupResult.getData()).get("list"));
        }
      }
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pending messages are dropped so no update reaches the adapter after the activity is
    // destroyed.
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
  }
}
