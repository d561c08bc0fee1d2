/*
 * Loads and shows a ranked goods list for one category. The constructor reads the sex and
 * from_type extras, sets the empty-state text, then requests goods for the category passed in.
 * Because loadGoodsList is public, the same model can reload for another category id. Each
 * successful callback ends the loading indicator and clears items, then either shows the empty
 * view when no goods arrive or hides it and fills items. Tapping an item opens the goods detail
 * screen.
 */
package com.app.shanjiang.mall.viewmodel;

import android.text.TextUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.FragmentSaleTopBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class MallSaleTopPageViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, FragmentSaleTopBinding> {
    private Context mContext;
    private FragmentSaleTopBinding binding;
    private String sex, catId;
    private JumpPageData.FromType mFromType;

    public MallSaleTopPageViewModel(FragmentSaleTopBinding dataBinding, Intent intent, MallCatTypeBean type) {
        super(R.layout.item_goods_sale_top);
        binding = dataBinding;
        mFromType = (JumpPageData.FromType) intent.getSerializableExtra("from_type");
        mContext = binding.getRoot().getContext();
        sex = intent.getStringExtra("sex");
        catId = intent.getStringExtra("cat_id");
        initPageView();

        loadGoodsList(type.getCatId());
    }

    private void initPageView() {
        setEmptyTextHint();
    }

    /**
     * Starts the loading indicator, builds the query and subscribes; the observer's handler ends
     * it when a result arrives.
     */
    public void loadGoodsList(int catTypeId) {
        beginRefreshing();
        Map<String, String> map = new HashMap<>();
        // The id is sent as its decimal string, so 12 becomes "12".
        map.put("cat_id", ""+catTypeId);
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        if (mFromType == JumpPageData.FromType.TREND) {
            map.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class).goodsSaleTop(map).compose(CommonTransformer.<MallGoodsListBean>switchSchedulers()).subscribe(new CommonObserver(mContext) {
            @Override
            protected void onSuccess(Object model) {
                MallGoodsListBean listBean = (MallGoodsListBean) model;
                handleGoodsListResponse(listBean);
            }

            protected void handleGoodsListResponse(MallGoodsListBean response) {
                endRefreshing();
                // Items are cleared before the success check, so a null or unsuccessful response
                // empties the previous list without changing the empty view.
                items.clear();

                if (response == null || !response.success()) {
                    return;
                }
                List<MallGoodsInfoBean> goodsList = response.getGoodsList();
                if (goodsList == null || goodsList.isEmpty()) {
                    setEmptyLayout(true);
                    return;
                }
                setEmptyLayout(false);
                items.addAll(goodsList);
            }
        });
    }

    /**
     * Applies the same clear-then-fill handling as the observer in loadGoodsList to responses
     * delivered through FastJsonHttpResponseHandler, casting each model to MallGoodsListBean.
     */
    private class SaleTopResponseHandler extends FastJsonHttpResponseHandler {

        public SaleTopResponseHandler(Context context, Class<MallGoodsListBean> clazz) {
            super(context, clazz);
        }

        @Override
        public void onSuccess(int code, Header[] headers, Object model) {
            handleGoodsListResponse(code, headers, (MallGoodsListBean) model);
        }

        public void handleGoodsListResponse(int code, Header[] headers, MallGoodsListBean response) {
            endRefreshing();
            items.clear();

            if (response == null || !response.success()) {
                return;
            }
            List<MallGoodsInfoBean> goodsList = response.getGoodsList();
            if (goodsList == null || goodsList.isEmpty()) {
                setEmptyLayout(true);
                return;
            }
            setEmptyLayout(false);
            items.addAll(goodsList);
        }
    }

    /**
     * Shows the empty hint when true and hides it when false.
     */
    private void setEmptyLayout(boolean isShow) {
        binding.emptyLayout.emptyView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.goods_empty_hint));
    }

    public void beginRefreshing() {
        binding.loading.beginLoading();
    }

    public void endRefreshing() {
        binding.loading.loadingCompleted();
    }

    @Override
    public void onItemClick(View view, int position, View itemView, MallGoodsInfoBean item) {
        if(item != null) {
            Intent i = new Intent(mContext, GoodsDetailActivity.class);
            // Passes the goods id as getGoodsId returns it, with no String conversion, and reuses
            // a detail screen already on top.
            i.putExtra("GoodsDetailActivity_gsId", item.getGoodsId());
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(i);
        }
    }
}
