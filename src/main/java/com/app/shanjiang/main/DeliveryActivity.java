/*
 * Shows a shipment's tracking page. It reads a delivery number from the launching intent, requests
 * the express data through ApiService and, on success, fills in the carrier name, the inner
 * number, one row per shipped item and the tracking steps. The progress bar is hidden once a
 * response arrives, and a null response or null data shows the failure text instead of the scroll
 * view. initView binds the three container layouts before the request, so updateView can add
 * children to them. Step rows and their marker column are built in two parallel passes so that
 * each marker lines up with its row.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.DeliveryDataResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DeliveryActivity extends BaseActivity {

    final static String TAG = "DeliveryActivity";
    /**
     * Seconds in a day. Delivery times are epoch seconds, which is why the current time in
     * milliseconds is divided by 1000 before these are applied.
     */
    final static int time_day = 86400;
    final static int time_hour = 3600;
    /**
     * Receives one inflated row per shipped item.
     */
    private LinearLayout itemLayout;
    private LinearLayout stepLayout;
    /**
     * Holds the marker column, one entry per step row in stepLayout.
     */
    private LinearLayout stepItemLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_view);
        initView();
        // Key the launcher must set. A missing extra gives null, which is put into the request
        // parameter as is.
        String deliveryNo = getIntent().getStringExtra("DeliveryActivity_DeliveryNo");

        Map<String,String> param = new HashMap<>();
        param.put("delivery_no", deliveryNo);
        // The call runs on the schedulers set by CommonTransformer, and CommonObserver is given
        // this activity and hands the parsed body to onSuccess.
        RxHttpUtils
                .createApi(ApiService.class)
                .express(param)
                .compose(CommonTransformer.<DeliveryDataResponce>switchSchedulers())
                .subscribe(new CommonObserver<DeliveryDataResponce>(this){
                    @Override
                    protected void onSuccess(DeliveryDataResponce responce) {
                        handleResponse(responce);
                    }

                    protected void handleResponse(DeliveryDataResponce responce){
                        // The spinner is removed for every response delivered here, including both
                        // failure cases below.
                        findViewById(R.id.progressBar1).setVisibility(View.GONE);
                        if(responce == null){
                            findViewById(R.id.tv_fail).setVisibility(View.VISIBLE);
                            return ;
                        }
                        if(responce.getData() == null){
                            findViewById(R.id.tv_fail).setVisibility(View.VISIBLE);
                            return ;
                        }
                        findViewById(R.id.tv_fail).setVisibility(View.GONE);
                        findViewById(R.id.scrollView1).setVisibility(View.VISIBLE);
                        updateView(responce);
                    }
                });

    }

    void initView(){
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemLayout = (LinearLayout)findViewById(R.id.layout_items);
        stepLayout = (LinearLayout)findViewById(R.id.layout_step);
        stepItemLayout = (LinearLayout)findViewById(R.id.layout_step_item);
    }

    void updateView(DeliveryDataResponce responce){
        // A checked delivery hides the elapsed-time line, though the code below may still set its
        // text when steps exist.
        if(responce.getData().isCheck() == true){
            findViewById(R.id.textView12).setVisibility(View.GONE);
            findViewById(R.id.view_margin).setVisibility(View.VISIBLE);
        }
        ((TextView)findViewById(R.id.textView9)).setText(responce.getData().getDeliveryName());
        ((TextView)findViewById(R.id.textView11)).setText(responce.getData().getDeliveryInnerNo());

        // Computed once and shown as the date on every item row. getTimeStr formats it in UTC.
        String time_string = getTimeStr(responce.getData().getDeliveryTime(), "yyyy-MM-dd");

        for(DeliveryDataResponce.DataDeliveryData.ItemDate item : responce.getData().getItem()){
            View view = View.inflate(this, R.layout.delivery_good_item, null);
            ImageView imageView = (ImageView)view.findViewById(R.id.imageView1);
            APIManager.loadUrlImage(item.getImg120url(), imageView);
            ((TextView)view.findViewById(R.id.textView1)).setText(item.getGoodsName());
            ((TextView)view.findViewById(R.id.textView2)).setText(time_string);
            // The quantity from the item's spec decides whether a multiplier suffix is appended to
            // the price.
            this.setPriceText((TextView)view.findViewById(R.id.textView3), item.getPrice(), item.getSpec().getNum());
            itemLayout.addView(view);
        }

        // Without steps, the elapsed-time text and both step columns stay empty.
        if(responce.getData().getStep() == null){
            return ;
        }
        // The seconds elapsed since the delivery time are split here; 90000 gives 1 day and 1 hour.
        long elapsed = System.currentTimeMillis()/1000 - responce.getData().getDeliveryTime();
        int day = (int)(elapsed/time_day);
        int hour = (int)((elapsed%time_day)/time_hour);

        String info = "";
        if(day > 0){
            info = "距离发货，已过去"+day+"天";
        }else{
            info = "距离发货，已过去";
        }
        // A zero hour count is shown as 1. For example, 30 minutes after shipping reads as 1 hour,
        // and 86400 + 1800 seconds gives day 1 and hour 0, so it reads as 1 day and 1 hour.
        info +=(hour ==0?1:hour)+"小时";
        ((TextView)findViewById(R.id.textView12)).setText(info);

        int nStep = responce.getData().getStep().size();
        for(int i = 0 ; i<nStep ; i++){
            View view = View.inflate(this, R.layout.step_item, null);

            TextView textView1 = (TextView)view.findViewById(R.id.textView1);
            TextView textView2 = (TextView)view.findViewById(R.id.textView2);
            textView1.setText(responce.getData().getStep().get(i).getTime());
            textView2.setText(responce.getData().getStep().get(i).getText());
            // Only index 0 gets the highlighted background and white text. The marker with the
            // same index below also gets its own background.
            if(i == 0 ){
                view.setBackgroundResource(R.drawable.delivery_step_bg2);
                textView1.setTextColor(Color.parseColor("#ffffff"));
                textView2.setTextColor(Color.parseColor("#ffffff"));
            }

            // A height of 60dp plus the 15dp bottom margin gives a 75dp pitch, the same height
            // given to each marker, so the two columns stay aligned.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(null, 60));
            lp.bottomMargin = Util.dip2px(null, 15);
            stepLayout.addView(view, lp);
        }

        nStep = responce.getData().getStep().size();
        for(int i = 0 ; i<nStep ; i++){
            View view = View.inflate(this, R.layout.step_cor_item, null);
            if(i == 0 ){
                view.findViewById(R.id.view1).setBackgroundResource(R.drawable.step_cor_bg2);
            }
            // view2 is shown on every marker except the last. With three steps, markers 0 and 1
            // show it and marker 2 does not.
            if(nStep > 1){
                if(i < nStep -1 ){
                    view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
                }
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(null, 75));
            stepItemLayout.addView(view, lp);
        }
    }

    /**
     * With num below 2, the whole price and currency text gets the orderPrice style. Otherwise "
     * x"+num is appended and the text is split at the first "x": for num 3, orderPrice covers the
     * price and currency and orderPriceNum covers "x3".
     */
    void setPriceText( final TextView wrap,final float price ,final int num){
        SpannableString spannableString;
        if(num < 2){
            String text = Util.floatTrans(price)+ getString(R.string.gs_yuan);
            spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(wrap.getContext(), R.style.orderPrice), 0, text.length(), 0);
        }else{
            String text = Util.floatTrans(price)+ getString(R.string.gs_yuan)+ "  x"+num;
            spannableString = new SpannableString(text);
            int n = text.indexOf("x");
            spannableString.setSpan(new TextAppearanceSpan(wrap.getContext(), R.style.orderPrice), 0, n, 0);
            spannableString.setSpan(new TextAppearanceSpan(wrap.getContext(), R.style.orderPriceNum), n, text.length(), 0);
        }

        wrap.setText(spannableString);

    }

    /**
     * Takes epoch seconds and multiplies them by 1000 for milliseconds, formatting in GMT so the
     * result does not depend on the device zone. For example, 86400 with "yyyy-MM-dd" gives
     * 1970-01-02.
     */
    String getTimeStr(long timeSecond, String formart){
        SimpleDateFormat sdf = new SimpleDateFormat(formart);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(new Timestamp(timeSecond*1000));
    }
}
