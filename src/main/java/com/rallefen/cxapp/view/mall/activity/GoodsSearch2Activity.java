/*
 * Shows the goods search screen, which runs three flows. On start it requests recommended, recent
 * and hot keywords and shows them as three tag groups. Each text change swaps those groups for a
 * list of keyword suggestions fetched for the current text. Picking any keyword sends it to be
 * saved, then returns it to the caller or opens the results screen. Every network callback posts
 * to mHandler, which hides the loading dialog and dispatches by code: -1 network failure, 0 tag
 * data ready in mBean, 1 server error text, 2 a (key, suggestions) pair.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchTBean;
import com.rallefen.cxapp.view.mall.bean.SearchKeyResBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品搜索
public class GoodsSearch2Activity extends BaseActivity implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.goods_search_back)
    ImageView mGoodsSearchBack;//返回
    @BindView(R.id.goods_search_et)
    EditText mSearchEv;//输入
    @BindView(R.id.goods_search_tv)
    TextView mSearchTv;//搜索
    @BindView(R.id.tuijian_search_tfl)
    TagFlowLayout mTuijianTfl;//推荐
    @BindView(R.id.search_history_tfl)
    TagFlowLayout mHistoryTfl;//最近搜索
    @BindView(R.id.like_search_tfl)
    TagFlowLayout mLikeTfl;//热门搜索
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;

    @BindView(R.id.search_scroll_view)
    ScrollView searchScrollLayout;

    @BindView(R.id.tuijian_layout)
    LinearLayout tuijianLayout;

    @BindView(R.id.zuijin_layout)
    LinearLayout zuijinLayout;

    @BindView(R.id.xiangsou_layout)
    LinearLayout xiangsouLayout;

    /**
     * Parsed tag data, written by initData's success callback before message 0 is sent.
     * bindingData and the three tag click listeners read it, indexing the same lists the adapters
     * were built from.
     */
    private GoodsSearchTBean mBean;
    private List<GoodsListBean> mDoctorDataList;
    private StringAdapter mClassAdapter;
    /**
     * Backs mClassAdapter. Message 2 clears and refills it in place, so the adapter keeps seeing
     * the same list instance.
     */
    private List<String> mClassList;

    /**
     * Read once in initView from the launching intent. The value "select_goods" makes toSearch
     * hand the keyword back through setResult instead of opening the results screen.
     */
    private String resultFlag;

    /**
     * The no-argument Handler binds to the looper of the creating thread, so handleMessage runs on
     * the UI thread. Each message hides the loading dialog first, whatever its code.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    bindingData();
                    break;
                case 1:
                    // Reads the error text carried by the message; keyword responses carry none.
                    String errorMsg = (String) msg.obj;
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(errorMsg);
                    }
                    break;
                case 2:
                    // Drops stale suggestion replies, because every reply carries the key its
                    // request was sent for. For example, typing "ab" sends requests for "a" and
                    // then "ab". If the "a" reply arrives last, "a" differs from "ab" and it is
                    // ignored.
                    Pair<String, SearchKeyResBean> res = (Pair<String, SearchKeyResBean>) msg.obj;
                    if (!res.first.equals(mSearchEv.getText().toString())) {
                        break;
                    }
                    // Replaces the whole list with the reply's contents, so an empty reply list
                    // leaves no suggestions shown.
                    mClassList.clear();
                    for (SearchKeyResBean.DataBean.ListBean bean : res.second.getData().getList()) {
                        mClassList.add(bean.getContent());
                    }
                    mClassAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_search2;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    /**
     * No scrollable view is offered to the scrollable container.
     */
    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The hint is shown while the box is empty, and the search button falls back to it when
        // the typed text is blank.
        String hint_key = getIntent().getStringExtra("hint_key");
        resultFlag = getIntent().getStringExtra("result_flag");


        if (!TextUtils.isEmpty(hint_key)) {
            mSearchEv.setHint(hint_key);
        }

        initRv();
        setListener();
    }

    /**
     * The suggestion list stays hidden until text is typed. A click reads the position stored as
     * the clicked view's tag and searches the suggestion at that index.
     */
    private void initRv() {
        mClassList = new ArrayList<>();
        mClassAdapter = new StringAdapter(this, mClassList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(layoutManager);
        mGoodsRv.setAdapter(mClassAdapter);
        mGoodsRv.setVisibility(View.GONE);
        mClassAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                toSearch(mClassList.get(tag));
            }
        });
    }

    private void setListener() {
        mGoodsSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed typed text takes priority. If it is blank, the trimmed hint is searched
                // instead. If both are blank, only a toast asks for a keyword.
                String s = mSearchEv.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    String str = mSearchEv.getHint() == null ? "" : mSearchEv.getHint().toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        toSearch(str);
                    } else {
                        ToastUtils.show("输入关键字搜索！");
                    }
                } else {
                    toSearch(s);
                }
            }
        });
        mSearchEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is not trimmed here, so even spaces hide the tag groups, show the
                // suggestions and fire a request. Clearing the box restores the tag groups. The
                // old suggestions stay in mClassList until the next reply replaces them.
                String s = editable.toString();
                if (!TextUtils.isEmpty(s)) {
                    searchScrollLayout.setVisibility(View.GONE);
                    mGoodsRv.setVisibility(View.VISIBLE);
                    getKeyData(s);
                } else {
                    searchScrollLayout.setVisibility(View.VISIBLE);
                    mGoodsRv.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void initData() {
        // Sends no parameters. An error field of "1" is treated as success and triggers message 0.
        // Any other value sends message 1 carrying the server's error text. The bean is stored in
        // the field before the message, so bindingData can read it.
        HttpUtils.Post(null, "https://api.example/search/get-search-data", new IHttpState() {
            @Override
            public void success(String str) {
                LogUtils.e(str);
                mBean = GsonUtils.toObj(str, GoodsSearchTBean.class);
                if ("1".equals(mBean.getError())) {
                    mBean.getData();
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.obtainMessage(1, mBean.getErrorMsg()).sendToTarget();
                }

            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * The key is final so the callback can pair it with the reply for the staleness check in
     * message 2. A reply without data sends message 1 with no text, which the handler passes over
     * silently.
     */
    private void getKeyData(final String key) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keywords", key);
        HttpUtils.Post(params, "https://api.example/search/get-search-keywords", new IHttpState() {
            @Override
            public void success(String str) {
                LogUtils.e(str);
                SearchKeyResBean bean = GsonUtils.toObj(str, SearchKeyResBean.class);
                if (bean.getData() != null) {
                    mHandler.obtainMessage(2, Pair.create(key, bean)).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * The request is fire-and-forget. Its reply and errors are only logged, and toSearch goes on
     * without waiting.
     */
    private void saveSearchData(String key) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keywords", key);
        HttpUtils.Post(params, "https://api.example/search/save-keywords", new IHttpState() {
            @Override
            public void success(String str) {
                LogUtils.e(str);
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Every keyword source leads here: the search button, a suggestion or any tag. The keyword is
     * first sent to be saved. In select_goods mode it goes back under "search_key" with RESULT_OK
     * and this screen finishes. Otherwise GoodsSearchActivity receives it in a Bundle under the
     * same key.
     */
    private void toSearch(String key) {
        LogUtils.e("去搜索：" + key);
        saveSearchData(key);
        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);

        if ("select_goods".equals(resultFlag)) {
            Intent intent = new Intent();
            intent.putExtra("search_key", key);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ActivityUtils.launchActivity(this, GoodsSearchActivity.class, bundle);
        }
    }

    private void bindingData() {
        // Returns early if nothing has been parsed yet or the bound views were cleared, since
        // unbind sets them to null.
        if (mBean == null || mTuijianTfl == null) return;
        // A section container is only ever made visible here, and only when its list is non-empty.
        // Otherwise it keeps the layout's initial visibility.
        if (mBean.getData().getRecomend_search().getList() != null && mBean.getData().getRecomend_search().getList().size() > 0) {
            tuijianLayout.setVisibility(View.VISIBLE);
        }
        TagAdapter<GoodsSearchTBean.DataBean.RecomendSearchBean.ListBeanXX> adapter = new TagAdapter<GoodsSearchTBean.DataBean.RecomendSearchBean.ListBeanXX>(
                mBean.getData().getRecomend_search().getList()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsSearchTBean.DataBean.RecomendSearchBean.ListBeanXX listBeanXX) {
                View view = LayoutInflater.from(GoodsSearch2Activity.this).inflate(R.layout.tag_textview_item,
                        parent, false);
                TextView tv = view.findViewById(R.id.tag_tv);
                tv.setText(listBeanXX.getName());
                tv.setBackgroundResource(R.drawable.shape_f7_bg);
                return view;
            }
        };
        // Only one tag may be selected at a time. The click position indexes the same list the
        // adapter was built from, so it maps straight to the clicked keyword.
        mTuijianTfl.setMaxSelectCount(1);
        mTuijianTfl.setAdapter(adapter);
        mTuijianTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                toSearch(mBean.getData().getRecomend_search().getList().get(position).getName());
                // Refreshes the tag views from the adapter after the search has started. Returning
                // false leaves the click to the layout's default handling.
                adapter.notifyDataChanged();
                return false;
            }
        });

        // Recent searches follow the same pattern, but each tag shows getContent, while
        // recommended tags show getName.
        if (mBean.getData().getHistory_search().getList() != null && mBean.getData().getHistory_search().getList().size() > 0) {
            zuijinLayout.setVisibility(View.VISIBLE);
        }
        TagAdapter<GoodsSearchTBean.DataBean.HistorySearchBean.ListBean> adapter2 = new TagAdapter<GoodsSearchTBean.DataBean.HistorySearchBean.ListBean>(
                mBean.getData().getHistory_search().getList()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsSearchTBean.DataBean.HistorySearchBean.ListBean listBean) {
                View view = LayoutInflater.from(GoodsSearch2Activity.this).inflate(R.layout.tag_textview_item,
                        parent, false);
                TextView tv = view.findViewById(R.id.tag_tv);
                tv.setText(listBean.getContent());
                tv.setBackgroundResource(R.drawable.shape_f7_bg);
                return view;
            }
        };
        mHistoryTfl.setMaxSelectCount(1);
        mHistoryTfl.setAdapter(adapter2);
        mHistoryTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                toSearch(mBean.getData().getHistory_search().getList().get(position).getContent());
                adapter2.notifyDataChanged();
                return false;
            }
        });

        // Hot searches repeat the pattern, also showing getContent.
        if (mBean.getData().getHot_search().getList() != null && mBean.getData().getHot_search().getList().size() > 0) {
            xiangsouLayout.setVisibility(View.VISIBLE);
        }
        TagAdapter<GoodsSearchTBean.DataBean.HotSearchBean.ListBeanX> adapter3 = new TagAdapter<GoodsSearchTBean.DataBean.HotSearchBean.ListBeanX>(
                mBean.getData().getHot_search().getList()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsSearchTBean.DataBean.HotSearchBean.ListBeanX listBeanX) {
                View view = LayoutInflater.from(GoodsSearch2Activity.this).inflate(R.layout.tag_textview_item,
                        parent, false);
                TextView tv = view.findViewById(R.id.tag_tv);
                tv.setText(listBeanX.getContent());
                tv.setBackgroundResource(R.drawable.shape_f7_bg);
                return view;
            }
        };
        mLikeTfl.setMaxSelectCount(1);
        mLikeTfl.setAdapter(adapter3);
        mLikeTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                toSearch(mBean.getData().getHot_search().getList().get(position).getContent());
                adapter3.notifyDataChanged();
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending messages so that a late network reply cannot run bindingData or change
        // the suggestion list after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
