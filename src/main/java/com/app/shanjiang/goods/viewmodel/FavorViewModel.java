/*
 * Sets up a tab strip over a ViewPager with three fragments, for favorite goods, favorite brands
 * and browsing history, and opens the tab named by the requested FavorTypeEnume.
 * fragmentPageAspect is called on a fragment when it becomes the shown page: directly for the
 * initial tab, and from the page-change listener afterwards.
 */
package com.app.shanjiang.goods.viewmodel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.main.FavorBrandFragment;
import com.app.shanjiang.main.LookHistoryFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.user.fragment.FavoriteGoodsFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FavorViewModel extends BaseViewModel<ActivityFavorBinding> {

    /**
     * Tells the screen which tab to open first; it is Serializable, so it can be passed in an
     * Intent.
     */
    public enum FavorTypeEnume implements Serializable {
        FAVOR_GOODS,
        FAVOR_BRAND,
        LOOK_HISTORY
    }

    private FragmentActivity activity;
    private FavorTypeEnume favorType;

    private ArrayList<Fragment> fragmentList;
    private AnalysisFragment favorGoodsFragment;
    private AnalysisFragment favorBrandFragment;
    private AnalysisFragment LookHistoryFragment;
    private ActivityFavorBinding binding;

    /**
     * initTable runs before the listener is attached, so it calls fragmentPageAspect for the
     * starting tab itself.
     */
    public FavorViewModel(FragmentActivity activity, ActivityFavorBinding binding, FavorTypeEnume favorType) {
        super(binding);
        this.activity = activity;
        this.binding = binding;
        this.favorType = favorType;

        initTable();
        addPagerChangeListener();
    }

    private void addPagerChangeListener() {
        binding.favorViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each fragment is cast to BaseFragment, so every page added in initTable must
                // extend it.
                if (fragmentList != null && position < fragmentList.size()) {
                    ((BaseFragment) fragmentList.get(position)).fragmentPageAspect();
                }
            }
        });
    }

    private void initTable() {
        // The title array is matched to fragmentList by position, so its order must be goods,
        // brands, then history.
        String[] title = MainApp.getAppInstance().getResources().getStringArray(R.array.favor_type);
        fragmentList = new ArrayList<Fragment>();
        favorGoodsFragment = new FavoriteGoodsFragment();
        favorBrandFragment = new FavorBrandFragment();
        LookHistoryFragment = new LookHistoryFragment();
        fragmentList.add(favorGoodsFragment);
        fragmentList.add(favorBrandFragment);
        fragmentList.add(LookHistoryFragment);
        binding.favorTabLayout.setViewPager(binding.favorViewPager, title, activity, fragmentList);
        // A null favorType leaves the pager on its default page and makes no initial
        // fragmentPageAspect call.
        if (favorType!=null){
            if (favorType== FavorTypeEnume.FAVOR_GOODS){
                binding.favorViewPager.setCurrentItem(fragmentList.indexOf(favorGoodsFragment));
                favorGoodsFragment.fragmentPageAspect();
            }else if (favorType==FavorTypeEnume.FAVOR_BRAND){
                binding.favorViewPager.setCurrentItem(fragmentList.indexOf(favorBrandFragment));
                favorBrandFragment.fragmentPageAspect();
            }else if (favorType==FavorTypeEnume.LOOK_HISTORY){
                binding.favorViewPager.setCurrentItem(fragmentList.indexOf(LookHistoryFragment));
                LookHistoryFragment.fragmentPageAspect();
            }
        }
    }


    /**
     * Returns the list itself, so changes made by a caller reach the same list the tabs were built
     * from.
     */
    public ArrayList<Fragment> getFragmentList() {
        return fragmentList;
    }

}
