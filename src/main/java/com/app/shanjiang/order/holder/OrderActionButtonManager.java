/*
 * Decides whether an order action button should be shown for a given order status. The constructor
 * fills a table once that maps each OrderButton to the statuses in which it applies. buttonVisible
 * answers by scanning that table, and buttonVisibility and setButtonVisible turn the answer into
 * View.VISIBLE or View.GONE. getInstance returns one shared instance, created on its first call.
 */
package com.app.shanjiang.order.holder;

import android.view.View;

import com.app.shanjiang.order.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActionButtonManager implements Serializable {

    //<按钮,可以显示该按钮的订单状态列表>
    private Map<OrderButton, List<OrderStatus>> buttonMap = new HashMap<OrderButton, List<OrderStatus>>();

    private static OrderActionButtonManager instance;

    public OrderActionButtonManager() {
        addButtonStatusMap();
    }

    /**
     * The instance is created on the first call and reused afterwards. The constructor is also
     * public, so other instances with their own copy of the table can exist.
     */
    public static OrderActionButtonManager getInstance() {
        if (instance == null) {
            instance = new OrderActionButtonManager();
        }

        return instance;
    }

    /**
     * Reading the table by status: an order in WAIT_PAY shows CANCEL, PAY, AGAIN_PROXY_PAY,
     * PROXY_PAY and CONTACT_KEFU, and a COMPLETE order shows DELETE, BASK and CONTACT_KEFU.
     */
    private void addButtonStatusMap(){
        //删除按钮
        List<OrderStatus> deleteStatusList=new ArrayList<>();
        deleteStatusList.add(OrderStatus.SALE_CLOSE);
        deleteStatusList.add(OrderStatus.COMPLETE);
        deleteStatusList.add(OrderStatus.TIMEOUT_CLOSE);
        deleteStatusList.add(OrderStatus.USER_CANCEL);
        buttonMap.put(OrderButton.DELETE,deleteStatusList);

        //取消按钮
        List<OrderStatus> cancelStatusList=new ArrayList<>();
        cancelStatusList.add(OrderStatus.WAIT_PAY);
        buttonMap.put(OrderButton.CANCEL,cancelStatusList);

        //付款按钮
        List<OrderStatus> payStatusList=new ArrayList<>();
        payStatusList.add(OrderStatus.WAIT_PAY);
        buttonMap.put(OrderButton.PAY,payStatusList);

        //再次代付
        List<OrderStatus> againproxyPayStatusList=new ArrayList<>();
        againproxyPayStatusList.add(OrderStatus.WAIT_PAY);
        buttonMap.put(OrderButton.AGAIN_PROXY_PAY,againproxyPayStatusList);

        //代付
        List<OrderStatus> proxyPayList=new ArrayList<>();
        proxyPayList.add(OrderStatus.WAIT_PAY);
        buttonMap.put(OrderButton.PROXY_PAY,proxyPayList);

        //重新购买
        List<OrderStatus> resetBuyStatusList=new ArrayList<>();
        resetBuyStatusList.add(OrderStatus.SALE_CLOSE);
        resetBuyStatusList.add(OrderStatus.USER_CANCEL);
        buttonMap.put(OrderButton.BUY_AGAIN,resetBuyStatusList);

        //投诉
        List<OrderStatus> complainStatusList=new ArrayList<>();
        complainStatusList.add(OrderStatus.WAIT_SEND);
        complainStatusList.add(OrderStatus.SENDED);
        buttonMap.put(OrderButton.COMPLAIN,complainStatusList);

        //晒单
        List<OrderStatus> baskStatusList=new ArrayList<>();
        baskStatusList.add(OrderStatus.BARTET_RECEIVEDED);
        baskStatusList.add(OrderStatus.COMPLETE);
        buttonMap.put(OrderButton.BASK,baskStatusList);

        //联系客服
        List<OrderStatus> contactKefuList=new ArrayList<>();
        contactKefuList.add(OrderStatus.WAIT_PAY);
        contactKefuList.add(OrderStatus.WAIT_SEND);
        contactKefuList.add(OrderStatus.SENDED);
        contactKefuList.add(OrderStatus.BARTET_RECEIVEDED);
        contactKefuList.add(OrderStatus.COMPLETE);
        buttonMap.put(OrderButton.CONTACT_KEFU,contactKefuList);

        //确认收货
        List<OrderStatus> conFimReceiptList=new ArrayList<>();
        conFimReceiptList.add(OrderStatus.SENDED);
        conFimReceiptList.add(OrderStatus.BARTET_RECEIVEDED);
        buttonMap.put(OrderButton.CONFIRMATION_RECEIPT,conFimReceiptList);

    }

    /**
     * This is a linear search of the button's status list. For example, (COMPLAIN, SENDED) gives
     * true and (COMPLAIN, WAIT_PAY) gives false. status must not be null whenever the button has
     * an entry, because equals is called on it.
     */
    public boolean buttonVisible(OrderButton button,OrderStatus status){
        List<OrderStatus> statusList=buttonMap.get(button);
        if(statusList==null){
            return  false;
        }

        //当前状态在列表中时显示按钮
        for(OrderStatus orderStatus:statusList){
            if (status.equals(orderStatus)){
               return  true;
            }
        }
        return  false;
    }

    public int buttonVisibility(OrderButton button,OrderStatus status){
         // GONE rather than INVISIBLE, so a hidden button takes up no layout space.
         return  buttonVisible(button,status)?View.VISIBLE:View.GONE;
    }

    /**
     * Has the same effect as passing buttonVisibility's result to view.setVisibility.
     */
    public void setButtonVisible(View view, OrderButton button,OrderStatus status){
        if(buttonVisible(button,status)){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }



}
