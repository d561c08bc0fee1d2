/*
 * Shows a pull-to-refresh list of bask single entries, with its list type and goods id passed in
 * as fragment arguments. Pull-down and load-more gestures go to the view model bound to the
 * layout, and item taps open an image viewer, toggle a like or open a delete dialog. Liking needs
 * a login: when logged out, the like is retried from the login callback, and an OK result for
 * request code 10 reloads the list.
 */
package com.app.shanjiang.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentBaskSingleBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.order.adapter.BaskSingleListAdapter;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * @function 全部晒单，关注晒单，所有的晒单列表
 */
public class BaskSingleFragment
    extends
        BindingBaseFragment<FragmentBaskSingleBinding>
    implements
        BGARefreshLayout.BGARefreshLayoutDelegate, OnViewItemClickListener<BaskModel> {

    /**
     * Build the fragment through this factory; initView reads "bask_single_type" back by that key,
     * and getViewModel hands the whole bundle to the view model.
     */
    public static BaskSingleFragment newInstance(String goodsId, BaskSingleTypeEnum baskSingleType){
        BaskSingleFragment baskSingleFragment = new BaskSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bask_single_type",baskSingleType);
        bundle.putString("goods_id",goodsId);
        baskSingleFragment.setArguments(bundle);
        return baskSingleFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getBinding().baskSingleRefreshLayout.setDelegate(this);
        // The list must already have a BaskSingleListAdapter attached, or this cast fails; the
        // adapter gets the list type together with this fragment as click listener.
        BaskSingleTypeEnum baskSingleType = (BaskSingleTypeEnum) getArguments().getSerializable("bask_single_type");
        ((BaskSingleListAdapter)getBinding().baskSingleRecyler.getAdapter()).setOnItemClickListener(this,baskSingleType);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bask_single;
    }

    @Override
    public BaseViewModel getViewModel() {
        // The fragment's arguments go to the view model unchanged, so it sees the same type and
        // goods id.
        return new BaskSingleFragmentViewModel(getActivity(),getBinding(),getArguments());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The view model is read from the binding on every call rather than kept in a field.
        getBinding().getViewModel().loadData(false,false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's answer goes straight back to the refresh layout, which uses it to
        // decide whether a load-more is under way.
        return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the show-more image is handled here; other clicks are left to the base class.
        if(v.getId() == R.id.show_more_imag){
            getBinding().getViewModel().showMoreCatData();
        }
    }

    @Override
    public void onItemViewClick(final View view, final BaskModel baskModel) {
        switch (view.getId()){
            // Opens the image viewer at the model's position, passing the full pictures,
            // thumbnails and goods id as extras.
            case R.id.pic_layout:
                Intent mIntent = new Intent(getContext(),
                        ImagesActivity.class);
                mIntent.putExtra("ImagesActivity_index",
                        baskModel.getPosition());
                mIntent.putExtra("ImagesActivity_show", true);
                mIntent
                        .putExtra("ImagesActivity_imgs", baskModel.getPics());
                mIntent.putExtra("ImagesActivity_thumbs", baskModel.getThumbs());
                mIntent.putExtra("ImagesActivity_gsId", baskModel.getGoodsId());
                mContext.startActivity(mIntent);
                break;
            case R.id.layout_like:
                // A logged-in user likes or unlikes at once; otherwise the same call runs from the
                // login success callback.
                if(Util.getLoginStatus(getActivity())){
                    getBinding().getViewModel().addWithCancelLike(view,baskModel);
                }else{
                    // Request code 10 here is the one onActivityResult matches to refresh the
                    // list.
                    LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            getBinding().getViewModel().addWithCancelLike(view,baskModel);
                        }
                    }).startLoginActivity(10);
                }
                break;
            case R.id.btn_del:
                getBinding().getViewModel().showDelDialog(baskModel);
                break;
            default:break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if(resultCode != Activity.RESULT_OK) return;
        switch (requestCode){
            case 10:
                // Code 10 is the login started for a like; an OK result reloads the list.
                getBinding().getViewModel().refreshData();
            default:break;
        }
    }

}
