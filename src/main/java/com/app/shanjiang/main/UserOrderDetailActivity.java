/*
 * Shows one order's details loaded from the order-detail API and runs the actions a user can take
 * on it: pay, pay through someone else, cancel, delete, return goods, buy again, confirm receipt,
 * complain and contact customer service. onResume calls orderDetail, whose parseOrderDetail splits
 * the JSON across updateView (header, prices, address, status, pay buttons, refund rows), then the
 * share, delivery and description sections while isFirst is set, then contact state, goods rows
 * and price-adjustment rows. Click handlers later read the fields this parse fills, such as
 * order_no, order_state, payment_id, goodsItems, the phones and the staff or group ids. Confirming
 * receipt sets isFirst again through refreshData and reloads, so every section is rebuilt.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BaseAdapterHelper;
import com.app.shanjiang.adapter.QuickAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.order.holder.OrderActionButtonManager;
import com.app.shanjiang.order.holder.OrderActionCallback;
import com.app.shanjiang.order.holder.OrderActionManager;
import com.app.shanjiang.order.holder.OrderButton;
import com.app.shanjiang.order.model.BoostInfoModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.order.model.PrivilegeModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.Payment;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.ClipboardManagerUtils;
import com.app.shanjiang.ui.AlertDialogFragment;
import com.app.shanjiang.util.NotificationUtils;
import com.app.shanjiang.util.PayTools;
import com.app.shanjiang.util.PhoneBindUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.HorizontalListView;
import com.app.shanjiang.view.dialog.CommonPopDialog;
import com.app.shanjiang.view.roundimage.RadiusImageView;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ProductDetail;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to clicks on its own views and acts as the OrderActionCallback for the
 * OrderActionManager created in onCreate, so the manager can ask it to reload after an order
 * action finishes.
 */
public class UserOrderDetailActivity extends BaseActivity implements OnClickListener, OrderActionCallback {

    /**
     * Progress dialog made non-cancelable in initview and passed to the client-app payment calls
     * in validateCoin; clearData sets it to null.
     */
    CustomDialog progressDialog;

    /**
     * Set inside updateGoodsItem's outer loop, so after a load it holds the "item" array of the
     * last entry in "goods"; buyAgain rebuys from this array.
     */
    JSONArray goodsItems;

    /**
     * Kept from the last response that had a non-null "deadline"; for state 5 updatePayOrNoPay
     * shows it as plain text in the pay-time view.
     */
    String deadline;

    Payment payMent;

    String order_name;

    /**
     * The "payTime" value of an unpaid order; above zero it starts the countdown in
     * updatePayOrNoPay, zero or below ends payment at once through timeEnd.
     */
    int time;

    /**
     * orderNoStr is the "orderNo" from the response and goes to the return-request screen; orderId
     * is stored from "orderId" on each successful load.
     */
    String orderNoStr;
    String orderId;

    /**
     * Seconds in a day and in an hour, used to split the elapsed seconds since shipping into days
     * and hours in updateDeliveryInfo.
     */
    static final int time_day = (24 * 60 * 60);
    static final int time_hour = (60 * 60);

    /**
     * Set to true by updateDelOrder for states 2, 10, 20 and 21; nothing in this class sets it
     * back to false.
     */
    boolean canDel = false;

    private Button nowPayBtn, otherPayBtn, cancelOrderBtn, btn_dele_order, button_buy2;

    private TextView txt_ordno, txt_orddate, txt_address, txt_tel, txt_addressor, txt_invoice, txt_posttime, reminderTv;

    private TextView bestTimeTv;

    private TextView contactSellerTv, tvDiscount;

    private TextView goodsInfoTv;

    private TextView moneySignTv;

    private int num;

    private LinearLayout dynamic_layout, layout_actions;

    private LinearLayout contactBusinessLin, returnGoodsContactsLin, contactMainLin;

    private RelativeLayout layouNopay, deliveryTimeLayout;

    private PopupWindow morePopopWindow;

    private ImageView paymentIv;

    private TextView copyTv, payWayTV;

    private TextView deliveryTimeTextTv;

    private TextView billsTextTv;

    private View billsDownLine;

    private RelativeLayout noticeRl;

    private TextView payWayTextTv, returnGoodsContactsTv;

    private LinearLayout teamLayout;

    private TextView requestDescTv;

    private TextView groupAgainTv;

    private RelativeLayout pay_way_rl;
    private ImageView pay_way_iv;
    private HorizontalListView teamAvatarLv;

    /**
     * isShopping decides whether buy-again is shown for states 20 and 21.
     */
    private boolean isShopping, isComplaint;

    /**
     * Made empty in goodsview, cleared at the start of each updateGoodsItem and set to null in
     * clearData.
     */
    private ArrayList<DataGoods> gslist;

    String payno;
    /**
     * The raw "totalPrice" string, passed to the pay-for-me flow and used as the chat card note
     * when no supplierName is known.
     */
    private String orderPrice;

    /**
     * Float form of the same total, parsed in updateView; used for the client-app payment and for
     * the summed price line in updateGoodsItem.
     */
    private float order_price;

    String order_no;

    /**
     * The order's "paymentId" as an int; updateView also copies it to MainApp.orderDetailPayType,
     * which the now-pay click reads to choose the payment route.
     */
    int payment_id;

    private IWXAPI api;

    /**
     * currentPayWay is null until a load succeeds, and the now-pay click returns early while it is
     * null; proxyPayUrl keeps its last value when a response omits it.
     */
    private String currentPayWay, proxyPayUrl;

    private CustomDialog progressPayDialog;

    public enum EventType {
        CANCEL_ORDER, IMME_PAY, CONTACT_SELLER, RETURNGOODS_SERVICE, PAY_WAY_ONCLICK, RETURN_GOODS, LOGISTICS_OPEN, LOGISTICS_CLOSE,
    }

    /**
     * Drops the goods list, progress dialog and payment references; code that runs after this and
     * reads gslist or progressDialog gets null.
     */
    @Override
    protected void clearData() {
        gslist = null;
        progressDialog = null;
        payMent = null;
    }

    /**
     * canPay turns false once the payment countdown ends, and both pay buttons check it as well as
     * being made unclickable. isFirst makes the share, delivery and product-description sections
     * render only on the first successful load.
     */
    boolean canPay = true, isFirst = true;
    /**
     * productDes is built once from the order time and sent as the chat card description;
     * supplierName, when present, replaces the price as the chat card note.
     */
    private String productDes, supplierName;

    /**
     * Numeric order state from "orderState"; it is compared as an int in switches and as a String
     * against OrderStatus codes in the status and button checks.
     */
    private int order_state;

    private String preSalePhone, afterSalePhone;
    private String kfIcon;
    /**
     * Both default to "0", so with no phones and no flags from the server contactLayoutShow hides
     * the contact area.
     */
    private String kfShow = "0", returnShow = "0";
    /**
     * Staff and group ids stay 0 until the response supplies them; updataContactStatus swaps the
     * contact icons when both ids of a pair are 0 or less.
     */
    private long staffId, rStaffId, groupId, rGroupId;
    private String shopId;
    /**
     * Filled by updateGoodsItem from the first item of each goods group, so after a load it holds
     * the first item of the last group; getProductDetail reads its image.
     */
    private GoodsData goods = null;
    /**
     * Copied from the launching intent's "fromPage" extra.
     */
    String fromPage;

    /**
     * initview must run before initListener, because initListener sets listeners on fields that
     * initview assigns and would throw a NullPointerException on them otherwise. order_no is read
     * here and the network load starts in onResume, which runs after onCreate.
     */
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromPage = getIntent().getStringExtra("fromPage");
        setContentView(R.layout.userorder_detail_view);
        initview();
        initListener();
        actionManager = new OrderActionManager(this, this);
        Intent intent = getIntent();
        order_no = intent.getStringExtra("order_no");
        isShowScroll = intent.getBooleanExtra("isShowScoll", false);
        // The WXAPI handle made here is passed to Util.isWXAppInstalledAndSupported before payment
        // type 3 is started.
        api = WXAPIFactory.createWXAPI(UserOrderDetailActivity.this, "YOUR_WECHAT_APP_ID");
        // Sets the app-wide order type to "1" when this screen opens.
        MainApp.getAppInstance().setOrderType("1");
    }

    /**
     * Maps the stored payment type to a PayTools route: 1 is alipayClientPay, 3 is weixinPay with
     * the order name and float price, and 2 is alipayWebPay. Any other value does nothing. Every
     * route gets order_no and the wait_pay_list label.
     */
    public void validateCoin(int paymentType) {
        if (paymentType == 1) {
            PayTools.alipayClientPay(UserOrderDetailActivity.this, order_no, progressDialog,
                    getString(R.string.wait_pay_list), paymentType);
        } else if (paymentType == 3) {
            PayTools.weixinPay(UserOrderDetailActivity.this, progressDialog, order_no, order_name,
                    order_price, getString(R.string.wait_pay_list), paymentType);
        } else if (paymentType == 2) {
            PayTools.alipayWebPay(UserOrderDetailActivity.this, order_no, getString(R.string.wait_pay_list),
                    paymentType);
        }
    }

    /**
     * Read from the "isShowScoll" extra; when true, updateDeliveryInfo keeps the tracking steps
     * open and scrolls to them instead of collapsing them.
     */
    boolean isShowScroll;

    /**
     * Closes any loading dialog left by the pay-for-me flow, then reloads the order, so coming
     * back from a payment, return or chat screen shows the current server state.
     */
    protected void onResume() {
        super.onResume();
        closeDialog();
        orderDetail();
    }

    /**
     * The confirm-receipt button and the pay-way row get their listeners in updatePayOrNoPay
     * instead, because those views are set up again on each load.
     */
    private void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.button_buy2).setOnClickListener(this);
        btn_dele_order.setOnClickListener(this);
        otherPayBtn.setOnClickListener(this);
        cancelOrderBtn.setOnClickListener(this);
        nowPayBtn.setOnClickListener(this);
        contactBusinessLin.setOnClickListener(this);
        returnGoodsContactsLin.setOnClickListener(this);
        copyTv.setOnClickListener(this);
        groupAgainTv.setOnClickListener(this);
    }

    /**
     * Field rather than local so the toggle listener made in updateDeliveryInfo can read it when
     * clicked.
     */
    LinearLayout step_layout;

    /**
     * Holds the latest return-reason dialog so its close button can dismiss it.
     */
    private Dialog errorDialog;

    /**
     * Binds every view field by id and creates the non-cancelable progress dialog; initListener
     * and all the update methods rely on these fields being set.
     */
    private void initview() {
        pay_way_rl = (RelativeLayout) findViewById(R.id.pay_way_rl);
        pay_way_iv = (ImageView) findViewById(R.id.pay_way_iv);
        cancelOrderBtn = (Button) findViewById(R.id.cancel_order_btn);
        btn_dele_order = (Button) findViewById(R.id.btn_dele_order);
        button_buy2 = (Button) findViewById(R.id.button_buy2);
        otherPayBtn = (Button) findViewById(R.id.btn_other_pay);
        nowPayBtn = (Button) findViewById(R.id.button_now_pay);
        copyTv = (TextView) findViewById(R.id.copy_tv);
        payWayTextTv = (TextView) findViewById(R.id.pay_way_text_tv);
        moneySignTv = (TextView) findViewById(R.id.money_sign_tv);
        deliveryTimeLayout = (RelativeLayout) findViewById(R.id.delive_time_layout);
        deliveryTimeTextTv = (TextView) findViewById(R.id.pay_delive_time_text_tv);
        billsTextTv = (TextView) findViewById(R.id.bills_text_tv);
        billsDownLine = findViewById(R.id.bills_down_line);
        noticeRl = (RelativeLayout) findViewById(R.id.notice_rl);
        payWayTV = (TextView) findViewById(R.id.pay_way_tv);
        paymentIv = (ImageView) findViewById(R.id.payment_iv);
        txt_ordno = (TextView) findViewById(R.id.info_order_number_tv);
        txt_orddate = (TextView) findViewById(R.id.info_time_tv);

        txt_addressor = (TextView) findViewById(R.id.user_tv);
        reminderTv = (TextView) findViewById(R.id.reminder_tv);
        txt_address = (TextView) findViewById(R.id.info_address_tv);
        txt_tel = (TextView) findViewById(R.id.mobile_tv);
        txt_posttime = (TextView) findViewById(R.id.post_time_tv);

        bestTimeTv = (TextView) findViewById(R.id.best_time_tv);

        contactSellerTv = (TextView) findViewById(R.id.contact_seller_tv);

        goodsInfoTv = (TextView) findViewById(R.id.goods_info);

        txt_invoice = (TextView) findViewById(R.id.tv_invoice);

        dynamic_layout = (LinearLayout) findViewById(R.id.dynamic_layout);

        layout_actions = (LinearLayout) findViewById(R.id.layout_actions);

        layouNopay = (RelativeLayout) findViewById(R.id.layout_pay_view);

        contactBusinessLin = (LinearLayout) findViewById(R.id.contact_seller_lin);

        returnGoodsContactsLin = (LinearLayout) findViewById(R.id.return_goods_contacts_lin);

        contactMainLin = (LinearLayout) findViewById(R.id.contact_main_lin);

        returnGoodsContactsTv = (TextView) findViewById(R.id.return_goods_contacts);

        requestDescTv = (TextView) findViewById(R.id.request_desc_tv);

        groupAgainTv = (TextView) findViewById(R.id.tv_group_again);

        teamAvatarLv = (HorizontalListView) findViewById(R.id.lv_team_avatar);

        teamLayout = (LinearLayout) findViewById(R.id.team_layout);

        goodsview();
        progressDialog = CustomDialog.createDialog(this);
        progressDialog.setCancelable(false);

        tvDiscount = (TextView) findViewById(R.id.tv_discount);
    }

    private void goodsview() {
        gslist = new ArrayList<DataGoods>();
    }

    /**
     * Posts order_no to the order-detail endpoint; the observer parses the reply on the thread
     * chosen by CommonTransformer.switchSchedulers.
     */
    private void orderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", order_no);

        RxHttpUtils
                .createApi(ApiService.class)
                .getUserOrderDetail(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    protected void onSuccess(Object data) {

                        // The payload is cast to String because parseOrderDetail reads it as raw
                        // JSON text.
                        parseOrderDetail((String) data);
                    }


                    protected void parseOrderDetail(String jsonStr) {
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            // The spinner is hidden before the result check, so a reply with a
                            // result other than 1 leaves the spinner hidden and the scroll view
                            // unchanged.
                            findViewById(R.id.progressBar1).setVisibility(View.GONE);
                            // Only result 1 is drawn. An exception at any step is caught below and
                            // printed, so the sections drawn before the failing step stay as they
                            // are.
                            if (json.getInt("result") == 1) {
                                if (!json.isNull("isShopping"))
                                    isShopping = json.get("isShopping").toString().equals("1");
                                if (!json.isNull("isComplaint"))
                                    isComplaint = json.get("isComplaint").equals("0");
                                // From here json names the "data" object, and every later read
                                // uses it.
                                JSONObject root = json;
                                json = json.getJSONObject("data");
                                // getString throws when "paymentId" is missing, and the catch
                                // below then skips the whole render.
                                currentPayWay = json.getString("paymentId");
                                findViewById(R.id.scrollView1).setVisibility(View.VISIBLE);
                                if (!json.isNull("proxyPayUrl")) {
                                    proxyPayUrl = json.getString("proxyPayUrl");
                                }
                                orderId = json.getString("orderId");
                                // Share, delivery and description sections are built only once.
                                // The header and the later calls run on every reload because they
                                // clear or overwrite what they draw.
                                updateView(json);
                                if (isFirst) {
                                    isFirst = false;
                                    updateShareInfo(json);
                                    updateDeliveryInfo(json);
                                    productDes = getProductDes(json);
                                }
                                // Runs after updateView because it reads order_state to decide
                                // whether the contact area is shown.
                                updataContactStatus(json, root);

                                // The goods rows use order_price and num, which updateView set
                                // just before.
                                updateGoodsItem(json.getJSONArray("goods"), UserOrderDetailActivity.this);
                                updateActionsItem(json, UserOrderDetailActivity.this);
                                // A missing or null "totalDiscountFee" shows "0".
                                if (!json.isNull("totalDiscountFee")) {
                                    tvDiscount.setText(json.getString("totalDiscountFee"));
                                } else {
                                    tvDiscount.setText("0");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On a failed request the base observer handles the error first, then a
                    // submit_fail toast is shown.
                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        ToastUtils.showToast(getString(R.string.submit_fail));
                    }
                });
    }

    /**
     * Shows the team section when "isShowBoostInfo" is true and fills it from "boostInfo" parsed
     * with fastjson. A missing "isShowBoostInfo" or "boostUserInfo" throws a JSONException, which
     * is caught and printed; a missing one leaves the section's earlier text in place.
     */
    private void updateShareInfo(JSONObject jsonObj) {
        try {
            boolean isShowBoostInfo = jsonObj.getBoolean("isShowBoostInfo");
            if (isShowBoostInfo) {
                teamLayout.setVisibility(View.VISIBLE);
            } else {
                teamLayout.setVisibility(View.GONE);
            }
            if (!jsonObj.isNull("boostInfo")) {
                JSONObject boostInfo = jsonObj.getJSONObject("boostInfo");
                BoostInfoModel boostInfoModel = JSON.parseObject(boostInfo.toString(), BoostInfoModel.class);
                // The boost text is rendered as HTML, so markup sent by the server shows as styled
                // text.
                requestDescTv.setText(Html.fromHtml(boostInfoModel.getBoostText()));

                groupAgainTv.setText(boostInfoModel.getBoostButtonText());
                JSONArray boostUserInfoArray = boostInfo.getJSONArray("boostUserInfo");
                List<PrivilegeModel> boostUserInfoModels = JSON.parseArray(boostUserInfoArray.toString(), PrivilegeModel.class);
                // A null or empty member list hides the avatar strip; otherwise a QuickAdapter
                // binds each member through bindMemberAvatar.
                if (boostUserInfoModels == null || boostUserInfoModels.size() == 0) {
                    teamAvatarLv.setVisibility(View.GONE);
                } else {
                    teamAvatarLv.setVisibility(View.VISIBLE);
                    QuickAdapter boostUserInfoAdapter = new QuickAdapter<PrivilegeModel>(UserOrderDetailActivity.this, R.layout.item_member_avatar, boostUserInfoModels) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, PrivilegeModel item) {
                            bindMemberAvatar(helper, item);
                        }
                    };
                    teamAvatarLv.setAdapter(boostUserInfoAdapter);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads one member's avatar into the round image view and shows the member's name in the price
     * colour.
     */
    protected void bindMemberAvatar(BaseAdapterHelper helper, PrivilegeModel item) {
        RadiusImageView mAvatarIcon = (RadiusImageView) helper.getView(R.id.avatar_icon);
        APIManager.loadUrlImage(item.getAvatar(), mAvatarIcon);
        TextView mMoneyHintTv = (TextView) helper.getView(R.id.money_hint_tv);
        mMoneyHintTv.setTextColor(getResources().getColor(R.color.shop_cart_price_color));
        mMoneyHintTv.setText(item.getName());
    }

    /**
     * Styles a price that contains "¥": the sign is 8dp, and the digits are 13dp. When isTextColor
     * is set, the decimals are 10dp and the whole price is red. For "¥12.50", the sign at index 0
     * is 8dp, "12" (1 to 3) is 13dp, the dot at 3 keeps the default size, "50" (4 to 6) is 10dp,
     * and red covers 0 to 6. Without "¥", indexOf gives -1 and setSpan throws, which both callers
     * catch.
     */
    private void setTextViewSpannabel(TextView textView, String price, boolean isTextColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        int rmbFlagIndex = price.indexOf("¥");
        AbsoluteSizeSpan rmbSizeSpan = new AbsoluteSizeSpan(8, true);
        // The true flag makes these sizes dip units rather than raw pixels.
        builder.setSpan(rmbSizeSpan, rmbFlagIndex, rmbFlagIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isTextColor) {
            if (price.contains(".")) {
                int doubleIndex = price.indexOf(".");
                AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(13, true);
                AbsoluteSizeSpan doubleSizeSpan = new AbsoluteSizeSpan(10, true);
                builder.setSpan(priceSizeSpan, rmbFlagIndex + 1, doubleIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(doubleSizeSpan, doubleIndex + 1, price.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(13, true);
                builder.setSpan(priceSizeSpan, rmbFlagIndex + 1, price.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getResources()
                    .getColor(R.color.red));
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of the price take the red
            // colour too.
            builder.setSpan(textColorSpan, rmbFlagIndex, price.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // Without colour there is no decimal split: all text after the sign is 13dp.
            AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(13, true);
            builder.setSpan(priceSizeSpan, rmbFlagIndex + 1, price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);

    }

    /**
     * Fills the order header from the "data" object. orderState is read first because
     * setStatusViewLayout and updatePayOrNoPay depend on order_state. deadline and reminder keep
     * their earlier values when the response has null for them. Any missing required key throws
     * out of this method into parseOrderDetail's catch.
     */
    @SuppressLint("NewApi")
    void updateView(JSONObject data) throws Exception {
        order_state = data.getInt("orderState");
        orderNoStr = data.getString("orderNo");
        if (!data.isNull("deadline"))
            deadline = data.getString("deadline");
        if (!data.isNull("reminder"))
            reminder = data.getString("reminder");

        order_name = data.getString("orderName");
        num = data.getInt("num");
        orderPrice = data.getString("totalPrice");
        // A "totalPrice" that is not a number throws a NumberFormatException here, which stops the
        // rest of the render.
        order_price = Float.valueOf(data.getString("totalPrice"));
        payment_id = data.getInt("paymentId");
        MainApp.getAppInstance().orderDetailPayType = payment_id;

        payno = data.getString("payno");
        txt_ordno.setText("订单编号：" + data.getString("orderNo"));
        txt_orddate.setText("下单时间：" + Util.getFullDataTime(data.getString("orderTime")));
        // An empty reminder hides the reminder line instead of showing a blank row.
        reminderTv.setText(reminder);
        reminderTv.setVisibility(Util.isEmpty(reminder) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.detail_num)).setText(num + "件商品,共 ");
        TextView allPriceTv = (TextView) findViewById(R.id.textView_all);

        // Formats the total with the R.string.money pattern; setTextViewSpannabel needs a "¥" in
        // the result, and the try below logs the error if it has none.
        String price = String.format(getResources().getString(R.string.money), data.getString("totalPrice"));
        try {
            setTextViewSpannabel(allPriceTv, price, true);
        } catch (Exception e) {
            Logger.i("orderDetail updateView setPrice Error " + e);
        }

        txt_addressor.setText("收货人：" + data.getString("consignee"));
        txt_address.setText(data.getString("address"));
        txt_tel.setText(data.getString("mobile"));
        txt_address.setText(data.getString("address"));
        String bestTime = "";
        // getString throws if "bestTime" is absent, so the key has to be present even when its
        // value is empty.
        if (!Util.isEmpty(data.getString("bestTime"))) {
            bestTime = data.getString("bestTime");
        }
        bestTimeTv.setText(bestTime);

        // isInvoice 1 shows the invoice title, and anything else shows the bill_type_null text;
        // updateReturnMoneyInfo may later overwrite this row.
        if (data.getInt("isInvoice") == 1) {
            txt_invoice.setText(data.getString("invoiceTitle"));
        } else {
            txt_invoice.setText(getString(R.string.bill_type_null));
        }

        String remark = data.getString("remark");
        if (!Util.isEmpty(remark)) {
            ((TextView) findViewById(R.id.tv_mark)).setText(remark);
        } else {
            ((TextView) findViewById(R.id.tv_mark)).setText(getString(R.string.bill_type_null));
        }
        //线上订单不显示订单类型
        if (!data.isNull("orderTypeText")) {
            // An online-order label hides the order-type row. When "orderTypeText" is null the row
            // keeps whatever visibility it had before.
            String orderTypeText = data.getString("orderTypeText");
            if ("线上订单".equals(orderTypeText)) {
                findViewById(R.id.order_type_rl).setVisibility(View.GONE);
            } else {
                findViewById(R.id.order_type_rl).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.order_type_tv)).setText(orderTypeText);
            }
        }

        // Refund info runs last because it relabels the pay-way, delivery-time and bill rows and
        // overwrites values that the earlier steps set.
        setStatusViewLayout(data);
        updatePayOrNoPay(data);
        updateReturnMoneyInfo(data);
    }

    /**
     * Takes the status text from stateText.text and colours it red for seven states (shipped, sale
     * closed, complete, awaiting payment, awaiting shipping, cancelled by user, timed out) and the
     * main colour for the rest. The icon is picked by state group, and a state that matches no
     * group keeps its previous icon.
     */
    private void setStatusViewLayout(JSONObject data) throws JSONException {
        String orderState = String.valueOf(order_state);
        TextView statusTv = (TextView) findViewById(R.id.text_status);
        JSONObject jsonObject = data.getJSONObject("stateText");
        statusTv.setText(jsonObject.getString("text"));

        if (OrderStatus.SENDED.getStatusCode().equals(orderState)
                || OrderStatus.SALE_CLOSE.getStatusCode().equals(orderState)
                || OrderStatus.COMPLETE.getStatusCode().equals(orderState)
                || OrderStatus.WAIT_PAY.getStatusCode().equals(orderState)
                || OrderStatus.WAIT_SEND.getStatusCode().equals(orderState)
                || OrderStatus.USER_CANCEL.getStatusCode().equals(orderState)
                || OrderStatus.TIMEOUT_CLOSE.getStatusCode().equals(orderState)) {
            statusTv.setTextColor(getResources().getColor(R.color.border_red));
        } else {
            statusTv.setTextColor(getResources().getColor(R.color.main_text_color));
        }

        ImageView infoIv = (ImageView) findViewById(R.id.info_iv);
        if (OrderStatus.WAIT_PAY.getStatusCode().equals(orderState)) {
            infoIv.setImageResource(R.drawable.order_icon5);
        } else if (OrderStatus.WAIT_SEND.getStatusCode().equals(orderState)) {
            infoIv.setImageResource(R.drawable.order_icon6);
        } else if (OrderStatus.SENDED.getStatusCode().equals(orderState)
                || OrderStatus.BUSINESS_RECEIVEDED.getStatusCode().equals(orderState)
                || OrderStatus.BARTET_SENDED.getStatusCode().equals(orderState)
                || OrderStatus.BUSINESS_WAIT_RECEIVED.getStatusCode().equals(orderState)) {
            infoIv.setImageResource(R.drawable.order_icon7);
        } else if (OrderStatus.BARTET_RECEIVEDED.getStatusCode().equals(orderState)) {
            infoIv.setImageResource(R.drawable.order_icon8);
        } else if (OrderStatus.SALE_CLOSE.getStatusCode().equals(orderState)
                || OrderStatus.TIMEOUT_CLOSE.getStatusCode().equals(orderState)
                || OrderStatus.USER_CANCEL.getStatusCode().equals(orderState)) {
            infoIv.setImageResource(R.drawable.order_icon9);
        } else if (OrderStatus.COMPLETE.getStatusCode().equals(orderState)) {
            infoIv.setImageResource(R.drawable.order_icon10);
        }
    }

    /**
     * When "returnInfo" is present, the payment rows are reused to show a refund: the pay-way row
     * shows the refund route, the delivery-time row shows the refund price, and the bill row shows
     * the dispose time from the outer data. Without "returnInfo" nothing is reset, so labels from
     * an earlier refund load stay.
     */
    private void updateReturnMoneyInfo(JSONObject data) {
        if (!data.isNull("returnInfo")) {
            try {
                JSONObject json = data.getJSONObject("returnInfo");
                payWayTextTv.setText(getString(R.string.return_money_way));
                deliveryTimeTextTv.setText(getString(R.string.return_money_text));
                deliveryTimeLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.delivery_line).setVisibility(View.VISIBLE);
                billsTextTv.setText(getString(R.string.return_handle_time));
                billsDownLine.setVisibility(View.GONE);
                noticeRl.setVisibility(View.GONE);
                moneySignTv.setVisibility(View.VISIBLE);
                // refundType goes to the same text and icon helpers that the payment id uses, so
                // refund routes share the payment-type numbering.
                int refundType = json.getInt("refundType");
                MainApp.getAppInstance()
                        .setLayoutPayText(payWayTV, refundType, true);
                MainApp.getAppInstance().setLayoutPayIcon(paymentIv, refundType);
                txt_posttime.setText(json.getString("price"));
                txt_invoice.setText(Util.getFullDataTime(data.getString("disposeTime")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Opens a non-cancelable confirm dialog whose sure button posts a cancel for order_no. On
     * result 1 it marks the list for refresh, returns RESULT_OK and finishes. The server message
     * is toasted whatever the result, and the dialog is dismissed. A parse exception is swallowed,
     * which leaves the dialog open.
     */
    void showCancelDialog() {
        final Dialog dialog = new CustomDialog(UserOrderDetailActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txt_content)).setText(getString(R.string.cancel_order));
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("order_no", order_no);

                RxHttpUtils
                        .createApi(ApiService.class)
                        .cancelOrder(params)
                        .compose(CommonTransformer.<Object>switchSchedulers())
                        .subscribe(new CommonObserver<Object>(UserOrderDetailActivity.this) {
                            @Override
                            protected void onSuccess(Object data) {

                                handleCancelResult((String) data);
                            }

                            protected void handleCancelResult(String jsonStr) {
                                try {
                                    JSONObject json = new JSONObject(jsonStr);
                                    if (json.getInt("result") == 1) {
                                        MainApp.getAppInstance().setIsfresh(true);
                                        setResult(RESULT_OK);
                                        finish();
                                        // Index size()-2 is the activity just below the last
                                        // registered one. If that is the pay-for-me success
                                        // screen, it is closed too, so back does not return to it.
                                        List list = MainApp.getAppInstance().allActivitys;
                                        if (list != null) {
                                            Activity activity = (Activity) list.get(list.size() - 2);
                                            if (activity instanceof OtherPaySuccessActivity) {
                                                activity.finish();
                                            }
                                        }
                                    }
                                    Toast.makeText(UserOrderDetailActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                } catch (Exception e) {
                                }
                            }
                        });
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same confirm flow as cancel, but it calls the delete endpoint and does not close any other
     * activity.
     */
    void showDelDialog() {

        final Dialog dialog = new CustomDialog(UserOrderDetailActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txt_content)).setText(getString(R.string.delete_order));
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("order_no", order_no);

                RxHttpUtils
                        .createApi(ApiService.class)
                        .delOrder(params)
                        .compose(CommonTransformer.<Object>switchSchedulers())
                        .subscribe(new CommonObserver<Object>(UserOrderDetailActivity.this) {
                            @Override
                            protected void onSuccess(Object data) {

                                handleDelResult((String) data);
                            }


                            protected void handleDelResult(String jsonStr) {
                                try {
                                    JSONObject json = new JSONObject(jsonStr);
                                    if (json.getInt("result") == 1) {
                                        MainApp.getAppInstance().setIsfresh(true);
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                    Toast.makeText(UserOrderDetailActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                } catch (Exception e) {
                                }
                            }
                        });
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Marks deletion allowed for states 2 and 10 and for states 20 and 21; other states leave
     * canDel unchanged.
     */
    void updateDelOrder() {
        switch (order_state) {
            case 2:
            case 10:
                canDel = true;
                break;
            case 20:
            case 21:
                canDel = true;
                break;
        }
        if (!canDel) {
            return;
        }

    }

    /**
     * Last non-null "reminder" from the server; updateView hides the reminder line when it is
     * empty.
     */
    String reminder;

    /**
     * Sets up the pay area. The timer views are hidden first, so only the branches that need them
     * turn them on. PAY and CONFIRMATION_RECEIPT visibility come from OrderActionButtonManager for
     * the current status, apart from the switch on order_state below.
     */
    void updatePayOrNoPay(JSONObject data) throws Exception {
        if (!data.isNull("isShopping"))
            isShopping = data.get("isShopping").equals("1");
        if (!data.isNull("isComplaint")) {
            isComplaint = data.get("isComplaint").equals("0");
        }
        OrderActionButtonManager buttonManager = OrderActionButtonManager.getInstance();
        final TextView timeTv = (TextView) findViewById(R.id.pay_time);
        timeTv.setVisibility(View.GONE);
        final TextView timeLabelTv = (TextView) findViewById(R.id.pay_time_label_tv);
        timeLabelTv.setVisibility(View.GONE);


        nowPayBtn.setVisibility(buttonManager.buttonVisibility(OrderButton.PAY, OrderStatus.genderOfValue(String.valueOf(order_state))));
        TextView confirmationReceipt = (TextView) findViewById(R.id.confirmation_receipt_btn);
        confirmationReceipt.setVisibility(buttonManager.buttonVisibility(OrderButton.CONFIRMATION_RECEIPT, OrderStatus.genderOfValue(String.valueOf(order_state))));
        confirmationReceipt.setOnClickListener(this);
        // State 0 is an unpaid order: the bottom bar and the cancel button are shown. With payTime
        // above zero a countdown runs; otherwise timeEnd runs at once, and the cancel button is
        // greyed and made unclickable.
        if (order_state == 0) {
            findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
            findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            time = data.getInt("payTime");
            if (time > 0) {
                timeLabelTv.setText(getResources().getString(R.string.auto_end_label));
                timeLabelTv.setVisibility(View.VISIBLE);
                timeTv.setVisibility(View.VISIBLE);
                // MainApp runs the countdown on timeTv; when it ends, the callback hides the label
                // and calls timeEnd, which disables both pay buttons.
                MainApp.getAppInstance().refreshLimitedPayTime(time, timeTv, new MainApp.RefreshViewTimeCallBack() {

                    @Override
                    public void callback() {
                        timeLabelTv.setVisibility(View.GONE);
                        timeEnd(timeTv);
                    }
                });

            } else {
                timeEnd(timeTv);
                timeTv.setVisibility(View.GONE);
                timeLabelTv.setVisibility(View.GONE);
                cancelOrderBtn.setClickable(false);
                cancelOrderBtn.setTextColor(getResources().getColor(R.color.text_gray_color));
            }
            // The pay-way row is made unclickable right after this listener is set. Only a
            // non-null "isProxyPay" enables it again: "0" allows choosing the pay way and hides
            // pay-for-me, and any other value allows choosing and shows pay-for-me. With no flag
            // the row stays fixed, pay-for-me is hidden and the icon is not set.
            pay_way_rl.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    MainApp.getAppInstance().showPayDialog(UserOrderDetailActivity.this,
                            payWayTV, paymentIv);
                }
            });
            pay_way_rl.setClickable(false);
            pay_way_iv.setVisibility(View.GONE);
            if (!data.isNull("isProxyPay")) {
                if (data.getString("isProxyPay").equals("0")) {
                    pay_way_rl.setClickable(true);
                    pay_way_iv.setVisibility(View.VISIBLE);
                    otherPayBtn.setVisibility(View.GONE);
                    MainApp.getAppInstance().setLayoutPayText(payWayTV, payment_id, true);
                    MainApp.getAppInstance().setLayoutPayIcon(paymentIv, payment_id);
                } else {
                    MainApp.getAppInstance().setLayoutPayText(payWayTV, payment_id, true);
                    MainApp.getAppInstance().setLayoutPayIcon(paymentIv, payment_id);
                    pay_way_rl.setClickable(true);
                    pay_way_iv.setVisibility(View.VISIBLE);
                    otherPayBtn.setVisibility(View.VISIBLE);
                }
            } else {
                otherPayBtn.setVisibility(View.GONE);
                MainApp.getAppInstance().setLayoutPayText(payWayTV, payment_id, true);
            }
        } else {
            // Orders that are not unpaid hide the countdown and cancel button and show a fixed
            // pay-way text and icon. States 2, 10, 20 and 21 get a delete button, 20 and 21 also
            // get buy-again when isShopping is set, and state 5 shows deadline as text. Other
            // states add nothing.
            timeTv.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.GONE);
            pay_way_iv.setVisibility(View.GONE);
            MainApp.getAppInstance().setLayoutPayText(payWayTV, payment_id, true);
            MainApp.getAppInstance().setLayoutPayIcon(paymentIv, payment_id);
            switch (order_state) {

                case 2:
                    findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
                    btn_dele_order.setVisibility(View.VISIBLE);
                    break;
                case 20:
                case 21:
                    findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
                    btn_dele_order.setVisibility(View.VISIBLE);
                    button_buy2.setVisibility(isShopping ? View.VISIBLE : View.GONE);
                    break;
                case 10:
                    findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
                    btn_dele_order.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(deadline)) {
                        timeTv.setVisibility(View.VISIBLE);
                        timeLabelTv.setVisibility(View.GONE);
                        timeTv.setText(deadline);
                    } else {
                        timeTv.setVisibility(View.GONE);
                        timeLabelTv.setVisibility(View.GONE);
                    }

                    break;
            }

        }
    }

    /**
     * Ends payment: canPay becomes false, so both pay click handlers return early from then on,
     * and the two pay buttons are greyed and made unclickable. It also clears MainApp's hasNoPay
     * flag and notifies order-list listeners so other screens can update their unpaid count.
     */
    void timeEnd(TextView timeTv) {
        canPay = false;
        timeTv.setVisibility(View.GONE);
        otherPayBtn.setBackgroundResource(R.drawable.order_detail_return_border);
        otherPayBtn.setTextColor(getResources().getColor(R.color.text_gray_color));
        otherPayBtn.setClickable(false);
        nowPayBtn.setBackgroundResource(R.drawable.order_detail_return_border);
        nowPayBtn.setTextColor(getResources().getColor(R.color.text_gray_color));
        nowPayBtn.setClickable(false);
        MainApp.getAppInstance().hasNoPay = false;
        MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
    }

    /**
     * Rebuilds the goods rows from scratch. It loops over each group in "goods" and each item in
     * its "item" array, inflating one row per item. Row ids repeat across groups because the id is
     * the index within the group. A missing required key throws and stops the rows at that item.
     */
    void updateGoodsItem(JSONArray data, final Context context) throws Exception {

        dynamic_layout.removeAllViews();
        gslist.clear();
        for (int i = 0; i < data.length(); i++) {
            final JSONArray items = data.getJSONObject(i).getJSONArray("item");
            goodsItems = items;
            for (int j = 0; j < items.length(); j++) {
                final JSONObject goodsJson = items.getJSONObject(j);
                LinearLayout view = (LinearLayout) View.inflate(this, R.layout.userorder_gs_view, null);
                view.setId(j);
                dynamic_layout.addView(view);
                // The last row of each group hides its divider; with a single item, index 0 is
                // also the last.
                if (items.length() == 1 || j == items.length() - 1) {
                    view.findViewById(R.id.gs_line).setVisibility(View.GONE);
                }
                ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);
                TextView txtunsale = (TextView) view.findViewById(R.id.txt_unsale);
                TextView goodsNameTv = (TextView) view.findViewById(R.id.goods_name_tv);
                TextView returnReminderTv = (TextView) view.findViewById(R.id.goods_return_reminder_tv);
                TextView goodsPriceTv = (TextView) view.findViewById(R.id.goods_price_tv);

                // Alpha 76 of 255 makes the sold-out badge background about 30% opaque.
                view.findViewById(R.id.txt_unsale).getBackground().setAlpha(76);

                String goodsName = "";
                if (!Util.isEmpty(goodsJson.getString("goodsName"))) {
                    goodsName = goodsJson.getString("goodsName");
                }
                // A missing "returnReminder" leaves the newly inflated row's reminder view at its
                // layout default.
                if (!goodsJson.isNull("returnReminder")) {
                    if (!Util.isEmpty(goodsJson.getString("returnReminder"))) {
                        returnReminderTv.setText(goodsJson.getString("returnReminder"));
                        returnReminderTv.setVisibility(View.VISIBLE);
                    } else {
                        returnReminderTv.setVisibility(View.GONE);
                    }

                }

                // isSale 0 shows the sold-out badge; the row's click opens the product only when
                // isSale is 1.
                if (goodsJson.getInt("isSale") == 0) {
                    txtunsale.setVisibility(View.VISIBLE);
                } else {
                    txtunsale.setVisibility(View.GONE);
                }

                goodsNameTv.setText(goodsName);
                try {
                    // The price is converted to float and formatted by Util.floatTrans, then "¥"
                    // is added in front so the spans have a sign at index 0; formatting errors are
                    // only logged.
                    double crazyPrices = goodsJson.getDouble("crazyPrice");
                    String crazyPrice = Util.floatTrans((float) crazyPrices);
                    setTextViewSpannabel(goodsPriceTv, "¥" + crazyPrice, false);
                } catch (Exception e) {
                    Logger.i("orderDetail setPrice Error " + e);
                }
                APIManager.loadUrlImage(goodsJson.getString("imgUrl"), imageView1);

                if (!goodsJson.isNull("num")) {
                    ((TextView) view.findViewById(R.id.goods_num_tv)).setText(goodsJson.getString("num"));
                }
                if (!goodsJson.isNull("color")) {
                    ((TextView) view.findViewById(R.id.goods_color_tv)).setText(goodsJson.getString("color"));
                }
                if (!goodsJson.isNull("skuSize")) {
                    ((TextView) view.findViewById(R.id.goods_size_tv)).setText(goodsJson.getString("skuSize"));
                }

                // Records the group's first item as the product shown on the customer-service chat
                // card.
                if (j == 0) {
                    goods = new GoodsData();
                    goods.setGoodsName(goodsJson.getString("goodsName"));
                    goods.setImg640url(goodsJson.getString("imgUrl"));
                }
                // Opens the product page for items still on sale, with SINGLE_TOP and the cached
                // goods cleared first; a JSON error on click does nothing.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (goodsJson.getInt("isSale") == 1) {
                                Intent intent = new Intent(context, GoodsDetailActivity.class);
                                MainApp.getAppInstance().setTmpDataGoods(null);
                                intent.putExtra("fromPage", "订单详情页");
                                intent.putExtra("GoodsDetailActivity_gsId", goodsJson.getString("goodsId"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
                initGoodsItem(view, goodsJson);
            }
            // Called once per group with the same order total and count, so the summed price line
            // ends the same however many groups there are.
            MainApp.getAppInstance().setAllPrice((TextView) findViewById(R.id.all_price), order_price, num);
        }
    }

    /**
     * Adds the review and return controls to one goods row. States 10 and 7 show a review button
     * unless "isBask" is "1". When "showReturn" is "1", "returnStatus" selects a return button
     * (0), a return-details button (1) or a returned label (2). A missing "isBask" or
     * "returnStatus" throws up to parseOrderDetail.
     */
    private void initGoodsItem(View view, final JSONObject js) throws Exception {

        final RelativeLayout showReturnRl = (RelativeLayout) view.findViewById(R.id.show_return_rl);
        Button showBtn = (Button) view.findViewById(R.id.tv_show);
        Button returnBtn = (Button) view.findViewById(R.id.tv_return);
        Button returnDetailBtn = (Button) view.findViewById(R.id.tv_return_detail);

        if (order_state == 10 || order_state == 7) {
            showReturnRl.setVisibility(View.VISIBLE);
            if (js.getString("isBask").equals("1")) {
                showBtn.setVisibility(View.GONE);
            } else {
                showBtn.setVisibility(View.VISIBLE);
                showBtn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UserOrderDetailActivity.this, ReleaseSingleActivity.class);
                        try {
                            // If goodsId is not an integer, the parse throws and the catch skips
                            // the remaining extras, but the review screen still starts.
                            intent.putExtra("gsId", Integer.parseInt(js.getString("goodsId")));
                            intent.putExtra("specId", js.getString("specId"));
                            intent.putExtra("orderNo", order_no);
                            intent.putExtra("isBask", 1);
                        } catch (Exception e) {
                        }
                        startActivity(intent);
                    }
                });
            }
        }

        if (!js.isNull("showReturn") && js.getString("showReturn").equals("1")) {
            showReturnRl.setVisibility(View.VISIBLE);
            String returnStatus = js.getString("returnStatus");
            if (returnStatus.equals("0")) {
                returnBtn.setVisibility(View.VISIBLE);
                returnBtn.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Each click reads "apply", "cause" and "type" into shared fields.
                            // When apply is 1, a boost amount of exactly "0" or "0.00" goes
                            // straight to the return screen; any other value, such as "5.00",
                            // first shows a warning about losing the boost. Otherwise type "2"
                            // opens after-sale chat, and any other type shows the cause dialog.
                            if (!js.isNull("apply"))
                                isReturnApply = js.get("apply").toString().equals("1");
                            if (!js.isNull("cause"))
                                returnCause = js.getString("cause");
                            if (!js.isNull("type"))
                                type = js.getString("type");
                            String boostAmount = "0";
                            if (!js.isNull("boostAmount"))
                                boostAmount = js.getString("boostAmount");
                            if (isReturnApply) {
                                if ("0".equals(boostAmount) || "0.00".equals(boostAmount)) {
                                    startAskForReturnActivity(js);
                                }else {
                                    CommonPopDialog
                                            .create(getSupportFragmentManager())
                                            .setTitle("退货将导致您的红包/返现被扣除")
                                            .titleIsBoldStyle(true)
                                            .setTitleTextSize(18)
                                            .showHtmlText(String.format(getString(R.string.order_return_money_hint), boostAmount))
                                            .setBodyMessageSize(14)
                                            .setSureContent("确认退货")
                                            .setCancelContent("取消退货")
                                            .setCancelContentSize(16)
                                            .setSureContentSize(16)
                                            .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                                                @Override
                                                public void onClick() {
                                                    startAskForReturnActivity(js);
                                                }
                                            })
                                            .show();
                                }
                            } else {
                                if ("2".equals(type)) {
                                    toChatActivity("1");
                                } else {
                                    showUploadDialog(returnCause);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else if (returnStatus.equals("1")) {
                returnDetailBtn.setText("退货详情");
                returnDetailBtn.setVisibility(View.VISIBLE);
                showReturnRl.setVisibility(View.VISIBLE);
            } else if (returnStatus.equals("2")) {
                returnDetailBtn.setText("已退货");
                returnDetailBtn.setVisibility(View.VISIBLE);
                showReturnRl.setVisibility(View.VISIBLE);
            }
            // Set whenever showReturn is "1", even for a status that leaves the button hidden; it
            // loads the return details by "returnNo".
            returnDetailBtn.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        Util.loadReturnDetailData(UserOrderDetailActivity.this, js.getString("returnNo"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * These three fields are shared by all goods rows and set only for keys a row has, so a key
     * missing on the clicked row keeps the value from a row clicked earlier.
     */
    private String returnCause;

    private boolean isReturnApply;

    private String type;

    /**
     * Starts the return request for one item with its ids, prices and count. orderNo comes from
     * the response's orderNo and not from the intent. A missing key is caught and printed, and
     * nothing starts.
     */
    public void startAskForReturnActivity(JSONObject js) {
        try {
            Intent intent = new Intent(UserOrderDetailActivity.this, AskForReturnActivity.class);
            intent.putExtra("goodsId", js.getString("goodsId"));
            intent.putExtra("specId", js.getString("specId"));
            intent.putExtra("returnPrice", js.getString("returnPrice"));
            intent.putExtra("returnTotalPrice", js.getString("returnTotalPrice"));
            intent.putExtra("returnNum", js.getString("goodsNum"));
            intent.putExtra("orderNo", orderNoStr);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lines up the price column: the width is the longest string among the "cutPrice" prices and
     * "goodsPrice", times 7dp in pixels. For example, "-5.00" (5 characters) and "128.00" (6) give
     * 6 × 7dp = 42dp. That width is applied to the total, each adjustment row and the discount,
     * and the rows are cleared and rebuilt on every load.
     */
    void updateActionsItem(JSONObject data, Context context) throws Exception {
        JSONArray aList = data.getJSONArray("cutPrice");
        int maxLength = 0;
        for (int i = 0; i < aList.length(); i++) {
            String price = aList.getJSONObject(i).getString("price");
            if (price.length() > maxLength) {
                maxLength = price.length();
            }
        }
        String totalPrice = data.getString("goodsPrice");
        if (totalPrice.length() > maxLength) {
            maxLength = totalPrice.length();
        }

        int minWidth = maxLength * Util.dip2px(context, 7);

        TextView allPrice = (TextView) findViewById(R.id.textView_total);
        allPrice.setText(totalPrice);
        allPrice.setMinWidth(minWidth);

        layout_actions.removeAllViews();
        for (int i = 0; i < aList.length(); i++) {
            final JSONObject action = aList.getJSONObject(i);
            LinearLayout view = (LinearLayout) View.inflate(this, R.layout.userorder_at_view, null);
            view.setId(i);
            TextView name = (TextView) view.findViewById(R.id.textView_name);
            TextView number = (TextView) view.findViewById(R.id.textView_total);
            // The adjustment name is rendered as HTML with a colon added to it.
            name.setText(Html.fromHtml(action.getString("name").concat(":")));
            number.setText(action.getString("price"));
            number.setMinWidth(minWidth);
            layout_actions.addView(view);
        }
        tvDiscount.setMinWidth(minWidth);
    }

    /**
     * Runs only on the first load. A non-empty "offlineText" shows a hint and hides the tracking
     * arrow and steps. With neither "step" nor "deliveryName" it stops there. With only
     * "deliveryName" it shows the no-tracking block, and with both it builds the step list. With
     * "step" but no "deliveryName", the final getString throws and is caught, leaving the section
     * visible but empty.
     */
    void updateDeliveryInfo(JSONObject data) {
        try {
            View layout_delivery = findViewById(R.id.us_delivery);

            if (!data.isNull("offlineText")) {
                String offlineText = data.getString("offlineText");
                if (!StringUtils.isEmpty(offlineText)) {
                    TextView tvHint = (TextView) layout_delivery.findViewById(R.id.delivery_hint_tv);
                    tvHint.setText(offlineText);
                    layout_delivery.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                    layout_delivery.findViewById(R.id.line_delivery_hint).setVisibility(View.VISIBLE);

                    layout_delivery.findViewById(R.id.btn_dev_detail).setVisibility(View.GONE);//点击箭头
                    layout_delivery.findViewById(R.id.layout_step).setVisibility(View.GONE);//物流信息
                    layout_delivery.findViewById(R.id.line_no_wuliu).setVisibility(View.VISIBLE);//最后线
                }
            }

            if (data.isNull("step") && data.isNull("deliveryName")) {
                return;
            }
            layout_delivery.setVisibility(View.VISIBLE);
            if (data.isNull("step") && !data.isNull("deliveryName")) {
                layout_delivery.findViewById(R.id.ll_no_wuliu).setVisibility(View.VISIBLE);
                layout_delivery.findViewById(R.id.btn_dev_detail).setVisibility(View.GONE);
                layout_delivery.findViewById(R.id.layout_step).setVisibility(View.GONE);
                layout_delivery.findViewById(R.id.line_no_wuliu).setVisibility(View.VISIBLE);
            }

            if (!data.isNull("step") && !data.isNull("deliveryName")) {
                layout_delivery.findViewById(R.id.ll_no_wuliu).setVisibility(View.GONE);
                layout_delivery.findViewById(R.id.btn_dev_detail).setVisibility(View.VISIBLE);
                layout_delivery.findViewById(R.id.layout_step).setVisibility(View.VISIBLE);
                layout_delivery.findViewById(R.id.line_no_wuliu).setVisibility(View.GONE);

                step_layout = (LinearLayout) layout_delivery.findViewById(R.id.layout_step);
                step_layout.removeAllViews();

                TextView alearyDeliverTextTv = (TextView) layout_delivery.findViewById(R.id.tv_time_tit);
                long currentTime = System.currentTimeMillis();
                // Elapsed seconds are now in epoch seconds minus "deliveryTime". For example,
                // 90000 seconds gives 1 day and 3600 seconds left, which is 1 hour.
                int deliveryTime = (int) (currentTime / 1000) - data.getInt("deliveryTime");
                int dev_day = deliveryTime / time_day;
                int dev_hour = deliveryTime % time_day / time_hour;
                String time = getString(R.string.alr_deliver_time);
                if (dev_day > 0) {
                    time = time + dev_day + getString(R.string.day);
                }
                // A zero hour count is shown as 1, so under an hour reads "1 hour" and exactly
                // 86400 seconds reads "1 day 1 hour".
                if (dev_hour == 0) {
                    dev_hour = 1;
                }
                time = time + dev_hour + getString(R.string.hour);
                alearyDeliverTextTv.setText(time);

                JSONArray deliveries = data.getJSONArray("step");
                int length = deliveries.length();
                for (int i = 0; i < deliveries.length(); i++) {
                    JSONObject deliver = deliveries.getJSONObject(i);
                    View v = View.inflate(this, R.layout.userorder_step, null);
                    // The first step keeps the layout's own point image, and later steps use
                    // step_point.
                    if (i > 0) {
                        ImageView img = (ImageView) v.findViewById(R.id.img_mid);
                        img.setImageResource(R.drawable.step_point);
                    }
                    TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
                    TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
                    v.setTag(i);
                    tv_time.setText(deliver.getString("times"));
                    tv_name.setText(deliver.getString("text"));
                    step_layout.addView(v);
                    // Measured with UNSPECIFIED specs to get a height before layout; if that is 0,
                    // the view's minimum height is used instead.
                    v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = v.getMeasuredHeight();
                    if (h == 0) {
                        h = v.getMinimumHeight();
                    }
                    int index = (Integer) v.getTag();
                    // The first step's vertical line is half height and aligned to the bottom, and
                    // the last step's is aligned to the top, so the timeline starts and ends at
                    // the dots. A single step matches the first branch only.
                    if (index == 0) {
                        tv_name.setTextColor(getResources().getColor(R.color.main_text_color));
                        View mline = v.findViewById(R.id.vertical_line);
                        RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) mline.getLayoutParams();
                        mlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        mlp.height = h / 2;
                    } else if (index == length - 1) {
                        View mline = v.findViewById(R.id.vertical_line);
                        RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) mline.getLayoutParams();
                        mlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        mlp.height = h / 2;
                    }
                }
                // The arrow switches the step list between shown and hidden and swaps its own
                // image to match.
                final ImageView detailBtn = (ImageView) layout_delivery.findViewById(R.id.btn_dev_detail);

                detailBtn.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (step_layout.getVisibility() == View.GONE) {
                            step_layout.setVisibility(View.VISIBLE);
                            detailBtn.setImageResource(R.drawable.detl_wl_off);
                        } else {
                            step_layout.setVisibility(View.GONE);
                            detailBtn.setImageResource(R.drawable.detl_wl_on);
                        }
                    }
                });

                // Without isShowScroll the steps start collapsed. With it they stay open, and
                // after 600ms, once layout has placed the views, the scroll view moves smoothly to
                // the top of the delivery section.
                if (!isShowScroll) {
                    step_layout.setVisibility(View.GONE);
                    detailBtn.setImageResource(R.drawable.detl_wl_on);
                } else {
                    step_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ScrollView) findViewById(R.id.scrollView1)).setSmoothScrollingEnabled(true);
                            ((ScrollView) findViewById(R.id.scrollView1)).smoothScrollTo(0, layout_delivery.getTop());
                        }
                    }, 600);
                }
            }

            ((TextView) layout_delivery.findViewById(R.id.textView1)).setText(data.getString("deliveryName"));
            ((TextView) layout_delivery.findViewById(R.id.textView2)).setText(data.getString("deliveryInnerNo"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this screen after the pay-for-me share reports states 0 or 3.
     */
    private void toOtherPaySuccess() {
        finish();
    }

    /**
     * Builds a new popup on each call. measure(0, 0) is an UNSPECIFIED measure that gives the
     * content height, which is then used as a position offset. Width is fixed at 118dp. The
     * complain entry and its divider follow OrderActionButtonManager's COMPLAIN visibility for the
     * current status.
     */
    private void showMoreActionDialog() {
        LayoutInflater mLayoutInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mLayoutInflater.inflate(R.layout.more_action_popwindow, null);
        v.measure(0, 0);
        int height = v.getMeasuredHeight();
        int width = Util.dip2px(this, 118);
        morePopopWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopopWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.order_more_pup));
        morePopopWindow.setOutsideTouchable(true);
        TextView homeTv = (TextView) v.findViewById(R.id.home_tv);
        TextView complainTv = (TextView) v.findViewById(R.id.complain_tv);
        View specLineView = v.findViewById(R.id.spec_line);
        int visibility = OrderActionButtonManager.getInstance().buttonVisibility(OrderButton.COMPLAIN, OrderStatus.genderOfValue(String.valueOf(order_state)));

        complainTv.setVisibility(visibility);
        specLineView.setVisibility(visibility);
        homeTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                morePopopWindow.dismiss();
                MainApp.getAppInstance().goHome();
            }
        });
        complainTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                morePopopWindow.dismiss();
                toTSActivity();
            }
        });

        morePopopWindow.update();
        morePopopWindow.setTouchable(true);
        morePopopWindow.setFocusable(true);
        View mview = findViewById(R.id.btn_more);
        showActionMoreDialogLocation(morePopopWindow, mview, height, mview.getWidth() / 2 - 30, mview
                .getHeight() / 2 + 20);

    }

    /**
     * button2 has no break, so it falls through into now-pay. Now-pay needs canPay and a loaded
     * currentPayWay, and payment type 3 also needs the app to be installed and supported. The type
     * comes from MainApp.orderDetailPayType, not from payment_id directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button2:

            case R.id.button_now_pay://立即支付
                if (!canPay) {
                    return;
                }
                if (currentPayWay == null) {
                    return;
                }
                int detailPayType = MainApp.getAppInstance().orderDetailPayType;
                if (detailPayType == 3) {
                    if (!Util.isWXAppInstalledAndSupported(this, api)) {
                        return;
                    }
                }
                validateCoin(detailPayType);
                break;

            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more://更多
                showMoreActionDialog();
                break;
            case R.id.btn_dele_order:
                showDelDialog();
                break;
            case R.id.btn_other_pay://找人代付
                if (!canPay) {
                    return;
                }
                // The share callback shows a loading dialog on onResult, finishes this screen for
                // share states 0 and 3, and closes the loading dialog on every shareState.
                PayTools.otherPay(UserOrderDetailActivity.this, proxyPayUrl, orderPrice, getString(R.string.wait_pay_list), new ShareDialog.ShareDialogCallBack() {

                    @Override
                    public void onResult(int state) {
                        initDialog();
                    }

                    @Override
                    public void shareState(int state) {
                        if (state == 0
                                || state == 3) {
                            toOtherPaySuccess();
                        }
                        UserOrderDetailActivity.this.closeDialog();
                    }

                    @Override
                    public void closeDialog() {

                    }
                });
                break;
            case R.id.cancel_order_btn:
                showCancelDialog();
                break;
            case R.id.contact_seller_lin:
                // Pre-sale contact uses preSalePhone with kfShow and chat channel "0"; the return
                // row below uses afterSalePhone with returnShow and channel "1".
                GoodsDetailActivity.KEFU_CONTACT_TYPE type = getContactType(preSalePhone, kfShow);
                if (GoodsDetailActivity.KEFU_CONTACT_TYPE.PHONE_IM == type) {
                    showChooseIMDialog("0");
                } else if (GoodsDetailActivity.KEFU_CONTACT_TYPE.PHONE == type) {
                    callPhone(preSalePhone);
                } else if (GoodsDetailActivity.KEFU_CONTACT_TYPE.IM == type) {
                    toChatActivity("0");
                }
                break;
            case R.id.return_goods_contacts_lin:
                GoodsDetailActivity.KEFU_CONTACT_TYPE returnType = getContactType(afterSalePhone, returnShow);
                if (GoodsDetailActivity.KEFU_CONTACT_TYPE.PHONE_IM == returnType) {
                    showChooseIMDialog("1");
                } else if (GoodsDetailActivity.KEFU_CONTACT_TYPE.PHONE == returnType) {
                    callPhone(afterSalePhone);
                } else if (GoodsDetailActivity.KEFU_CONTACT_TYPE.IM == returnType) {
                    toChatActivity("1");
                }
                break;
            case R.id.copy_tv:
                copyTextToClipboard();
                break;
            case R.id.tv_group_again:
                boolean iSingle = false;
                // Opens WithdrawDepositActivity for this order with the single flag set to false.
                WithdrawDepositActivity.star(this, iSingle, order_no);
                break;
            case R.id.button_buy2:
                buyAgain();
                break;
            case R.id.confirmation_receipt_btn:
                // The message is set before the action so the manager's confirm dialog shows it;
                // on success the manager calls refreshData, which reloads the page.
                actionManager.setDialogMessage(getString(R.string.confirmation_receipt_order));
                OrderListDataModel model = new OrderListDataModel();
                model.setOrderNo(order_no);
                actionManager.actionOrder(OrderButton.CONFIRMATION_RECEIPT, model);
                break;
        }
    }

    /**
     * 复制订单号到剪贴板
     */
    private void copyTextToClipboard() {
        // Copies order_no from the launching intent; a failure is logged and no toast is shown.
        try {
            ClipboardManagerUtils.copy(order_no, this);
            Toast.makeText(UserOrderDetailActivity.this, getResources().getString(R.string.order_no_copy_success), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("UserOrderDetailActivity copyTextToClipboard error " + e.getMessage());
        }

    }

    /**
     * With no saved user phone it dials directly. With a saved phone and an extension-style
     * number, it first asks PhoneBindUtils to bind the user's phone to that extension code, then
     * dials the full number.
     */
    private void callPhone(String phone) {
        String userPhone = SharedSetting.getUserPhone(this, "");
        if (Util.isEmpty(userPhone)) {
            Util.callPhone(this, phone);
        } else {
            if (PhoneBindUtils.isExtPhone(phone)) {
                PhoneBindUtils.requestBindPhone(this, userPhone, PhoneBindUtils.getExtPhoneCode(phone), phone);
            }
            String number_str = phone;
            Util.callPhone(this, number_str);
        }

    }

    /**
     * Built on first use in showChooseIMDialog and reused after that.
     */
    private Dialog mCallServiceDialog;

    /**
     * The dialog is full width at the bottom and is made once; its listeners are set again on each
     * call so they use the current type, "0" for pre-sale or "1" for after-sale.
     */
    private void showChooseIMDialog(final String type) {
        if (null == mCallServiceDialog) {
            mCallServiceDialog = new Dialog(this, R.style.dialog_choose_attr);
            View contentView = LayoutInflater.from(this).inflate(R.layout.item_goodsdetail_services, null);
            mCallServiceDialog.setContentView(contentView);
            mCallServiceDialog.setCanceledOnTouchOutside(true);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            mCallServiceDialog.getWindow().setGravity(Gravity.BOTTOM);
            mCallServiceDialog.getWindow().setWindowAnimations(R.style.anim_pop_bottombar);
        }
        TextView phone = (TextView) mCallServiceDialog.findViewById(R.id.call_phone_tv);
        TextView im = (TextView) mCallServiceDialog.findViewById(R.id.call_service_tv);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallServiceDialog.dismiss();
                if ("0".equals(type)) {
                    callPhone(preSalePhone);
                } else if ("1".equals(type)) {
                    callPhone(afterSalePhone);
                }
            }
        });
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallServiceDialog.dismiss();
                toChatActivity(type);
            }
        });
        mCallServiceDialog.show();
    }

    /**
     * Shows the popup only if it is not already showing. Its left edge is button x minus the
     * adjust value minus xoffset, and its top is button y plus the adjust value minus yoffset. For
     * a 100×100 button at (1000, 50) and a 200px popup, that gives (1000 − 200 − 20, 50 + 200 −
     * 70) = (780, 180).
     */
    public void showActionMoreDialogLocation(PopupWindow pop, View v, int deltaYAdjust, int xoffset, int yoffset) {
        if (pop.isShowing() == false) {
            int[] location = new int[2];
            int[] positon = new int[2];

            v.getLocationOnScreen(location);
            positon[0] = location[0];
            positon[1] = location[1];
            pop.showAtLocation(v, Gravity.LEFT | Gravity.TOP, positon[0] - deltaYAdjust - xoffset, positon[1] + deltaYAdjust - yoffset);
        }
    }

    /**
     * 推送提示
     */
    public void showPushDialog() {
        // Runs only while the first-chat flag is set, and clears the flag after the first check,
        // so the hint appears at most once, and only if notifications are off.
        if (SharedSetting.isFirstQiuyuIM(this)) {
            if (!NotificationUtils.isNotificationEnabled(this)) {
                AlertDialogFragment dialog = AlertDialogFragment.newInstance(2);
                dialog.setHintContent(getString(R.string.notice_push_hint));
                dialog.setHintMessage(getString(R.string.notice_hint_message));
                dialog.setButtonName(getString(R.string.off_hand));
                dialog.show(getSupportFragmentManager(), "pushDialog");
            }
            SharedSetting.setFirstQiuyuIM(this, false);
        }
    }

    /**
     * Type "0" sends the pre-sale group, staff and shop ids, and type "1" sends the after-sale
     * group and staff without a shop; other values leave the ids unset. The user's VIP level and a
     * product card titled with the order are added before the chat opens.
     */
    private void toChatActivity(String type) {
        showPushDialog();
        ConsultSourceBean sourceBean = new ConsultSourceBean();
        if ("0".equals(type)) {
            sourceBean.setGroupId(groupId);
            sourceBean.setStaffId(staffId);
            sourceBean.setShopId(shopId);
        } else if ("1".equals(type)) {
            sourceBean.setGroupId(rGroupId);
            sourceBean.setStaffId(rStaffId);
        }
        sourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(this));

        String title = getString(R.string.order_detail);
        MainApp.consultService(this, order_no, title, getProductDetail(), sourceBean);
    }

    /**
     * Sets on the builder the order number as title, productDes as description, the recorded goods
     * image as picture and the supplier name or price as note, with show and always-send on.
     */
    private ProductDetail getProductDetail() {
        ProductDetail.Builder builder = new ProductDetail.Builder();
        ProductDetail mProductdetail = builder.create();
        builder.setTitle(order_no);
        builder.setDesc(productDes);
        builder.setPicture(goods.getImg640url());
        builder.setNote(supplierName == null ? orderPrice : supplierName);
        builder.setShow(1);
        builder.setAlwaysSend(true);
        return mProductdetail;
    }

    /**
     * Builds the chat card text from the order-time label and the formatted "orderTime"; a missing
     * key throws out to the first-load parse.
     */
    private String getProductDes(JSONObject data) throws Exception {

        StringBuilder pd = new StringBuilder();
        pd.append(" 下单时间：");
        pd.append(Util.getFullDataTime(data.getString("orderTime")));
        return pd.toString();
    }

    /**
     * Opens the complaint screen for order_no.
     */
    private void toTSActivity() {
        Intent intent = new Intent(UserOrderDetailActivity.this, FeedbackAngryActivity.class);
        intent.putExtra("orderNo", order_no);
        startActivity(intent);
    }

    /**
     * Dismisses any loading dialog that is showing before making a new one, so at most one is on
     * screen; it cannot be closed by touch or back.
     */
    private void initDialog() {
        if (progressPayDialog != null && progressPayDialog.isShowing()) {
            progressPayDialog.dismiss();
        }
        progressPayDialog = CustomDialog.createDialog(this);
        progressPayDialog.setCanceledOnTouchOutside(false);
        progressPayDialog.setCancelable(false);
        progressPayDialog.setMessage("加载中...");
        progressPayDialog.show();
    }

    /**
     * Closes the pay-for-me loading dialog when the screen leaves the foreground, so it is not
     * left showing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        closeDialog();
    }

    private void closeDialog() {
        if (progressPayDialog != null && progressPayDialog.isShowing()) {
            progressPayDialog.dismiss();
        }
    }

    /**
     * Adds each item of goodsItems that is on sale and has stock above 0 to the order and cart
     * lists, then opens the new-order screen and finishes. A JSONException stops adding items but
     * still opens the new-order screen with the items added so far.
     */
    private void buyAgain() {
        try {
            for (int i = 0; i < goodsItems.length(); i++) {
                final JSONObject goodsJson = goodsItems.getJSONObject(i);
                if (goodsJson.getInt("isSale") == 0 || goodsJson.getInt("stocknum") <= 0) {
                    continue;
                }
                OrderItem item = new OrderItem();
                item.gsId = goodsJson.getString("goodsId");
                item.num = goodsJson.getInt("goodsNum");
                item.specId = Integer.parseInt(goodsJson.getString("specId"));
                item.gsImgSmallUrl = goodsJson.getString("imgUrl");
                MainApp.getAppInstance().addOrderList(item, true);
                MainApp.getAppInstance().addCartList(item, true);
            }

        } catch (JSONException e) {
        }

        Intent intent = new Intent(UserOrderDetailActivity.this, OrderNewActivity.class);
        intent.putExtra("fromPage", "订单详情重新购买");
        startActivity(intent);
        finish();
    }


    /**
     * Shows the return reason as HTML in a new cancelable dialog; its close button and touches
     * outside it dismiss it.
     */
    private void showUploadDialog(String cause) {
        View layout = View.inflate(UserOrderDetailActivity.this, R.layout.order_detail_return_error_dialog, null);
        TextView msg_tv = (TextView) layout.findViewById(R.id.textView_msg);
        msg_tv.setText(Html.fromHtml(cause));
        errorDialog = new Dialog(UserOrderDetailActivity.this, R.style.ReturnDialog);
        errorDialog.setContentView(layout);
        errorDialog.setCanceledOnTouchOutside(true);
        errorDialog.setCancelable(true);
        errorDialog.show();

        layout.findViewById(R.id.close_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                errorDialog.dismiss();
            }
        });
    }

    /**
     * Picks the contact route: a phone with flag "1" gives phone-or-chat, flag "1" alone gives
     * chat, and a phone alone gives phone. Anything else falls back to chat. For example, a phone
     * with flag "0" gives PHONE, and neither gives IM.
     */
    private GoodsDetailActivity.KEFU_CONTACT_TYPE getContactType(String phone, String serviceType) {
        //电话 + qm
        if (!Util.isEmpty(phone) && !Util.isEmpty(serviceType) && serviceType.equals("1")) {
            return GoodsDetailActivity.KEFU_CONTACT_TYPE.PHONE_IM;
            //如果只有qm
        } else if (!Util.isEmpty(serviceType) && serviceType.equals("1")) {
            return GoodsDetailActivity.KEFU_CONTACT_TYPE.IM;
            //只有电话
        } else if (!Util.isEmpty(phone)) {
            return GoodsDetailActivity.KEFU_CONTACT_TYPE.PHONE;
        } else {
            return GoodsDetailActivity.KEFU_CONTACT_TYPE.IM;
        }
    }

    /**
     * Pre-sale contact is shown when a pre-sale phone exists or kfShow is "1".
     */
    private boolean isStaffShow() {
        boolean isShow = false;
        if (Util.isEmpty(preSalePhone)) {
            if (null != kfShow && kfShow.equals("1")) {
                isShow = true;
            }
        } else {
            isShow = true;
        }
        return isShow;
    }

    /**
     * Return contact is shown when an after-sale phone exists or returnShow is "1".
     */
    private boolean isReturnShow() {
        boolean isShow = false;
        if (Util.isEmpty(afterSalePhone)) {
            if (null != returnShow && returnShow.equals("1")) {
                isShow = true;
            }
        } else {
            isShow = true;
        }
        return isShow;
    }

    /**
     * Hides the contact area when both phones are empty and both flags are "0"; with the default
     * flags and no phones from the server, that is the result.
     */
    private boolean contactLayoutShow() {
        boolean isShow = true;
        if (Util.isEmpty(preSalePhone) && Util.isEmpty(afterSalePhone)
                && !Util.isEmpty(kfShow) && kfShow.equals("0")
                && !Util.isEmpty(returnShow) && returnShow.equals("0")) {
            isShow = false;
        }
        return isShow;
    }

    /**
     * Stores each contact field the response supplies and keeps earlier values for missing ones,
     * then hides rows. It only hides rows and never shows them again, so a row hidden on one load
     * stays hidden after later reloads. States other than 1, 5, 10 and 2 hide the whole contact
     * area.
     */
    private void updataContactStatus(JSONObject json, JSONObject data) throws JSONException {
        if (!json.isNull("staffId"))
            staffId = json.getLong("staffId");
        if (!json.isNull("shopId"))
            shopId = json.getString("shopId");
        if (!json.isNull("groupId"))
            groupId = json.getLong("groupId");
        if (!json.isNull("rStaffId"))
            rStaffId = json.getLong("rStaffId");
        if (!json.isNull("rGroupId"))
            rGroupId = json.getLong("rGroupId");
        if (!json.isNull("kfShow"))
            kfShow = json.getString("kfShow");
        if (!json.isNull("returnShow"))
            returnShow = json.getString("returnShow");
        if (!json.isNull("supplierName"))
            supplierName = json.getString("supplierName");
        if (!json.isNull("kfIcon"))
            kfIcon = json.getString("kfIcon");

        if (!json.isNull("preSalePhone")) {
            preSalePhone = json.getString("preSalePhone");
        }
        if (!json.isNull("afterSalePhone")) {
            afterSalePhone = json.getString("afterSalePhone");
        }

        if (!isStaffShow()) {
            contactBusinessLin.setVisibility(View.GONE);
            findViewById(R.id.contact_seller_line).setVisibility(View.GONE);
            goodsInfoTv.setVisibility(View.VISIBLE);
        }
        if (!isReturnShow()) {
            returnGoodsContactsLin.setVisibility(View.GONE);
            findViewById(R.id.contact_seller_line).setVisibility(View.GONE);
            goodsInfoTv.setVisibility(View.VISIBLE);
        }

        // With no pre-sale staff or group id, the seller row shows the call icon; the same check
        // on the return ids sets the return row's icon.
        if (staffId <= 0 && groupId <= 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.return_call);
            contactSellerTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        if (rStaffId <= 0 && rGroupId <= 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.return_newicon);
            returnGoodsContactsTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (order_state != 1 &&
                order_state != 5 &&
                order_state != 10 &&
                order_state != 2) {
            contactMainLin.setVisibility(View.GONE);
            goodsInfoTv.setVisibility(View.VISIBLE);
        }

        if (!contactLayoutShow()) {
            contactMainLin.setVisibility(View.GONE);
            goodsInfoTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Created in onCreate with this activity as both its context and its callback.
     */
    private OrderActionManager actionManager;

    /**
     * Only a confirm-receipt action reloads the page, and isFirst is set first so the share,
     * delivery and description sections are rebuilt too.
     */
    @Override
    public void refreshData(OrderButton button, OrderListDataModel model) {
        if (button == OrderButton.CONFIRMATION_RECEIPT) {
            isFirst = true;
            orderDetail();
        }
    }

    /**
     * Serialises the page code into a JSON string through RequestParams, clearing the params after
     * the string is taken.
     */
    @Override
    public String getCurrentPageCode() {
        final RequestParams params = new RequestParams();
        params.put("page", "04600000000");
        final String page = params.formJsonString();
        params.clear();
        return page;
    }

}
