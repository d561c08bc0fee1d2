/*
 * Builds a fresh WXPayEntryActivity for each answer and calls onResp directly with a PayResp. It
 * then reads the payment flags MainApp holds and the latest toast.
 */
package com.app.shanjiang.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat's answer to a payment: a cancelled or failed payment leaves the order unpaid, tells the
 * user and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Only errCode is set, and the other fields of the answer keep their defaults.
     */
    private static PayResp answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void aCancelledOrFailedPaymentLeavesTheOrderUnpaid() {
        MainApp app = MainApp.getAppInstance();

        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The answer the test treats as cancelled must show deal_cancel, leave paySuccess false
        // and set hasNoPay.
        cancelled.onResp(answer(-2));

        assertFalse(app.paySuccess);
        assertTrue(app.hasNoPay);
        assertEquals(app.getString(R.string.deal_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        WXPayEntryActivity failed = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // hasNoPay is not checked again for the failed answer; only paySuccess, the toast and the
        // finish are.
        failed.onResp(answer(-1));

        assertFalse(app.paySuccess);
        assertEquals(app.getString(R.string.deal_titfail), ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
    }
}
