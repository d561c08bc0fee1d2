package com.app.shanjiang.util;

import android.content.Context;
import android.os.Bundle;

import com.app.shanjiang.tool.Util;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;

/**
 * 头条日志打点统计
 */
public class TeaAgentUtil {

    //渠道名称
    public static final String CHANNEL_NAME = "toutiao";

    public static boolean isTouTiaoChannel(Context context) {
        return Util.getChannel(context).contains(CHANNEL_NAME);
    }

    /**
     * 用户上传
     * @param context
     * @param event
     * @param params
     */
    public static void onEventUpLoad(Context context, String event,Bundle params){
        if (isTouTiaoChannel(context)) {
            AppLogNewUtils.onEventV3Bundle(event,params);
        }
    }

    /**
     * 用户注册
     * @param context
     * @param method
     * @param isSuccessed
     */
    public static void setRegister(Context context, String method, boolean isSuccessed){
        if (isTouTiaoChannel(context)) {
            EventUtils.setRegister(method, isSuccessed);
        }
    }

    /**
     * 订单支付配置
     * @param context
     * @param content_id 商品id
     * @param content_type 商品类目（跟商品id对应）
     * @param content_name  商品名（跟商品id对应）
     * @param currency  电商系统货币单位（CNY、USD等，可选），用于正确显示订单总额，默认CNY
     * @param payment_info 支付方式（可选），alipay、wxpay等
     * @param price 单价
     * @param quantity 数量
     */
    public static void setPurchase(Context context,String content_id,String content_type,String content_name,int price,String currency,String payment_info,boolean isSuccessed,int quantity){
        if (isTouTiaoChannel(context)) {
            EventUtils.setPurchase(content_id, content_type, content_name,price,currency,payment_info,isSuccessed,quantity);
        }
    }

    /**
     * 用户登录
     * @param context
     * @param method
     * @param isSuccessed
     */
    public static void setLogin(Context context,String method,boolean isSuccessed) {
        if (isTouTiaoChannel(context)) {

            EventUtils.setLogin(method,isSuccessed);
        }
    }


    /**
     * 用户加入购物车回调配置
     * @param context
     * @param content_id 商品id
     * @param content_type 商品类目（跟商品id对应）
     * @param content_name  商品名（跟商品id对应）
     * @param price 单价
     * @param isSuccessed
     */
    public static void setAddCart(Context context,String content_id,String content_type,String content_name,int price,boolean isSuccessed){
        if (isTouTiaoChannel(context)) {
            EventUtils.setAddCart(content_id, content_type, content_name,price,isSuccessed);
        }
    }

}
