package com.app.shanjiang.goods.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataGoodsDetail;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.DataGoodsNormsAttr;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.goods.model.CollocationGoodsDetailBean;
import com.app.shanjiang.goods.viewmodel.GoodsDetailViewModel;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.JsonObjectHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.activity.BaskSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.galnovel.statistics.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods detail page. The goods come as "GoodsDetailActivity_gsId", or as the goods that the
 * caller left in MainApp's tmp goods; the page shows what it has at once and then loads the full
 * detail (specs, collocation goods, the purchase agreement). Buying and adding to the bag go
 * through the spec choice, after a login and, for goods that require it, the agreement.
 */
public class GoodsDetailActivity extends SwipeBackBaseActivity {

    /**
     * How an order's customer service can be reached: phone, online chat, or both.
     */
    public enum KEFU_CONTACT_TYPE {
        PHONE_IM,
        PHONE,
        IM
    }

    /**
     * The argument of showGoodDialog and showAgreementDialog: buy now, or add to the bag.
     */
    private static final int BUY_NOW = 1;
    private static final int ADD_CART = 2;
    private static final int REQUEST_LOGIN = 401;

    public DataGoods mDataGs;
    private DataGoodsDetail mDetail;
    private String gsId;
    /**
     * The source of the bag line this page was opened from ("cart" or "buyNow"); goods added
     * again from here keep it.
     */
    private String cartSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        gsId = getIntent().getStringExtra("GoodsDetailActivity_gsId");
        cartSource = getIntent().getStringExtra("cart_goods_resource");
        DataGoods tmp = MainApp.getAppInstance().getTmpDataGoods();
        // The tmp goods belong to this page only when no id came or the ids match.
        if (tmp != null && (TextUtils.isEmpty(gsId) || gsId.equals(tmp.gsId))) {
            mDataGs = tmp;
            gsId = tmp.gsId;
        }
        findViewById(R.id.btn_buy).setOnClickListener(new BuyOnClickListener(BUY_NOW));
        findViewById(R.id.btn_add_cart).setOnClickListener(new AddCartOnClickListener(this));
        findViewById(R.id.btn_kefu).setOnClickListener(this);
        findViewById(R.id.layout_show_order).setOnClickListener(this);
        findViewById(R.id.iv_goods_img).setOnClickListener(this);
        showGoods();
        loadGoodsDetail();
    }

    /**
     * The goods first (/Safe/goodsInfo), then its specs, stock and collocation goods
     * (version/goods/secondDetail).
     */
    private void loadGoodsDetail() {
        if (TextUtils.isEmpty(gsId)) {
            return;
        }
        JsonRequest.get(this, JsonRequest.HOST + "m=Safe&a=goodsInfo&goods_id=" + gsId,
                new JsonObjectHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        if (response == null || response.optInt("result") != 1) {
                            if (response != null && !TextUtils.isEmpty(response.optString("message"))) {
                                Toast.makeText(GoodsDetailActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        JSONObject data = response.optJSONObject("data");
                        mDataGs = JSON.parseObject((data != null ? data : response).toString(), DataGoods.class);
                        showGoods();
                        loadSecondDetail();
                    }
                });
    }

    private void loadSecondDetail() {
        JsonRequest.get(this, APIManager.HOST + "/version/goods/secondDetail?goods_id=" + gsId,
                new JsonObjectHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        if (response == null || response.optInt("result") != 1) {
                            return;
                        }
                        JSONObject data = response.optJSONObject("data");
                        mDetail = JSON.parseObject((data != null ? data : response).toString(), DataGoodsDetail.class);
                        showCollocation();
                    }
                });
    }

    private void showGoods() {
        if (mDataGs == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_goods_name)).setText(mDataGs.gsName);
        String price = !TextUtils.isEmpty(mDataGs.buyPrice) ? mDataGs.buyPrice : Util.floatTrans(mDataGs.gsLowPrice);
        ((TextView) findViewById(R.id.tv_goods_price)).setText(price == null ? "" : getString(R.string.goods_detail_price, price));
        ((TextView) findViewById(R.id.tv_goods_discount)).setText(mDataGs.discountInfo);
        String img = !TextUtils.isEmpty(mDataGs.gsImgUrl2) ? mDataGs.gsImgUrl2 : mDataGs.gsImgSmallUrl;
        if (!TextUtils.isEmpty(img)) {
            APIManager.loadUrlImage(img, (ImageView) findViewById(R.id.iv_goods_img));
        }
    }

    private void showCollocation() {
        if (mDetail == null) {
            return;
        }
        // Shown once the detail is in; the view model hides them again when it has no goods.
        findViewById(R.id.collocation_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.collocation_separate).setVisibility(View.VISIBLE);
        findViewById(R.id.collocation_top_separate).setVisibility(View.VISIBLE);
        new GoodsDetailViewModel(mDetail, newOrderItem(), this, new GoodsDetailViewModel.CollocationCallback() {
            @Override
            public void call(CollocationGoodsDetailBean bean, int position) {
                Intent intent = new Intent(GoodsDetailActivity.this, CollocationActivity.class);
                // The goods in its first spec in stock, as the spec choice offers it first; the
                // collocation page shows its colour and size and lets them be changed.
                OrderItem main = newOrderItem();
                if (mDetail.mainNormses != null && mDetail.mainNormses.length > 0 && mDetail.mainNormses[0].attrs != null) {
                    for (DataGoodsNormsAttr attr : mDetail.mainNormses[0].attrs) {
                        if (attr.stockNum > 0 && main.specId < 0) {
                            main.specId = attr.specId;
                            main.color = attr.color;
                            main.size = attr.size;
                        }
                    }
                }
                intent.putExtra("main_goods", main);
                intent.putExtra("goods_detail", mDetail);
                intent.putExtra("collocation_goods", mDetail.normses[position]);
                intent.putExtra("collocation_item", bean);
                startActivity(intent);
            }
        });
    }

    private OrderItem newOrderItem() {
        OrderItem item = new OrderItem();
        item.gsId = gsId;
        item.num = 1;
        if (mDataGs != null) {
            item.gsImgSmallUrl = mDataGs.gsImgSmallUrl;
            item.gsDesc = mDataGs.gsName;
        }
        return item;
    }

    /**
     * Shows the purchase agreement; agreeing goes on to the spec choice with the same argument.
     */
    public void showAgreementDialog(final int type) {
        String text = mDetail != null && !TextUtils.isEmpty(mDetail.proposal) ? mDetail.proposal : getString(R.string.goods_detail_agreement);
        new AlertDialog.Builder(this).setTitle(R.string.goods_detail_agreement_title).setMessage(text)
                .setPositiveButton(R.string.goods_detail_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showGoodDialog(type);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Lets the user choose a spec (colour and size) of the goods, then buys it now or adds it to
     * the bag. Goods without specs in their detail use the goods' own spec.
     */
    public void showGoodDialog(final int type) {
        if (mDataGs == null) {
            return;
        }
        final List<DataGoodsNormsAttr> attrs = new ArrayList<>();
        DataGoodsNorms norms = mDetail != null && mDetail.mainNormses != null && mDetail.mainNormses.length > 0 ? mDetail.mainNormses[0] : null;
        if (norms != null && norms.attrs != null) {
            for (DataGoodsNormsAttr attr : norms.attrs) {
                if (attr.stockNum > 0) {
                    attrs.add(attr);
                }
            }
        }
        if (attrs.isEmpty()) {
            int specId = -1;
            try {
                specId = Integer.parseInt(mDataGs.specId);
            } catch (NumberFormatException e) {
                // no spec of its own
            }
            if (specId == -1) {
                Toast.makeText(this, R.string.goods_detail_sold_out, Toast.LENGTH_SHORT).show();
                return;
            }
            buy(type, specId, null, null);
            return;
        }
        String[] names = new String[attrs.size()];
        for (int i = 0; i < names.length; i++) {
            DataGoodsNormsAttr attr = attrs.get(i);
            names[i] = (attr.color == null ? "" : attr.color) + " " + (attr.size == null ? "" : attr.size);
        }
        new AlertDialog.Builder(this).setTitle(R.string.goods_detail_choose_spec)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DataGoodsNormsAttr attr = attrs.get(which);
                        buy(type, attr.specId, attr.color, attr.size);
                    }
                })
                .show();
    }

    private void buy(int type, int specId, String color, String size) {
        OrderItem item = newOrderItem();
        item.specId = specId;
        item.color = color;
        item.size = size;
        if (type == BUY_NOW) {
            // As the app's other buy paths: the line goes into the bag and the order page.
            item.source = "buyNow";
            MainApp.getAppInstance().addOrderList(item, true);
            MainApp.getAppInstance().addCartList(item, true);
            Intent intent = new Intent(this, OrderNewActivity.class);
            intent.putExtra("OrderNewActivity_isShowNo", true);
            intent.putExtra("fromPage", "商品详情页");
            startActivity(intent);
        } else {
            item.source = TextUtils.isEmpty(cartSource) ? "cart" : cartSource;
            if (MainApp.getAppInstance().isCartGoodsNumberUpperLimit()) {
                Toast.makeText(this, R.string.goods_detail_cart_full, Toast.LENGTH_SHORT).show();
                return;
            }
            MainApp.getAppInstance().addOrderList(item, true);
            Toast.makeText(this, R.string.goods_detail_added, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the purchase with the given argument: a login first, then the agreement where the
     * goods require one, then the spec choice.
     */
    private void startPurchase(int type, LoginHolder.LoginCallBackListener afterLogin) {
        if (mDataGs == null) {
            return;
        }
        if (!Util.getLoginStatus(this)) {
            LoginHolder.newInstance(this, afterLogin).startLoginActivity(REQUEST_LOGIN);
        } else if (mDataGs.agreement) {
            showAgreementDialog(type);
        } else {
            showGoodDialog(type);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_kefu) {
            MainApp.consultService(this, "", mDataGs == null ? "" : mDataGs.gsName, null, null);
        } else if (v.getId() == R.id.layout_show_order) {
            // The buyers' photos and words on these goods, then the hot ones.
            BaskSingleActivity.start(this, BaskSingleTypeEnum.CURRENT_GOODS, gsId, 0, 0);
        } else if (v.getId() == R.id.iv_goods_img) {
            // The goods' pictures, large, from the server's list of them.
            startActivity(new Intent(this, ImagesActivity.class).putExtra("ImagesActivity_gsId", gsId));
        } else {
            super.onClick(v);
        }
    }

    /**
     * 商品详情页的统计 code: 打开时记下上一页, 搭配购下单时 (MainApp.getGoodsLastPageCodes) 读它
     */
    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "00600000000");
        return params.formJsonString();
    }

    private class BuyOnClickListener implements View.OnClickListener, LoginHolder.LoginCallBackListener {
        private final int type;

        BuyOnClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            startPurchase(type, this);
        }

        @Override
        public void onLoginSuccess() {
            if (mDataGs.agreement) {
                showAgreementDialog(type);
            } else {
                showGoodDialog(type);
            }
        }
    }

    /**
     * The add-to-bag button; after a login, LoginSuccessDialogListener reopens the purchase.
     */
    class AddCartOnClickListener implements View.OnClickListener {
        final GoodsDetailActivity activity;

        AddCartOnClickListener(GoodsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startPurchase(ADD_CART, new LoginSuccessDialogListener(this));
        }
    }
}
