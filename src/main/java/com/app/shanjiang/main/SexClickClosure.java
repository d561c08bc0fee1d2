/*
 * Carries the listener, clicked view and join point captured in onClick, and runs the click body
 * when the trace aspect's around advice proceeds.
 */
package com.app.shanjiang.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SexClickClosure extends AroundClosure {
    public SexClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SexClickListener.onClickBody((SexClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
