package com.app.shanjiang.user.viewmodel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.databinding.ActivityTradeMessageBinding;
import com.app.shanjiang.user.fragment.CompensateMessageFragment;
import com.app.shanjiang.user.fragment.LogisticsFragment;
import com.app.shanjiang.user.fragment.ReturnGoodsFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The trade message screen: logistics, return and compensation messages, a tab each. A tab that a
 * push opened carries an unread mark in its title until one of its messages is read.
 */
public class TradeMessageViewModel extends BaseViewModel<ActivityTradeMessageBinding> {

    /**
     * The tabs, in their page order. Passed as the "trade_type" extra and as the data of the
     * message-read event.
     */
    public enum TradeTypeTab implements Serializable {
        LOGISTICS,
        RETURN,
        COMPENSATE
    }

    private ActivityTradeMessageBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private CompensateMessageFragment compensateFragment;
    private String[] tabNames;
    private List<String> titles;
    private boolean compensateLoaded;
    private int[] unreadNumbers = new int[TradeTypeTab.values().length];

    public TradeMessageViewModel(ActivityTradeMessageBinding binding, FragmentManager fragmentManager, TradeTypeTab type) {
        super(binding);
        this.binding = binding;
        tabNames = binding.getRoot().getResources().getStringArray(R.array.trade_message_type);
        titles = new ArrayList<>(Arrays.asList(tabNames));
        compensateFragment = new CompensateMessageFragment();
        fragments.add(new LogisticsFragment());
        fragments.add(new ReturnGoodsFragment());
        fragments.add(compensateFragment);
        compensateLoaded = type == TradeTypeTab.COMPENSATE;
        if (type != null) {
            unreadNumbers[type.ordinal()] = 1;
            refreshTitle(type);
        }
        binding.viewPager.setAdapter(new TabAdapter(fragmentManager, fragments, titles));
        binding.typeTabLayout.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The compensation list loads once, when its tab is first chosen. Opened on that
                // tab, the fragment has loaded it itself.
                if (position == TradeTypeTab.COMPENSATE.ordinal() && !compensateLoaded && compensateFragment.getView() != null) {
                    compensateLoaded = true;
                    compensateFragment.loadData();
                }
            }
        });
        if (type != null) {
            binding.viewPager.setCurrentItem(type.ordinal());
        }
    }

    public void updateOrderNumer(boolean read) {
        updateNumber(TradeTypeTab.LOGISTICS, read);
    }

    public void updateReturnNumer(boolean read) {
        updateNumber(TradeTypeTab.RETURN, read);
    }

    public void updateCompensateNumber(boolean read) {
        updateNumber(TradeTypeTab.COMPENSATE, read);
    }

    /**
     * A read message lowers the tab's unread number (never below 0); an arriving one raises it.
     */
    private void updateNumber(TradeTypeTab tab, boolean read) {
        int index = tab.ordinal();
        unreadNumbers[index] = read ? Math.max(0, unreadNumbers[index] - 1) : unreadNumbers[index] + 1;
        refreshTitle(tab);
        // Setting the pager again redraws the tabs from the adapter's titles.
        binding.typeTabLayout.setViewPager(binding.viewPager);
    }

    private void refreshTitle(TradeTypeTab tab) {
        int index = tab.ordinal();
        titles.set(index, unreadNumbers[index] > 0 ? tabNames[index] + "(" + unreadNumbers[index] + ")" : tabNames[index]);
    }
}
