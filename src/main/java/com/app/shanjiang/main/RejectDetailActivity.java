/*
 * Shows one return request, identified by a return number from the launching intent, and lets the
 * user submit the courier company and tracking number for the returned goods. On creation it
 * requests the courier list and, depending on the fromPage extra, either requests the return
 * detail or renders the static rgData without a network call. updateView fills the order header,
 * countdown, five-step progress bar, courier tracking steps, refund amounts, goods row and
 * remarks. The courier list and the detail arrive asynchronously in either order, so loadedDetail
 * and logisticsCompanyId let whichever arrives second preselect the courier. Submitting goes
 * through loadDelivery, which sets submit to block repeat requests and on success reloads the
 * detail with isSubmit true, which closes the progress dialog and leaves the tracking rows alone.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.SpinnerAdapter;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.CauseBean;
import com.app.shanjiang.model.LogisticsListBean;
import com.app.shanjiang.model.ReturnGoodsDetailResponce;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退货审核和退货明细页面
 */

public class RejectDetailActivity extends BaseActivity {

    private static final String TAG = "RejectDetailActivity";
    private Context context;
    private String returnNo;
    private LinearLayout dynamicLayout;
    private LinearLayout actionLayout;
   /**
    * Read by initData only when fromPage is neither of the two reload pages; whatever detail was
    * stored here last is then shown without a request.
    */
   public static ReturnGoodsDetailResponce rgData;
    private CustomDialog progressDialog;
    /**
     * Tracking number input; it is prefilled by updateView when the server already holds a number
     * for this return.
     */
    private EditText edtDelivery;
    /**
     * True from the moment loadDelivery starts until the submit request fails or the follow-up
     * detail reload finishes or fails; while true the submit button sends nothing.
     */
    private boolean submit = false;
    /**
     * Courier id that is sent with the tracking number; it stays null until the spinner is built,
     * and the placeholder row sets it to the empty string, which the submit check rejects.
     */
    private String logisticsCompanyId;
    /**
     * Last detail passed to updateView; initLogisticsSpider reads it to preselect the courier when
     * the list arrives after the detail.
     */
    private ReturnGoodsDetailResponce loadedDetail;

    /**
     * The fromPage extra decides in initData whether the detail is fetched again or taken from
     * rgData.
     */
    public static void start(Context context, String returnNo,String fromPage) {
        Intent intent = new Intent();
        intent.setClass(context, RejectDetailActivity.class);
        intent.putExtra("RejectDetailActivity_returnNo", returnNo);
        intent.putExtra("fromPage",fromPage);
        context.startActivity(intent);
    }

    /**
     * With no fromPage extra, getStringExtra returns null, so initData renders the static rgData
     * instead of requesting the detail.
     */
    public static void start(Context context, String returnNo) {
        Intent intent = new Intent();
        intent.setClass(context, RejectDetailActivity.class);
        intent.putExtra("RejectDetailActivity_returnNo", returnNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reject_detail_view);
        // Views must be bound before initData, because its callbacks and updateView write to
        // edtDelivery and actionLayout.
        initView();
        initData();
    }

    /**
     * Binds the shared views and wires the back button, the submit button and the cursor behaviour
     * of the tracking number field.
     */
    private void initView() {
        context = this;
        dynamicLayout = (LinearLayout) findViewById(R.id.dynamic_layout);
        actionLayout = (LinearLayout) findViewById(R.id.return_price_layout);
        actionLayout.setVisibility(View.VISIBLE);
        edtDelivery = (EditText) findViewById(R.id.edt_text);
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // edtDelivery is still attached after finish is requested, so its window token is
                // still available for hiding the keyboard.
                finish();
                hideKeyB();
            }
        });

        findViewById(R.id.btn_return).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The courier is checked first: the placeholder row yields an empty id, so leaving
                // the spinner on it stops here with a toast before the number is looked at.
                if (TextUtils.isEmpty(logisticsCompanyId)) {
                    Toast.makeText(context, "请选择物流公司", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edtDelivery.getText().toString().trim())) {
                    Toast.makeText(context, "物流单号不能为空 ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ignores taps while a submission or its follow-up reload is still running, so one
                // tap sends at most one request.
                if (!submit) {
                    loadDelivery(edtDelivery.getText().toString().trim());
                }
                hideKeyB();
            }
        });

        edtDelivery.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Makes the cursor visible again after a successful submission hid it; returning
                // false lets the field still take focus and open the keyboard.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    edtDelivery.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    private void initLoadDialog(){
        // Dismisses any dialog already showing before a new one replaces the reference, so only
        // one is left open; back can cancel it but touching outside cannot.
        closeLoadDialog();
        progressDialog = CustomDialog.createDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getResources().getString(R.string.loading_commit));
        progressDialog.show();
    }

    private void initData() {
        // returnNo must be read before either request, because both send it as return_no.
        returnNo = getIntent().getStringExtra("RejectDetailActivity_returnNo");
        loadLogisticsList();
        // Only a visit from one of these two pages fetches fresh data; any other caller, including
        // one that passes no fromPage, uses the stored rgData and hides the progress bar at once.
        if("AskForReturnPage".equals(getIntent().getStringExtra("fromPage")) || "RetailOrderDetailActivity".equals(getIntent().getStringExtra("fromPage"))){ //从  申请返款页面   商城订单页面   进来时 需要从新加载一次
            loadData(false);
        }else {
            findViewById(R.id.progressBar1).setVisibility(View.GONE);
            if (rgData != null) {
                updateView(rgData, false);
            }
        }
    }







    /**
     * 加载物流列表
     */
    private void loadLogisticsList() {
        Map<String, String> map = new HashMap<>();
        map.put("return_no", returnNo);

        RxHttpUtils.createApi(ApiService.class).logisticsList(map)
                .compose(CommonTransformer.<LogisticsListBean>switchSchedulers())
                .subscribe(new CommonObserver<LogisticsListBean>(this) {
                    @Override
                    protected void onSuccess(LogisticsListBean bean) {
                        showLogistics(bean);
                    }

                    protected void showLogistics(LogisticsListBean bean) {
                        if (bean != null) {
                            if(bean.success()){
                                initLogisticsSpider(bean);
                            }
                        }
                    }



                });
    }


    /**
     * Builds the courier spinner from the list and picks the row to preselect. For example,
     * couriers with ids "3" and "7" and a loaded detail whose id is "7" give the rows placeholder
     * "", "3", "7", with selectPostion 2 and logisticsCompanyId "7". An empty or missing list
     * leaves the spinner without an adapter.
     */
    private void initLogisticsSpider(LogisticsListBean bean) {
        Spinner spinner = (Spinner) findViewById(R.id.logistics_name_spider);
        List<LogisticsListBean.LogisticBean> list = bean.getLogistics();
        // Returning here leaves logisticsCompanyId null, so the submit button keeps asking for a
        // courier.
        if (list == null || list.isEmpty()) {
            return;
        }
        String selectLogisticsId = null;
        // The detail may not have arrived yet; selectLogisticsId then stays null and no row
        // matches, because equals(null) is false.
        if(loadedDetail != null){
            selectLogisticsId = loadedDetail.getLogisticsCompanyId();
        }

        LogisticsListBean.LogisticBean logisticsBean =new LogisticsListBean.LogisticBean();
        logisticsBean.setCompayId("");
        logisticsBean.setCompayName(getResources().getString(R.string.return_choose_logistics));
        // The placeholder is inserted into the response's own list at index 0, so positions in
        // data line up with positions in the list.
        list.add(0, logisticsBean);

        CauseBean head = null;
        final List<CauseBean> data = new ArrayList<>(list.size());
        CauseBean temp;
        int selectPostion = 0;
        for (int i = 0, len = list.size(); i < len; i++) {
            logisticsBean = list.get(i);
            temp = new CauseBean();
            temp.setCause(logisticsBean.getCompayId());
            temp.setDesc(logisticsBean.getCompayName());
            data.add(temp);
            // Each courier id must be non-null for this comparison; the placeholder's empty id
            // matches only a detail whose courier id is also empty.
            if(logisticsBean.getCompayId().equals(selectLogisticsId)){
                head = temp;
                logisticsCompanyId = head.getCause();
                selectPostion = i;
            }
        }
        // With no match and no earlier choice, the placeholder becomes the selection and its empty
        // id is stored. If an id was already set, head stays null and the label falls back to the
        // choose-courier text below.
        if(logisticsCompanyId == null){
            head = data.get(0);
            logisticsCompanyId = head.getCause();
        }

        String logisticsName = head != null ?head.getDesc() : getString(R.string.return_choose_logistics);
        final TextView tv = (TextView) findViewById(R.id.logistics_name_tv);
        tv.setText(logisticsName);
        Log.e(TAG, "initLogisticsSpider:1 " + tv.getText());
        SpinnerAdapter adapter = new SpinnerAdapter(this, data);
        // The adapter is told which bean is selected, separately from the spinner position, so its
        // rows can mark the chosen courier.
        adapter.setSelecedBean(head);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectPostion);
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the stored id, the adapter's marked row and the label outside the spinner
                // in step with each user pick.
                CauseBean tempSelectBean = (CauseBean)parent.getAdapter().getItem(position);
                logisticsCompanyId = tempSelectBean.getCause();
                ((SpinnerAdapter)parent.getAdapter()).setSelecedBean(tempSelectBean);
                TextView logisticsNameTv = (TextView) findViewById(R.id.logistics_name_tv);
                logisticsNameTv.setText(tempSelectBean.getDesc());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Log.e(TAG, "initLogisticsSpider: 2" + tv.getText());
    }






    /**
     * Requests the return detail. isSubmit is true only for the reload after a successful
     * submission; in that mode both outcomes clear submit and close the progress dialog.
     */
    private void loadData(final boolean isSubmit) {
        Map<String, String> map = new HashMap<>();
        map.put("return_no", returnNo);
        RxHttpUtils.createApi(ApiService.class).returnGoodsDetail(map)
                .compose(CommonTransformer.<ReturnGoodsDetailResponce>switchSchedulers())
                .subscribe(new CommonObserver<ReturnGoodsDetailResponce>(this) {
                    @Override
                    protected void onSuccess(ReturnGoodsDetailResponce responce) {
                        showDetail(responce);
                    }

                    @Override
                    protected void onError(String msg) {
                        super.onError(msg);
                        if(isSubmit){
                            submit = false;
                            closeLoadDialog();
                        }
                    }

                    protected void showDetail(ReturnGoodsDetailResponce responce) {
                        if(isSubmit){
                            submit = false;
                            closeLoadDialog();
                        }
                        // The progress bar is hidden even when the response reports failure; only
                        // a successful response reaches updateView.
                        findViewById(R.id.progressBar1).setVisibility(View.GONE);
                        if(responce.success()){
                            updateView(responce,isSubmit);
                        }
                    }


                    @Override
                    public void onFailureClick() {
                        // A retry from the observer's failure view keeps the same isSubmit flag,
                        // so a failed post-submit reload still releases the submit lock when it
                        // finally completes.
                        loadData(isSubmit);
                    }
                });
    }

    /**
     * Fills every section from one detail. It also ends the submit flow through its isSummit flag,
     * which decides whether the tracking step rows are rebuilt.
     */
    private void updateView(ReturnGoodsDetailResponce rgData,boolean isSummit) {
        // Stored first so that a courier list arriving later can preselect the courier from this
        // detail.
        loadedDetail = rgData;
        if (rgData != null && !TextUtils.isEmpty(rgData.getDeliveryInnerNo())) {
            edtDelivery.setText(rgData.getDeliveryInnerNo());
        }
        findViewById(R.id.scrollView1).setVisibility(View.VISIBLE);
        TextView orderNoTv = (TextView) findViewById(R.id.orderno_tv);
        orderNoTv.setText("订单号：" + rgData.getOrderNo());

        TextView returnOrderNoTv = (TextView) findViewById(R.id.return_orderno_tv);
        // The return number shown is the one from the intent, not a value taken from the response.
        returnOrderNoTv.setText("退货单号：" + returnNo);

        ((TextView) findViewById(R.id.tv_user)).setText(String.format(getString(R.string.reject_consignee), rgData.getbConsignee()));
        ((TextView) findViewById(R.id.mobile_tv)).setText(rgData.getbMobile());
        ((TextView) findViewById(R.id.tv_address)).setText(String.format(getString(R.string.reject_address), rgData.getbAddress()));
        // The info block is made visible only when the text is non-empty, and its content is
        // parsed as HTML.
        if (!TextUtils.isEmpty(rgData.getInfo())) {
            findViewById(R.id.tv_info).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_info)).setText(Html.fromHtml(rgData.getInfo()));
        }

        final TextView timeTv = (TextView) findViewById(R.id.submit_time_tv);
        if(!TextUtils.isEmpty(rgData.getSubmitTime())){
            timeTv.setVisibility(View.VISIBLE);


            // getSubmitTime must hold a decimal integer, or Integer.valueOf throws. A positive
            // value starts the countdown held by MainApp, and its end hides both the label and the
            // courier entry section. A value such as "0" hides the entry section at once and
            // leaves the label visible.
            int time = Integer.valueOf(rgData.getSubmitTime());
            if(time > 0){
                MainApp.getAppInstance().refreshLimitedWlTime(time, timeTv, new MainApp.RefreshViewTimeCallBack() {
                    @Override
                    public void callback() {
                        timeEnd(timeTv);
                        timeTv.setVisibility(View.GONE);
                    }
                });
            }else{
                timeEnd(timeTv);
            }
        }else{
            timeTv.setVisibility(View.GONE);
        }

        // updateStatusView runs after the countdown check, so its own visibility choice for
        // layout_delivery overrides the hide that timeEnd did above for a non-positive time.
        setRejectPhone();
        updateStatusView(rgData);
        // updateDeliveryInfo appends step rows without clearing step_layout, so the reload after a
        // submission skips it and keeps the rows added earlier.
        if(!isSummit){
            updateDeliveryInfo(rgData);
        }
        updateReturnBtnText(rgData);
        updateGoodsView(rgData);
        updateActionsView(rgData);
        updateRemakView(rgData);


        //初始化物流
        Spinner spinner = (Spinner) findViewById(R.id.logistics_name_spider);
        // Preselects the company from this response. It is skipped when the logistics list has not
        // arrived yet; in that case initLogisticsSpider preselects from the last detail shown.
        if(spinner.getAdapter()  instanceof SpinnerAdapter ){
            // Walks the adapter rows, including the placeholder at index 0, and selects the first
            // one whose id equals the detail's courier id; getLogisticsCompanyId must be non-null
            // here. return is safe because nothing follows the loop.
            List<CauseBean> spinerAdapterData = ((SpinnerAdapter)spinner.getAdapter()).getListData();
            for(int i = 0 ,data_len = spinerAdapterData.size(); i < data_len ; i++){
                CauseBean spinerData = spinerAdapterData.get(i);
                if(rgData.getLogisticsCompanyId().equals(spinerData.getCause())){
                    spinner.setSelection(i);
                    return;
                }
            }
        }

    }

    @Override
    public String getCurrentPageCode() {
        // Serializes a single page entry to JSON for the base activity, then clears the params
        // once the string has been built.
        RequestParams params = new RequestParams();
        params.put("page", "05500000000");
        String json = params.formJsonString();
        params.clear();
        return json;
    }

    /**
     * 设置客服电话
     */
    private void setRejectPhone() {

        // Reuses the app-wide start data when it is cached. Otherwise the observer is registered
        // before the load starts, so a response that arrives quickly still reaches
        // setRejectPhoneTextView.
        StartResponce startResponce = MainApp.getAppInstance().getStartData();
        if (startResponce == null) {
            MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {

                @Override
                public void updateStartData(StartResponce startResponce) {
                    setRejectPhoneTextView(startResponce);

                }
            });
            MainApp.getAppInstance().loadStartData();
        } else {
            setRejectPhoneTextView(startResponce);
        }
    }

    private void setRejectPhoneTextView(final StartResponce startResponce) {
        // Spaces become hyphens only in the displayed text; the dial action still uses the
        // unmodified number.
        String rejactPhone = String.format(getString(R.string.reject_customer_phone), startResponce.getCustomerPhone().replace(" ", "-"));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(rejactPhone);
        // Assumes the number ends the formatted text. Replacing spaces with hyphens keeps the
        // length unchanged, so with a 7-character number in a 12-character text the coloured span
        // covers indices 5 to 12.
        int startIndex = rejactPhone.length() - startResponce.getCustomerPhone().length();
        int endIndex = rejactPhone.length();
        // EXCLUSIVE_INCLUSIVE also colours any text appended right after the number.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF485A")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        final TextView reject_phone = (TextView) this.findViewById(R.id.reject_phone);
        reject_phone.setText(stringBuilder);

        reject_phone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Util.callPhone(context, startResponce.getCustomerPhone());

            }
        });
    }


    /**
     * Hides the courier entry section once the countdown has ended; the view passed in is hidden
     * or left as it is by the caller.
     */
    void timeEnd(TextView view) {
        findViewById(R.id.layout_delivery).setVisibility(View.GONE);

    }
    



    /**
     * 退款金额明细
     */
    private void updateActionsView(ReturnGoodsDetailResponce rgData) {
        actionLayout.removeAllViews();
        int size = rgData.getReturnPrice().size();
        for (int i = 0; i < size; i++) {
            RelativeLayout rt_item = (RelativeLayout) View.inflate(context, R.layout.return_price_item, null);
            rt_item.setId(i);
            actionLayout.addView(rt_item);
            String priceName = rgData.getReturnPrice().get(i).getName();
            String priceValue = rgData.getReturnPrice().get(i).getPrice();
            ((TextView) rt_item.findViewById(R.id.tv_rt_name)).setText(priceName.concat(":"));
            TextView payType = (TextView) rt_item.findViewById(R.id.tv_rt_pice);

            setTextViewSpannabel(payType, priceValue);
        }
    }

    /**
     * Shrinks everything from the first '.' to the end down to 10dp, so "12.50" shows ".50"
     * smaller. A value with no dot (index -1) or one that starts with a dot (index 0) is shown
     * unchanged.
     */
    private void setTextViewSpannabel(TextView view, String value) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(value);
        int start = value.indexOf(".");
        if (start <= 0) {
            view.setText(stringBuilder);
            return;
        }
        int end = value.length();
        stringBuilder.setSpan(new AbsoluteSizeSpan(10, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
    }

    /**
     * 支付方式、配送时间、发票和备注
     */
    private void updateRemakView(ReturnGoodsDetailResponce rgData) {

        ((TextView) findViewById(R.id.tv_pay)).setText(rgData.getPayName()); // 支付方式
        ((TextView) findViewById(R.id.tv_send_time)).setText(rgData.getBestTime()); //配送时间
        ((TextView) findViewById(R.id.tv_invoice)).setText(rgData.getIsInvoice() == 1 ? rgData.getInvoiceTitle() : getString(R.string.bill_type_null)); //发票抬头  没有则是无
        ((TextView) findViewById(R.id.tv_remark)).setText(!TextUtils.isEmpty(rgData.getRemark()) ? rgData.getRemark() : getString(R.string.bill_type_null));
    }

    /**
     * 商品view
     */
    private void updateGoodsView(ReturnGoodsDetailResponce rgData) {

        dynamicLayout.removeAllViews();
        final ReturnGoodsDetailResponce.ReturnGoodsData goodsData = rgData.getGoods();
        LinearLayout itemView = (LinearLayout) View.inflate(context, R.layout.userorder_gs_view, null);
        itemView.setId(0);
        dynamicLayout.addView(itemView);
        itemView.findViewById(R.id.gs_line).setVisibility(View.GONE);
        ImageView imgView = (ImageView) itemView.findViewById(R.id.imageView1);
        TextView txt_unsale = (TextView) itemView.findViewById(R.id.txt_unsale);
        String name = Util.isEmpty(goodsData.getGoodsName()) ? "" : goodsData.getGoodsName();
        TextView nameTv = (TextView) itemView.findViewById(R.id.goods_name_tv);
        TextView priceTv = (TextView) itemView.findViewById(R.id.goods_price_tv);
        priceTv.setVisibility(View.GONE);
        // An alpha of 76 out of 255 makes the not-on-sale tag background about 30% opaque.
        itemView.findViewById(R.id.txt_unsale).getBackground().setAlpha(76);
        txt_unsale.setVisibility(goodsData.getIsSale() == 0 ? View.VISIBLE : View.GONE);
        nameTv.setText(name);
        nameTv.invalidate();
        APIManager.loadUrlImage(goodsData.getImgUrl(), imgView);
        priceTv.setText(Util.floatTrans(Float.valueOf(goodsData.getPrice())) + context.getString(R.string.gs_yuan));
        ((TextView) itemView.findViewById(R.id.goods_num_tv)).setText(goodsData.getNum());
        if (!TextUtils.isEmpty(goodsData.getSkuSize())) {
            ((TextView) itemView.findViewById(R.id.goods_size_tv)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.goods_size_tv)).setText(goodsData.getSkuSize());
        }
        if (!TextUtils.isEmpty(goodsData.getColor())) {
            ((TextView) itemView.findViewById(R.id.goods_color_tv)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.goods_color_tv)).setText(goodsData.getColor());
        }

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goodsData.getIsSale() == 1){
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GoodsDetailActivity_gsId", goodsData.getGoodsId());
                    // SINGLE_TOP reuses a goods page that is already on top of the task instead of
                    // stacking another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("fromPage", "退货详情页"); //从退货详情页进入
                    startActivity(intent);
                }

            }
        });


    }

    /**
     * Sets the highlight flag on status steps. A step with activate 2 is always highlighted; a
     * step with activate 1 is highlighted only when the next step has activate 0. For example,
     * [1,1,0,0,0] highlights index 1, [1,1,1,1,1] highlights none, and [1,2,0,0,0] highlights only
     * index 1. Flags are only ever set to true, never cleared.
     */
    private void setShowStatus(List<ReturnGoodsDetailResponce.StatusData> datas) {
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            ReturnGoodsDetailResponce.StatusData data = datas.get(i);
            if (1 == data.getActivate()) {
                //当前已激活且下一条未激活时为进行中
                if (size - 2 >= i) {
                    if (datas.get(i + 1).getActivate() == 0) {
                        data.setShowStatus(true);
                    }
                }

            } else if (2 == data.getActivate()) {
                data.setShowStatus(true);
            }
        }
    }


    /**
     * Draws the five-step progress bar and requires at least five status entries. In each slot the
     * icon, connector line and label colour follow activate: 1 is reached, 2 is failed, anything
     * else is pending. A reached step shows its own icon only when highlighted and a check icon
     * otherwise.
     */
    private void updateStatusView(ReturnGoodsDetailResponce rgData) {
        if (rgData == null) {
            return;
        }
        final List<ReturnGoodsDetailResponce.StatusData> statusDatas = rgData.getStatus();
        if (statusDatas == null) {
            return;
        }

        setShowStatus(statusDatas);
        // 填充titlename
        final RelativeLayout nameLayout = (RelativeLayout) this.findViewById(R.id.layout_status_name);
        // 清除状态名布局中所有的控件
        nameLayout.removeAllViews();

        final TextView tv_name1 = new TextView(context);
        tv_name1.setGravity(Gravity.CENTER_VERTICAL);

        // 中间显示“退款申请”状态下

        final ReturnGoodsDetailResponce.StatusData statusData1 = statusDatas.get(0);
        tv_name1.setText(statusData1.getStatusName());
        final ImageView iv_status1 = (ImageView) this.findViewById(R.id.iv_status1);
        final TextView tv_line1 = (TextView) this.findViewById(R.id.tv_line1);
        // Runs after layout so the icon's position and width are real. Left padding is the icon's
        // left plus half its width minus half the text width; for example, left 100, width 40 and
        // text 60 give a padding of 90, which centres the label under the icon.
        iv_status1.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                Rect rect = new Rect();
                iv_status1.getGlobalVisibleRect(rect);
                float textwidth = tv_name1.getPaint().measureText(statusData1.getStatusName());
                int left = (int) (rect.left + iv_status1.getWidth() / 2 - textwidth / 2);
                tv_name1.setPadding(left, 0, 0, 0);
            }
        });
        int activate = statusData1.getActivate();

        if (activate == 1) { // 需要活动的状态
            tv_line1.setBackgroundColor(getResources().getColor(R.color.yellow_bg));
            if (statusData1.isShowStatus()) {
                iv_status1.setImageResource(R.drawable.process_application);
                tv_name1.setTextColor(Color.parseColor("#FACB23"));
                tv_name1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                iv_status1.setImageResource(R.drawable.return_check);
                tv_name1.setTextColor(Color.parseColor("#4c4c4c"));
                tv_name1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }

        } else if (activate == 2) { // 活动失败的状态
            iv_status1.setImageResource(R.drawable.process_no);
            tv_line1.setBackgroundColor(Color.parseColor("#ff4c4c"));
            tv_name1.setTextColor(Color.parseColor("#ff4c4c"));
            tv_name1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else { // 暂未活动的状态
            iv_status1.setImageResource(R.drawable.return_default);
            tv_line1.setBackgroundColor(Color.parseColor("#dbdbd9"));
            tv_name1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv_name1.setTextColor(Color.parseColor("#9b9b99"));
        }
        nameLayout.addView(tv_name1);


        final TextView tv_name2 = new TextView(context);
        tv_name2.setGravity(Gravity.CENTER_VERTICAL);
        // 中间显示“退货审核”的状态下
        final ImageView iv_status2 = (ImageView) this.findViewById(R.id.iv_status2);
        final TextView tv_line2 = (TextView) this.findViewById(R.id.tv_line2);
        final ReturnGoodsDetailResponce.StatusData statusData2 = statusDatas.get(1);
        iv_status2.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                Rect rect = new Rect();
                iv_status2.getGlobalVisibleRect(rect);
                float textwidth = tv_name2.getPaint().measureText(statusData2.getStatusName());
                int left = (int) (rect.left + iv_status2.getWidth() / 2 - textwidth / 2);
                tv_name2.setPadding(left, 0, 0, 0);
            }
        });

        tv_name2.setText(statusData2.getStatusName());
        int activate2 = statusData2.getActivate();

        if (activate2 == 1) { // 需要活动的状态
            tv_line2.setBackgroundColor(getResources().getColor(R.color.yellow_bg));
            if (statusData2.isShowStatus()) {
                iv_status2.setImageResource(R.drawable.process_ok);
                tv_name2.setTextColor(Color.parseColor("#facb23"));
                tv_name2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                iv_status2.setImageResource(R.drawable.return_check);
                tv_name2.setTextColor(Color.parseColor("#4c4c4c"));
                tv_name2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            // Reaching step 2 or 3 shows layout_users, but the checks for steps 4 and 5 below run
            // later and can hide it again, so the last matching rule wins.
            this.findViewById(R.id.layout_users).setVisibility(View.VISIBLE);

        } else if (activate2 == 2) { // 活动失败的状态
            iv_status2.setImageResource(R.drawable.process_no);
            tv_line2.setBackgroundColor(Color.parseColor("#ff4c4c"));
            tv_name2.setTextColor(Color.parseColor("#ff4c4c"));
            tv_name2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else { // 暂未活动的状态
            iv_status2.setImageResource(R.drawable.return_default);
            tv_line2.setBackgroundColor(Color.parseColor("#dbdbd9"));
            tv_name2.setTextColor(Color.parseColor("#9b9b99"));
            tv_name2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
        nameLayout.addView(tv_name2);

        final TextView tv_name3 = new TextView(context);
        tv_name3.setGravity(Gravity.CENTER_VERTICAL);
        // 中间显示“客户发货中”的状态下
        final ReturnGoodsDetailResponce.StatusData statusData3 = statusDatas.get(2);
        tv_name3.setText(statusData3.getStatusName());
        final ImageView iv_status3 = (ImageView) this.findViewById(R.id.iv_status3);
        final TextView tv_line3 = (TextView) this.findViewById(R.id.tv_line3);
        iv_status3.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                Rect rect = new Rect();
                iv_status3.getGlobalVisibleRect(rect);
                float textwidth = tv_name3.getPaint().measureText(statusData3.getStatusName());
                int left = (int) (rect.left + iv_status3.getWidth() / 2 - textwidth / 2);
                tv_name3.setPadding(left, 0, 0, 0);
            }
        });

        int activate3 = statusDatas.get(2).getActivate();

        if (activate3 == 1) { // 需要活动的状态
            tv_line3.setBackgroundColor(getResources().getColor(R.color.yellow_bg));
            if (statusData3.isShowStatus()) {
                iv_status3.setImageResource(R.drawable.process_send);
                tv_name3.setTextColor(Color.parseColor("#facb23"));
                tv_name3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                iv_status3.setImageResource(R.drawable.return_check);
                tv_name3.setTextColor(Color.parseColor("#4c4c4c"));
                tv_name3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            this.findViewById(R.id.layout_users).setVisibility(View.VISIBLE);


        } else if (activate3 == 2) { // 活动失败的状态
            iv_status3.setImageResource(R.drawable.process_no);
            tv_line3.setBackgroundColor(Color.parseColor("#ff4c4c"));
            tv_name3.setTextColor(Color.parseColor("#ff4c4c"));
            tv_name3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        } else { // 暂未活动的状态
            iv_status3.setImageResource(R.drawable.return_default);
            tv_line3.setBackgroundColor(Color.parseColor("#dbdbd9"));
            tv_name3.setTextColor(Color.parseColor("#9b9b99"));
            tv_name3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }

        // The three branches amount to one rule: the courier entry and its divider show when step
        // 2 is reached and step 3 has activate 0, 1 or 2; every other case hides them.
        if (activate2 == 1 && activate3 == 1) {
            this.findViewById(R.id.layout_delivery).setVisibility(View.VISIBLE);
            findViewById(R.id.delivery_line).setVisibility(View.VISIBLE);
        } else if (activate2 == 1 && activate3 == 2) {
            this.findViewById(R.id.layout_delivery).setVisibility(View.VISIBLE);
            findViewById(R.id.delivery_line).setVisibility(View.VISIBLE);
        } else if (activate2 == 1 && activate3 == 0) {
            this.findViewById(R.id.layout_delivery).setVisibility(View.VISIBLE);
            findViewById(R.id.delivery_line).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.layout_delivery).setVisibility(View.GONE);
            this.findViewById(R.id.delivery_line).setVisibility(View.GONE);
        }


        nameLayout.addView(tv_name3);


        // 中 “公司已收货”状态下
        final TextView tv_name4 = new TextView(context);
        tv_name4.setGravity(Gravity.CENTER_VERTICAL);
        final ImageView iv_status4 = (ImageView) this.findViewById(R.id.iv_status4);
        final TextView tv_line4 = (TextView) this.findViewById(R.id.tv_line4);
        final ReturnGoodsDetailResponce.StatusData statusData4 = statusDatas.get(3);
        iv_status4.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                Rect rect = new Rect();
                iv_status4.getGlobalVisibleRect(rect);
                float textwidth = tv_name4.getPaint().measureText(statusData4.getStatusName());
                int left = (int) (rect.left + iv_status4.getWidth() / 2 - textwidth / 2);
                tv_name4.setPadding(left, 0, 0, 0);
            }
        });

        tv_name4.setText(statusData4.getStatusName());
        int activate4 = statusData4.getActivate();
        if (activate4 == 1) { // 需要活动的状态
            tv_line4.setBackgroundColor(getResources().getColor(R.color.yellow_bg));
            if (statusData4.isShowStatus()) {
                iv_status4.setImageResource(R.drawable.process_take);
                tv_name4.setTextColor(Color.parseColor("#facb23"));
                tv_name4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                iv_status4.setImageResource(R.drawable.return_check);
                tv_name4.setTextColor(Color.parseColor("#4c4c4c"));
                tv_name4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            // Once step 4 is reached, the courier entry and layout_users are hidden, overriding
            // the decisions made for steps 2 and 3.
            this.findViewById(R.id.layout_delivery).setVisibility(View.GONE);
            this.findViewById(R.id.layout_users).setVisibility(View.GONE);

        } else if (activate4 == 2) {
            iv_status4.setImageResource(R.drawable.process_notake);
            tv_line4.setBackgroundColor(Color.parseColor("#ff4c4c"));
            tv_name4.setTextColor(Color.parseColor("#ff4c4c"));
            tv_name4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // A failed step 4 shows layout_users but leaves the courier entry as the step 2 and 3
            // rules set it.
            this.findViewById(R.id.layout_users).setVisibility(View.VISIBLE);

        } else { // 暂未活动的状态
            iv_status4.setImageResource(R.drawable.return_default);
            tv_line4.setBackgroundColor(Color.parseColor("#dbdbd9"));
            tv_name4.setTextColor(Color.parseColor("#9b9b99"));
            tv_name4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }

        nameLayout.addView(tv_name4);


        // 最后的退款的状态栏
        final TextView tv_name5 = new TextView(context);
        tv_name5.setGravity(Gravity.CENTER_VERTICAL);

        final ImageView iv_status5 = (ImageView) this.findViewById(R.id.iv_status5);
        final ReturnGoodsDetailResponce.StatusData statusData5 = statusDatas.get(4);
        iv_status5.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                Rect rect = new Rect();
                iv_status5.getGlobalVisibleRect(rect);
                float textwidth = tv_name5.getPaint().measureText(statusData5.getStatusName());
                int left = (int) (rect.left + iv_status5.getWidth() / 2 - textwidth / 2);
                tv_name5.setPadding(left, 0, 0, 0);
                // The name row is revealed only in the last queued post, after the earlier posts
                // have padded the other four labels, so the labels are never seen unpositioned.
                nameLayout.setVisibility(View.VISIBLE);
            }
        });

        tv_name5.setText(statusData5.getStatusName());
        int activate5 = statusData5.getActivate();
        // Step 5 has no connector line, so only its icon and label change; reaching it hides the
        // courier entry and layout_users.
        if (activate5 == 1) { // 需要活动的状态
            iv_status5.setImageResource(R.drawable.process_refund);
            tv_name5.setTextColor(Color.parseColor("#facb23"));
            tv_name5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.findViewById(R.id.layout_delivery).setVisibility(View.GONE);
            this.findViewById(R.id.layout_users).setVisibility(View.GONE);


        } else if (activate5 == 2) { // 活动失败的状态
            iv_status5.setImageResource(R.drawable.process_no);
            tv_name5.setTextColor(Color.parseColor("#ff4c4c"));
            tv_name5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.findViewById(R.id.layout_users).setVisibility(View.GONE);

        } else { // 暂未活动的状态
            iv_status5.setImageResource(R.drawable.return_default);
            tv_name5.setTextColor(Color.parseColor("#9b9b99"));
            tv_name5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
        nameLayout.addView(tv_name5);


    }

    /**
     * Once the server holds a tracking number, the button switches to its change wording; nothing
     * switches it back.
     */
    private void updateReturnBtnText(ReturnGoodsDetailResponce rgData){
        if(rgData != null && !StringUtils.isEmpty(rgData.getDeliveryInnerNo()) ){
            ((TextView)findViewById(R.id.btn_return)).setText(getResources().getString(R.string.reject_changed));
        }
    }

    /**
     * Set by updateDeliveryInfo and read later by its expand button listener.
     */
    private LinearLayout step_layout = null;
    /**
     * When true, the tracking steps start expanded and the page scrolls to them; otherwise they
     * start collapsed.
     */
    boolean isShowScroll = false;
    /**
     * Seconds in a day (86400); the next constant is seconds in an hour (3600).
     */
    static final int time_day = 60 * 60 * 24;
    static final int time_hour = 60 * 60;

    /**
     * Shows the courier tracking block only when getShowDelivery is non-zero. With no steps it
     * shows only the no-detail button; otherwise it adds one row per step to step_layout and wires
     * the expand toggle. Any exception is caught and printed, which leaves the block partly
     * filled.
     */
    @SuppressLint("InlinedApi")
    void updateDeliveryInfo(ReturnGoodsDetailResponce rgData) {
        try {
            if(rgData.getShowDelivery() == 0){
                return;
            }
            final View usDelivery = findViewById(R.id.us_delivery);
            usDelivery.setVisibility(View.VISIBLE);
            if (rgData.getStep() == null || rgData.getStep().size() == 0) { //无物流
                usDelivery.findViewById(R.id.ll_no_wuliu).setVisibility(View.GONE);
                usDelivery.findViewById(R.id.btn_dev_detail).setVisibility(View.GONE);
                usDelivery.findViewById(R.id.btn_dev_detail_no).setVisibility(View.VISIBLE);
                usDelivery.findViewById(R.id.layout_step).setVisibility(View.GONE);
                usDelivery.findViewById(R.id.line_no_wuliu).setVisibility(View.GONE);
                return;
            }

            if (rgData.getStep() != null) {//有物流
                usDelivery.findViewById(R.id.ll_no_wuliu).setVisibility(View.GONE);
                usDelivery.findViewById(R.id.btn_dev_detail).setVisibility(View.VISIBLE);
                usDelivery.findViewById(R.id.layout_step).setVisibility(View.VISIBLE);
                usDelivery.findViewById(R.id.line_no_wuliu).setVisibility(View.GONE);
                step_layout = (LinearLayout) usDelivery.findViewById(R.id.layout_step);
                // 物流状态说明
                List<ReturnGoodsDetailResponce.StepData> stepDatas = rgData.getStep();
                int stepSize = stepDatas.size();

                for (int i = 0; i < stepSize; i++) {
                    ReturnGoodsDetailResponce.StepData stepData = stepDatas.get(i);
                    View view = View.inflate(this, R.layout.userorder_step, null);
                    // Rows after the first use the plain point icon; the first row keeps the
                    // layout's own icon to mark the latest step.
                    if (i > 0) {
                        ((ImageView) view.findViewById(R.id.img_mid)).setImageResource(R.drawable.step_point);
                    }

                    TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);

                    view.setTag(i);
                    tv_time.setText(stepData.getTime());
                    tv_name.setText(stepData.getText());
                    step_layout.addView(view);
                    // 重新测量view的宽高
                    view.measure(MeasureSpec.makeMeasureSpec(0,
                            MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
                            MeasureSpec.UNSPECIFIED));
                    // 控制竖线的高
                    int realHeigh = 0;
                    if (view.getMeasuredHeight() == 0) {
                        realHeigh = view.getMinimumHeight();
                    } else {
                        realHeigh = view.getMeasuredHeight();
                    }
                    int index = ((Integer) view.getTag()).intValue();
                    // The first row's line is half the row height and bottom-aligned, and the last
                    // row's line is half height and top-aligned, so the line runs from the first
                    // dot to the last. A single step takes only the first branch.
                    if (index == 0) {
                        tv_name.setTextColor(getResources().getColor(R.color.main_text_color));
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                                .findViewById(R.id.vertical_line).getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        layoutParams.height = realHeigh / 2;
                    } else if (index == stepSize - 1) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                                .findViewById(R.id.vertical_line).getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                        layoutParams.height = realHeigh / 2;
                    }

                }

                final ImageView btnDevDetail = (ImageView) usDelivery.findViewById(R.id.btn_dev_detail);
                btnDevDetail.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Toggles the step list and swaps the button background so the button
                        // reflects the new state.
                        if (step_layout.getVisibility() == View.GONE) {
                            step_layout.setVisibility(View.VISIBLE);
                            btnDevDetail.setBackgroundResource(R.drawable.detl_wl_off);

                        } else {
                            step_layout.setVisibility(View.GONE);
                            btnDevDetail.setBackgroundResource(R.drawable.detl_wl_on);


                        }
                    }
                });
                // 延迟滚动到物流信息
                if (isShowScroll) {
                    // The one-second delay lets the newly added rows lay out before the scroll
                    // target is read from usDelivery.getTop().
                    step_layout.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // 先放开Scrolling
                            ((ScrollView) findViewById(R.id.scrollView1)).setSmoothScrollingEnabled(true);
                            ((ScrollView) findViewById(R.id.scrollView1)).smoothScrollTo(0, usDelivery.getTop());
                        }
                    }, 1000);

                } else {
                    step_layout.setVisibility(View.GONE);

                    btnDevDetail.setBackgroundResource(R.drawable.detl_wl_on);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the tracking number with the chosen courier id. On success, submit stays true and the
     * dialog stays open until the loadData(true) reload finishes; a failure or an unsuccessful
     * response releases both at once.
     */
    private void loadDelivery(String deliveryNo) {
        submit = true;
        initLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("return_no", returnNo);
        map.put("delivery_no", deliveryNo);
        map.put("logistics_company_id", logisticsCompanyId);
        RxHttpUtils.createApi(ApiService.class).returnGoodsDeliveryNo(map)
                .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(context) {
                    @Override
                    protected void onSuccess(BaseResponce responce) {
                        handleResult(responce);
                    }

                    @Override
                    protected void onError(String msg) {
                        super.onError(msg);
                        submit = false;
                        closeLoadDialog();
                    }

                    protected void handleResult(BaseResponce responce) {
                        findViewById(R.id.progressBar1).setVisibility(View.GONE);
                        if (responce != null) {
                            // A duration of 0 equals Toast.LENGTH_SHORT; the server's message is
                            // shown for both success and failure.
                            Toast.makeText(context, responce.getMessage(), 0).show();
                            if (responce.success()) {
                                loadData(true);
                                // The cursor is hidden after submission; touching the field shows
                                // it again through the listener set in initView.
                                edtDelivery.setCursorVisible(false);
                            } else {
                                submit = false;
                                closeLoadDialog();
                            }
                        }
                    }



                });
    }

    /**
     * Safe to call with no dialog created yet or one already dismissed; only a showing dialog is
     * closed.
     */
    private void closeLoadDialog(){
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Uses the tracking field's window token, so it works only while that field is attached to a
     * window.
     */
    void hideKeyB() {
        InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtDelivery.getWindowToken(), 0);
    }

}
