package com.app.shanjiang.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.user.common.UserInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a phone to an account that has none (one signed in with a user name), on the page that
 * the home page opens for it, against the shop's server: refused by the page without a phone; with
 * the code texted to the phone (version/Users/getRegVerCode, bindingMobile) the phone is bound and
 * the user signed in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingUserTest {

    @Test
    public void aPhoneIsBoundWithItsCode() throws Exception {
        MeTab.open();
        LoginResponce account = new LoginResponce(); // as HomeActivity hands the unbound account on
        account.setUserId("3");
        account.setUserName("lin_wx");
        account.setAutoLogin(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingUserActivity.class).putExtra("other_login", account);
        BindingUserActivity page = Robolectric.buildActivity(BindingUserActivity.class, intent).setup().get();

        page.findViewById(R.id.binding_btn).performClick();
        assertEquals(page.getString(R.string.not_empty_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_phone)).setText("13900000009");
        page.findViewById(R.id.get_code_tv).performClick();
        AppServer.waitFor(() -> MeTab.store().find("smsCodes", "mobile", "13900000009") != null);
        ((EditText) page.findViewById(R.id.verifi_code)).setText(MeTab.store().find("smsCodes", "mobile", "13900000009").getString("code"));
        page.findViewById(R.id.binding_btn).performClick();
        AppServer.waitFor(page::isFinishing);
        assertEquals("13900000009", MeTab.store().find("users", "userId", "3").getString("mobile"));
        assertTrue(UserInfoCache.getInstance().isLogin(page));
        assertEquals("3", UserInfoCache.getInstance().getUserId(page));
    }
}
