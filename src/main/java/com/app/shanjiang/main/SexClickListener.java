/*
 * Handles a click in GoodsFragment by sending it through TraceAspect's around advice; the advised
 * body asks the hosting HomeActivity to load user preferences. The fragment must be attached to a
 * HomeActivity, or the cast in onClickBody fails.
 */
package com.app.shanjiang.main;

import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.aop.aspect.TraceAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SexClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final GoodsFragment owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Describes the execution of GoodsFragment$7.onClick(View), built once at class load.
        Factory factory = new Factory("GoodsFragment.java", SexClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.app.shanjiang.main.GoodsFragment$7", "android.view.View", "v", "", "void"), 421);
    }

    static final void onClickBody(SexClickListener listener, View view, JoinPoint joinPoint) {
        ((HomeActivity) listener.owner.getActivity()).loadUserPreference();
    }

    SexClickListener(GoodsFragment owner) {
        this.owner = owner;
    }

    @Override
    @ClickTrace
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            TraceAspect traceAspect = TraceAspect.aspectOf();
            // Listener, view and join point are packed in that order for the closure.
            Object[] state = {this, v, joinPoint};
            // The click body runs through the trace aspect's around advice
            traceAspect.weaveJoinPoint(new SexClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
