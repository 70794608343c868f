/* Stand-in for EasyNavigation's (com.next.easynavigation) adapter.ViewPagerAdapter, written from the app's calls. */
package com.next.easynavigation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of the given fragments. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public ViewPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
