/*
 * Builds the order list screen as a ViewPager of six order fragments, one per query type, with a
 * tab layout bound to it. The "queryType" extra from the launching intent chooses the starting
 * tab. The view model keeps the visible fragment in mCurrentFragment. At startup and on each page
 * selection it stores that fragment and calls its fragmentPageAspect.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.databinding.ActivityRetailOrderListBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.fragment.RetailOrderFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class RetailOrderViewModel extends BaseViewModel<ActivityRetailOrderListBinding> {


    private ActivityRetailOrderListBinding binding;
    private Context mContext;
    /**
     * Exposed through getCurrentFragment and updated on every page change.
     */
    private BaseFragment mCurrentFragment;

    public RetailOrderViewModel(Context context, ActivityRetailOrderListBinding binding, FragmentManager fragmentManager, Intent intent) {
        super(binding);
        mContext = context;
        this.binding = binding;
        // A missing extra gives null, and no tab is then selected explicitly.
        RetailOrderQueryType type = (RetailOrderQueryType) intent.getSerializableExtra("queryType");
        initPageView(binding, fragmentManager, type);
    }

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    private void initPageView(ActivityRetailOrderListBinding binding, FragmentManager fragmentManager, RetailOrderQueryType type) {
        // The action button's image is set even though the button is hidden here.
        binding.titleLayout.btnAction.setVisibility(View.GONE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
        initTabAdapter(fragmentManager, type);
        addPagerChangeListener();
        TabAdapter adapter = (TabAdapter) binding.orderViewPager.getAdapter();
        // The fragment for whichever page is current after initTabAdapter becomes the starting
        // current fragment.
        mCurrentFragment = (BaseFragment) adapter.getItem(binding.orderViewPager.getCurrentItem());
        mCurrentFragment.fragmentPageAspect();
    }

    private void addPagerChangeListener() {
        binding.orderViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener is added after initTabAdapter has selected the initial tab, so that
                // selection never reaches this method. initPageView sets mCurrentFragment for the
                // initial page instead.
                TabAdapter adapter = (TabAdapter) binding.orderViewPager.getAdapter();
                BaseFragment fragment = (BaseFragment) adapter.getItem(position);
                mCurrentFragment = fragment;
                fragment.fragmentPageAspect();
            }
        });
    }

    private void initTabAdapter( FragmentManager fragmentManager,RetailOrderQueryType type) {
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are passed as two parallel lists, so the string array's order has
        // to match the six fragments added below.
        String[] stringArray = mContext.getResources().getStringArray(R.array.retail_query_order_type);
        List<String> titles = new ArrayList<>(stringArray.length);
        for (String s : stringArray) {
            titles.add(s);
        }

        RetailOrderFragment allOrderFragment = RetailOrderFragment.newInstance(RetailOrderQueryType.ALL_ORDER);
        RetailOrderFragment waitpayFragment = RetailOrderFragment.newInstance(RetailOrderQueryType.WAITPAY);
        RetailOrderFragment waitSendFragment = RetailOrderFragment.newInstance(RetailOrderQueryType.WAITSEND);
        RetailOrderFragment sendFragment = RetailOrderFragment.newInstance(RetailOrderQueryType.SEND);
        RetailOrderFragment cancelFragment = RetailOrderFragment.newInstance(RetailOrderQueryType.CANCEL);
        RetailOrderFragment rejectFragment = RetailOrderFragment.newInstance(RetailOrderQueryType.REJECT);
        fragments.add(allOrderFragment);
        fragments.add(waitpayFragment);
        fragments.add(waitSendFragment);
        fragments.add(sendFragment);
        fragments.add(cancelFragment);
        fragments.add(rejectFragment);

        // The tab layout is bound only after the adapter is set, so the tabs are built from a
        // populated pager.
        TabAdapter tabAdapter = new TabAdapter(fragmentManager, fragments, titles);
        binding.orderViewPager.setAdapter(tabAdapter);
        binding.queryTabLayout.setViewPager(binding.orderViewPager);

        // Indices follow the order the fragments were added; for example WAITSEND selects index 2,
        // the third fragment.
        if (type != null) {
            if (RetailOrderQueryType.ALL_ORDER == type) {
                getBinding().orderViewPager.setCurrentItem(0);
            } else if (RetailOrderQueryType.WAITPAY == type) {
                getBinding().orderViewPager.setCurrentItem(1);
            } else if (RetailOrderQueryType.WAITSEND == type) {
                getBinding().orderViewPager.setCurrentItem(2);
            } else if (RetailOrderQueryType.SEND == type) {
                getBinding().orderViewPager.setCurrentItem(3);
            } else if (RetailOrderQueryType.CANCEL == type) {
                getBinding().orderViewPager.setCurrentItem(4);
            } else if (RetailOrderQueryType.REJECT == type) {
                getBinding().orderViewPager.setCurrentItem(5);
            }
        }

    }

}
