/*
 * Hands the titles array to MyFragmentPagerAdapter as a list; Arrays.asList wraps the array
 * without copying it, so later writes to the array show through.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fragment pages with their tab titles, titles[i] for page i.
 */
public class ViewPagerAdapter extends MyFragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments, Arrays.asList(titles));
    }
}
