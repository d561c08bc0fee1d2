/*
 * Binds product list rows for a BaseQuickAdapter by filling the name, special price and markup
 * text, and loading the product image through APIManager. Taps on the plus-price and share buttons
 * are not handled here; they are passed to whatever item-child click listener the owner registers
 * on the adapter.
 */
package com.app.shanjiang.retail.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RetailProductAdapter extends BaseQuickAdapter<RetailProductBean.DataBean.ListBean, BaseViewHolder> {

    public RetailProductAdapter(int layoutResId, @Nullable List<RetailProductBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailProductBean.DataBean.ListBean item) {
        // addOnClickListener only registers the child ids; the click reaches the owner's
        // item-child listener together with the row position.
        helper.setText(R.id.tv_name, item.getGoodsName())
                //店铺价格，特供价格
                .setText(R.id.tv_sell_money, item.getSvipPrice())
                //加价
                .setText(R.id.tv_plus_money, item.getPlusPrice())
                .addOnClickListener(R.id.btn_plus_price)
                .addOnClickListener(R.id.btn_share);

        APIManager.loadUrlImage(item.getImgUrl(), (ImageView) helper.getView(R.id.image));
    }

}
