/*
 * Inflates the compensation message screen through data binding and attaches a
 * CompensateMessageViewModel built on that binding. It loads its data at creation only when the
 * host activity was opened for the compensation tab; otherwise nothing loads until loadData is
 * called.
 */
package com.app.shanjiang.user.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentCompensateMessageBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.user.viewmodel.CompensateMessageViewModel;
import com.app.shanjiang.user.viewmodel.TradeMessageViewModel;

/**
 * 类名：CompensateMessageFragment
 */
public class CompensateMessageFragment extends BaseFragment {
    private FragmentCompensateMessageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compensate_message, container, false);
        CompensateMessageViewModel viewModel = new CompensateMessageViewModel(binding);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The tab comes from the host activity's intent extra "trade_type"; a missing extra yields
        // null and skips the immediate load.
        Intent intent = getActivity().getIntent();
        TradeMessageViewModel.TradeTypeTab tab = (TradeMessageViewModel.TradeTypeTab) intent.getSerializableExtra("trade_type");
        if (tab != null && TradeMessageViewModel.TradeTypeTab.COMPENSATE == tab) {
            loadData();
        }
        return binding.getRoot();
    }


    /**
     * Relies on binding having been set in onCreateView; called before that, binding is still null
     * and this throws.
     */
    public void loadData() {
        binding.getViewModel().loginLogisticesDatas();
    }

}
