package com.lanravik.oa.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.q;
import android.support.v4.app.t;

import com.lanravik.oa.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter backed by a list of {@link BaseFragment}.
 */
public class BufferedFragmentPagerAdapter extends t {

    /**
     * The constructor always replaces this empty list with the caller's list, so passing null
     * leaves the field null.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    public BufferedFragmentPagerAdapter(q fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        // Returns the fragment at this position, read straight from the caller's list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
