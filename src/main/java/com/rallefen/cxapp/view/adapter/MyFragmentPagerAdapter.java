/*
 * Feeds a ViewPager a fixed list of fragments and a parallel list of titles, matched by index.
 * Both lists therefore need the same length and order.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.fragment.MainContentFragment;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<?> fragmentList;
	private List<String> titleList;

	public MyFragmentPagerAdapter(FragmentManager fm,
			List<? extends Fragment> fragmentList, List<String> titleList) {
		super(fm);
		this.fragmentList = fragmentList;
		this.titleList = titleList;
	}

	/**
	 * Stores its lists the same way as the first constructor, for a list of BaseScrollFragment.
	 */
	public MyFragmentPagerAdapter(FragmentManager fm,
			List<BaseScrollFragment> fragmentList, List<String> titleList,String s) {
		super(fm);
		this.fragmentList = fragmentList;
		this.titleList = titleList;
	}

	@Override
	public Fragment getItem(int position) {
		// The wildcard list is cast back to Fragment here. Both constructors accept only lists of
		// Fragment subtypes, so the cast holds.
		return (Fragment) fragmentList.get(position);
	}

	@Override
	public int getCount() {

		return fragmentList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {

		return titleList.get(position);
	}

}
