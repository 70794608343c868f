/*
 * Shows a row of channel tabs, each backed by a MainContent2Fragment page, and a drop-down panel
 * where the user moves labels between the kept list (likeTabs) and the other list (unLikeTabs). On
 * start it restores both lists from MyInfo and posts a rebuild if a full server answer is cached.
 * It then fetches the label list and rebuilds again. The network callback only posts a message to
 * mHandler, which splits the list, persists it and calls initData. initData creates popupWindow,
 * so it must run before the panel can open, and every move in the panel saves both lists and
 * rebuilds the pages.
 */
package com.rallefen.cxapp.view.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.blog.bean.LabelBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class MainContent3Fragment extends BaseScrollFragment {
    /**
     * The int is stored under the key position and read back into mType in onActivityCreated,
     * where it is passed as text to every child page.
     */
    public static MainContent3Fragment getInstance(int type) {
        MainContent3Fragment fragment = new MainContent3Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final int NET_SUCCESS = 1001;
    private int mType;
    /**
     * Labels shown as tabs, in tab order; after initFragment, index 0 holds the hidden placeholder
     * with id 0, so list, tab and page positions line up.
     */
    private List<LabelBean.DataBean.LabelItem> likeTabs = new ArrayList<>(); // 喜欢所有的频道
    /**
     * Labels offered in the panel's lower grid; tapping one moves it to the end of likeTabs.
     */
    private List<LabelBean.DataBean.LabelItem> unLikeTabs = new ArrayList<>(); // 其他频道
    private List<LabelBean.DataBean.LabelItem> oldTitleList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * True while the panel is in edit mode, where kept labels show close buttons and tab taps
     * don't switch pages; reset whenever the panel closes.
     */
    private boolean isEdit = false;
    private TagAdapter<LabelBean.DataBean.LabelItem> unLikeAdapter;
    private TagAdapter<LabelBean.DataBean.LabelItem> likeAdapter;
    private PopupWindow popupWindow;
    private LabelBean mBean;
    /**
     * Holds the latest server label list; allocated in initTabItem before the request, which the 0
     * branch relies on.
     */
    private List<LabelBean.DataBean.LabelItem> newTitleList;
    private boolean isUI = false;

    @Override
    public int setContentView() {
        return R.layout.fragment_main_content3;
    }
    /**
     * Carries results from the network callback to the thread whose looper it was built on:
     * NET_SUCCESS rebuilds from the restored lists, 0 merges a fresh server list, -1 shows a
     * network-error toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NET_SUCCESS:
                    initData();
                    break;
                case 0:
                    // Caches the whole server answer; its presence is what makes the next start
                    // post NET_SUCCESS.
                    MyInfo.get().saveLabel(getContext(), GsonUtils.toJson(mBean));
                    newTitleList.clear();
                    // likeTabs is rebuilt from the server list here, so any order restored from
                    // the cache is dropped.
                    likeTabs.clear();
                    newTitleList.addAll(mBean.getData().getList());
                    // Indexes unLikeTabs by label name so server items are matched by name rather
                    // than identity; a repeated name keeps the last item.
                    Map<String, LabelBean.DataBean.LabelItem> map = new LinkedHashMap<>();
                    for (LabelBean.DataBean.LabelItem like : unLikeTabs) {
                        map.put(like.getLabel_name(), like);
                    }
                    if (unLikeTabs != null && unLikeTabs.size() > 0) {
                        List<LabelBean.DataBean.LabelItem> like = new ArrayList<>();
                        List<LabelBean.DataBean.LabelItem> unlike = new ArrayList<>();
                        // Example: server list A, B, C with unLikeTabs holding B gives likeTabs A,
                        // C and unLikeTabs B, the B now being the server's object.
                        for (LabelBean.DataBean.LabelItem item : newTitleList) {
                            if (map.get(item.getLabel_name()) != null) {
                                like.add(item);
                            } else {
                                unlike.add(item);
                            }
                        }
                        likeTabs.addAll(unlike);
                        // 保存数据
                        LabelBean.DataBean data = new LabelBean.DataBean();
                        data.setList(likeTabs);
                        MyInfo.get().saveLikeLabel(getContext(), GsonUtils.toJson(data));

                        // unLikeTabs now points at a new list object; the unLikeAdapter built in
                        // the initData call below is bound to it.
                        unLikeTabs = like;
                        LabelBean.DataBean unData = new LabelBean.DataBean();
                        unData.setList(unLikeTabs);
                        MyInfo.get().saveUnLikeLabel(getContext(), GsonUtils.toJson(unData));
                    } else {
                        // With no other labels stored, every server label becomes a tab.
                        likeTabs.addAll(mBean.getData().getList());
                        LabelBean.DataBean data = new LabelBean.DataBean();
                        data.setList(likeTabs);
                        MyInfo.get().saveLikeLabel(getContext(), GsonUtils.toJson(data));
                    }
                    initData();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }

        }
    };
    private FragmentPagerAdapter mPagerAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the arguments set by getInstance.
        mType = getArguments().getInt("position");

        String likeLabel = MyInfo.get().getLikeLabel(getContext());
        String unLikeLabel = MyInfo.get().getUnLikeLabel(getContext());

        // A missing or empty cache leaves the list empty. A restored kept list may already hold
        // the placeholder, since it is saved with likeTabs; initFragment's id check keeps it from
        // being added twice.
        if (!TextUtils.isEmpty(likeLabel)) {
            LabelBean.DataBean obj = GsonUtils.toObj(likeLabel, LabelBean.DataBean.class);
            likeTabs.addAll(obj.getList());
        }

        if (!TextUtils.isEmpty(unLikeLabel)) {
            LabelBean.DataBean obj = GsonUtils.toObj(unLikeLabel, LabelBean.DataBean.class);
            unLikeTabs.addAll(obj.getList());
        }
        // With a cached server answer, pages are built from the restored lists without waiting for
        // the network.
        if (!TextUtils.isEmpty(MyInfo.get().getLabel(getContext()))) {
            mHandler.sendEmptyMessage(NET_SUCCESS);
        }
        // The request always goes out, so with a cache the pages are built twice.
        initTabItem();
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.rela_tab_layout)
    RelativeLayout mTabLayout;
    @BindView(R.id.mall_bg)
    View mallBg;
    @BindView(R.id.rela_down_more)
    RelativeLayout mDownMore;

    @OnClick({R.id.rela_down_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_down_more:
                // popupWindow exists only after initData, so taps before the first build do
                // nothing.
                if (null == popupWindow) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    view.getGlobalVisibleRect(visibleFrame);
                }
                if (!popupWindow.isShowing()) {
                    // Opens under topView; the view mallBg appears 200 ms later and is hidden
                    // again by the dismiss listener.
                    popupWindow.showAsDropDown(topView, 0, 0, Gravity.TOP);
                    mallBg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mallBg.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
                break;
        }
    }


    /**
     * Builds a fresh panel each time initData runs, with two adapters bound directly to likeTabs
     * and unLikeTabs. Changes to those lists show after notifyDataChanged, while a replaced list
     * object needs this method to run again.
     */
    private void initPopupWindow() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.popuo_channel_layout, null);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TagFlowLayout flowLayout = content.findViewById(R.id.flowLayout);

        TagFlowLayout flowLayoutBottom = content.findViewById(R.id.flowLayout_bottom);

        //喜欢的标签
        likeAdapter = new TagAdapter<LabelBean.DataBean.LabelItem>(likeTabs) {

            @Override
            public View getView(final FlowLayout parent, final int position, LabelBean.DataBean.LabelItem item) {
                View bookView;
                // Labels whose is_tuijian is 1 use a layout with no close button, so they can't be
                // removed from the tabs.
                if ("1".equals(item.getIs_tuijian())) {
                    bookView = View.inflate(getContext(), R.layout.item_flow_select_label, null);
                    TextView tv_name = bookView.findViewById(R.id.tv_name);
                    tv_name.setText(likeTabs.get(position).getLabel_name());

                } else {
                    bookView = View.inflate(getContext(), R.layout.item_flow_normal_label, null);

                    TextView tv_name = bookView.findViewById(R.id.tv_name);
                    ImageView iv_close = bookView.findViewById(R.id.iv_close);
                    // The placeholder has an empty name and is hidden here, keeping it out of the
                    // panel.
                    if(item.getLabel_name().equals("")){
                        bookView.setVisibility(View.GONE);
                    }else {
                        bookView.setVisibility(View.VISIBLE);
                    }
                    if (isEdit) {
                        iv_close.setVisibility(View.VISIBLE);
                    } else {
                        iv_close.setVisibility(View.GONE);
                    }
                    tv_name.setText(likeTabs.get(position).getLabel_name());
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Moves the label at this position to the end of unLikeTabs, saves
                            // both lists and rebuilds the pages so the tab row matches.
                            LabelBean.DataBean.LabelItem removeItem = likeTabs.get(position);
                            likeTabs.remove(position);
                            LabelBean.DataBean data = new LabelBean.DataBean();
                            data.setList(likeTabs);
                            MyInfo.get().saveLikeLabel(getContext(), GsonUtils.toJson(data));

                            unLikeTabs.add(removeItem);
                            LabelBean.DataBean unData = new LabelBean.DataBean();
                            unData.setList(unLikeTabs);
                            MyInfo.get().saveUnLikeLabel(getContext(), GsonUtils.toJson(unData));

                            unLikeAdapter.notifyDataChanged();
                            likeAdapter.notifyDataChanged();
                            initFragment();
                        }
                    });
                }
                return bookView;
            }
        };

        flowLayout.setAdapter(likeAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag position equals the pager index because initFragment makes one page per
                // likeTabs entry in the same order; in edit mode a tap does nothing here.
                if (!isEdit) {
                    viewPager.setCurrentItem(position);
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

                return true;
            }
        });

        TextView tv_edit = content.findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles edit mode and redraws the kept labels so their close buttons appear or
                // vanish.
                if (isEdit) {
                    isEdit = false;
                    tv_edit.setText("点击编辑");
                    likeAdapter.notifyDataChanged();
                } else {
                    isEdit = true;
                    likeAdapter.notifyDataChanged();
                    tv_edit.setText("完成编辑");
                }
            }
        });
        View iv_close = content.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        unLikeAdapter = new TagAdapter<LabelBean.DataBean.LabelItem>(unLikeTabs) {

            @Override
            public View getView(FlowLayout parent, int position, LabelBean.DataBean.LabelItem item) {
                View bookView = View.inflate(getContext(), R.layout.item_flow_normal_label, null);
                TextView tv_add = bookView.findViewById(R.id.tv_add);
                tv_add.setVisibility(View.VISIBLE);
                TextView tv_name = bookView.findViewById(R.id.tv_name);
                tv_name.setText(unLikeTabs.get(position).getLabel_name());
                return bookView;
            }
        };

        flowLayoutBottom.setAdapter(unLikeAdapter);
        flowLayoutBottom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Moves the tapped label to the end of likeTabs, so it becomes the last tab after
                // initFragment.
                LabelBean.DataBean.LabelItem removeItem = unLikeTabs.get(position);
                unLikeTabs.remove(position);
                LabelBean.DataBean unData = new LabelBean.DataBean();
                unData.setList(unLikeTabs);
                MyInfo.get().saveUnLikeLabel(getContext(), GsonUtils.toJson(unData));

                likeTabs.add(removeItem);
                LabelBean.DataBean data = new LabelBean.DataBean();
                data.setList(likeTabs);
                MyInfo.get().saveLikeLabel(getContext(), GsonUtils.toJson(data));

                likeAdapter.notifyDataChanged();
                unLikeAdapter.notifyDataChanged();
                initFragment();
                return true;
            }
        });

        int screenHeight = CxApplication.screenHeight;
        // Panel height is the stored screen height less 180 dp converted to pixels.
        popupWindow.setHeight(screenHeight - DensityUtil.dp2px(180));
        // 设置外部可触摸
        popupWindow.setFocusable(true);
        // Together with focusable, a tap outside the panel closes it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the panel always ends edit mode and hides mallBg.
                isEdit = false;
                tv_edit.setText("点击编辑");
                likeAdapter.notifyDataChanged();
                mallBg.setVisibility(View.GONE);
            }
        });
    }

    private void initTabItem() {
        // Reset before the request so the 0 branch has a list to fill.
        newTitleList = new ArrayList<>();
        HttpUtils.Post(null, "https://api.example/blog/get-blog-label", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                // An answer that comes after the fragment has left is dropped.
                if (getActivity() == null) return;
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, LabelBean.class);
                // Only an error value of 1 is treated as a usable answer; any other value leaves
                // the current tabs as they are.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void error(Throwable thr) {
                mHandler.sendEmptyMessage(-1);
            }

        });
    }

    /**
     * Rebuilds every page from likeTabs: one MainContent2Fragment per entry with mType and the
     * label id, a new pager adapter, and the tab row tied to the pager.
     */
    private void initFragment() {
        isUI = true;
        fragments.clear();
        // Visibility is judged before the placeholder is inserted below.
        if (likeTabs.size() == 0) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }

        // 首位放一个 id 为 "0" 的隐藏标签
        if (likeTabs.size() == 0 || !"0".equals(likeTabs.get(0).getId())) {
            LabelBean.DataBean.LabelItem item = new LabelBean.DataBean.LabelItem();
            item.setId("0");
            item.setLabel_name("");
            likeTabs.add(0, item);
        }
        for (int i = 0; i < likeTabs.size(); i++) {
            // The placeholder entry gets a page too, with label id 0.
            fragments.add(MainContent2Fragment.getInstance(mType + "", "", likeTabs.get(i).getId()));
        }

        tabLayout.setupWithViewPager(viewPager);
        // Selected tab text is 14, others 13, and the custom indicator is hidden in both; the
        // custom layout is set on first use.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView ico = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                ico.setTextColor(tabLayout.getTabTextColors());
                ico.setTextSize(14);
                View indicator = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView ico = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                ico.setTextSize(13);
                View indicator = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.setAdapter(mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()
        ) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return likeTabs.get(position).getLabel_name();
            }

            @Override
            public long getItemId(int position) {
                // Ids taken from the fragment hash make the pager treat each rebuild's fragments
                // as new, instead of finding fragments kept under earlier ids and skipping
                // getItem.
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and re-add every page on
                // notifyDataSetChanged.
                return POSITION_NONE;
            }
        });
        // Keeps every page alive off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
        // Hides the placeholder's tab at index 0, so the first visible tab is the first real
        // label.
        tabLayout.getTabAt(0).getCustomView().setVisibility(View.GONE);
    }

    private void initData() {
        // Pages first, then a new panel bound to the current lists.
        initFragment();
        initPopupWindow();
    }

    @Override
    public View getScrollableView() {
        return null;
    }
}
