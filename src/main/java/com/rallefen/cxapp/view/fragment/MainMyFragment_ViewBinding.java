/*
 * Binds the fragment's profile-screen views from an inflated layout, looking up thirty-seven child
 * views by id into the fragment's fields. Eight of those views also get click listeners, and every
 * one of them forwards to the fragment's single onViewClicked method. This binder keeps its own
 * reference to the raw View of each clickable, so unbind can detach the listeners after the
 * fragment's fields are nulled. The constructor must run first; unbind clears the fields, then the
 * listeners, and fails on a second call.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.ObservableScrollView;

/**
 * Holds the fragment reference plus its own copies of the eight clickable views, because the
 * fragment's fields are cleared before the listeners are removed.
 */
public class MainMyFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind treats null as meaning already cleared.
     */
    private MainMyFragment target;

    /**
     * Each of these eight fields holds the same View as the matching fragment field. Unbind nulls
     * the fragment fields before removing listeners, so it still needs these references.
     */
    private View mMySettingView;
    private View mMyUnloginHeaderView;
    private View mMyYishengshuoLayoutView;
    private View mMyRijiLayoutView;
    private View mMyXiangceLayoutView;
    private View mMyYouhuiquanLayoutView;
    private View mMyAllOrderView;
    private View mMyAllToolsView;

    /**
     * target is final because each anonymous listener captures it. Each clickable view therefore
     * keeps the fragment reachable until unbind sets its listener to null.
     */
    public MainMyFragment_ViewBinding(final MainMyFragment target, View source) {
        this.target = target;

        // Reused scratch variable for the raw view of whichever clickable element is being wired.
        View view;
        // Required lookup: a missing id or a wrong view type throws IllegalStateException at bind
        // time, naming the quoted field.
        target.mMyHelpCenter = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'mMyHelpCenter'", ImageView.class);
        // Clickable views are found as a plain View first and cast separately, because the uncast
        // reference is the one stored and given a listener. The description names both the field
        // and the method, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.my_setting, "field 'mMySetting' and method 'onViewClicked'");
        target.mMySetting = Utils.castView(view, R.id.my_setting, "field 'mMySetting'", ImageView.class);
        mMySettingView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click's
        // re-enable is still pending, then calls doClick. Every clickable here forwards to the
        // same onViewClicked, so the fragment must tell sources apart through v, for example by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'mMyAvatar'", ImageView.class);
        target.mMyZhichengIv = Utils.findRequiredViewAsType(source, R.id.my_zhicheng_iv, "field 'mMyZhichengIv'", ImageView.class);
        target.mMyName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'mMyName'", TextView.class);
        target.mMyZhichengTv = Utils.findRequiredViewAsType(source, R.id.my_zhicheng_tv, "field 'mMyZhichengTv'", TextView.class);
        target.mMyFollowAndFans = Utils.findRequiredViewAsType(source, R.id.my_follow_and_fans, "field 'mMyFollowAndFans'", TextView.class);
        target.mMyAddFollow = Utils.findRequiredViewAsType(source, R.id.my_add_follow, "field 'mMyAddFollow'", TextView.class);
        target.mMyScore = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'mMyScore'", TextView.class);
        target.mMyLoginHeaderLayout = Utils.findRequiredViewAsType(source, R.id.my_login_header_layout, "field 'mMyLoginHeaderLayout'", LinearLayout.class);
        target.mMyLogin = Utils.findRequiredViewAsType(source, R.id.my_login, "field 'mMyLogin'", RelativeLayout.class);
        // The logged-out header is clickable, while the logged-in header layout and the login
        // container above are bound only as plain fields.
        view = Utils.findRequiredView(source, R.id.my_unlogin_header_layout, "field 'mMyUnloginHeaderLayout' and method 'onViewClicked'");
        target.mMyUnloginHeaderLayout = Utils.castView(view, R.id.my_unlogin_header_layout, "field 'mMyUnloginHeaderLayout'", RelativeLayout.class);
        mMyUnloginHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each count TextView is bound before its clickable parent layout. The four layout blocks
        // repeat the settings icon's pattern: find, cast, store, attach listener.
        target.mMyYishengshuoNum = Utils.findRequiredViewAsType(source, R.id.my_yishengshuo_num, "field 'mMyYishengshuoNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_yishengshuo_layout, "field 'mMyYishengshuoLayout' and method 'onViewClicked'");
        target.mMyYishengshuoLayout = Utils.castView(view, R.id.my_yishengshuo_layout, "field 'mMyYishengshuoLayout'", LinearLayout.class);
        mMyYishengshuoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyRijiNum = Utils.findRequiredViewAsType(source, R.id.my_riji_num, "field 'mMyRijiNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_riji_layout, "field 'mMyRijiLayout' and method 'onViewClicked'");
        target.mMyRijiLayout = Utils.castView(view, R.id.my_riji_layout, "field 'mMyRijiLayout'", LinearLayout.class);
        mMyRijiLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyXiangceNum = Utils.findRequiredViewAsType(source, R.id.my_xiangce_num, "field 'mMyXiangceNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_xiangce_layout, "field 'mMyXiangceLayout' and method 'onViewClicked'");
        target.mMyXiangceLayout = Utils.castView(view, R.id.my_xiangce_layout, "field 'mMyXiangceLayout'", LinearLayout.class);
        mMyXiangceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyYouhuiquanNum = Utils.findRequiredViewAsType(source, R.id.my_youhuiquan_num, "field 'mMyYouhuiquanNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_youhuiquan_layout, "field 'mMyYouhuiquanLayout' and method 'onViewClicked'");
        target.mMyYouhuiquanLayout = Utils.castView(view, R.id.my_youhuiquan_layout, "field 'mMyYouhuiquanLayout'", LinearLayout.class);
        mMyYouhuiquanLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_all_order, "field 'mMyAllOrder' and method 'onViewClicked'");
        target.mMyAllOrder = Utils.castView(view, R.id.my_all_order, "field 'mMyAllOrder'", TextView.class);
        mMyAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // RecyclerViews are only looked up; this binder sets no adapter or layout manager on them.
        target.mMyOrderRv = Utils.findRequiredViewAsType(source, R.id.my_order_rv, "field 'mMyOrderRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.my_all_tools, "field 'mMyAllTools' and method 'onViewClicked'");
        target.mMyAllTools = Utils.castView(view, R.id.my_all_tools, "field 'mMyAllTools'", TextView.class);
        mMyAllToolsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyDoctorToolsRv = Utils.findRequiredViewAsType(source, R.id.my_doctor_tools_rv, "field 'mMyDoctorToolsRv'", RecyclerView.class);
        target.mMyTuijianRv = Utils.findRequiredViewAsType(source, R.id.my_tuijian_rv, "field 'mMyTuijianRv'", RecyclerView.class);
        target.mMyDoctorLayout = Utils.findRequiredViewAsType(source, R.id.my_doctor_layout, "field 'mMyDoctorLayout'", RelativeLayout.class);
        // The summary counts and the remaining views below are plain lookups with no listeners, so
        // unbind only nulls them.
        target.mSumVisitNumber = Utils.findRequiredViewAsType(source, R.id.sum_visit_number, "field 'mSumVisitNumber'", TextView.class);
        target.mSumFansNumber = Utils.findRequiredViewAsType(source, R.id.sum_fans_number, "field 'mSumFansNumber'", TextView.class);
        target.mSumOrderNumber = Utils.findRequiredViewAsType(source, R.id.sum_order_number, "field 'mSumOrderNumber'", TextView.class);
        target.mSumAwardNumber = Utils.findRequiredViewAsType(source, R.id.sum_award_number, "field 'mSumAwardNumber'", TextView.class);
        target.mMyYingxiaoLayout = Utils.findRequiredViewAsType(source, R.id.my_yingxiao_layout, "field 'mMyYingxiaoLayout'", LinearLayout.class);
        // Library and custom view classes are cast the same way; if the layout declares a
        // different class at this id, the cast fails at bind time.
        target.mMyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_refresh_layout, "field 'mMyRefreshLayout'", SmartRefreshLayout.class);
        target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'mMyTitle'", MyTitle.class);
        target.mMyHeadLayout = Utils.findRequiredViewAsType(source, R.id.my_head_layout, "field 'mMyHeadLayout'", LinearLayout.class);
        target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.my_scroll_view, "field 'mMyScrollView'", ObservableScrollView.class);
        target.mMyRecommendLayout = Utils.findRequiredViewAsType(source, R.id.my_recommend_layout, "field 'mMyRecommendLayout'", LinearLayout.class);
        target.mMyYingxiaoMore = Utils.findRequiredViewAsType(source, R.id.my_yingxiao_more, "field 'mMyYingxiaoMore'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields below can still be nulled
        // through it.
        MainMyFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's hold on the view hierarchy. Fragment code that
        // touches these fields after unbind sees null.
        target.mMyHelpCenter = null;
        target.mMySetting = null;
        target.mMyAvatar = null;
        target.mMyZhichengIv = null;
        target.mMyName = null;
        target.mMyZhichengTv = null;
        target.mMyFollowAndFans = null;
        target.mMyAddFollow = null;
        target.mMyScore = null;
        target.mMyLoginHeaderLayout = null;
        target.mMyLogin = null;
        target.mMyUnloginHeaderLayout = null;
        target.mMyYishengshuoNum = null;
        target.mMyYishengshuoLayout = null;
        target.mMyRijiNum = null;
        target.mMyRijiLayout = null;
        target.mMyXiangceNum = null;
        target.mMyXiangceLayout = null;
        target.mMyYouhuiquanNum = null;
        target.mMyYouhuiquanLayout = null;
        target.mMyAllOrder = null;
        target.mMyOrderRv = null;
        target.mMyAllTools = null;
        target.mMyDoctorToolsRv = null;
        target.mMyTuijianRv = null;
        target.mMyDoctorLayout = null;
        target.mSumVisitNumber = null;
        target.mSumFansNumber = null;
        target.mSumOrderNumber = null;
        target.mSumAwardNumber = null;
        target.mMyYingxiaoLayout = null;
        target.mMyRefreshLayout = null;
        target.mMyTitle = null;
        target.mMyHeadLayout = null;
        target.mMyScrollView = null;
        target.mMyRecommendLayout = null;
        target.mMyYingxiaoMore = null;

        // Listeners are removed after the fields are cleared, which works only because the views
        // were kept in this binder's own fields. Detaching each listener cuts the link from the
        // view back to the fragment captured by the anonymous listener.
        mMySettingView.setOnClickListener(null);
        mMySettingView = null;
        mMyUnloginHeaderView.setOnClickListener(null);
        mMyUnloginHeaderView = null;
        mMyYishengshuoLayoutView.setOnClickListener(null);
        mMyYishengshuoLayoutView = null;
        mMyRijiLayoutView.setOnClickListener(null);
        mMyRijiLayoutView = null;
        mMyXiangceLayoutView.setOnClickListener(null);
        mMyXiangceLayoutView = null;
        mMyYouhuiquanLayoutView.setOnClickListener(null);
        mMyYouhuiquanLayoutView = null;
        mMyAllOrderView.setOnClickListener(null);
        mMyAllOrderView = null;
        mMyAllToolsView.setOnClickListener(null);
        // After this line the binder holds no view or fragment reference.
        mMyAllToolsView = null;
    }
}
