/*
 * Pager adapter that serves fragments by position from the given list and page titles from a
 * parallel array; a null list yields zero pages.
 */
package com.app.shanjiang.fashionshop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 潮流频道的两页(精选商品、关注品牌)，标题取自titles
 */
public class FashionTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public FashionTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are fragments, otherwise this throws for
        // the extra pages.
        return titles[position];
    }
}
