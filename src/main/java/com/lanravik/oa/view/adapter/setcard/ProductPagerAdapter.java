/*
 * Supplies a ViewPager with a fixed list of fragments. Each page's tab title comes from a parallel
 * string array at the same position.
 */
package com.lanravik.oa.view.adapter.setcard;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanravik.oa.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductPagerAdapter extends FragmentPagerAdapter {
    /**
     * The initial empty list is replaced by the constructor's argument, which is stored by
     * reference.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] titles;


    public ProductPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list. The titles array needs at least as
        // many entries, or getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
