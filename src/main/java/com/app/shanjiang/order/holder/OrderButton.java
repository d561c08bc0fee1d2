/*
 * Lists the action buttons an order screen can show, each with a numeric type code from 100 to 112
 * and a Chinese display label.
 */
package com.app.shanjiang.order.holder;

public enum  OrderButton {
    CANCEL(100,"取消订单"),
    DELETE(101,"删除订单"),
    FINISH(102,"确认收货"),
    AGAIN_CREATE_ORDER(103,"再次下单"),
    COMPLAIN(104,"投诉"),
    PAY(105,"付款"),
    WAIT_PAY(106,"待支付"),
    BASK(107,"晒单"),
    CONTACT_KEFU(108,"联系客服"),
    CONFIRMATION_RECEIPT(109,"确认收货"),
    AGAIN_PROXY_PAY(110,"再次代付"),
    PROXY_PAY(111,"对方已付款"),
    BUY_AGAIN(112,"重新购买");




   /**
    * The codes are unique, but the labels are not: FINISH and CONFIRMATION_RECEIPT share the same
    * text.
    */
   private Integer buttonType;
   private String buttonName;

    OrderButton(int buttontype,String buttonName){
        this.buttonType = buttontype;
        this.buttonName=buttonName;
    }

    public Integer getButtonType(){
        return buttonType;
    }

    public String getButtonName(){
        return  buttonName;
    }

    }
