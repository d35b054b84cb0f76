package com.evtaza.okoildemo.base.adapter;

import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.v;

import java.util.List;

public class FragmentListAdapter extends v {
    public FragmentListAdapter(r fm, List<m> fragments) {
        super(fm);
        // The caller's list is kept, not copied, so changes made to it alter what a and b return.
        this.fragments = fragments;
    }

    // returns the page at the given position
    @Override
    public m a(int position) {
        return fragments.get(position);
    }

    // returns the number of pages
    @Override
    public int b() {
        return fragments.size();
    }

    private List<m> fragments;
}
