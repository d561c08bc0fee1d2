/*
 * FragmentPagerAdapter in which page i is the fragment at index i of the given list; a null list
 * gives no pages. reLoad forwards to one optional listener that the page registers.
 */
package com.app.shanjiang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 每页一个Fragment的ViewPager适配器，reLoad()通知页面刷新当前页
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private OnReloadListener mOnReloadListener;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        mOnReloadListener = onReloadListener;
    }

    public void reLoad() {
        // Does nothing when no listener is set.
        if (mOnReloadListener != null) {
            mOnReloadListener.onReload();
        }
    }

    public interface OnReloadListener {
        void onReload();
    }
}
