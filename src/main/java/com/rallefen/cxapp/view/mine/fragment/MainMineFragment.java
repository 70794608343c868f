/*
 * Shows the signed-in user's profile header, counters, labels and a tabbed pager of content pages,
 * or a signed-out header with placeholder values when no login exists. After creation it registers
 * with EventBus, builds the drawer menu, and then calls initView, which renders cached JSON from
 * MyInfo and requests fresh data through getInfo. Cached data and server data both reach the
 * screen through mHandler message 3. That message renders mInfoBean, copies its fields into the
 * MyInfo singleton, and rebuilds the share snapshot and the label tags. initFragment builds the
 * pager with one or three MainContentFragment pages depending on is_chengzan. EventBus types 3 and
 * 7 trigger a full re-render or a name-and-avatar-only refresh.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorHome;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.bean.UserInfoBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareHrefDialog;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.activity.MineEditInfoActivity;
import com.rallefen.cxapp.view.activity.MySettingActivity;
import com.rallefen.cxapp.view.activity.PersonalInfoActivity;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.doctor.activity.HospitalsHomeActivity;
import com.rallefen.cxapp.view.fragment.MainContentFragment;
import com.rallefen.cxapp.view.mine.activity.DarenApplyActivity;
import com.rallefen.cxapp.view.mine.activity.IDAuthenticationActivity;
import com.rallefen.cxapp.view.mine.activity.MyFrendsListActivity;
import com.rallefen.cxapp.view.mine.activity.MyPraiseAndCollectListActivity;
import com.rallefen.cxapp.view.mine.activity.YuYueProjectActivity;
import com.rallefen.cxapp.widget.DrawerMenu;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Renders from mInfoBean. Every render goes through mHandler, so network callbacks and cache loads
 * all update the views in the same place.
 */
public class MainMineFragment  extends BaseScrollFragment{

    @BindView(R.id.mTvSetting)
    TextView mTvSetting;
    @BindView(R.id.mTvMine)
    TextView mTvMine;
    @BindView(R.id.ivDrawerMenu)
    ImageView mIvDrawerMenu;
    @BindView(R.id.ivUserAvatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.ivGenre)
    ImageView mIvGenre;
    @BindView(R.id.tvUserJobTitle)
    TextView mTvUserJobTitle;
    @BindView(R.id.tvUserSign)
    TextView mTvUserSign;
    @BindView(R.id.tvEditInfo)
    TextView mEditInfo;
    @BindView(R.id.tvAttention)
    TextView mAttention;
    @BindView(R.id.tvFans)
    TextView mFans;
    @BindView(R.id.tvZan)
    TextView mZan;
    @BindView(R.id.tvServiceNum)
    TextView mServiceNum;
    @BindView(R.id.tvProjectNum)
    TextView mTvProjectNum;
    @BindView(R.id.tvGoodsNum)
    TextView mTvGoodsNum;
    @BindView(R.id.tvFansGroupNum)
    TextView mTvFansGroupNum;
    @BindView(R.id.rlYueProject)
    RelativeLayout mYueProject;

    @BindView(R.id.tvUserGoodAt)
    TextView mTvUserGoodAt;
    @BindView(R.id.hdTab)
    TabLayout mHdTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.layout_scrollable)
    ScrollableLayout mLayout;

    @BindView(R.id.drawerLayout_parent)
    DrawerLayout mParent;
    @BindView(R.id.mMineRefresh)
    SmartRefreshLayout mMineRefresh;
    @BindView(R.id.viewBarHead)
    StatusBarHeightView mViewBarHeadView;
    @BindView(R.id.mlinearAttention)
    LinearLayout mLinearAttention;
    @BindView(R.id.mlinearFans)
    LinearLayout mLinearFans;
    @BindView(R.id.linearSouCang)
    LinearLayout linearSouCang;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.mUserInfo)
    RelativeLayout mUserInfo;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowLayout;

    @BindView(R.id.relaAvatar)
    RelativeLayout relaAvatar;
    @BindView(R.id.mUnLoginHeaderLayout)
    RelativeLayout mUnLoginHeaderLayout;
    @BindView(R.id.mHeadInfoLayout)
    RelativeLayout mHeadInfo;
    @BindView(R.id.mUserInfoList)
    LinearLayout mUserInfoList;

    @BindView(R.id.myLogin)
    RelativeLayout myLogin;

    @BindView(R.id.my_relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.ivShareImg)
    ImageView ivShareImg;
    @BindView(R.id.mNavigationView)
    NavigationView navigationView;

    /**
     * Receives the server's error message when a response's error field is anything other than 1,
     * just before message 1 is sent.
     */
    private String errorMsg;
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Last parsed user info, from the cache or from the server. It stays null until one parse
     * succeeds, and the handler, initFragment, shareDoctors and the job-title click all read it.
     */
    private UserInfoBean mInfoBean;
    /**
     * Set by EventBus type 7. The next message 3 then updates only the name and avatar, and the
     * handler clears the flag again.
     */
    private boolean updateOnlyPersonInfo=false;
    /**
     * Index of the last selected page, kept across pager rebuilds. If the third tab (2) was
     * selected and the rebuild yields a single page, initFragmentPager resets it to 0.
     */
    private int selectTitle=0;
    /**
     * Page currently given to the ScrollableLayout helper as its scrollable container. It changes
     * on every page selection.
     */
    MainContentFragment baseScrollFragment;
    /**
     * Parallel to titleList: the entry at index i is the page whose tab title is titleList at
     * index i. Both lists are cleared and refilled together, and the adapter reads them live.
     */
    final ArrayList<MainContentFragment> fragmentList = new ArrayList<>();
    final List<String> titleList = new ArrayList<>();
    @Override
    public int setContentView() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if this subscriber is already registered. The empty catch swallows that
        // and any other failure, so a repeated onActivityCreated keeps the first registration.
        try { EventBus.getDefault().register(this);
        } catch (Exception e) { }
        // The drawer must exist before initView runs, because initView can queue message 3 from
        // the cache and the handler calls mDrawerMenu.initDrawerData.
        mDrawerMenu = new DrawerMenu();
        mDrawerMenu.initDrawerView(this ,mContext,mParent );
        mDrawerMenu.initDrawerData();

        initView();
        initListener();
    }

    DrawerMenu mDrawerMenu;
    private void initListener() {

        // The avatar container, the edit-info text and the avatar image all use the same rule:
        // open the personal info screen when logged in, otherwise open login.
        relaAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(getActivity(), PersonalInfoActivity.class);
                } else {
                    ActivityUtils.launchLogin(getContext());
                }
            }
        });

        // While logged out, no request is made, so the refresh spinner is stopped here. While
        // logged in, the handler stops it when getInfo's reply arrives. initFragment rebuilds the
        // pager from the mInfoBean already held, not from the reply.
        mMineRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (MyInfo.get().isIsLogin()) {
                    getInfo();
                    initFragment();
                } else {
                    mMineRefresh.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

        });

        mEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(getActivity(), PersonalInfoActivity.class);
                } else {
                    ActivityUtils.launchLogin(getContext());
                }
            }
        });

        mIvUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(getActivity(), PersonalInfoActivity.class);
                } else {
                    ActivityUtils.launchLogin(getContext());
                }
            }
        });
        mTvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, MySettingActivity.class);
            }
        });
        // The drawer opens only for a logged-in user. Otherwise the tap goes to login.
        mIvDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    mParent.openDrawer(Gravity.LEFT);
                } else {
                    ActivityUtils.launchLogin(getContext());
                }
            }
        });
        myLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchLogin(getContext());
            }
        });

        // Attention and fans open the same list screen with the current user's id and name. Only
        // tabIndex differs: 0 here and 1 for fans.
        mLinearAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorID", MyInfo.get().getUserId());
                    bundle.putString("doctorName", MyInfo.get().getName());
                    bundle.putInt("tabIndex", 0);
                    ActivityUtils.launchActivity(getActivity(), MyFrendsListActivity.class, bundle);
                } else {
                    ActivityUtils.launchLogin(getActivity());
                }
            }
        });
        mLinearFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorID", MyInfo.get().getUserId());
                    bundle.putString("doctorName", MyInfo.get().getName());
                    bundle.putInt("tabIndex", 1);
                    ActivityUtils.launchActivity(getActivity(), MyFrendsListActivity.class, bundle);
                } else {
                    ActivityUtils.launchLogin(getActivity());
                }
            }
        });
        linearSouCang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(getActivity(), MyPraiseAndCollectListActivity.class);
                } else {
                    ActivityUtils.launchLogin(getActivity());
                }
            }
        });

        // This screen takes the user id under the key user_id, not doctorID.
        mYueProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", MyInfo.get().getUserId());
                    ActivityUtils.launchActivity(getActivity(), YuYueProjectActivity.class, bundle);
                } else {
                    ActivityUtils.launchLogin(getActivity());
                }
            }
        });


        // Pull-to-refresh is enabled only while the header sits at offset 0, so a pull gesture
        // does not compete with scrolling the header.
        mLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (currentY == 0) {
                    mMineRefresh.setEnableRefresh(true);
                } else {
                    mMineRefresh.setEnableRefresh(false);
                }
                // The title fades in across the first 40dp of scroll. At a density of 3, dp2px(40)
                // is 120px, so a currentY of 60 gives alpha 0.5 and any currentY of 120 or more
                // gives 1.
                if (currentY <= 0) {
                    mTvMine.setAlpha(0);
                } else if (currentY > 0 && currentY < DensityUtil.dp2px(40)) {
                    float alpha = (float) currentY / DensityUtil.dp2px(40);
                    mTvMine.setAlpha(alpha);
                } else {
                    mTvMine.setAlpha(1);
                }
            }

        });

        // Two routes. A user whose org_id is not "0" and whose a_type is "4" opens the hospital
        // home, with org_id passed as "data". Otherwise, if the server block and auth_status exist
        // and the status is not "3", the target depends on the a_type cached in MyInfo: "5", "2",
        // or anything else. That target receives the service user's id and name.
        mTvUserJobTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoBean != null && !"0".equals(mInfoBean.getData().getInfo().getOrg_id()) && "4".equals(mInfoBean.getData().getInfo().getA_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mInfoBean.getData().getInfo().getOrg_id());
                    ActivityUtils.launchActivity(getContext(), HospitalsHomeActivity.class, bundle);
                }else if(mInfoBean!=null&&mInfoBean.getData()!=null&&
                        mInfoBean.getData().getServer()!=null&&mInfoBean.getData().getInfo()!=null
                        &&mInfoBean.getData().getInfo().getAuth_status()!=null&&
                        !"3".equals(mInfoBean.getData().getInfo().getAuth_status().getStatus()))
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("service_id", mInfoBean.getData().getServer().getServer_user_id());
                    bundle.putString("service_name", mInfoBean.getData().getServer().getServer_name());
                    if ("5".equals(MyInfo.get().getA_type())) {
                        ActivityUtils.launchActivity(getActivity(),DarenApplyActivity.class , bundle);
                    } else if("2".equals(MyInfo.get().getA_type())){
                        ActivityUtils.launchActivity(getActivity(),MineEditInfoActivity.class , bundle);
                    }else{
                        ActivityUtils.launchActivity(getActivity(), IDAuthenticationActivity.class, bundle);
                    }
                }
            }
        });

    }

    /**
     * Clearing the container first means ScrollableLayout has no page to scroll until
     * initFragmentPager sets one.
     */
    private void initView() {
        mLayout.getHelper().setCurrentScrollableContainer(null);
        if (MyInfo.get().isIsLogin()) {
            mHeadInfo.setVisibility(View.VISIBLE);
            mUnLoginHeaderLayout.setVisibility(View.GONE);
            mUserInfoList.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);

            // Cached JSON saved by getInfo under the same "myInfo" key. Queuing message 3 lets it
            // render before the network reply arrives. A parse failure is ignored and leaves
            // mInfoBean unchanged.
            String strInfo = MyInfo.get().getStrInfo(mContext, "myInfo", "myInfo");
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    mInfoBean = GsonUtils.toObj(strInfo, UserInfoBean.class);
                    mHandler.sendEmptyMessage(3);
                } catch (Exception e) {
                }
            }

            getInfo();
            // Runs immediately against whatever mInfoBean holds now, possibly cached data or null.
            // The handler never rebuilds the pager, so fresh data changes the tabs only on a later
            // initView or pull refresh.
            initFragment();

        } else {
            // Signed-out state: hides every profile block and resets the counters to dashes and
            // zero counts, so nothing from a previous user stays visible.
            mHeadInfo.setVisibility(View.GONE);
            mUnLoginHeaderLayout.setVisibility(View.VISIBLE);
            mUserInfoList.setVisibility(View.GONE);
            mTvUserSign.setVisibility(View.GONE);
            mTvUserGoodAt.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
            mYueProject .setVisibility(View.GONE);
            mAttention.setText("- -");
            mFans.setText("- -");
            mZan.setText("- -");
            mServiceNum.setText("- -");
            mTvUserSign.setText("");
            mTvProjectNum.setText("0个项目");
            mTvGoodsNum.setText("0个好物");
            mTvFansGroupNum.setText("0个群聊");
        }
    }


    /**
     * Builds no pager when mInfoBean or is_chengzan is null. An is_chengzan of "1" gives the
     * single-page layout, and any other value gives three pages.
     */
    private void initFragment() {
        if (mInfoBean != null) {
            if(mInfoBean.getData().getInfo().getIs_chengzan()!=null){
                if ("1".equals(mInfoBean.getData().getInfo().getIs_chengzan())) {
                    initFragmentPager(true);
                } else {
                    initFragmentPager(false);
                }
            }
        }
    }

    /**
     * The placeholder is added to the bean's own list. A later render of the same bean therefore
     * sees one entry and does not add a second placeholder.
     */
    private void initTagView(){
        flowLayout.removeAllViews();
        final List<UserInfoBean.UserInfo.LabelData> label_list = mInfoBean.getData().getInfo().getLabel_list();
        // An empty label list gets a placeholder tag that leads to the profile editor
        if (label_list != null && label_list.size() == 0) {
            UserInfoBean.UserInfo.LabelData userInfo = new UserInfoBean.UserInfo.LabelData();
            userInfo.setId("-1");
            userInfo.setName("+ 添加更多标签");
            userInfo.setSex("0");
            label_list.add(userInfo);
        }
        // getView reads label_list by position, which is the same element the adapter passes in as
        // LabelData.
        flowLayout.setAdapter(new TagAdapter<UserInfoBean.UserInfo.LabelData>(label_list) {
            @Override
            public View getView(FlowLayout parent, int position, UserInfoBean.UserInfo.LabelData LabelData) {
                View view = View.inflate(getContext(), R.layout.item_flow, null);
                TextView tvLabel = view.findViewById(R.id.tv_name);
                tvLabel.setText(label_list.get(position).getName());
                return view;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Only the placeholder, whose id is "-1", navigates. Returning true consumes the
                // click for every tag.
                if ("-1".equals(label_list.get(position).getId())) {
                    ActivityUtils.launchActivity(getActivity(), PersonalInfoActivity.class);
                }
                return true;
            }
        });
    }



    /**
     * Every message stops the refresh spinner. Only what == 3 renders data, so 1 (server error)
     * and -1 (network failure) do nothing else. The null check skips all work when the views are
     * not bound.
     */
    Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mMineRefresh == null) return;
            mMineRefresh.finishRefresh();
            // 3: user info has been loaded into mInfoBean
            if (msg.what == 3) {
                // The drawer refresh and the type-15 event happen before the null checks, so they
                // run even when no bean is available.
                mDrawerMenu.initDrawerData();
                final EventBean eventBean = new EventBean(15);
                EventBus.getDefault().post(eventBean);
                if (mInfoBean == null) {
                    return;
                }
                if (mInfoBean.getData() == null) {
                    return;
                }
                UserInfoBean.UserInfo info = mInfoBean.getData().getInfo();

                // The job-title text depends on a_type: "2" shows infirmary, department and
                // position; "5" and "4" show position in the job color. Other types show the auth
                // status, where status "0" gets its own prompt and any other status shows
                // status_str.
                if ("2".equals(info.getA_type())) {
                    mTvUserJobTitle.setText(info.getInfirmary() + info.getDepartment() + " " + info.getPosition());
                }else if("5".equals(info.getA_type())||"4".equals(info.getA_type())) {
                    mTvUserJobTitle.setText(info.getPosition());
                    mTvUserJobTitle.setTextColor(getResources().getColor(R.color.text_job_color));
                }else{
                    if(info.getAuth_status()!=null){
                        if("0".equals(info.getAuth_status().getStatus())){
                            mTvUserJobTitle.setText("去认证");
                        }else{
                            mTvUserJobTitle.setText(info.getAuth_status().getStatus_str());
                            mTvUserJobTitle.setTextColor(getResources().getColor(R.color.mainColor));
                        }
                    }
                }

                // The badge uses one icon when is_chengzan is "1" and a_type is "4", and another
                // icon for a_type "2" or "5". Every other case hides it.
                if ("1".equals(info.getIs_chengzan())&&"4".equals(info.getA_type())) {
                    mIvGenre.setVisibility(View.VISIBLE);
                    mIvGenre.setImageResource(R.mipmap.icon_chengzan_v);
                }else if("2".equals(info.getA_type())||"5".equals(info.getA_type())){
                    mIvGenre.setVisibility(View.VISIBLE);
                    mIvGenre.setImageResource(R.mipmap.icon_yishi_v);
                }else{
                    mIvGenre.setVisibility(View.GONE);
                }

                // MyInfo is updated before the updateOnlyPersonInfo branch, so both the partial
                // and the full render refresh the shared cache.
                MyInfo.get().setAvatar(info.getHead_img_url());
                MyInfo.get().setName(info.getUsername());
                MyInfo.get().setIsDoctor(info.getIs_doctor());
                MyInfo.get().setA_type(info.getA_type());
                MyInfo.get().setIsSign(info.getIs_sign());
                MyInfo.get().setIsShowed(info.getIs_show());
                MyInfo.get().setIsSearched(info.getIs_search());
                MyInfo.get().setDepartment(info.getInfirmary()+" " + info.getDepartment());
                MyInfo.get().setBirthday(info.getBirthday());
                MyInfo.get().setSignature(info.getSignature());

                // The partial render touches only the name and avatar, then returns. Counts,
                // signature, tags and share stay as they are, and the flag is cleared so the next
                // message 3 does a full render.
                if(updateOnlyPersonInfo){
                    MyInfo.get().setAvatar(info.getHead_img_url());
                    MyInfo.get().setName(info.getUsername());

                    mTvUserName.setText(MyInfo.get().getName());
                    BitmapUtils.showCircleImage(mIvUserAvatar,MyInfo.get().getAvatar());
                    updateOnlyPersonInfo=false;
                    return;
                }

                // A sex value other than "1" or "2" leaves the value already stored in MyInfo
                // unchanged.
                if ("1".equals(info.getSex()))
                    MyInfo.get().setSex("男");
                else if ("2".equals(info.getSex()))
                    MyInfo.get().setSex("女");

                BitmapUtils.showCircleImage(mIvUserAvatar,info.getHead_img_url());
                mTvUserName.setText(info.getUsername());
                if (!TextUtils.isEmpty(info.getSignature())) {
                    mTvUserSign.setVisibility(View.VISIBLE);
                    mTvUserSign.setText(info.getSignature());
                    final String sign=info.getSignature();
                    // Ellipsizing needs the laid-out width, so it waits for the first pre-draw.
                    // The listener removes itself so it runs once, and returning true lets that
                    // frame draw.
                    mTvUserSign.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            mTvUserSign.getViewTreeObserver().removeOnPreDrawListener(this);
                             TextUtil.setEllipsize(getActivity(),mTvUserSign,sign,2);
                            return true;
                        }
                    });

                } else {
                    mTvUserSign.setVisibility(View.GONE);
                }

                mAttention.setText(info.getFriends_num());
                mFans.setText(info.getFans_num());
                mZan.setText(info.getRaise_num());
                mServiceNum.setText(info.getServer_num());

                // A project_num of exactly "0" hides the project row. Any other string, including
                // empty, shows it.
                if("0".equals(info.getProject_num())) {
                    linearLayout2.setVisibility(View.GONE);
                } else {
                    linearLayout2.setVisibility(View.VISIBLE);
                }
                mTvProjectNum.setText(info.getProject_num()+"个项目");
                mTvGoodsNum.setText(info.getGoods_num()+"个好物");
                mTvFansGroupNum.setText(info.getFans_group_num()+"个群聊");

                // Names are joined after the prefix with two spaces between them. For example, A,
                // B and C become the prefix followed by "A  B  C". When user_catids is null, this
                // view and the server details below are all left untouched.
                List<DoctorHome.RecommendProjectBean>  userCatIds = mInfoBean.getData().getUser_catids();
                if (userCatIds != null) {

                    if (userCatIds.size() == 0) {
                        mTvUserGoodAt.setVisibility(View.GONE);
                    } else{
                        String goodAt ="擅长：";
                        for (int i = 0; i < userCatIds.size(); i++) {
                            if (i == 0) {
                                goodAt += userCatIds.get(i).getName();
                            } else {
                                goodAt += "  " + userCatIds.get(i).getName();
                            }
                        }
                        mTvUserGoodAt.setVisibility(View.VISIBLE);
                        mTvUserGoodAt.setText(goodAt);
                        final String finalGoodAt = goodAt;
                        mTvUserGoodAt.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                mTvUserGoodAt.getViewTreeObserver().removeOnPreDrawListener(this);
                                TextUtil.setEllipsize(getContext(),mTvUserGoodAt, finalGoodAt,2);
                                return true;
                            }
                        });
                    }

                    // Service contact details are saved to MyInfo only when user_catids is
                    // non-null, because this block sits inside that check.
                    UserInfoBean.Server server = mInfoBean.getData().getServer();
                    if (server != null) {
                        String name = server.getServer_name();
                        String image = server.getServer_phone();
                        String id = server.getServer_user_id();
                        MyInfo.get().setServerName(name);
                        MyInfo.get().setServerPhone(image);
                        MyInfo.get().setServerUserId(id);
                    }
                }
                // Snapshot first, then tags. Both reuse the mInfoBean rendered above.
                shareDoctors();
                initTagView();
            }
        }
    };


    /**
     * Allocated once, at the first measured size of relativeLayout, and redrawn in place on later
     * renders even if that size has changed. onDestroy recycles it.
     */
    private Bitmap shareBitmap;
    /**
     * Draws relativeLayout into shareBitmap and attaches the share click. If the layout has not
     * been measured yet (zero width or height), neither happens on this render. Each render
     * replaces the click listener with one bound to the current shareBean.
     */
    private void shareDoctors(){
        if (mInfoBean == null) return;
        if(!MyInfo.get().isIsLogin()) return;
        ShareBean shareBean = mInfoBean.getData().getShare();
        if(relativeLayout.getMeasuredWidth()>0
                && relativeLayout.getMeasuredHeight()>0){
            if(shareBitmap==null){
                shareBitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth()
                        ,relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas c = new Canvas(shareBitmap);
            relativeLayout.draw(c);

            ivShareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // The dialog receives the bitmap captured at render time, not a fresh capture
                    // at click time.
                    ShareHrefDialog dialogHref = new ShareHrefDialog(getActivity(), R.style.shareDialog, shareBean.getShare_icon(),
                            shareBean.getShare_title(), shareBean.getShare_desc(), shareBean.getShare_url(),shareBean.getTypeid(), shareBean.getType(), shareBean.getType(),
                            shareBitmap, shareBean);
                    dialogHref.setIsWXMini(true); //设置是否是微信小程序
                    dialogHref.setShareMiniUrl(shareBean.getMini_url());   //设置微信小程序路径
                    dialogHref.setShareDyUrl(shareBean.getShare_dy_url());
                    dialogHref.setIsShareDy(shareBean.getIs_share_dy());
                    dialogHref.setUserId(MyInfo.get().getUserId());
                    // Picture sharing is offered only when a_type is non-empty and not "0".
                    if(!TextUtils.isEmpty(mInfoBean.getData().getInfo().getA_type())
                            &&!"0".equals(mInfoBean.getData().getInfo().getA_type())){
                        dialogHref.showPictureShare(true);
                    }else{
                        dialogHref.showPictureShare(false);
                    }
                    dialogHref.show();
                }
            });
        }
    }
    /**
     * Posts with no parameters. An error field of 1 is treated as success: the reply is kept,
     * logged and cached as JSON under the key initView reads, then message 3 is sent. Any other
     * value stores the message and sends 1. A transport failure sends -1.
     */
    private void getInfo() {
        HttpUtils.Post(null, "https://api.clinic.example/user/index", new IHttpState() {
            @Override
            public void success(String data) {
                UserInfoBean bean = GsonUtils.toObj(data, UserInfoBean.class);
                if (bean.getError() == 1) {
                    mInfoBean = bean;
                    LogUtils.e(data);
                    MyInfo.get().saveInfo(mContext, "myInfo", "myInfo", GsonUtils.toJson(mInfoBean));
                    mHandler.sendEmptyMessage(3);
                }else{
                    errorMsg=bean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }
    /**
     * Rebuilds both lists from scratch. Type codes 2, 4 and 5 go to
     * MainContentFragment.getInstance together with the current user id. The single-page variant
     * narrows the tab strip to 120dp.
     */
    public void initFragmentPager(boolean chengzan) {
        fragmentList.clear();
        titleList.clear();

        if (!chengzan) {
            fragmentList.add(MainContentFragment.getInstance(2, MyInfo.get().getUserId()));
            fragmentList.add(MainContentFragment.getInstance(4, MyInfo.get().getUserId()));
            fragmentList.add(MainContentFragment.getInstance(5, MyInfo.get().getUserId()));
            titleList.add("动态");
            titleList.add("收藏");
            titleList.add("喜欢");

        } else {
            fragmentList.add(MainContentFragment.getInstance(2, MyInfo.get().getUserId()));
            titleList.add("动态");
            mHdTab.getLayoutParams().width=DensityUtil.dp2px(120);
        }

        if (selectTitle >= fragmentList.size()) {
            selectTitle = 0;
        }
        // Runs after the clamp above, so the index always falls inside the new list.
        baseScrollFragment=fragmentList.get(selectTitle);
        mLayout.getHelper().setCurrentScrollableContainer(baseScrollFragment);

        // A selected tab gets the custom view, the tab text color and a visible indicator.
        // Unselected tabs only hide the indicator, creating the custom view first if it is
        // missing.
        mHdTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                ((TextView) tab.getCustomView().findViewById(android.R.id.text1))
                        .setTextColor(mHdTab.getTabTextColors());
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // The adapter reads fragmentList and titleList live, so it must be built after both lists
        // are filled.
        mViewpager.setAdapter(mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }

            // FragmentPagerAdapter tags cached fragments by item id. Using hashCode makes each new
            // instance get its own tag, so the adapter does not reuse a stale fragment from the
            // same position.
            @Override
            public long getItemId(int position) {
                return fragmentList.get(position).hashCode();
            }

            // POSITION_NONE tells ViewPager to drop every page on notifyDataSetChanged and ask for
            // new ones.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        // setupWithViewPager recreates the tabs, so the custom views have to be applied
        // afterwards.
        mHdTab.setupWithViewPager(mViewpager);
        for (int i = 0, size = mHdTab.getTabCount(); i < size; i++) {
            if (mHdTab.getTabAt(i).getCustomView() == null) {
                mHdTab.getTabAt(i).setCustomView(R.layout.custom_tab_layout_text);
            }
        }
        // Keeps the scroll container and selectTitle in step with the visible page, so the header
        // scroll follows that page and the next rebuild remembers it.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                baseScrollFragment = fragmentList.get(position);
                mLayout.getHelper().setCurrentScrollableContainer(baseScrollFragment);
                selectTitle=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every page alive, which is at most three here, so switching tabs does not recreate
        // them.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }

    }



    /**
     * Type 3 re-runs initView, which switches between the logged-in and logged-out layouts. Type 7
     * requests a name-and-avatar-only refresh. Every other type, including the 15 this fragment
     * posts, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(EventBean eventBean) {
        if (eventBean.getType() == 3) {
            initView();
        }else if(eventBean.getType() == 7){
            updateOnlyPersonInfo=true;
            getInfo();
        }
    }

    /**
     * The fragment supplies no scrollable view of its own. ScrollableLayout scrolls through the
     * page set as its current container instead.
     */
    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The drawer is closed when the fragment leaves view. The null check matters because this
        // hint can arrive before the views are bound.
        if(!isVisibleToUser){
            if(mParent!=null&& mParent.isDrawerOpen(Gravity.LEFT)){
                mParent.closeDrawer(Gravity.LEFT);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing queued messages stop late events and late replies from
        // running the renderer after destruction. The share bitmap is recycled last.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap=null;
        }
    }

}
