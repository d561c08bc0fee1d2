/*
 * Builds the fashion shop screen's tab pager with a CompeProductsFragment page and a
 * FashionFavFragment page, titled from fashion_tab_arr and linked to the tab strip, and holds
 * observable flags for the delete-button mode and the select state. The fragments are created once
 * in the constructor and kept in mFragmentList, which getFragmentList hands out. Which fragment
 * counts as current is only what callers pass to setCurrentFragment.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentFashionShopBinding;
import com.app.shanjiang.fashionshop.adapter.FashionTabAdapter;
import com.app.shanjiang.fashionshop.fragment.CompeProductsFragment;
import com.app.shanjiang.fashionshop.fragment.FashionFavFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 时尚馆主页
 */
public class FashionShopViewModel extends BaseViewModel<FragmentFashionShopBinding> {
    public final static int FASHION_FAV = 1005;
    private FragmentFashionShopBinding mFashionShopBinding;
    private FragmentManager mFragmentManager;
    private Activity mActivity;
    private Fragment mCompeProductsFragment;//时尚馆竞品
    private Fragment mFashionFavFragment;//收藏
    private Fragment mFashionShopFragment;//时尚品牌
    private Fragment mCurrentFragment;
    /**
     * Observable so bound views follow changes made through setShowDeletaBt; starts false, as does
     * mIsSelect.
     */
    private ObservableBoolean mShowDeletaBt = new ObservableBoolean(false);
    private ObservableBoolean mIsSelect = new ObservableBoolean(false);

    private ArrayList<Fragment> mFragmentList;//存放 竞品和收藏 2个Fragment

    public FashionShopViewModel(Activity activity, FragmentFashionShopBinding fashionShopBinding,
                               FragmentManager fragmentManager) {
        super(fashionShopBinding);
        mFashionShopBinding = fashionShopBinding;
        mFragmentManager = fragmentManager;
        mActivity = activity;
        initTable();
    }

    /**
     * The list order, CompeProductsFragment then FashionFavFragment, sets the page order handed to
     * the adapter along with fashion_tab_arr; the adapter is set on the pager before the tab strip
     * is linked to it.
     */
    private void initTable() {
        String[] fashion_tab_arr = MainApp.getAppInstance().getResources().getStringArray(R.array.fashion_tab_arr);
        mFragmentList = new ArrayList<>();
        mCompeProductsFragment = new CompeProductsFragment();
        mFashionFavFragment = new FashionFavFragment();
        mFragmentList.add(mCompeProductsFragment);
        mFragmentList.add(mFashionFavFragment);
        FashionTabAdapter adapter = new FashionTabAdapter(mFragmentManager, mFragmentList, fashion_tab_arr);
        mFashionShopBinding.fashionShopVp.setAdapter(adapter);
        mFashionShopBinding.fashionShopVp.setScroll(false);
        mFashionShopBinding.fashionShopSt.setViewPager(mFashionShopBinding.fashionShopVp);
    }

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    public ObservableBoolean getShowDeletaBt() {
        return mShowDeletaBt;
    }

    public void setShowDeletaBt(boolean showDeletaBt) {
        mShowDeletaBt.set(showDeletaBt);
    }

    public ObservableBoolean getIsSelect() {
        return mIsSelect;
    }

    public void setIsSelect(boolean isSelect) {
        mIsSelect.set(isSelect);
    }

    /**
     * Null until a caller sets it; nothing in this class assigns it.
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        mCurrentFragment = currentFragment;
    }
}
