/*
 * Pairs a list of fragments with a parallel array of titles for a tabbed ViewPager, where position
 * n shows fragments.get(n) under titles[n].
 */
package com.lanravik.oa.view.adapter.integral;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanravik.oa.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IntegralPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<BaseFragment> fragments = new ArrayList<>();
    public IntegralPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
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
        // titles needs at least as many entries as fragments, because the page count comes from
        // the list and a shorter array throws ArrayIndexOutOfBoundsException here.
        return titles[position];
    }
}
