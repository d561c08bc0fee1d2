/*
 * Lists the user's favorite brands with pull-to-refresh and load-more, both handled by
 * FashionFavViewModel, and tapping a brand opens a delete dialog. The fragment listens on EventBus
 * for a reload event, and the parent screen toggles the per-item delete buttons through
 * onDeteleBtClick.
 */
package com.app.shanjiang.fashionshop.fragment;

import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentFashionFavBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.fashionshop.adapter.FashionFavAdapter;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FashionFavFragment extends BindingBaseFragment<FragmentFashionFavBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate, OnViewItemClickListener<FashionBrandItemModel> {
    @Override
    public boolean isPageAspect() {
        return false;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new FashionFavViewModel(getActivity(), getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Wires refresh gestures and item clicks to this fragment, then registers with EventBus so
        // resetFavData starts receiving events.
        getBinding().swipeRefreshLayout.setDelegate(this);
        ((FashionFavAdapter) getBinding().brandFavRv.getAdapter()).setOnViewItemClickListener(this);

        //注册eventbus
        EventBusUtils.register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fashion_fav;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getBinding().getViewModel().loadData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The view model's result is handed straight back to the refresh layout.
        return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public void onItemViewClick(View view, FashionBrandItemModel item) {
        if (item != null) {
            getBinding().getViewModel().showDeleteDialog(item);
        }
    }

    /**
     * Runs on the main thread because it reloads view-model data. Only event code 65543 triggers a
     * full reload, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetFavData(Event event) {
        switch (event.getEventCode()) {
            case 65543:
                getBinding().getViewModel().loadData(true);
                break;
        }
    }

    /**
     * Called by FashionShopFragment with the toggled selection state, which the view model uses to
     * show or hide delete buttons.
     */
    public void onDeteleBtClick(boolean isShow) {
        getBinding().getViewModel().showDeleteBt(isShow);
    }

    @Override
    public String getCurrentPageCode() {
        // Uses a fresh parameter set on each call, so the result carries only this fixed page
        // code.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "06600000000");
        String result = requestParams.formJsonString();
        requestParams.clear();
        return result;
    }
}
