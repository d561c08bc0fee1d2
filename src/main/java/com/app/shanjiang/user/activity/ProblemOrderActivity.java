/*
 * Lets the user pick up to three goods across a paged order list and returns the orders that
 * contain them to the caller. The view model fills the recycler and handles pull-to-refresh and
 * load-more. The goods click listener installed in initView keeps several pieces of state in step:
 * each goods item's chosen flag, each order's seleGoods list and chosen flag, and the activity's
 * goodsNum counter and mOrderSelectList. The submit button hands mOrderSelectList back under
 * SELECT_ORDER_LIST.
 */
package com.app.shanjiang.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityProblemOrderBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.order.adapter.ProblemOrderListAdapter;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.user.viewmodel.ProblemOrderViewModel;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProblemOrderActivity
        extends BindingBaseActivity<ActivityProblemOrderBinding>
        implements BGARefreshLayout.BGARefreshLayoutDelegate, ViewOnClickListener {

    public final static String SELECT_ORDER_LIST = "selectOrder";
    /**
     * Orders that currently have at least one selected goods item. An order is added when its
     * first goods item is chosen and removed when its last one is cleared.
     */
    private ArrayList<OrderListDataModel> mOrderSelectList;
    /**
     * Total goods selected across all orders; the checks against 2 cap it at 3.
     */
    private int goodsNum = 0;

    @Override
    protected BaseViewModel getViewModel() {
        return new ProblemOrderViewModel(getBinding());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // With nothing selected no result is set, so the caller sees the default canceled
                // result. The selection is put on the launching intent itself, as a Serializable
                // ArrayList.
                if (!mOrderSelectList.isEmpty()) {
                    Intent intent = this.getIntent();
                    intent.putExtra(SELECT_ORDER_LIST, mOrderSelectList);
                    this.setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
        super.onClick(view);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mOrderSelectList = new ArrayList<>();
        // The cast assumes the binding has already installed a ProblemOrderListAdapter on the
        // recycler by the time super.initView returns.
        ProblemOrderListAdapter adapter = (ProblemOrderListAdapter) getBinding().orderRecyler.getAdapter();
        adapter.setOnGoodsViewItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemViewClick(View view, Object data) {
                toggleGoodsSelection(view, (OrderGoodsModel) data);
            }

            public void toggleGoodsSelection(View view, OrderGoodsModel model) {
                if (view.getId() == R.id.goods_layout) {
                    ImageView selectIm = (ImageView) view.findViewById(R.id.iv_item_select);
                    OrderListDataModel orderModel = model.getOrderList();
                    // This first block only edits the order's seleGoods list. A chosen goods item
                    // is removed, and an unchosen one is added unless three are already selected.
                    // A null list is created holding just this goods item.
                    if (orderModel.getSeleGoods() != null) {
                        if (model.isChoose()) {
                            orderModel.getSeleGoods().remove(model);
                        } else if (goodsNum > 2) {
                            ToastUtils.showToast("最多可以选择3个商品");
                            return;
                        } else {
                            orderModel.getSeleGoods().add(model);
                        }
                    } else {
                        if (goodsNum > 2) {
                            ToastUtils.showToast("最多可以选择3个商品");
                            return;
                        }
                        List<OrderGoodsModel> goodsList = new ArrayList<>();
                        goodsList.add(model);
                        orderModel.setSeleGoods(goodsList);
                    }
                    // This second block updates the flags and counters. Example: with goodsNum at
                    // 3, tapping a fourth goods item shows the limit toast and changes nothing.
                    // Tapping a chosen one unselects it and drops goodsNum to 2, and if that
                    // emptied its order's list, the order is removed from mOrderSelectList.
                    if (model.isChoose() && orderModel.isChoose()) {
                        selectIm.setImageResource(R.drawable.comment_noselecte);
                        goodsNum--;
                        model.setChoose(false);
                        if (orderModel.getSeleGoods().size() == 0) {
                            mOrderSelectList.remove(orderModel);
                            orderModel.setChoose(false);
                        }
                    } else {
                        if (goodsNum > 2) {
                            ToastUtils.showToast("最多可以选择3个商品");
                            return;
                        }
                        model.setChoose(true);
                        selectIm.setImageResource(R.drawable.comment_selecte);
                        goodsNum++;
                        if (!orderModel.isChoose()) {
                            mOrderSelectList.add(orderModel);
                            orderModel.setChoose(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public String getTitleName() {
        return "我的订单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_order;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().refreshingOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return getBinding().getViewModel().loadMoreData();
    }

}
