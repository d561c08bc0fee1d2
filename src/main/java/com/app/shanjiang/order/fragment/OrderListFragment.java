/*
 * Shows one tab of the order list, chosen by the OrderQueryType in its arguments, and wires its
 * buttons to order actions. onCreate reads the type before getViewModel and initView use it.
 * initView builds an OrderActionManager with this fragment as its callback, routes order-row taps
 * to detail, cancel, delete, confirm, pay, buy-again, help and proxy-pay actions, and routes goods
 * taps to posting a bask single. When the manager finishes an action it calls refreshData, which
 * passes the change to the view model or, for proxy pay, opens the wait-send orders and closes
 * this screen. Page and click statistics are built by hand as JSON strings.
 */
package com.app.shanjiang.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentOrderListBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.order.adapter.OrderListAdapter;
import com.app.shanjiang.order.holder.OrderActionCallback;
import com.app.shanjiang.order.holder.OrderActionManager;
import com.app.shanjiang.order.holder.OrderButton;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.order.viewmodel.OrderFragmentViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * 订单列表页面
 *
 */
public class OrderListFragment
        extends
        BindingBaseFragment<FragmentOrderListBinding>
        implements
        BGARefreshLayout.BGARefreshLayoutDelegate,
        ViewOnClickListener,
        OrderActionCallback {
    /**
     * Request code handed to orderBask; onActivityResult checks it to refresh after a post.
     */
    public static final int ORDER_BASK = 4098;//去晒单
    /**
     * Request code checked in onActivityResult; any OK result with it reloads the list.
     */
    public static final int DELETE_ORDER = 4099;//删除订单
    private OrderQueryType orderQueryType;
    /**
     * Created at the start of initView; every row click handler uses it, so it must exist before
     * the first click.
     */
    OrderActionManager manager;

    @Override
    public boolean isPageAspect() {//页面统计由 getCurrentPageCode 手动提供
        return false;
    }

    /**
     * The type is stored under "orderQueryType", which onCreate reads back by that key.
     */
    public static OrderListFragment newInstance(OrderQueryType orderQueryType) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderQueryType", orderQueryType);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment lifecycle runs onCreate before the view is built, so the type is ready for the
        // view model and the adapter.
        orderQueryType = (OrderQueryType) getArguments().getSerializable("orderQueryType");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new OrderFragmentViewModel(getBinding(), orderQueryType, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passed this fragment twice: once as its host and once as the OrderActionCallback that
        // receives refreshData.
        manager = new OrderActionManager(this, this);
        OrderListAdapter orderListAdapter = (OrderListAdapter) getBinding().orderRecyler.getAdapter();
        // The adapter gets the same tab type the view model was built with.
        orderListAdapter.setOrderQueryType(orderQueryType);
        orderListAdapter.setOnOrderViewItemClickListener(new OnViewItemClickListener<OrderListDataModel>() {
            @ClickTrace
            @Override
            public void onItemViewClick(View view, OrderListDataModel orderListDataModel) {
                // Clicks without a row model are ignored.
                if (orderListDataModel != null) {
                    if (view.getId() == R.id.delivery_layout) {
                        // Opens the order detail with an empty goods name and scrolling turned on.
                        Intent intent = new Intent(OrderListFragment.this.getContext(), UserOrderDetailActivity.class);
                        intent.putExtra("order_no", orderListDataModel.getOrderNo());
                        intent.putExtra("goods_name", "");
                        intent.putExtra("isShowScoll", true);
                        getContext().startActivity(intent);
                    } else if (view.getId() == R.id.cancel_order_btn) {
                        // The dialog text is set on the shared manager right before each
                        // actionOrder call, so each action carries its own message.
                        manager.setDialogMessage(getActivity().getString(R.string.cancel_order));
                        manager.actionOrder(OrderButton.CANCEL, orderListDataModel);
                    } else if (view.getId() == R.id.delete_order_btn) {
                        manager.setDialogMessage(getActivity().getString(R.string.delete_order));
                        manager.actionOrder(OrderButton.DELETE, orderListDataModel);
                    } else if (view.getId() == R.id.contact_kefu_btn) {
                        // Contacting support shows the push dialog first, then opens chat for this
                        // order.
                        getBinding().getViewModel().showPushDialog(getFragmentManager());
                        getBinding().getViewModel().toChatActivity(orderListDataModel);
                    } else if (view.getId() == R.id.buy_again_btn) {
                        manager.buyAgain(orderListDataModel);
                    } else if (view.getId() == R.id.help_layout) {
                        WithdrawDepositActivity.star(mContext, false,orderListDataModel.getOrderNo());
                    } else if (view.getId() == R.id.confirmation_receipt_btn) {
                        manager.setDialogMessage(getActivity().getString(R.string.confirmation_receipt_order));
                        manager.actionOrder(OrderButton.CONFIRMATION_RECEIPT, orderListDataModel);
                    } else if (view.getId() == R.id.pay_btn) {
                        manager.goPayment(orderListDataModel);
                    } else if (view.getId() == R.id.other_pay_again_btn) {
                        manager.shareProxyPay(orderListDataModel);
                    } else if (view.getId() == R.id.other_pay_success_btn) {
                        // Ends in refreshData with PROXY_PAY, which leaves this screen for the
                        // wait-send orders.
                        manager.proxyPayState(orderListDataModel, OrderButton.PROXY_PAY);
                    }
                }
            }
        });
        orderListAdapter.setOnGoodsViewItemClickListener(new OnViewItemClickListener<OrderGoodsModel>() {
            @Override
            public void onItemViewClick(View view, OrderGoodsModel orderGoodsModel) {
                handleGoodsClick(view,orderGoodsModel);
            }

            public void handleGoodsClick(final View view, final OrderGoodsModel orderGoodsModel) {
                if (orderGoodsModel != null ){
                    // Starts posting a bask single for this item; an OK result comes back as
                    // ORDER_BASK.
                    manager.orderBask(orderGoodsModel, ORDER_BASK);
                }
            }
        });
        getBinding().orderRefreshLayout.setDelegate(this);
    }

    @Override
    public String getEventCode(int viewId) {
        RequestParams params = new RequestParams();
        if (orderQueryType == OrderQueryType.ALL_ORDER) {
            params.put("page", "04500000000");
        } else if (orderQueryType == OrderQueryType.WAITPAY) {
            params.put("page", "04700000000");
        }
        if (viewId == R.id.cancel_order_btn) {
            params.put("action_code","028");
            params.put("z_action_code","000");
        } else if (viewId == R.id.pay_btn) {
            params.put("action_code","029");
            params.put("z_action_code","000");
        } else if (viewId == R.id.delete_order_btn) {
            params.put("action_code","030");
            params.put("z_action_code","000");
        }
        String eventJsonCode = params.formJsonString();
        // Clearing happens after serializing, so the returned string keeps the values.
        params.clear();
        return eventJsonCode;
    }



    @Override
    public void onClick(View v) {
        // Only the shopping button is handled; it returns to the app's home.
        if (v.getId() == R.id.shopping_btn) {
            MainApp.getAppInstance().goHome();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down uses the same reload that runs after a bask single post or a delete result.
        getBinding().getViewModel().refreshingOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public void refreshData(OrderButton orderButton, OrderListDataModel orderListDataModel) {
        if (orderButton == OrderButton.CANCEL) {
            getBinding().getViewModel().cancelOrder(orderListDataModel);
        } else if (orderButton == OrderButton.DELETE) {
            getBinding().getViewModel().deleteOrder(orderListDataModel);
        } else if (orderButton == OrderButton.CONFIRMATION_RECEIPT) {
            getBinding().getViewModel().confirmationReceiptOrder(orderListDataModel);
        } else if (orderButton == OrderButton.PROXY_PAY) {
            // Proxy pay moves the user to the wait-send order tab and finishes the host activity.
            UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITSEND,"commitOrderPager");
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results skip the refresh and go only to the base class.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A bask single post reloads only the ALL_ORDER tab, while a DELETE_ORDER result reloads
        // whichever tab this is.
        if (requestCode == ORDER_BASK && orderQueryType == OrderQueryType.ALL_ORDER) {//发表晒单成功刷新数据
            getBinding().getViewModel().refreshingOrderData();
        } else if (requestCode == DELETE_ORDER) {//删除订单
            getBinding().getViewModel().refreshingOrderData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        if (orderQueryType == OrderQueryType.WAITPAY) {
            params.put("page", "04700000000");
        }else if (orderQueryType == OrderQueryType.ALL_ORDER) {
            params.put("page", "04500000000");
        }else if(orderQueryType == OrderQueryType.WAITSEND){
            params.put("page", "04900000000");
        }else if(orderQueryType == OrderQueryType.WAITRECEIVE){
            params.put("page", "05100000000");
        }else if(orderQueryType == OrderQueryType.REJECT){
            params.put("page", "05300000000");
        }
        String pageJsonCode = params.formJsonString();
        params.clear();
        return pageJsonCode;
    }

}
