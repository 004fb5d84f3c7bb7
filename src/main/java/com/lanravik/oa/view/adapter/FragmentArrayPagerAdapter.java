/*
 * Feeds a fixed array of fragments to a ViewPager. Each array slot becomes one page, and the page
 * count equals the array length.
 */
package com.lanravik.oa.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanravik.oa.base.BaseFragment;

public class FragmentArrayPagerAdapter extends FragmentPagerAdapter {

    private BaseFragment[] fragments;

    public FragmentArrayPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged treat every page as removed, so the
        // pager re-adds all pages instead of keeping them where they were.
        return POSITION_NONE;
    }

}
