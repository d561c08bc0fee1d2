/*
 * Builds the order-list pager by creating one list fragment for each entry of TAB_TYPES, in that
 * order, so a pager position, a tab title and a query type share one index. The tab strip is bound
 * to the pager, and the starting page comes from the query type passed in the intent. A
 * page-change listener keeps mCurrentFragment in step with the visible page and calls
 * fragmentPageAspect on it. getCurrentFragment hands that fragment to the host.
 */
package com.app.shanjiang.order.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.databinding.ActivityOrderListBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.fragment.OrderListFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hosts the tabbed order lists, one OrderListFragment a query type. The "queryType" intent extra
 * chooses the initial tab.
 */
public class OrderViewModel extends BaseViewModel<ActivityOrderListBinding> {

    /**
     * Tab order, matching the order_query_type title array.
     */
    private static final OrderQueryType[] TAB_TYPES = {OrderQueryType.ALL_ORDER, OrderQueryType.WAITPAY,
            OrderQueryType.WAIT_HELP, OrderQueryType.WAITSEND, OrderQueryType.WAITRECEIVE, OrderQueryType.REJECT};

    private ActivityOrderListBinding binding;
    private Context mContext;
    private BaseFragment mCurrentFragment;
    /**
     * Filled once in initTabAdapter; its indices are the pager positions that the page listener
     * reads.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public OrderViewModel(Context context, ActivityOrderListBinding binding, FragmentManager fragmentManager, Intent intent) {
        super(binding);
        mContext = context;
        this.binding = binding;
        // A missing extra leaves the pager on the all-orders tab.
        OrderQueryType type = (OrderQueryType) intent.getSerializableExtra("queryType");
        // The title action opens the goods search (OrderActivity handles its click).
        binding.titleLayout.btnAction.setVisibility(View.VISIBLE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
        initTabAdapter(fragmentManager, type);
        // Added after initTabAdapter has already set the starting page, so that first
        // setCurrentItem does not reach this listener and fragmentPageAspect is not called for the
        // starting fragment here.
        addPagerChangeListener();
    }

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    private void addPagerChangeListener() {
        binding.orderViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The cast requires every fragment in the list to be a BaseFragment.
                mCurrentFragment = (BaseFragment) fragments.get(position);
                mCurrentFragment.fragmentPageAspect();
            }
        });
    }

    private void initTabAdapter(FragmentManager fragmentManager, OrderQueryType type) {
        List<String> titles = Arrays.asList(mContext.getResources().getStringArray(R.array.order_query_type));
        for (OrderQueryType tabType : TAB_TYPES) {
            fragments.add(OrderListFragment.newInstance(tabType));
        }
        binding.orderViewPager.setAdapter(new TabAdapter(fragmentManager, fragments, titles));
        binding.queryTabLayout.setViewPager(binding.orderViewPager);
        // indexOf returns -1 for a type not in TAB_TYPES, and Math.max turns that into 0; for
        // example, WAITSEND maps to index 3.
        int index = type == null ? 0 : Math.max(0, Arrays.asList(TAB_TYPES).indexOf(type));
        mCurrentFragment = (BaseFragment) fragments.get(index);
        binding.orderViewPager.setCurrentItem(index);
    }
}
