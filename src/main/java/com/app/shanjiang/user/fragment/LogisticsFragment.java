/*
 * Inflates the logistics screen through data binding, attaches a LogisticsViewModel built on that
 * binding and returns the root view. The binding is held only in a local variable, not a field.
 */
package com.app.shanjiang.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentLogisticsBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.user.viewmodel.LogisticsViewModel;

/**
 * 类名：LogisticsFragment
 */
public class LogisticsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentLogisticsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logistics, container, false);
        LogisticsViewModel viewModel = new LogisticsViewModel(binding);
        binding.setViewModel(viewModel);
        // Flushes pending bindings so the view model's values are on screen before the view is
        // returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public String getCurrentPageCode() {
        return super.getCurrentPageCode();
    }
}
