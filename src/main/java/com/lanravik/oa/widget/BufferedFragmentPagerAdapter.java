/*
 * Serves a ViewPager from a list of BaseFragment supplied by the caller, one page per entry in
 * list order; getItem and getCount read that same list object, so changes to it are seen on later
 * calls.
 */
package com.lanravik.oa.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanravik.oa.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter backed by a list of {@link BaseFragment}.
 */
public class BufferedFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    public BufferedFragmentPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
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

}
