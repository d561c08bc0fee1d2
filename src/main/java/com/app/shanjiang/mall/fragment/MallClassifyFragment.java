/*
 * Shows one mall category list. It reads the category and the origin type from the fragment
 * arguments, builds a MallClassifyListViewModel from them, and binds that view model to the
 * inflated layout.
 */
package com.app.shanjiang.mall.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.FragmentMallClassifyBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel;

public class MallClassifyFragment extends BaseFragment {

    private JumpPageData.FromType mFromType;
    private MallCatTypeBean catType;

    /**
     * Stores both values in the arguments under "catType" and "fromType", so they survive the
     * framework recreating the fragment through the empty constructor.
     */
    public static MallClassifyFragment newInstance(MallCatTypeBean catType, JumpPageData.FromType fromType) {
        Bundle retBundle = new Bundle();
        retBundle.putSerializable("catType", catType);
        retBundle.putSerializable("fromType", fromType);
        MallClassifyFragment retFm = new MallClassifyFragment();
        retFm.setArguments(retBundle);
        return retFm;
    }

    public MallClassifyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A missing key or missing arguments leave the field as it was, which is null on a fresh
        // instance, and the view model is then given null.
        Bundle data = getArguments();
        if (data != null) {
            if (data.containsKey("catType")) {
                catType = (MallCatTypeBean) data.getSerializable("catType");
            }
            if (data.containsKey("fromType")) {
                mFromType = (JumpPageData.FromType) data.getSerializable("fromType");
            }
        }
        FragmentMallClassifyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mall_classify, container, false);
        // The view model also receives the host activity's intent, so this needs the fragment to
        // be attached.
        MallClassifyListViewModel viewModel = new MallClassifyListViewModel(getActivity().getIntent(), binding, catType, mFromType);
        binding.setViewModel(viewModel);
        // Applies the view model to the views now rather than on the next frame, so the returned
        // view is already populated.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
