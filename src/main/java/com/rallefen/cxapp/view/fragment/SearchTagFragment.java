/*
 * Shows a list of search tags, passed in as arguments, as a flow of text chips, with at most one
 * selectable at a time. A tap looks up the tag text by position and hands it to the static
 * listener mTagClickListener, if one is set. That listener is shared by every instance of this
 * fragment and stays set until it is replaced.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索标签
 */

public class SearchTagFragment extends BaseFragment {

    TagFlowLayout mTagFl;
    private List<String> mList;

    public static SearchTagFragment getInstance(ArrayList<String> data) {
        SearchTagFragment fragment = new SearchTagFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_tag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle.containsKey("data")) {
            mList = bundle.getStringArrayList("data");

            // Limits selection to a single tag.
            mTagFl.setMaxSelectCount(1);
            mTagFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The position indexes mList, the same list given to the adapter, so it maps
                    // straight to the tapped text.
                    String tag = mList.get(position);
                    if (mTagClickListener != null) {
                        mTagClickListener.onTagClick(tag);
                    }
                    // Returning false leaves the tap event unconsumed.
                    return false;
                }
            });
            mTagFl.setAdapter(new TagAdapter<String>(mList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each chip is a plain TextView with a rounded gray background drawable, built
                    // for each position the adapter supplies.
                    TextView mTv = new TextView(mContext);
                    mTv.setText(mList.get(position));
                    mTv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding_bg_radius60));
                    return mTv;
                }
            });

        }
    }

    public interface onTabClickListener {
        void onTagClick(String tag);
    }
    /**
     * Being static, this listener is shared across all instances and is not cleared by this
     * fragment.
     */
    public static onTabClickListener mTagClickListener;
}
