package com.app.shanjiang.user.common;

public class LoginHolder$3$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public LoginHolder$3$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] 
args) {
        Object[] closureState = state;
        LoginHolder$4.onClickedAdvice
  ((LoginHolder$4)closureState[0],(android.content.Context)closureState[1],(android.view.View)closureState[2],(org.aspectj.lang.JoinPoint)closureState[3]);
    return null;
}
}
