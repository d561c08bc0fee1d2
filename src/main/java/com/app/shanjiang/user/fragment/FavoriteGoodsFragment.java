/*
 * Shows the user's favorite goods in a recycler list inside the favorites screen. Data and actions
 * go to a FavoriteGoodsViewModel that holds both this fragment's binding and the host screen's
 * binding. Item clicks and the host's delete-mode and tab-selection notifications are all
 * forwarded to that view model. The fragment itself handles only the go-home button and reports
 * its page code for statistics.
 */
package com.app.shanjiang.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.databinding.FragmentFavoriteGoodsBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.user.adapter.FavoriteGoodsAdapter;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;
import com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel;
import com.app.shanjiang.view.NoAlphaItemAnimator;

/**
 * 类名：FavoriteGoodsFragment
 */
public class FavoriteGoodsFragment extends BaseFavorFragment implements OnViewItemClickListener<FavoriteGoodsTransBean>,ViewOnClickListener {
    private FragmentFavoriteGoodsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_goods, container, false);
        // The host screen's binding, found from the container, is only handed to the view model,
        // which sets the screen's title bar; the fragment returns the favorite-goods root.
        ActivityFavorBinding activityFavorBinding = DataBindingUtil.findBinding(container);
        FavoriteGoodsViewModel viewModel = new FavoriteGoodsViewModel(activityFavorBinding,
                binding);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // Runs after executePendingBindings so the recycler's adapter is in place; initListener
        // casts it to FavoriteGoodsAdapter and fails if it is missing or of another type.
        initListener();
        return binding.getRoot();
    }

    /**
     * 方法：initListener
     * 功能：初始化监听
     */
    private void initListener() {
        ((FavoriteGoodsAdapter) binding.goodsRecyler.getAdapter()).setOnViewItemClickListener(this);
        binding.goodsRecyler.setHasFixedSize(true);
        binding.goodsRecyler.setItemAnimator(new NoAlphaItemAnimator());
        // Setting this fragment as the layout's listener routes view clicks to onClick below.
        binding.setListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first for every click; only look_goods_tv adds the jump to the
        // home screen.
        super.onClick(view);
        if (view.getId() == R.id.look_goods_tv) {

            MainApp.getAppInstance().goHome();
        }
    }

    @Override
    public void notifyDeleteStatusChange() {
        binding.getViewModel().deleteAction();
    }

    @Override
    public void notifyTabSelectChange() {
        binding.getViewModel().notifyTabSelectChange();
    }

    @Override
    public void onItemViewClick(View view, FavoriteGoodsTransBean bean) {
        // A null bean is ignored, so no delete dialog opens for it.
        if (bean == null) {
            return;
        }
        binding.getViewModel().showDeleteDialog(bean);
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }

    @Override
    public String getCurrentPageCode() {
        // The page code is a JSON string holding the single key page; params are cleared after
        // serializing, since only the string is returned.
        RequestParams params = new RequestParams();
        params.put("page", "00500000000");
        String json = params.formJsonString();
        params.clear();
        return json;
    }
}
