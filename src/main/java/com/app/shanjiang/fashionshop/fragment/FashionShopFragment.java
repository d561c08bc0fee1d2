/*
 * Hosts the fashion shop pager, whose child fragments and tabs come from FashionShopViewModel
 * built with the child fragment manager. On each page change it records the current fragment and
 * shows the delete button only on the favorites page, asking signed-out users to log in there.
 * After login, through the callback or a result with request code 1005, the favorites page is
 * refreshed if it is still current. The delete button flips the view model's selection flag and
 * forwards it to the favorites page.
 */
package com.app.shanjiang.fashionshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentFashionShopBinding;
import com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class FashionShopFragment extends BindingBaseFragment<FragmentFashionShopBinding>
        implements ViewPager.OnPageChangeListener {

    @Override
    public BaseViewModel getViewModel() {
        return new FashionShopViewModel(getActivity(), getBinding(), getChildFragmentManager());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getBinding().fashionShopVp.addOnPageChangeListener(this);
        // Adjusts the title bar for the status bar height.
        StatusBarUtils.setStatusTitleBarHeight(getActivity(), getBinding().titleBarLayout);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.delete_bt:
                // Flips the flag first, then looks up the fragment at the current tab index, so
                // fragment list order must match tab order. For example, a false flag on the
                // favorites tab becomes true and onDeteleBtClick(true) is called.
                getBinding().getViewModel().setIsSelect(!getBinding().getViewModel().getIsSelect().get());
                Fragment fragment = getBinding().getViewModel().getFragmentList().get(getBinding().fashionShopSt.getCurrentTab());
                if (fragment instanceof FashionFavFragment) {
                    ((FashionFavFragment) fragment).onDeteleBtClick(getBinding().getViewModel().getIsSelect().get());
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Guards against this callback arriving before the view model or its fragment list exists.
        if (getBinding().getViewModel() != null && getBinding().getViewModel().getFragmentList() != null) {
            Fragment fragment = getBinding().getViewModel().getFragmentList().get(i);
            // Stored so the login callback and onActivityResult can later check whether the
            // favorites page is still the one shown.
            getBinding().getViewModel().setCurrentFragment(fragment);
            if (fragment instanceof FashionFavFragment) {
                if (!Util.getLoginStatus(getContext())) {
                    LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            // Passing null is accepted because FashionFavFragment's refresh
                            // handler does not use its layout argument.
                            if (getBinding().getViewModel().getCurrentFragment() instanceof FashionFavFragment) {
                                ((FashionFavFragment) getBinding().getViewModel().getCurrentFragment()).onBGARefreshLayoutBeginRefreshing(null);
                            }
                        }
                    }).startLoginActivity(1005);
                }
                getBinding().getViewModel().setShowDeletaBt(true);
            } else {
                getBinding().getViewModel().setShowDeletaBt(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == getActivity().RESULT_OK && requestCode == 1005) {
            if (getBinding().getViewModel().getCurrentFragment() instanceof FashionFavFragment) {
                ((FashionFavFragment) getBinding().getViewModel().getCurrentFragment()).onBGARefreshLayoutBeginRefreshing(null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fashion_shop;
    }
}
