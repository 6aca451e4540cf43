package com.wy.headlines.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wy.headlines.fragment.BaseFragment;

import java.util.List;

/**
 * The pages of a tab bar with their titles.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fragments and titles are matched by position, so titles needs at least as many entries as
     * fragments.
     */
    private List<BaseFragment> fragments;
    private String[] titles;

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment under the id from
        // getItemId.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * One id per page object, so pages rebuilt after a menu change are not mistaken for the old
     * ones the fragment manager still holds.
     */
    @Override
    public long getItemId(int position) {
        // Two live page objects never share this id. A fragment rebuilt in the same place gets a
        // new one.
        return System.identityHashCode(fragments.get(position));
    }
}
