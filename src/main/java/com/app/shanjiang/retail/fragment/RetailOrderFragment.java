/*
 * Lists retail orders for one RetailOrderQueryType. The type travels in the fragment arguments, is
 * restored in onCreate, and is passed to a new RetailOrderFragmentViewModel in getViewModel, so
 * onCreate must run before the view model is requested. initView hooks the order list adapter so
 * that tapping an order's after-sales button opens a dialog showing the customer-service phone
 * number from the app's start data; confirming that dialog dials the number. Pull-to-refresh and
 * load-more are passed to the binding's view model.
 */
package com.app.shanjiang.retail.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentRetailOrderListBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.adapter.RetailOrderListAdapter;
import com.app.shanjiang.retail.model.RetailOrderDataModel;
import com.app.shanjiang.retail.view.RetailPopDialog;
import com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("ValidFragment")
public class RetailOrderFragment extends BindingBaseFragment<FragmentRetailOrderListBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate, ViewOnClickListener {

    /**
     * Null until onCreate has read the arguments.
     */
    private RetailOrderQueryType type;

    public static RetailOrderFragment newInstance(RetailOrderQueryType type) {
        RetailOrderFragment fragment = new RetailOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("retailorderQueryType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept by the fragment manager, so the type is restored the same way when
        // the fragment is recreated.
        type = (RetailOrderQueryType) getArguments().getSerializable("retailorderQueryType");
    }

    @Override
    public BaseViewModel getViewModel() {
        // Creates a new view model on each call, using the type set in onCreate.
        return new RetailOrderFragmentViewModel(getBinding(), type, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The recycler must already hold a RetailOrderListAdapter when initView runs; otherwise
        // the cast or the next call fails.
        RetailOrderListAdapter retailOrderListAdapter = (RetailOrderListAdapter) getBinding().orderRecyler.getAdapter();
        retailOrderListAdapter.setOnOrderViewItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemViewClick(View v, Object data) {
                // Only the after-sales button reacts; clicks on other item views are ignored.
                if (v.getId() == R.id.btn_shouhou) {
                    showCallDialog(v, (RetailOrderDataModel) data);
                }
            }

            public void showCallDialog(View v, RetailOrderDataModel data) {
                // Captured as final so that the confirm handler dials the same number the dialog
                // shows.
                final StartResponce startResponce = MainApp.getAppInstance().getStartData();
                RetailPopDialog.create(getActivity().getSupportFragmentManager())
                        .setBodyMessage(startResponce.getCustomerPhone())
                        .setBodyMessageSize(14)
                        .setSureContent(getString(R.string.call))
                        .setCancelContent(getString(R.string.cancel))
                        .setCancelContentSize(16)
                        .setSureContentSize(16)
                        .setSureButtonListener(new RetailPopDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent();
                                // ACTION_CALL places the call without the dialer's confirmation
                                // screen. It requires the CALL_PHONE permission, so without the
                                // grant this click requests it and places no call; once granted,
                                // the next click calls.
                                if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                                    // The permission result goes to the activity's
                                    // onRequestPermissionsResult; this fragment does not act on
                                    // it.
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 8193);
                                    return;
                                }
                                intent.setAction(Intent.ACTION_CALL);
                                // Builds a tel: URI from the raw phone string held in the start
                                // data.
                                Uri data = Uri.parse("tel:" + startResponce.getCustomerPhone());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }).show();
            }
        });

        // Makes this fragment receive the refresh and load-more callbacks handled below.
        getBinding().orderRefreshLayout.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().refreshingOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns the view model's answer so BGARefreshLayout knows whether more data is being
        // loaded.
        return getBinding().getViewModel().loadMoreData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_retail_order_list;
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
