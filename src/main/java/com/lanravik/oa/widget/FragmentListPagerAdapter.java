/*
 * Backs a ViewPager with the caller's list of BaseFragment: the page count is the list size and
 * page n is the fragment at index n, read from the same list object the constructor received.
 */
package com.lanravik.oa.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanravik.oa.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter backed by a list of {@link BaseFragment}.
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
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
