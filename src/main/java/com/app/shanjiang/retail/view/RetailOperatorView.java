/*
 * Inflates a fixed layout of five buttons into itself and forwards each button's click to one
 * method of the OperatorClick listener given through setOperatorClick. All three constructors run
 * initView, so the buttons are wired whether the view is created in code or from XML. Clicks that
 * arrive before a listener is set are dropped.
 */
package com.app.shanjiang.retail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;

public class RetailOperatorView extends LinearLayout implements View.OnClickListener {
    /**
     * Receives the forwarded clicks. It stays null until setOperatorClick is called, and onClick
     * reads it afresh on each click, so it can be replaced or cleared at any time.
     */
    private OperatorClick operatorClick;

    public interface OperatorClick {
        //精标商品点击
        void gotoSelectProduct();
        //加价
        void gotoPlusProduct();
        //个人中心
        void gotoUserCenter();
        //删除
        void gotoDeleteProduct();
        //失效
        void gotoInvalidProduct();
    }

    public RetailOperatorView(Context context) {
        super(context);
        initView();
    }

    public RetailOperatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RetailOperatorView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Attaching to this view (third argument true) makes the inflated buttons its children,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.head_retail_click_view,this,true);
        findViewById(R.id.btn_select_product).setOnClickListener(this);
        findViewById(R.id.btn_plus_price).setOnClickListener(this);
        findViewById(R.id.btn_usr_info).setOnClickListener(this);
        findViewById(R.id.btn_remove).setOnClickListener(this);
        findViewById(R.id.btn_invalid).setOnClickListener(this);
        // Padding is in raw pixels, so its visual size varies with screen density.
        setPadding(20,20,20,20);
    }

    public void setOperatorClick(OperatorClick operatorClick){
        this.operatorClick = operatorClick;
    }

    @ClickTrace
    @Override
    public void onClick(View v) {
        // With no listener the click is ignored instead of raising a NullPointerException.
        if (operatorClick != null){
            // Each of the five ids wired in initView maps to exactly one callback; any other id
            // falls to the empty default.
            switch (v.getId()){
                case R.id.btn_select_product:
                    operatorClick.gotoSelectProduct();
                    break;
                case R.id.btn_plus_price:
                    operatorClick.gotoPlusProduct();
                    break;
                case R.id.btn_usr_info:
                    operatorClick.gotoUserCenter();
                    break;
                case R.id.btn_remove:
                    operatorClick.gotoDeleteProduct();
                    break;
                case R.id.btn_invalid:
                    operatorClick.gotoInvalidProduct();
                    break;
                default:break;
            }
        }
    }
}
