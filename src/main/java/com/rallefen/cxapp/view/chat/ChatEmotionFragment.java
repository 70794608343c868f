/*
 * Builds the emotion keyboard. Names from EmotionUtils.EMOTION_STATIC_MAP are cut into pages, and
 * each page is an 8-column GridView. An inline PagerAdapter serves the pages, and an IndicatorView
 * follows each page change. Every grid uses the single click listener from
 * GlobalOnItemClickManagerUtils, so what a tap inserts is decided there.
 */
package com.rallefen.cxapp.view.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallefen.chat.EmotionGridViewAdapter;
import com.rallefen.chat.EmotionUtils;
import com.rallefen.chat.GlobalOnItemClickManagerUtils;
import com.rallefen.chat.IndicatorView;
import com.rallefen.chat.Utils;
import com.rallefen.cxapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Emotion pages (23 emotions and a delete key each) with page dots. Taps go to the edit text
 * attached to GlobalOnItemClickManagerUtils.
 */
public class ChatEmotionFragment extends Fragment {

    ViewPager fragmentChatVp;
    IndicatorView fragmentChatGroup;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_emotion, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        final List<GridView> pages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String name : EmotionUtils.EMOTION_STATIC_MAP.keySet()) {
            names.add(name);
            // A full page is handed over at 23 names, and a new list is started because the old
            // one now belongs to that page's adapter. For example, 50 names give pages of 23, 23
            // and 4.
            if (names.size() == 23) {
                pages.add(page(names));
                names = new ArrayList<>();
            }
        }
        if (names.size() > 0) {
            pages.add(page(names));
        }
        fragmentChatVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The grids are built once and reused, so instantiateItem adds the same view back.
                // isViewFromObject works because each page is returned as its own key.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        fragmentChatGroup.initIndicator(pages.size());
        fragmentChatVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // The last selected page, starting at 0, so the indicator can animate from the old dot
            // to the new one.
            int current;

            @Override
            public void onPageSelected(int position) {
                fragmentChatGroup.playByStartPointToNext(current, position);
                current = position;
            }
        });
        return view;
    }

    private GridView page(List<String> names) {
        int spacing = Utils.dp2px(getActivity(), 12);
        // The width that fits 8 columns with 9 gaps (padding on both sides plus 7 between). For
        // example, at 1080 px with 12 dp equal to 36 px, (1080 - 324) / 8 gives 94 px.
        int itemWidth = (getResources().getDisplayMetrics().widthPixels - spacing * 9) / 8;
        GridView gv = new GridView(getActivity());
        gv.setNumColumns(8);
        gv.setPadding(spacing, spacing, spacing, spacing);
        gv.setHorizontalSpacing(spacing);
        gv.setVerticalSpacing(spacing);
        gv.setAdapter(new EmotionGridViewAdapter(getActivity(), names, itemWidth));
        gv.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return gv;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        mUnbinder.unbind();
    }
}
