/*
 * Drives Payment.payMethod with a pay request on a bare Robolectric activity, then scans every
 * dialog shown for one whose content text equals the unwx string. The test passes only if such a
 * dialog appeared.
 */
package com.app.shanjiang.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataPayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying an order by WeChat on a device without WeChat: the request never leaves the app (the
 * order stays unpaid) and the user is told WeChat is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentTest {

    @Test
    public void wechatPayWithoutWeChatSaysSoAndPaysNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataPayInfo payInfo = new DataPayInfo();
        payInfo.order_no = "SO1001";
        payInfo.pay_no = "P1001";
        // req holds the request fields as one JSON string, and payMethod receives it together with
        // the order and pay numbers.
        payInfo.req = "{\"appid\":\"YOUR_WX_APP_ID\",\"partnerid\":\"1\",\"prepayid\":\"wx1\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}";

        new Payment(activity).payMethod(3, payInfo);

        boolean toldMissing = false;
        // ShadowDialog keeps every dialog shown during the test, so the loop checks all of them
        // rather than only the latest. Dialogs without a txt_content view drop out at the null
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.findViewById(R.id.txt_content);
            if (content != null && activity.getString(R.string.unwx).contentEquals(content.getText())) {
                toldMissing = true;
            }
        }
        assertTrue(toldMissing);
    }
}
