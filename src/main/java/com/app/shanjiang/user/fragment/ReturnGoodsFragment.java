/*
 * Inflates the return-goods screen through data binding, attaches a ReturnGoodsViewModel built on
 * that binding and returns the root view, keeping no field for the binding.
 */
package com.app.shanjiang.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentReturnGoodsBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.user.viewmodel.ReturnGoodsViewModel;

/**
 * 类名：ReturnGoodsFragment
 */
public class ReturnGoodsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentReturnGoodsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_return_goods, container, false);
        ReturnGoodsViewModel viewModel = new ReturnGoodsViewModel(binding);
        binding.setViewModel(viewModel);
        // Applies the view model's bindings at once instead of on the next frame, so the returned
        // view already shows them.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
