/*
 * Shows the user's friends in an alphabetically indexed list, either to open a chat with one of
 * them or, when started with is_select "1", to pick several and return their ids and names to the
 * caller. initView reads the mode, builds the adapters and listeners, then shows any friend JSON
 * cached by an earlier run. initData then posts to the friends endpoint and caches the reply. Both
 * paths set mBean and send message 0 to mHandler, which builds the rows with initDatas and so also
 * fills mFriendsList. The click handlers and the search box read mFriendsList by position, and
 * typing swaps the indexed list for a flat list of matching names.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UserEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.adapter.ContactsAdapter;
import com.rallefen.cxapp.view.chat.adapter.ContactsHeaderAdapter;
import com.rallefen.cxapp.view.client.activity.ClientAndPatientListActivity;
import com.rallefen.cxapp.view.client.widget.MsgTwoMenuWindow;
import com.rallefen.cxapp.view.mine.activity.MyFrendsListActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class ContactsActivity extends BaseActivity {
    MyTitle mMyTitle;
    EditText mSearchEdit;
    IndexableLayout mIndexableLayout;
    RecyclerView mSearchRv;

    Result mResult;
    private FriendsBean mBean;

    private ContactsAdapter mAdapter;//联系人列表
    private BannerHeaderAdapter mBannerHeaderAdapter;//头部

    private List<FriendsBean.FriendsData> mSearchFriendsList;//搜索好友列表
    private List<String> mClassList;
    private StringAdapter mClassAdapter;

    /**
     * Overwritten in initView by the intent extra. If the extra is missing it becomes null, and
     * every "1".equals check then treats the screen as normal mode.
     */
    String is_select = "0";//0=普通 1=选择好友
    /**
     * Selected friends keyed by fid, with the username as value. Clicking a friend that is already
     * present removes it, so each click toggles the selection.
     */
    Map<String,String> mSelectMap = new HashMap<>();//选择好友

    private List<FriendsBean.FriendsData> mFriendsList;//好友列表
    /**
     * Sent as the paging parameters, so one request asks for up to 999 friends starting at 0.
     * Neither value changes anywhere in this class.
     */
    private int start = 0;
    private int limit = 999;

    /**
     * Replies are routed through this handler so adapter updates run on the thread that created
     * it, the activity's main thread. Message 0 rebuilds the list. Messages 1 (server error) and
     * -1 (request failure) only hide the loading dialog, leaving any cached list on screen.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            if(msg.what == 0){
                mAdapter.setDatas(initDatas());
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_contacts;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Must be read before initAdapter and initListener, because both branch on it: the menu
        // header and the title buttons differ between the two modes.
        is_select = intent.getStringExtra("is_select");//是否选择好友

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //隐藏输入法 保持原有布局
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initListener();
        // Runs after initAdapter because message 0 calls mAdapter.setDatas, which needs the
        // adapter to exist.
        getBeanFromSP();
    }

    @Override
    public void initData() {
        Map<String,String> params = new HashMap<>();
        params.put("start",start+"");
        params.put("limit",limit+"");
        HttpUtils.Post( params,"https://api.example/message/friends",new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data,Result.class);
                // An error code of 1 is the case this code treats as success. Only then is the
                // full reply parsed as FriendsBean and stored under "Contacts"/"user_list", the
                // same keys getBeanFromSP reads on the next launch.
                if(mResult.getError()==1){
                    mBean = GsonUtils.toObj(data,FriendsBean.class);
                    mHandler.sendEmptyMessage(0);
                    MyInfo.get().saveInfo(ContactsActivity.this,"Contacts","user_list",data);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }
            @Override
            public void error(Throwable data) {
                mHandler.sendEmptyMessage(-1);
            }
            @Override
            public void progress(float progress, long total) { }
        });
    }

    /**
     * Shows the last saved friend list at once, before the network reply arrives. A parse failure
     * is logged and ignored, so the list stays empty until initData succeeds.
     */
    private void getBeanFromSP(){
        String str = MyInfo.get().getStrInfo(ContactsActivity.this,"Contacts","user_list");
        if(!TextUtils.isEmpty(str)){
            try {
                mBean = GsonUtils.toObj(str, FriendsBean.class);
                mHandler.sendEmptyMessage(0);
            }catch (Exception e){
                LogUtils.e(e.getMessage());
            }

        }
    }


    /**
     * 初始化adapter
     */
    public void initAdapter() {
        mAdapter = new ContactsAdapter(this);
        mIndexableLayout.setAdapter(mAdapter);
        // 设置快速排序索引
        mIndexableLayout.setOverlayStyle_Center();
        mIndexableLayout.setCompareMode(0);

        mSearchFriendsList = new ArrayList<>();
        mClassList = new ArrayList<>();
        mClassAdapter = new StringAdapter(this,mClassList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSearchRv.setLayoutManager(linearLayoutManager);
        mSearchRv.setAdapter(mClassAdapter);
        // mClassList holds the names shown and mSearchFriendsList the matching records in the same
        // order. The row tag is therefore a position into both lists. In select mode a click here
        // only toggles mSelectMap.
        mClassAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                String fid = mSearchFriendsList.get(pos).getFid();
                String name = mSearchFriendsList.get(pos).getUsername();
                if("1".equals(is_select)){//选择好友  是否选择
                    if(mSelectMap.get(fid)!=null){
                        mSelectMap.remove(fid);
                    }else{
                        mSelectMap.put(fid,name);
                    }
                }else{
                    selectToChat(fid,name);
                }
            }
        });
        //头部信息
        if(!"1".equals(is_select)){
            // The header adapter gets a single placeholder item so it produces exactly one row,
            // which holds the menu RecyclerView. It is added only in normal mode.
            List<String> mData = new ArrayList<>();
            mData.add("");
            mBannerHeaderAdapter = new BannerHeaderAdapter("", null, mData);
            if (mIndexableLayout != null) {
                mIndexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
            }
        }

    }

    /**
     * 初始化监听器
     */
    public void initListener() {
        mMyTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        if("1".equals(is_select)){
            mMyTitle.setShowRightText(true);
            mMyTitle.setShowRightImg(false);
            mMyTitle.setRightText("选择");
            mMyTitle.setRightTvOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds comma-joined ids and names in the map's iteration order, which for a
                    // HashMap is not click order. For example, {12="Ann", 7="Bo"} may give
                    // user_ids "12,7" and user_names "Ann,Bo". The two strings always list entries
                    // in the same order. An empty selection shows a toast and keeps the screen
                    // open.
                    if(mSelectMap!=null&&mSelectMap.size()<=0){
                        ToastUtils.show("未选择好友");
                        return ;
                    }
                    String keys="",values="";
                    for (String s:mSelectMap.keySet()){
                        if(TextUtils.isEmpty(keys)){
                            keys = s;
                            values = mSelectMap.get(s);
                        }else{
                            keys = keys + "," + s;
                            values = values + ","+mSelectMap.get(s);
                        }
                    }
                    Intent intent1 = new Intent();
                    intent1.putExtra("user_ids",keys);
                    intent1.putExtra("user_names",values);
                    setResult(RESULT_OK,intent1);
                    myFinish();
                }
            });
        }else{
            mMyTitle.setShowRightText(false);
            mMyTitle.setShowRightImg(true);
            mMyTitle.setRightImageOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgTwoMenuWindow menuWindow = new MsgTwoMenuWindow();
                    menuWindow.showWindow(ContactsActivity.this,R.id.root_view,null,"");
                }
            });
        }

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // originalPosition indexes the list passed to setDatas. initDatas builds that list
                // in mFriendsList order, so it also indexes mFriendsList. Negative positions are
                // ignored.
                if (originalPosition >= 0) {
                    String fid = mFriendsList.get(originalPosition).getFid();
                    String name = mFriendsList.get(originalPosition).getUsername();
                    if("1".equals(is_select)){//选择好友  是否选择
                        if(mSelectMap.get(fid)!=null){
                            mSelectMap.remove(fid);
                            // The entity's is_select flag is changed together with mSelectMap, and
                            // notifyDataSetChanged redraws the rows so the adapter can show the
                            // new selection state.
                            entity.setIs_select("0");
                        }else{
                            mSelectMap.put(fid,name);
                            entity.setIs_select("1");
                        }
                        mAdapter.notifyDataSetChanged();
                    }else{//不选择好友 跳转聊天
                        selectToChat(fid,name);
                    }
                }
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Matching is a case-sensitive substring test on the username. Any non-empty text
                // hides the indexed list and shows the flat results. Clearing the box restores the
                // indexed list without touching the search results.
                if (!TextUtils.isEmpty(str)){
                    mIndexableLayout.setVisibility(View.GONE);
                    mSearchRv.setVisibility(View.VISIBLE);
                    mSearchFriendsList.clear();mClassList.clear();
                    // Until friends have loaded mFriendsList is null. The result lists are then
                    // cleared, but the search adapter is not notified.
                    if(mFriendsList!=null){
                        for (FriendsBean.FriendsData data:mFriendsList){
                            if(data.getUsername().contains(str)){
                                mSearchFriendsList.add(data);
                                mClassList.add(data.getUsername());
                            }
                        }
                        mClassAdapter.notifyDataSetChanged();
                    }
                }else{
                    mIndexableLayout.setVisibility(View.VISIBLE);
                    mSearchRv.setVisibility(View.GONE);
                }
            }
        });
    }

    //选择好友聊天
    private void selectToChat(String id,String name){
        // MessageChatActivity receives the chat type "type_user", the friend's username and the
        // fid as id.
        Bundle bundle = new Bundle();
        bundle.putString("type", "type_user");
        bundle.putString("name",name);
        bundle.putString("id",id);
        ActivityUtils.launchActivity(ContactsActivity.this, MessageChatActivity.class, bundle);
    }

    //菜单功能
    private void selectMenuFun(String text){
        // Dispatches on the header item's label text, so each case must match, character for
        // character, a label built in onBindContentViewHolder. Unmatched text does nothing.
        switch (text){
            case "新的粉丝":
                Bundle bundle = new Bundle();
                bundle.putString("doctorName","新的粉丝");
                bundle.putInt("tabIndex",1);
                ActivityUtils.launchActivity(this, MyFrendsListActivity.class, bundle);
                break;
            case "群聊":
                ActivityUtils.launchActivity(this, MessageGroupActivity.class);
                break;
            case "标签":
                ActivityUtils.launchActivity(this, ClientLabelActivity.class);
                break;
            case "颜粉和患者":
                ActivityUtils.launchActivity(this, ClientAndPatientListActivity.class);
                break;
            case "群发消息":
                ActivityUtils.launchActivity(this, GroupMsgActivity.class);
                break;
        }
    }

    /**
     * Requires mBean to be non-null. It also replaces mFriendsList as a side effect, which keeps
     * click positions and search in step with the rows now shown. An entity is built from each
     * friend's username and last message date, plus its avatar.
     */
    private List<UserEntity> initDatas() {
        List<UserEntity> items = new ArrayList<>();


        mFriendsList = mBean.getData();
        for (int i = 0; i < mFriendsList.size(); i++) {
            UserEntity entity = new UserEntity(mFriendsList.get(i).getUsername(),mFriendsList.get(i).getLast_msg_date());
            entity.setAvatar(mFriendsList.get(i).getHead_img_url());
            items.add(entity);
        }

        return items;
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so that a late reply cannot touch the adapter after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }


    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        /**
         * The view type reported for the menu header row.
         */
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<String> data) {
            super(index, title, data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(ContactsActivity.this).inflate(R.layout.item_contacts_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            VH vh = (VH) holder;
            List<UserEntity> stringList = new ArrayList<>();
            stringList.add(new UserEntity(R.mipmap.icon_new_friend,"新的粉丝",""));
            stringList.add(new UserEntity(R.mipmap.icon_group_message,"群聊",""));
            // The extra entry is shown only when MyInfo reports isDoctor "1" or a_type "5".
            // Positions of the later entries therefore shift, which is why clicks dispatch on the
            // label text instead of the position.
            if("1".equals(MyInfo.get().getIsDoctor())||"5".equals(MyInfo.get().getA_type())){
                stringList.add(new UserEntity(R.mipmap.icon_client,"颜粉和患者",""));
            }
            stringList.add(new UserEntity(R.mipmap.icon_label,"标签",""));
            stringList.add(new UserEntity(R.mipmap.icon_group_message,"群发消息",""));

            ContactsHeaderAdapter adapter = new ContactsHeaderAdapter(ContactsActivity.this,
                    stringList, new ContactsHeaderAdapter.HeaderListener() {
                @Override
                public void OnItemClickListener(int pos) {
                    // getNick returns the label given to the entry here, which selectMenuFun
                    // matches.
                    selectMenuFun(stringList.get(pos).getNick());
                }
            });
            vh.contactsHeaderRv.setAdapter(adapter);
            vh.contactsHeaderRv.setLayoutManager(new LinearLayoutManager(ContactsActivity.this, LinearLayoutManager.VERTICAL, false));
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {
            RecyclerView contactsHeaderRv;

            public VH(View itemView) {
                super(itemView);
                contactsHeaderRv = (RecyclerView) itemView.findViewById(R.id.contacts_header_rv);
            }
        }
    }
}
