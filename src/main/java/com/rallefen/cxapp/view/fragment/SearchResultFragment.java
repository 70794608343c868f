/*
 * Runs the first search for a keyword with type 0 and builds the tabbed results screen from its
 * reply. onActivityCreated registers with EventBus, publishes itself through
 * MyInfo.mOnViewPagerChange so the overview tab can switch pages, shows a load dialog and sends
 * the request. The callback parses the reply into mBean and posts a code to mHandler. On code 0,
 * initTabTitle names the tabs from the reply's categories and installs a pager of seven child
 * fragments; the first of these receives the reply's data directly. Events of type 1 or 4 rerun
 * the search, and a successful reply rebuilds the pager.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.SearchResultBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseFragment implements SearchResultIndexFragment.OnViewPagerChange {
    SlidingTabLayout mSrTl;
    ViewPager mSrResultVp;
    private SearchResultBean mBean;
    private String keyWord = "";
    /**
     * Tab selected after each rebuild; no code shown here changes it from 0.
     */
    private int selectTitle = 0;
    /**
     * Counts pager rebuilds so each new adapter gets item ids that no earlier adapter used.
     */
    private int mAdapterGeneration = 0;

    public static SearchResultFragment getInstance(String keyWord) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        // The keyword is stored with putString under "keyWord", the key read back in
        // onActivityCreated.
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Static field read by the overview tab's "more" links; it holds the latest instance that
        // ran this line.
        MyInfo.mOnViewPagerChange = this;
        Bundle bundle = getArguments();
        if (bundle.containsKey("keyWord")) {
            UIUtils.showLoadDialog(mContext);
            keyWord = bundle.getString("keyWord");
            toSearch(keyWord);
        }
    }

    private void toSearch(String keyWord) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("type", "0");
        HttpUtils.Post(map, "https://api.example/search/get-search-list", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, SearchResultBean.class);
                // An error value of 1 counts as success; any other value shows the server message,
                // and a failed request posts -1.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * Every outcome hides the loading dialog opened before the request, while the views are bound.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive while the views are unbound are dropped here.
            if (mSrTl == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    initTabTitle();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    break;
            }
            UIUtils.hideLoadDialog();
        }
    };

    private void initTabTitle() {
        // Titles follow the order of the reply's category list and are matched to pager pages by
        // index.
        String[] titles = new String[mBean.getData().getCategory().size()];
        List<String> list = mBean.getData().getCategory();
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i);
        }

        // This order fixes the positions used by onChange: 0 overview, 1 project, 2 doctor, 3
        // blog, 4 case, 5 wiki, 6 live.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(SearchResultIndexFragment.getInstance(keyWord, mBean.getData()));
        fragments.add(SearchResultProjectFragment.getInstance(keyWord));
        fragments.add(SearchResultDoctorFragment.getInstance(keyWord));
        fragments.add(SearchResultBlogFragment.getInstance(keyWord));
        fragments.add(SearchResultCaseFragment.getInstance(keyWord));
        fragments.add(SearchResultWikiFragment.getInstance(keyWord));
        fragments.add(SearchResultLiveFragment.getInstance(keyWord));
        if(mSrResultVp==null){
            return;
        }
        // With the limit equal to the page count, all seven pages stay alive, so switching tabs
        // does not destroy a page's loaded list.
        mSrResultVp.setOffscreenPageLimit(fragments.size());
        // FragmentPagerAdapter finds an existing child fragment by a tag built from the item id. A
        // fresh id range for each rebuild, e.g. 7 to 13 for the first adapter and 14 to 20 for the
        // second, makes a rebuilt pager use its new fragments instead of the old ones.
        final long itemIdBase = (long) (++mAdapterGeneration) * fragments.size();
        mSrResultVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                return itemIdBase + position;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mSrTl.setViewPager(mSrResultVp, titles);
        mSrTl.setCurrentTab(selectTitle);
        mSrResultVp.setCurrentItem(selectTitle);
    }

    /**
     * Called from the overview tab's "more" links with a position from the page order above.
     */
    @Override
    public void onChange(int position) {
        mSrResultVp.setCurrentItem(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        if (bean.getType() == 1||bean.getType()==4) {
            toSearch(keyWord);
        }
    }

    /**
     * Unregisters the EventBus subscription made in onActivityCreated and drops queued handler
     * messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}
