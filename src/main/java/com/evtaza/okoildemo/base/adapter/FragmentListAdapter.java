package com.evtaza.okoildemo.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is kept, not copied, so changes made to it alter what getItem and getCount return.
        this.fragments = fragments;
    }

    // returns the page at the given position
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // returns the number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    private List<Fragment> fragments;
}
