/*
 * Runs a first withdrawal from an opened shop under Robolectric. The earnings page sends the owner
 * to bind an Alipay account, and after binding, the withdrawal page opens. The texted code is not
 * received; instead it is read back from the server's store under retailVerCodes, keyed by the
 * mobile number. Both pages check their inputs before any request: a 10-digit phone number and an
 * amount above the balance are each refused with a toast.
 */
package com.app.shanjiang.retail;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailBindCardActivity;
import com.app.shanjiang.retail.activity.RetailWithDrawActivity;
import com.app.shanjiang.retail.activity.UserRetailInfoActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class RetailWithdrawTest {

    /** The first withdrawal binds the Alipay account with the texted code, then takes money off the balance. */
    @Test
    public void anAccountIsBoundAndEarningsWithdrawn() throws Exception {
        RetailActivity shop = RetailShopTest.openShop();
        shop.findViewById(R.id.btn_usr_info).performClick();
        UserRetailInfoActivity info = MeTab.next(shop, UserRetailInfoActivity.class);
        // The balance of 268.50 has to be on screen before the withdraw button is used, because
        // the later checks are measured from it.
        AppServer.waitFor(() -> Shop.texts(info.getWindow().getDecorView()).contains("268.50"));
        // No account is bound yet, so this leads to the binding page rather than straight to the
        // withdrawal.
        info.findViewById(R.id.btn_withdraw).performClick();

        RetailBindCardActivity bind = MeTab.next(info, RetailBindCardActivity.class);
        ((EditText) bind.findViewById(R.id.et_name)).setText("林小雨");
        ((EditText) bind.findViewById(R.id.et_zfb)).setText("lin@alipay.example");
        ((EditText) bind.findViewById(R.id.et_idcard)).setText("310101199001011234");
        // a digit short: the page says so and texts nothing
        ((EditText) bind.findViewById(R.id.et_phone)).setText("1380000000");
        // With 10 digits the page refuses to send a code, so no entry is stored for the number.
        bind.findViewById(R.id.btn_get_ver_code).performClick();
        assertEquals("手机号应为11位", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000001");
        bind.findViewById(R.id.btn_get_ver_code).performClick();
        // The code's entry appears in the store once the server handles the request, and its value
        // is then typed in.
        AppServer.waitFor(() -> MeTab.store().find("retailVerCodes", "mobile", "13800000001") != null);
        String code = MeTab.store().find("retailVerCodes", "mobile", "13800000001").getString("code");
        ((EditText) bind.findViewById(R.id.et_ver_code)).setText(code);
        bind.findViewById(R.id.btn_bind).performClick();

        // Binding finishes this page and starts the withdrawal page, which MeTab.next reads from
        // the binding page.
        AppServer.waitFor(bind::isFinishing);
        RetailWithDrawActivity withdraw = MeTab.next(bind, RetailWithDrawActivity.class);
        AppServer.waitFor(() -> Shop.texts(withdraw.getWindow().getDecorView()).contains("lin@alipay.example"));
        // The balance shown must match the earnings page: 268.50.
        assertEquals(true, Shop.texts(withdraw.getWindow().getDecorView()).contains("可提现余额¥268.50"));
        // more than the balance: the page says so
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("300");
        withdraw.findViewById(R.id.btn_request).performClick();
        // 300 is more than 268.50, so it is refused before any request.
        assertEquals("请输入余额内金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        // 100 is within the balance, so 268.50 − 100 leaves 168.50, which the earnings page then
        // shows.
        withdraw.findViewById(R.id.btn_request).performClick();
        AppServer.waitFor(withdraw::isFinishing);
        // The page finishes first and then shows its toast, so the toast is read only after the
        // finish.
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // the owner's page shows the lower balance
        AppServer.waitFor(() -> Shop.texts(info.getWindow().getDecorView()).contains("168.50"));
    }
}
