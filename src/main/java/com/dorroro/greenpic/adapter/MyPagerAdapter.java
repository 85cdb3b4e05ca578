/*
 * Feeds a caller-built list of fragments to a ViewPager through FragmentPagerAdapter, reading the
 * page count and each page's fragment straight from that list.
 */
package com.dorroro.greenpic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference to the caller's list, so getCount reflects that list's current size.
     */
    ArrayList<Fragment> detailFragments;

    public MyPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> detailFragments) {
        super(fragmentManager);
        this.detailFragments = detailFragments;
    }

    @Override
    public int getCount() {
        return detailFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. FragmentPagerAdapter calls this only when its
        // FragmentManager has no fragment for that position yet.
        return detailFragments.get(position);
    }
}
