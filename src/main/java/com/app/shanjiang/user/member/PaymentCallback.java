package com.app.shanjiang.user.member;

/**
 * 会员支付结果回调，success 为 true 表示支付成功
 */
public interface PaymentCallback {
    void execute(boolean success);
}
