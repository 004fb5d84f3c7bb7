/*
 * Feeds a ViewPager from a fixed list of fragments, with optional tab titles taken at the same
 * positions.
 */
package com.lanravik.oa.view.adapter.word.plan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments;
    String[] titles;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // When given, titles must be at least as long as fragments; null gives every page an empty
        // title.
        return titles == null ? "" : titles[position];
    }
}
