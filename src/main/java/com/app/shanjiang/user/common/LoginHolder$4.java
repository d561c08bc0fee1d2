package com.app.shanjiang.user.common;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.aop.aspect.TraceAspect;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginHolder$4 implements JVerifyUIClickCallback {
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("LoginHolder.java", LoginHolder$4.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClicked", "com.app.shanjiang.user.common.LoginHolder$3", "android.content.Context:android.view.View", "context:view", "", "void"), 263);
    }
    final LoginHolder outer;
    private final int val$requestCode;
    LoginHolder$4(LoginHolder loginHolder, int i) {
        this.outer = loginHolder;
        this.val$requestCode = i;
    }
    static final void onClickedAdvice(final LoginHolder$4 callback, Context context, View view, JoinPoint joinPoint) {

        if (callback.val$requestCode > 0) {
            if (callback.outer.fragment != null) {
                PhoneLoginActivity.start(callback.outer.fragment, callback.val$requestCode);
            } else {
                PhoneLoginActivity.start(callback.outer.mContext, callback.val$requestCode);
            }
        } else if (callback.outer.fragment != null) {
            PhoneLoginActivity.start(callback.outer.fragment, callback.val$requestCode);
        } else {
            PhoneLoginActivity.start(callback.outer.mContext, callback.val$requestCode);
        }

    }

    // The click is routed through TraceAspect, which then runs onClickedAdvice via the closure.
    @Override
    @ClickTrace
    public void onClicked(Context context, View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, context, view);
            TraceAspect aspectOf = TraceAspect.aspectOf();
            Object[] objArr = {this, context, view, makeJP};
            aspectOf.weaveJoinPoint(new LoginHolder$3$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
