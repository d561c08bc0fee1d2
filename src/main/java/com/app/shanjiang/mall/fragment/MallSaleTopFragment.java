/*
 * Shows one category's top-selling page. It reads the category from the fragment arguments and
 * binds a MallSaleTopPageViewModel built from it, the layout binding and the activity intent.
 */
package com.app.shanjiang.mall.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSaleTopBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.viewmodel.MallSaleTopPageViewModel;

/**
 * catType is passed through the constructor and kept in the fragment arguments, so it survives the
 * framework re-creating the fragment through the no-arg constructor.
 */
@SuppressLint("ValidFragment")
public class MallSaleTopFragment extends BaseFragment {

    private MallCatTypeBean catType;

    public MallSaleTopFragment() {
    }

    public MallSaleTopFragment(MallCatTypeBean catType) {
        Bundle args = new Bundle();
        args.putSerializable("catType", catType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Needs arguments to be present, as the catType constructor supplies. getArguments()
        // returns null for an instance made through the empty constructor with no arguments set,
        // and this line then throws.
        catType = (MallCatTypeBean) getArguments().getSerializable("catType");
        FragmentSaleTopBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sale_top, container, false);
        // The host activity's intent is passed as well, so the fragment must be attached when its
        // view is created.
        MallSaleTopPageViewModel viewModel = new MallSaleTopPageViewModel(binding, getActivity().getIntent(), catType);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
