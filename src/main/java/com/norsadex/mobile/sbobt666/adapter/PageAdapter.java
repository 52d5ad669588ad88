/*
 * Backs a FragmentPagerAdapter with two parallel lists filled by addFragment, so position n shows
 * fragment n under title n. All pages must be added before the pager first asks for the count.
 */
package com.norsadex.mobile.sbobt666.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the Home ViewPager, in the order they were added, each titled for its tab.
 */
public class PageAdapter extends FragmentPagerAdapter {
    /**
     * Index-aligned with titles. addFragment is the only writer, and it appends to both lists
     * together.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public PageAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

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
        return titles.get(position);
    }
}
