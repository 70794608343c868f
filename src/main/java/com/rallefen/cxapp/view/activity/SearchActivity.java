/*
 * Runs the search screen, whose layout switches between a saved tag history, a live suggestion
 * list and a results fragment. Every way of searching ends in toSearch: the enter key, the search
 * button, a history tag, a suggestion row, a tab tag or a keyWord extra. toSearch fills the box,
 * moves the key to the front of the history and swaps a SearchResultFragment into the result
 * container. Each text change requests suggestions over HTTP, and mHandler applies the reply by
 * message code. The history is stored in MyInfo as one comma-joined string, read at start and
 * rewritten on each save.
 */
package com.rallefen.cxapp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.Contsant;
import com.rallefen.cxapp.bean.IndexBean;
import com.rallefen.cxapp.bean.SearchKeyData;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.SearchKeyAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.fragment.SearchResultFragment;
import com.rallefen.cxapp.view.fragment.SearchTagFragment;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements SearchTagFragment.onTabClickListener, View.OnKeyListener {

    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_delete)
    ImageView mSearchDelete;
    @BindView(R.id.search_history_tfl)
    TagFlowLayout mSearchHistoryTfl;
    @BindView(R.id.search_history_no_data)
    TextView mSearchHistoryNoData;
    @BindView(R.id.search_hot_tl)
    CommonTabLayout mSearchHotTl;
    @BindView(R.id.search_hot_vp)
    ViewPager mSearchHotVp;
    @BindView(R.id.search_history_layout)
    LinearLayout mSearchHistoryLayout;
    @BindView(R.id.search_like_rv)
    RecyclerView mSearchLikeRv;
    @BindView(R.id.search_result_contain)
    FrameLayout mSearchResultContain;
    @BindView(R.id.search_like_layout)
    RelativeLayout mSearchLikeLayout;
    @BindView(R.id.search_like_no_data)
    TextView mSearchLikeNoData;
    @BindView(R.id.search_cancel)
    TextView mSearchCancel;
    @BindView(R.id.search_search)
    TextView mSearchSearch;

    /**
     * Order matters: tab 0 shows the fragment built from my_search, and tab 1 the one built from
     * hot_search in initTlTitle.
     */
    private String[] titles = {"猜你想搜", "热门搜索"};
    private TagAdapter<String> mAdapter;
    /**
     * The history list, newest first. After a save it holds no more than ten entries. The tag
     * layout shows it, and it is written back as "a,b,c," with a trailing comma.
     */
    private ArrayList<String> mHistoryList;
    /**
     * Starts empty and is handed to the suggestion adapter; results arrive later through
     * refreshList.
     */
    private List<SearchKeyData.SearchKey> mSearchKeyList;
    private SearchKeyAdapter mSearchKeyAdapter;
    /**
     * The last parsed suggestion reply. The HTTP callback writes it and mHandler reads it, so the
     * handler always sees the most recent parse.
     */
    private SearchKeyData mKeyData;
    /**
     * Filled only from the optional "data" extra; while it is null, initView never builds the tag
     * tabs.
     */
    private IndexBean.DataBean mDataBean;

    /**
     * Message codes: 0 means the server accepted the request, 1 means it reported a failure, and
     * -1 means a network error. The handler is created with the no-argument constructor while the
     * activity is being built, so these view updates run on that thread, not on the HTTP
     * callback's.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty list only shows the no-data label; the adapter is not refreshed in
                    // that case.
                    if (mKeyData.getData().getList().size() > 0) {
                        mSearchLikeNoData.setVisibility(View.GONE);
                        mSearchKeyAdapter.refreshList(mKeyData.getData().getList());
                    } else {
                        mSearchLikeNoData.setVisibility(View.VISIBLE);
                    }

                    break;
                case 1:
                    if (!TextUtils.isEmpty(mKeyData.getErrorMsg())) {
                        ToastUtils.show(mKeyData.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle bundle) {
        return R.layout.activity_search;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // Stored in a static field, so every SearchTagFragment delivers tag taps to whichever
        // activity set it last.
        SearchTagFragment.mTagClickListener = this;
        // Must run before init, because init may call toSearch, and toSearch uses mAdapter, which
        // is created here.
        initHistory();
        init();

        // init has only now read the "data" extra, so this check has to come after it.
        if (mDataBean != null) {
            initTlTitle();
        }
    }

    private void init() {
        Intent intent = getIntent();
        if (intent.hasExtra("data")) {
            mDataBean = (IndexBean.DataBean) intent.getSerializableExtra("data");
        }


        // Searches at once for a passed keyword. The text watcher is attached only further down,
        // so this setText does not fire it, and the cancel/search swap has to be done by hand.
        if (intent.hasExtra("keyWord")) {
            toSearch(intent.getStringExtra("keyWord"));
            mSearchCancel.setVisibility(View.GONE);
            mSearchSearch.setVisibility(View.VISIBLE);
        } else if (intent.hasExtra("position")) {
        }

        // 回车键触发搜索
        mSearchEt.setOnKeyListener(this);

        // 输入框的事件监听
        mSearchEt.addTextChangedListener(new TextWatcher() {
            //输入之前的监听
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            //输入过程中的监听，要显示的文字改变时
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            //输入完成之后的监听
            @Override
            public void afterTextChanged(Editable editable) {

                String str = editable.toString();

                // 有输入时显示联想列表，为空时显示搜索历史
                if (!TextUtils.isEmpty(str)) {
                    mSearchCancel.setVisibility(View.GONE);
                    mSearchSearch.setVisibility(View.VISIBLE);
                    mSearchHistoryLayout.setVisibility(View.GONE);
                    mSearchLikeLayout.setVisibility(View.VISIBLE);
                    // Sends one request per text change; replies are not matched to the text that
                    // caused them.
                    toSearchLike(str);
                } else {
                    mSearchCancel.setVisibility(View.VISIBLE);
                    mSearchSearch.setVisibility(View.GONE);
                    mSearchHistoryLayout.setVisibility(View.VISIBLE);
                    mSearchLikeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void toSearchLike(final String content) {
        mSearchKeyAdapter.setKeyWord(content);
        Map<String, String> map = new HashMap<>();
        map.put("keyword", content);  // 	关键字
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.example/search/get-search", new IHttpState() {
            @Override
            public void success(String data) {
                mKeyData = GsonUtils.toObj(data, SearchKeyData.class);
                // The server marks a usable reply with error == 1; any other value goes to the
                // failure branch, which toasts the server's message if one was given.
                if (mKeyData.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                // Network failures reach the UI only as the fixed toast in case -1.
                mHandler.sendEmptyMessage(-1);
            }
        });
    }


    private void initTlTitle() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Builds one tab entity per title, so there are two tabs to match the two fragments below.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i]));
        }
        mSearchHotTl.setTabData(tabEntities);

        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();

        if (mDataBean != null) {
            // A missing my_search list yields an empty tag fragment instead of failing.
            if (mDataBean.getMy_search() != null) {
                for (int i = 0; i < mDataBean.getMy_search().size(); i++) {
                    data.add(mDataBean.getMy_search().get(i).getContent());
                }
            }
        }

        fragments.add(SearchTagFragment.getInstance(data));


        ArrayList<String> data2 = new ArrayList<>();
        if (mDataBean != null) {
            if (mDataBean.getHot_search() != null) {
                for (int i = 0; i < mDataBean.getHot_search().size(); i++) {
                    data2.add(mDataBean.getHot_search().get(i).getContent());
                }
            }
        }
        fragments.add(SearchTagFragment.getInstance(data2));
        // getItem returns the instances built above; fragments are not recreated per position.
        mSearchHotVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mSearchHotTl.setCurrentTab(0);

        // This listener and the page listener below keep the tab bar and pager in step in both
        // directions.
        mSearchHotTl.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSearchHotVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mSearchHotVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSearchHotTl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initHistory() {
        // Example: a stored "a,b," splits into ["a","b"], because String.split drops trailing
        // empty strings.
        String data = MyInfo.get().getStrInfo(this, Contsant.SEARCH_HISTORY, "search_history");
        String[] split = data.split(",");
        mHistoryList = new ArrayList<String>(Arrays.asList(split));
        // An empty stored string splits into a single "", which would otherwise show as one blank
        // tag.
        if (mHistoryList.size() == 1 && mHistoryList.get(0).equals("")) {
            mHistoryList.clear();
            showNoSearch(true);
        } else {
            showNoSearch(false);
        }

        mSearchHistoryTfl.setMaxSelectCount(1);
        // Tapping a history tag runs that search. Returning false leaves the tap to the layout's
        // own handling.
        mSearchHistoryTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = mHistoryList.get(position);
                toSearch(s);
                return false;
            }
        });

        mAdapter = new TagAdapter<String>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(SearchActivity.this);
                // Reads mHistoryList directly, so each tag shows the list's current text.
                tv.setText(mHistoryList.get(position));
                tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding_bg_radius60));
                return tv;
            }
        };
        mSearchHistoryTfl.setAdapter(mAdapter);

    }

    private void showClearDialog() {
        new AlertDialog(this, "提示", "您是否确认清空历史记录?", "",
                "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean isConfirm) {
                // On confirm, clears both the list in memory and the stored value, then redraws.
                // The dialog is dismissed whether or not the user confirmed.
                if (isConfirm) {
                    mHistoryList.clear();
                    MyInfo.get().clearInfo(SearchActivity.this, Contsant.SEARCH_HISTORY);
                    mAdapter.notifyDataChanged();
                    showNoSearch(true);
                    Toast.makeText(SearchActivity.this, "清空成功", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Creates mSearchKeyAdapter, which toSearchLike and the mHandler success branch both rely on.
     */
    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchLikeRv.setLayoutManager(layoutManager);
        mSearchKeyList = new ArrayList<>();
        mSearchKeyAdapter = new SearchKeyAdapter(this, mSearchKeyList);
        mSearchLikeRv.setAdapter(mSearchKeyAdapter);
        mSearchKeyAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each suggestion row carries its keyword as a String tag; tapping the row
                // searches for it.
                String key = (String) v.getTag();
                toSearch(key);
            }
        });
    }

    // 回车键按下时搜索，并消费该事件
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN searches and consumes the event, so a single press searches once.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                toSearch(mSearchEt.getText().toString().trim());
                return true;
            }
        }
        // Other keys return false, so the EditText still handles typing and deleting.
        return false;
    }

    /**
     * Shows either the empty-history label or the delete icon, never both, so clearing is offered
     * only when history is shown.
     */
    public void showNoSearch(boolean isNoData) {
        if (isNoData) {
            mSearchHistoryNoData.setVisibility(View.VISIBLE);
            mSearchDelete.setVisibility(View.GONE);
        } else {
            mSearchHistoryNoData.setVisibility(View.GONE);
            mSearchDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_delete, R.id.search_cancel, R.id.search_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_delete:
                // The delete icon clears nothing by itself; the list is emptied only if the dialog
                // is confirmed.
                showClearDialog();//弹出确认清除窗口
                break;
            case R.id.search_cancel:
                myFinish();
                break;
            case R.id.search_search:
                // Trims the text first, so a box holding only spaces searches for "" and
                // saveSearch skips it.
                toSearch(mSearchEt.getText().toString().trim());
                break;
            default:
        }
    }

    @Override
    public void onTagClick(String key) {
        toSearch(key);
    }

    /**
     * setText fires the text watcher. The watcher shows the suggestion list and sends a suggestion
     * request. The visibility calls below hide both panels again, so they must stay after setText.
     */
    private void toSearch(String key) {
        mSearchEt.setText(key);
        saveSearch(key);
        // saveSearch may have reordered or trimmed mHistoryList; this redraws the tags to match.
        mAdapter.notifyDataChanged();
        // Places the cursor after the last character of the key.
        mSearchEt.setSelection(key.length());
        mSearchLikeLayout.setVisibility(View.GONE);
        mSearchHistoryLayout.setVisibility(View.GONE);
        // replace means the container only ever holds the newest result fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_result_contain, SearchResultFragment.getInstance(key)).commit();
    }

    private void saveSearch(String key) {
        // Empty keys are never stored.
        if (TextUtils.isEmpty(key)) return;
        if (mHistoryList.size() > 0) {
            for (int i = 0; i < mHistoryList.size(); i++) {
                // Example: with [a,b,c] and key b, the list becomes [b,a,c] and "b,a,c," is
                // stored.
                if (key.equals(mHistoryList.get(i))) {
                    mHistoryList.remove(i);
                    break;
                }
            }
            mHistoryList.add(0, key);
            // Caps the list at ten. An eleventh key pushes out the oldest entry, the one at the
            // end.
            if (mHistoryList.size() > 10) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
        } else {
            // First entry: writes "key," directly and switches the history area from the label to
            // the tags.
            MyInfo.get().saveInfo(this, Contsant.SEARCH_HISTORY, "search_history", key + ",");
            mHistoryList.add(0, key);
            mAdapter.notifyDataChanged();
            showNoSearch(false);
            return;
        }
        StringBuffer mBuffer = new StringBuffer();
        // Joins the entries with a comma after each one, matching the format initHistory splits.
        for (int i = 0; i < mHistoryList.size(); i++) {
            mBuffer.append(mHistoryList.get(i) + ",");
        }

        MyInfo.get().saveInfo(this, Contsant.SEARCH_HISTORY, "search_history", mBuffer.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending suggestion messages, so no view update runs after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

}
