/*
 * Shows the overview tab of search results from data handed over in its arguments; it makes no
 * request of its own. initData gives each of six sections (wiki, project, doctor, blog, case,
 * live) a layout manager and adapter when its list is non-null and non-empty, and hides the
 * section otherwise. The no-data text is shown first and hidden by any section that has items. The
 * "more" links call back through MyInfo.mOnViewPagerChange to move the parent pager to the
 * matching tab. Video playback in the blog list is released when its row is recycled or when the
 * fragment stops.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.SearchResultBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.adapter.CaseAdapter;
import com.rallefen.cxapp.view.adapter.DoctorAdapter;
import com.rallefen.cxapp.view.adapter.MainContentAdapter;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.adapter.WikiAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.blog.adapter.LiveAdapter;

public class SearchResultIndexFragment extends BaseFragment {
    LinearLayout mSriProjectLayout;
    RecyclerView mSriProjectRv;
    TextView mSriProjectMore;
    LinearLayout mSriDoctorLayout;
    RecyclerView mSriDoctorRv;
    TextView mSriDoctorMore;
    LinearLayout mSriBlogLayout;
    RecyclerView mSriBlogRv;
    TextView mSriBlogMore;
    LinearLayout mSriCaseLayout;
    RecyclerView mSriCaseRv;
    TextView mSriCaseMore;
    RelativeLayout mSriWikiLayout;
    RecyclerView mSriWikiRv;
    LinearLayout mSriLiveLayout;
    RecyclerView mSriLiveRv;
    TextView mSriLiveMore;
    TextView mSriNoDataTv;

    /**
     * Data section of the parent's search reply, taken from the arguments; it is set only once, in
     * onActivityCreated.
     */
    private SearchResultBean.DataBean mBean;
    private String keyWord;

    public static SearchResultIndexFragment getInstance(String keyWord, SearchResultBean.DataBean data) {
        SearchResultIndexFragment fragment = new SearchResultIndexFragment();
        Bundle bundle = new Bundle();
        // Both values go in as Serializable: the keyword comes back with getString, and the data
        // comes back through a cast to the same DataBean type.
        bundle.putSerializable("keyWord", keyWord);
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_index;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without "data" nothing is filled in, and mBean stays null.
        if (bundle.containsKey("data")) {
            mBean = (SearchResultBean.DataBean) bundle.getSerializable("data");
            keyWord = bundle.getString("keyWord");
            initData();
        }
    }

    private void initData() {
        // Starts visible; each non-empty section below hides it, so it stays only when all six
        // lists are null or empty.
        mSriNoDataTv.setVisibility(View.VISIBLE);
        // Each block follows the same rule: null and empty lists both hide the section, e.g. a
        // reply with two cases and nothing else shows only the case section.
        if (mBean.getWiki() != null && mBean.getWiki().size() != 0) {
            mSriWikiLayout.setVisibility(View.VISIBLE);
            mSriNoDataTv.setVisibility(View.GONE);
            LinearLayoutManager layoutManagers = new LinearLayoutManager(mContext);
            layoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
            mSriWikiRv.setLayoutManager(layoutManagers);
            mSriWikiRv.setAdapter(new WikiAdapter(getActivity(), mBean.getWiki()));
        } else {
            mSriWikiLayout.setVisibility(View.GONE);
        }

        if (mBean.getProject_list() != null && mBean.getProject_list().size() != 0) {
            mSriNoDataTv.setVisibility(View.GONE);
            mSriProjectLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mSriProjectRv.setLayoutManager(layoutManager);
            mSriProjectRv.setAdapter(new ProjectAdapter(getActivity(), mBean.getProject_list(), keyWord, new ProjectAdapter.OnProjectOnClickListener() {
                @Override
                public void onItemClick(int position) {

                }

                @Override
                public void onYuYueClick(int position) {

                }
            }));
        } else {
            mSriProjectLayout.setVisibility(View.GONE);
        }

        if (mBean.getDoctor_list() != null && mBean.getDoctor_list().size() != 0) {
            mSriNoDataTv.setVisibility(View.GONE);
            LinearLayoutManager layoutManagera = new LinearLayoutManager(mContext);
            layoutManagera.setOrientation(LinearLayoutManager.VERTICAL);
            mSriDoctorRv.setLayoutManager(layoutManagera);
            mSriDoctorRv.setAdapter(new DoctorAdapter(getActivity(),
                    mBean.getDoctor_list(), keyWord,
                    new DoctorAdapter.OnDoctorClick() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    }));
            mSriDoctorLayout.setVisibility(View.VISIBLE);
        } else {
            mSriDoctorLayout.setVisibility(View.GONE);
        }


        if (mBean.getBlog_list() != null && mBean.getBlog_list().size() != 0) {
            mSriNoDataTv.setVisibility(View.GONE);
            LinearLayoutManager layoutManageri = new LinearLayoutManager(mContext);
            layoutManageri.setOrientation(LinearLayoutManager.VERTICAL);
            mSriBlogRv.setLayoutManager(layoutManageri);
            MainContentAdapter adapters = new MainContentAdapter(
                    getActivity(), mBean.getBlog_list(), keyWord);
            mSriBlogRv.setAdapter(adapters);
            // When a recycled row holds the player that is currently playing, that player is
            // released so playback does not go on for a row that left the screen.
            mSriBlogRv.setRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(RecyclerView.ViewHolder holder) {
                    MainContentAdapter.MainContentHolder h = (MainContentAdapter.MainContentHolder) holder;
                    if (h.mMcVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            });
            mSriBlogLayout.setVisibility(View.VISIBLE);
        } else {
            mSriBlogLayout.setVisibility(View.GONE);
        }

        if (mBean.getCase_list() != null && mBean.getCase_list().size() != 0) {
            mSriNoDataTv.setVisibility(View.GONE);
            LinearLayoutManager layoutManagerC = new LinearLayoutManager(mContext);
            layoutManagerC.setOrientation(LinearLayoutManager.VERTICAL);
            mSriCaseRv.setLayoutManager(layoutManagerC);
            mSriCaseRv.setAdapter(new CaseAdapter(getActivity(),
                    mBean.getCase_list(), keyWord));
            mSriCaseLayout.setVisibility(View.VISIBLE);
        } else {
            mSriCaseLayout.setVisibility(View.GONE);
        }

        if (mBean.getLive_list() != null && mBean.getLive_list().size() != 0) {
            mSriNoDataTv.setVisibility(View.GONE);
            // Live items are laid out two per row in a vertical grid.
            GridLayoutManager layoutManagerl = new GridLayoutManager(getActivity(), 2);
            layoutManagerl.setOrientation(LinearLayoutManager.VERTICAL);
            mSriLiveRv.setLayoutManager(layoutManagerl);
            mSriLiveRv.setAdapter(new LiveAdapter(getActivity(), mBean.getLive_list()));
            mSriLiveLayout.setVisibility(View.VISIBLE);
        } else {
            mSriLiveLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Maps each "more" link to a pager position in SearchResultFragment's page order: project 1,
     * doctor 2, blog 3, case 4, live 6; the wiki section has no more link here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sri_project_more:
                MyInfo.mOnViewPagerChange.onChange(1);
                break;
            case R.id.sri_doctor_more:
                MyInfo.mOnViewPagerChange.onChange(2);
                break;
            case R.id.sri_blog_more:
                MyInfo.mOnViewPagerChange.onChange(3);
                break;
            case R.id.sri_case_more:
                MyInfo.mOnViewPagerChange.onChange(4);
                break;
            case R.id.sri_live_more:
                MyInfo.mOnViewPagerChange.onChange(6);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment releases the manager's current player, whichever list started it.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Implemented by SearchResultFragment, which moves its pager to the given position.
     */
    public interface OnViewPagerChange {
        void onChange(int position);
    }
}
